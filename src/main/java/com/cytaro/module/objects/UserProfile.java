/*
 * Profile entry with an id, nickname, type and photo, compared and hashed by all four values.
 * regId, type and photo are fixed after construction, and only nickName can change, through
 * setNickName.
 */
package com.cytaro.module.objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    private final String regId;
    /**
     * nickName takes part in equals and hashCode, so changing it on a profile held in a HashSet or
     * used as a HashMap key leaves that entry filed under its old hash.
     */
    private String nickName;
    private final String type;
    private String photo;

    public UserProfile(String regId, String nickName, String type, String photo) {
        this.regId = regId;
        this.nickName = nickName;
        this.type = type;
        this.photo = photo;
    }

    public final String getRegId() {
        return this.regId;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserProfile) {
                UserProfile that = (UserProfile)other;
                // Intrinsics.areEqual is null-safe, so matching null fields count as equal.
                if (Intrinsics.areEqual( this.regId, that.regId) && Intrinsics.areEqual( this.nickName,that.nickName) && Intrinsics.areEqual( this.type, that.type) && Intrinsics.areEqual( this.photo, that.photo) ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.regId;
        // Each null field adds 0; e.g. regId "a" (hash 97) with the other three null gives
        // 97*31*31*31 = 2889727.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.nickName;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.photo;
        return hash + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "Info(regId=" + this.regId + ", nickName=" + this.nickName + ", type=" + this.type + ", photo=" + this.photo + ")";
    }
}
