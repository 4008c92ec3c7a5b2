/*
 * Base64 helpers that use NO_WRAP, so encoded output has no line breaks. encodeString first
 * converts text with the platform default charset.
 */
package com.cytaro.cytaro_app.library;

import android.util.Base64;

public class EncodeUtils {
    public static byte[] encodeString(String message){
        return EncodeUtils.encode(message.getBytes());
    }

    public static byte[] encode(byte[] messageInByte){
        return Base64.encode(messageInByte, Base64.NO_WRAP);
    }

    public static byte[] decode(String messageInBase64){
        return Base64.decode(messageInBase64, Base64.NO_WRAP);
    }
}
