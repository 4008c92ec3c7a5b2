/*
 * Carries a member session reply parsed by Gson: a session id, a response payload and a mobile
 * number. Each getter swaps a missing value for an empty string, so callers cannot tell an absent
 * key from an empty one, while equals and hashCode still see the difference.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 25/MEM
 * 會員 Session 資料
 */
public final class MemberSessionData {

    /**
     * Session ID
     */
    @SerializedName("SessionID")
    private String sessionId;

    /**
     * 回應的主要資料
     */
    @SerializedName("OutputData")
    private String outputData;

    /**
     * 會員的電話號碼
     */
    @SerializedName("MemMobile")
    private String memberMobile;

    public MemberSessionData() {

    }

    public final String getSessionId() {
        return sessionId != null ? sessionId : "";
    }

    public final String getOutputData() {
        return outputData != null ? outputData : "";
    }

    public final String getMemberMobile() {
        return memberMobile != null ? memberMobile : "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MemberSessionData)) {
            return false;
        }

        final MemberSessionData other = (MemberSessionData) obj;

        return Intrinsics.areEqual(sessionId, other.sessionId)
                && Intrinsics.areEqual(outputData, other.outputData)
                && Intrinsics.areEqual(memberMobile, other.memberMobile);
    }

    @Override
    public int hashCode() {

        // Nulls count as 0 and each step multiplies by 31, so the field order sessionId,
        // outputData, memberMobile matters, and swapping two values changes the hash.
        int result = sessionId != null ? sessionId.hashCode() : 0;
        result = 31 * result + (outputData != null ? outputData.hashCode() : 0);
        result = 31 * result + (memberMobile != null ? memberMobile.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a missing value shows as null rather than the empty string the
        // getters give.
        return "MEM25(_session=" + sessionId
                + ", _data=" + outputData
                + ", _mobile=" + memberMobile + ")";
    }
}
