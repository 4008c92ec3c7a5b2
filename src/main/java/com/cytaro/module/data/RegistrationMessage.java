/*
 * Holds a registration ID and a message system ID parsed from RegID and MsgSysID, plus a datetime
 * that has a setter. Only systemId has a getter that defaults null to "". regId is read only by
 * equals, hashCode and toString, and getDatetime returns the raw value, which is null if nothing
 * set it.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationMessage {
    private String datetime;

    public final void setDatetime(String str) {
        this.datetime = str;
    }

    public final String getDatetime() {
        return this.datetime;
    }

    @SerializedName("RegID")
    private String regId;
    @SerializedName("MsgSysID")
    private String systemId;

    public final String getSystemId() {
        String str = this.systemId;
        return str != null ? str : "";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RegistrationMessage) {
                RegistrationMessage other = (RegistrationMessage) obj;
                if (Intrinsics.areEqual((Object) this.regId, (Object) other.regId) && Intrinsics.areEqual((Object) this.systemId, (Object) other.systemId) && Intrinsics.areEqual((Object) this.datetime, (Object) other.datetime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds regId, then systemId, then datetime, which is not the declaration order. For example,
     * with only datetime set to "a" the result is 97, and with only systemId set to "a" it is
     * 3007.
     */
    public int hashCode() {
        String str = this.regId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.systemId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.datetime;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "MSG08(_regId=" + this.regId + ", _systemId=" + this.systemId + ", datetime=" + this.datetime + ")";
    }
}
