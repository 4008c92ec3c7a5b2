/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using a key and IV given as strings at
 * construction. Both public operations go through doCipher, which builds a fresh Cipher on every
 * call, so an instance keeps no cipher state between calls.
 */
package com.cytaro.cytaro_app.library;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private String key;
    private String iv;

    public AesCipher(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] encrypt(byte[] message) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(message,Cipher.ENCRYPT_MODE,"AES/CBC/PKCS7Padding");
    }

    /**
     * The key and IV are the UTF-8 bytes of the stored strings, so those byte lengths must suit
     * AES: 16, 24 or 32 bytes for the key and 16 for the IV, or init throws. The padding argument
     * is the full transformation string handed to Cipher.getInstance.
     */
    public byte[] doCipher(byte[] message, int mode,String padding) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //param
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(Charset.forName("UTF-8")));

        Cipher cipher = Cipher.getInstance(padding);
        cipher.init(mode, keySpec, ivSpec);
        return cipher.doFinal(message);
    }

    public byte[] decrypt(byte[] message) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(message,Cipher.DECRYPT_MODE,"AES/CBC/NoPadding");
    }
}
