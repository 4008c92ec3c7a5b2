/*
 * Pairs a member ID from the MemID key with an array of O2O01Detail entries and builds equals,
 * hashCode and toString over both. memberId has no getter, so only those three methods read it.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class MemberDetailList {
    @SerializedName("MemID")
    private String memberId;
    private O2O01Detail[] details;

    public final void setDetails(O2O01Detail[] detail) {
        this.details = detail;
    }

    public final O2O01Detail[] getDetails() {
        return details;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MemberDetailList) {
                MemberDetailList memberDetailList = (MemberDetailList) obj;
                // areEqual on arrays falls back to the array's own equals, which is identity. So
                // two lists holding distinct arrays with the same entries are unequal, even though
                // Arrays.hashCode gives them the same hash.
                if (Intrinsics.areEqual((Object) this.memberId, (Object) memberDetailList.memberId) && Intrinsics.areEqual(this.details, memberDetailList.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.memberId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        O2O01Detail[] detailArray = this.details;
        if (detailArray != null) {
            i = Arrays.hashCode(detailArray);
        }
        return hashCode + i;
    }

    public String toString() {
        return "O2O01(_memberId=" + this.memberId + ", array=" + Arrays.toString(this.details) + ")";
    }
}
