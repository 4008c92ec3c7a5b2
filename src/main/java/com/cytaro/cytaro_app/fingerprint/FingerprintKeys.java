/*
 * Exposes three fixed names through the INSTANCE singleton. The values live in static fields, set
 * once by the constructor and then again, with the same strings, by the static block right after
 * it.
 */
package com.cytaro.cytaro_app.fingerprint;

import org.jetbrains.annotations.NotNull;

public final class FingerprintKeys {
    public static final FingerprintKeys INSTANCE;
    private static String keyName;
    private static String passwordKey;
    private static String ivKey;

    private FingerprintKeys() {
        keyName = "cytaro.com.name";
        passwordKey = "FingerprintEncryptPWD";
        ivKey = "FingerprintEncryptPWDIV";
    }

    @NotNull
    public final String getKeyName() {
        return keyName;
    }

    @NotNull
    public final String getPasswordKey() {
        return passwordKey;
    }

    @NotNull
    public final String getIvKey() {
        return ivKey;
    }

    static {
        INSTANCE = new FingerprintKeys();
        keyName = "cytaro.com.name";
        passwordKey = "FingerprintEncryptPWD";
        ivKey = "FingerprintEncryptPWDIV";
    }

    /**
     * Selects whether startListening works in encrypt or decrypt mode.
     */
    public static enum CipherMode {
        Encrypt,
        Decrypt;

        private CipherMode() {
        }
    }
}
