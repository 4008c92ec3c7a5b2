/*
 * Holds a mutable status code and a string body for request types that extend it; status can be
 * read and written, while the body is set only through the constructors.
 */
package com.cytaro.module.base;

import com.cytaro.module.ApiCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseApiRequest implements ApiCallback {
    private String body;
    private int status;

    public BaseApiRequest() {
        // Mask 3 sets both default bits, so this yields status 0 and body "" rather than the null
        // passed here.
        this(0, null, 3, null);
    }

    public BaseApiRequest(int status, String data) {
        this.status = status;
        this.body = data;
    }

    // Default-arguments constructor: bit 0 of the mask defaults status to 0, bit 1 defaults data to ""
    public BaseApiRequest(int status, String data, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : status, (defaultsMask & 2) != 0 ? "" : data);
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
