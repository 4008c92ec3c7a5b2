/*
 * Holds the four strings of one verification (email, phone, data and token) as mutable fields with
 * value equality. The setters and the four-argument constructor reject null through Kotlin
 * parameter checks. The no-argument constructor passes mask 15, so every field starts as an empty
 * string. equals, hashCode and toString cover all four fields in the same order.
 */
package com.cytaro.cytaro_app.verify;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyData {
    private String data;
    private String email;
    private String phone;
    private String token;

    public VerifyData() {
        this(null, null, null, null, 15, null);
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Each setter, like the four-argument constructor, throws on a null argument, so the fields
     * stay non-null after any write.
     */
    public final void setEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "<set-?>");
        this.email = email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "<set-?>");
        this.phone = phone;
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "<set-?>");
        this.token = token;
    }

    public VerifyData(String email, String phone, String data, String token) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.email = email;
        this.phone = phone;
        this.data = data;
        this.token = token;
    }

    // each set bit of defaults replaces the matching argument with an empty string
    public VerifyData(String email, String phone, String data, String token, int defaults, DefaultConstructorMarker marker) {
        // Each bit picks one argument in order: 1 email, 2 phone, 4 data, 8 token. For example,
        // mask 5 (binary 0101) empties email and data and keeps phone and token as passed.
        this((defaults & 1) != 0 ? "" : email, (defaults & 2) != 0 ? "" : phone,
                (defaults & 4) != 0 ? "" : data, (defaults & 8) != 0 ? "" : token);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the fields are compared with
        // Intrinsics.areEqual, which also treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof VerifyData) {
                VerifyData verifyData = (VerifyData) obj;
                if (Intrinsics.areEqual((Object) this.email, (Object) verifyData.email) && Intrinsics.areEqual((Object) this.phone, (Object) verifyData.phone) && Intrinsics.areEqual((Object) this.data, (Object) verifyData.data) && Intrinsics.areEqual((Object) this.token, (Object) verifyData.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int tokenHash = 0;
        // Folds the fields as ((email*31 + phone)*31 + data)*31 + token, so the result equals
        // 31³·email + 31²·phone + 31·data + token. A null field counts as 0, and int overflow
        // wraps.
        int hashCode = 31 * (email != null ? email.hashCode() : 0);
        String phone = this.phone;
        int hashCode2 = 31 * (hashCode + (phone != null ? phone.hashCode() : 0));
        String data = this.data;
        int hashCode3 = 31 * (hashCode2 + (data != null ? data.hashCode() : 0));
        String token = this.token;
        if (token != null) {
            tokenHash = token.hashCode();
        }
        return hashCode3 + tokenHash;
    }

    @Override
    public String toString() {
        return "VerifyData(email=" + this.email + ", phone=" + this.phone + ", data=" + this.data + ", token=" + this.token + ")";
    }
}
