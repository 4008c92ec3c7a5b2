/*
 * Static helpers for hex conversion, MD5 and SHA-256 hex digests of strings, and stripping a
 * trailing pad whose last character gives its length.
 */
package com.cytaro.module.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static String toHex(byte[] bytes) {
        // Signum 1 reads the bytes as unsigned, and a width of twice the byte count keeps leading
        // zeros. For example, {0x00, 0x0f} gives "000f", not "f".
        return String.format("%0" + (bytes.length << 1) + "x", new BigInteger(1, bytes));
    }

    public static byte[] fromHex(String hex) {
        char[] charArray = hex.toCharArray();
        // An odd-length string drops its last character.
        int length = charArray.length / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int j = i * 2;
            j = Character.digit(charArray[j], 16) << 4 | Character.digit(charArray[j + 1], 16);
            // For example, "ff" gives 255, which is shifted to -1 and stored as byte 0xff.
            if (j > 127)
                j -= 256;
            bytes[i] = (byte) j;
        }
        return bytes;
    }

    public static String md5(String text) {
        try {
            // Hashes the text's bytes in the platform default charset; null is returned only when
            // MD5 is unavailable.
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes()));
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
            return null;
        }
    }

    // The last char's value is the number of trailing chars to strip.
    public static String removePadding(String text) {
        int i = text.length();
        if (i > 0) {
            try {
                text = text.substring(0, i - text.substring(i - 1).toCharArray()[0]);
            } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
            }
        }
        return text;
    }

    public static String sha256(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(data.getBytes());
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns an empty string, whereas md5 returns null.
            return "";
        }
    }
}
