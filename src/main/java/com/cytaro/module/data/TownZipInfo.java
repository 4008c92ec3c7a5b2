/*
 * Holds one town entry of a city list: the city, the town and its zip code. Fields are final and
 * are filled by the constructor or by Gson through reflection, so an instance does not change
 * after it is built. Getters give an empty string for null, and equality covers all three raw
 * fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 29/MEM
 * TOWN 欄位：鄉鎮與郵遞區號
 */
public final class TownZipInfo {

    /**
     * 縣市名稱
     */
    @SerializedName(value = "CT_CITY")
    private final String city;

    /**
     * 鄉鎮名稱(市區鄉村)
     */
    @SerializedName(value = "CT_TOWN")
    private final String town;

    /**
     * 郵遞區號
     */
    @SerializedName(value = "CT_ZIP")
    private final String zipCode;

    /**
     * Any argument may be null; it is stored as given, and only the getters replace it with an
     * empty string.
     */
    public TownZipInfo(String city, String town, String zip) {
        this.city = city;
        this.town = town;
        this.zipCode = zip;
    }

    public final String getCity() {
        return city != null ? city : "";
    }

    public final String getTown() {
        return town != null ? town : "";
    }

    public final String getZipCode() {
        return zipCode != null ? zipCode : "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TownZipInfo)) {
            return false;
        }

        final TownZipInfo other = (TownZipInfo) obj;

        return Intrinsics.areEqual(city, other.city)
                && Intrinsics.areEqual(town, other.town)
                && Intrinsics.areEqual(zipCode, other.zipCode);
    }

    @Override
    public int hashCode() {

        // Fields fold in the order city, town, zip with a factor of 31, and all-null fields give
        // 0.
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (town != null ? town.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {

        return "MEM29Town(_city=" + city
                + ", _town=" + town
                + ", _zip=" + zipCode + ")";
    }
}
