/*
 * Builds random strings of digits and lowercase letters from one shared SecureRandom.
 */
package com.cytaro.module.util;

import java.security.SecureRandom;
import java.util.Random;

public class RandomStrings {
    private static Random random = new SecureRandom();

    public static String randomAlphanumeric(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each pass adds one of 36 characters chosen uniformly, so a zero or negative length
        // yields an empty string.
        while (stringBuilder.length() < length) {
            String str = "0123456789abcdefghijklmnopqrstuvwxyz";
            stringBuilder.append(str.charAt(random.nextInt(str.length())));
        }
        return stringBuilder.toString();
    }
}
