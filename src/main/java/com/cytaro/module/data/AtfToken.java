/*
 * Holds a token record with hash, start-time and laveSec fields, each filled from the JSON key
 * named in its annotation and left null when that key is absent; only the hash has a getter, and
 * it returns an empty string for null.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AtfToken {

    @SerializedName("TokenHash")
    private String tokenHash;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("LaveSec")
    private String laveSec;


    public final String getTokenHash() {
        String str = tokenHash;
        return str != null ? str : "";
    }

    public final String toString() {
        return "ATF01(_tokenHash=" + this.tokenHash + ", _startTime=" + this.startTime + ", _laveSec=" + this.laveSec + ")";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AtfToken) {
                AtfToken atfToken = (AtfToken) obj;
                if (Intrinsics.areEqual(tokenHash, atfToken.tokenHash) && Intrinsics.areEqual(startTime, atfToken.startTime) && Intrinsics.areEqual(laveSec, atfToken.laveSec)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the three fields with multiplier 31, and a null field adds 0; for example, with only
     * laveSec set to "A" (hash 65) the result is (0*31+0)*31+65 = 65.
     */
    public final int hashCode() {
        String str = tokenHash;
        int hashCode = ((str != null ? str.hashCode() : 0) * 31);
        String str2 = startTime;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = laveSec;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }
}
