/*
 * Holds a key, an iv and a list of UserProfile entries, compared and hashed by all three.
 * Construction also writes the key and iv into slots 1 and 2 of the static
 * ApiCodeGroups.cachedKeys array. Because those slots are shared, each new TalkData overwrites the
 * values left by the previous one, even while the earlier object is still in use.
 */
package com.cytaro.module.objects;

import kotlin.jvm.internal.Intrinsics;
import com.cytaro.module.network.ApiCodeGroups;

import java.util.ArrayList;

public final class TalkData {


    public TalkData( String key,  String iv, ArrayList<UserProfile> infoList) {
        this.key = key;
        this.iv = iv;
        this.infoList = infoList;
        // store the session key and iv in the shared key slots
        ApiCodeGroups.cachedKeys[1] = this.key ;
        ApiCodeGroups.cachedKeys[2] = this.iv ;

    }

    private final String key;
    private final String iv;
    private final ArrayList<UserProfile> infoList;

    public final String getKey() {
        return this.key;
    }

    public final String getIv() {
        return this.iv;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it also change equals and
     * hashCode.
     */
    public final ArrayList<UserProfile> getInfoList() {
        return this.infoList;
    }


    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TalkData) {
                TalkData that = (TalkData)other;
                // ArrayList equality compares elements in order with UserProfile.equals, so the
                // same profiles in a different order make the objects unequal.
                if (Intrinsics.areEqual( this.key, that.key) && Intrinsics.areEqual( this.iv,  that.iv) && Intrinsics.areEqual( this.infoList, that.infoList) ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.key;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.iv;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        ArrayList<UserProfile> list = this.infoList;
        return hash + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "TalkData(key=" + this.key + ", iv=" + this.iv + ", infoList=" + this.infoList + ")";
    }
}
