package com.cytaro.module.data;

import com.google.gson.annotations.SerializedName;

/** A login captcha: its image and the key that the answer is checked against. */
public final class CaptchaData {
    /**
     * Each field stays null when the reply lacks its key.
     */
    @SerializedName("Image") private String image;
    @SerializedName("Key") private String key;

    public String getImage() { return image; }
    public String getKey() { return key; }
}
