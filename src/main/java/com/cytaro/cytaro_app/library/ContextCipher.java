/*
 * Encrypts and decrypts data with AES/CBC/PKCS5Padding, using a key and IV that KeyManager loads,
 * and adds Base64 string wrappers over the byte methods. Every call reloads the key and IV, and
 * the byte methods return null when either is missing. The context sits in a static field, so
 * every instance uses the context from the most recent construction.
 */
package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.util.Base64;

import com.cytaro.cytaro_app.SettingPreferences;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ContextCipher {

    private static Context appContext;

    public ContextCipher(Context context){
        appContext = context;
    }

    /**
     * Base64.DEFAULT decoding accepts the line-wrapped text that encryptToBase64 produces. The
     * decrypted bytes become a String in the platform default charset.
     */
    public String decryptFromBase64(String messageInB64) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException  {
        return new String(decrypt(Base64.decode(messageInB64, Base64.DEFAULT)));
    }

    public byte[] encrypt(byte[] message) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(message,Cipher.ENCRYPT_MODE);
    }

    /**
     * A new KeyManager is built on each call, so stored key changes apply at once. The key must be
     * 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
     */
    public byte[] doCipher(byte[] dataByte, int cipherMode) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyManager byteFileStore = new KeyManager(appContext);
        byte[] idBytes = byteFileStore.loadId();
        byte[] ivBytes = byteFileStore.loadIv();

        if(idBytes != null && ivBytes != null){
            SecretKeySpec keySpec = new SecretKeySpec(idBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

            //cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(cipherMode, keySpec, ivSpec);
            return cipher.doFinal(dataByte);
        }else{
            // 金鑰或IV不存在時，標記為首次啟動以重新設置
            SettingPreferences.getInstance(appContext).setFirstLaunch(true);
            return null;
        }
    }

    public byte[] decrypt(byte[] decodeBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(decodeBytes,Cipher.DECRYPT_MODE);
    }

    /**
     * Base64.DEFAULT breaks lines every 76 characters and ends with a newline, unlike the NO_WRAP
     * output of EncodeUtils.
     */
    public String encryptToBase64(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException  {
        return Base64.encodeToString(encrypt(data), Base64.DEFAULT);
    }
}
