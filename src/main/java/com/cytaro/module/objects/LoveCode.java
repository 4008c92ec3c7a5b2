package com.cytaro.module.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable code-and-name pair. Parcel order is code, then name.
 */
public class LoveCode implements Parcelable {

    private String code;
    private String name;

    public LoveCode() {
        // The default instance starts with empty strings, not nulls.
        setCode("");
        setName("");
    }

    protected LoveCode(Parcel in) {
        // Fields are assigned directly here, bypassing the setters. The read order must match
        // writeToParcel.
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<LoveCode> CREATOR = new Creator<LoveCode>() {
        @Override
        public LoveCode createFromParcel(Parcel in) {
            return new LoveCode(in);
        }

        @Override
        public LoveCode[] newArray(int size) {
            return new LoveCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the love code
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * Set the love code
     * @param code String
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Get the love code name
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Set the love code name
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }
}
