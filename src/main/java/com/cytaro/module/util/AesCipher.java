/*
 * Runs AES in CBC mode, using the UTF-8 bytes of the key and IV strings directly as raw key and IV
 * material. encrypt applies PKCS7 padding; decrypt uses NoPadding, so its output still ends with
 * whatever padding bytes the plaintext carried.
 */
package com.cytaro.module.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private String key;
    private String iv;

    public AesCipher(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] encrypt(byte[] data) {
        return doCipher(data, Cipher.ENCRYPT_MODE, "AES/CBC/PKCS7Padding");
    }

    public byte[] doCipher(byte[] data, int forWhat, String mode) {
        try {
            // The key must encode to 16, 24 or 32 bytes and the IV to 16, or init fails; both are
            // rebuilt from the strings on every call.
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(Charset.forName("UTF-8")));
            Cipher cipher = Cipher.getInstance(mode);
            cipher.init(forWhat, aesKey, ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Throwable th) {
            // Any failure, such as a wrong key length or input that is not a whole number of
            // 16-byte blocks under NoPadding, leaves with its original exception type, unwrapped.
            throw sneakyThrow(th);
        }
    }

    public byte[] decrypt(byte[] data) {
        return doCipher(data, Cipher.DECRYPT_MODE, "AES/CBC/NoPadding");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
