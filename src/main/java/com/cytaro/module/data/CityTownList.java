/*
 * Maps one city entry from JSON, pairing the city name with the array of its towns and zip codes
 * as Gson builds it. Getters hand back an empty string or an empty array instead of null, while
 * equality and hashing use the raw fields.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * 29/MEM
 * 郵遞區號資料，依縣市區分
 */
public final class CityTownList {

    /**
     * 縣市名稱
     */
    @SerializedName(value = "CCT_NAME")
    private String cityName;

    /**
     * 鄉鎮名與郵遞區號
     */
    @SerializedName(value = "TOWN")
    private TownZipInfo[] townArray;

    public CityTownList() {

    }

    public final String getCityName() {
        return cityName != null ? cityName : "";
    }

    public final TownZipInfo[] getTownArray() {

        TownZipInfo[] array = townArray;
        // When the key was absent, a fresh zero-length array is returned, so callers can iterate
        // without a null check; the stored field itself stays null.
        if (array == null) {

            array = new TownZipInfo[0];
            for (int i = 0, length = array.length; i < length; ++i) {

                array[i] = new TownZipInfo(null, null, null);
            }
        }

        return array;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CityTownList)) {
            return false;
        }

        final CityTownList other = (CityTownList) obj;

        // townArray matches only when both sides hold the same array instance or are both null,
        // since an array's own equals is identity.
        return Intrinsics.areEqual(cityName, other.cityName)
                && Intrinsics.areEqual(townArray, other.townArray);
    }

    @Override
    public int hashCode() {

        int result = cityName != null ? cityName.hashCode() : 0;
        result = 31 * result + (townArray != null ? Arrays.hashCode(townArray) : 0);

        return result;
    }

    @Override
    public String toString() {

        return "MEM29(_name=" + cityName
                + ", _townArray=" + Arrays.toString(townArray) + ")";
    }
}
