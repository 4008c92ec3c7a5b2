/*
 * Holds one area record read from JSON by Gson, keeping the three keys as raw nullable strings.
 * Getters turn a missing value into a default, while equals, hashCode and toString work on the raw
 * fields, so a null field and an empty one differ there even though the text getters return an
 * empty string for both.
 */
package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 35/MEM
 * 地區資料
 */
public final class AreaInfo {

    /**
     * 地區編號
     */
    @SerializedName(value = "AreaID")
    private String areaId;

    /**
     * 地區名稱
     */
    @SerializedName(value = "AreaStr")
    private String areaText;

    /**
     * 開放群組
     */
    @SerializedName(value = "AreaAppCat")
    private String openGroup;

    public AreaInfo() {

    }

    /**
     * 地區編號，未設定時為 1
     */
    public final int getAreaId() {

        final int id;
        // Null and empty both give 1; otherwise Integer.parseInt reads the text, so "12" gives 12,
        // while " 12" or "A1" throws NumberFormatException.
        if (areaId != null && !areaId.isEmpty())
            id = Integer.parseInt(areaId);
        else
            id = 1;

        return id;
    }

    public final String getAreaText() {
        return areaText != null ? areaText : "";
    }

    public final String getOpenGroup() {
        return openGroup != null ? openGroup : "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AreaInfo)) {
            return false;
        }

        final AreaInfo other = (AreaInfo) obj;

        return Intrinsics.areEqual(areaId, other.areaId)
                && Intrinsics.areEqual(areaText, other.areaText)
                && Intrinsics.areEqual(openGroup, other.openGroup);
    }

    @Override
    public int hashCode() {

        // All-null fields hash to 0; with only areaId "1" set, the hash is 49 * 31 * 31 = 47089.
        int result = areaId != null ? areaId.hashCode() : 0;
        result = 31 * result + (areaText != null ? areaText.hashCode() : 0);
        result = 31 * result + (openGroup != null ? openGroup.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        return "MEM35(_id=" + areaId
                + ", _text=" + areaText
                + ", _openGourp=" + openGroup + ")";
    }
}
