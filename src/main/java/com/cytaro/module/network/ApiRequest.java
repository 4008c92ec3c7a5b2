/*
 * Describes one outgoing API call as a value object. The endpoint's response-code identifier, its
 * parameter map and the callback stay fixed, while the request time, request id and retry count
 * can change as the request is sent or retried. Equality, hashing and the string form cover all
 * six fields, so changing a mutable field also changes the hash and equality of a request already
 * stored in a hash-based collection.
 */
package com.cytaro.module.network;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi.ResponseCode;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiRequest {
    private final ResponseCode api;
    private final HashMap<String, Object> data;
    private ApiCallback callback;
    private String requestId;
    private long requestTime;
    private int retryCount;

    /**
     * No argument is checked, so any reference field may be null; hashCode, equals and toString
     * all accept nulls.
     */
    public ApiRequest(ResponseCode api, HashMap<String, Object> data, long requestTime, String requestId, int retryCount, ApiCallback callback) {
        this.api = api;
        this.data = data;
        this.requestTime = requestTime;
        this.requestId = requestId;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    // Default-arguments constructor: mask bits 2, 3 and 4 default requestTime, requestId and retryCount
    public ApiRequest(ResponseCode api, HashMap data, long requestTime, String requestId, int retryCount, ApiCallback callback, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 8 is set, the id is the current epoch time in milliseconds as a decimal string,
        // so two requests built in the same millisecond get the same id. Bits 4 and 16 reset the
        // time and the retry count to zero.
        this(api, data, (defaultsMask & 4) != 0 ? 0L : requestTime,
                (defaultsMask & 8) != 0 ? String.valueOf(System.currentTimeMillis()) : requestId,
                (defaultsMask & 16) != 0 ? 0 : retryCount, callback);
    }

    public final ResponseCode getApi() {
        return this.api;
    }

    public final HashMap<String, Object> getData() {
        return this.data;
    }

    public final ApiCallback getCallback() {
        return this.callback;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public int hashCode() {
        ResponseCode responseCode = this.api;
        int hashCode = (responseCode != null ? responseCode.hashCode() : 0) * 31;
        HashMap<String, Object> hashMap = this.data;
        hashCode = (hashCode + (hashMap != null ? hashMap.hashCode() : 0)) * 31;
        long time = this.requestTime;
        // The long time is folded into an int by XOR-ing its high and low halves. For example,
        // 4294967297 (2^32 + 1) gives 4294967296, whose low 32 bits are 0.
        hashCode = (hashCode + (int) (time ^ (time >>> 32))) * 31;
        String id = this.requestId;
        hashCode = (hashCode + (id != null ? id.hashCode() : 0)) * 31;
        hashCode = (hashCode + this.retryCount) * 31;
        ApiCallback apiCallback = this.callback;
        return hashCode + (apiCallback != null ? apiCallback.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiRequest) {
                ApiRequest other = (ApiRequest) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // map is compared by content and the callback by its own equals.
                if (Intrinsics.areEqual(this.api, other.api) && Intrinsics.areEqual(this.data, other.data)
                        && this.requestTime == other.requestTime && Intrinsics.areEqual(this.requestId, other.requestId)
                        && this.retryCount == other.retryCount && Intrinsics.areEqual(this.callback, other.callback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String str = "RequestAPI(api=";
        String str2 = ", data=";
        String str3 = ", requestTime=";
        String str4 = ", hashCode=";
        String str5 = ", retryCount=";
        String str6 = ", callback=";
        return str + this.api + str2 + this.data + str3 + this.requestTime + str4 + this.requestId + str5 + this.retryCount + str6 + this.callback + ")";
    }
}
