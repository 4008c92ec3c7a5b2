/*
 * Derives an AES key and IV from a merchant id and uses them to encrypt and decrypt strings. The
 * constructor wraps the id in a fixed prefix and suffix and hashes it. The key comes from the hash
 * padded to 32 characters, and the IV from the reversed hash padded to 16. encrypt and decrypt
 * each build a fresh cipher from these and convert bytes through AmountFormatter. Both return an
 * empty string when a cipher step throws.
 */
package com.cytaro.cytaro_app.model;

import com.cytaro.cytaro_app.library.AesCipher;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AesEncryptor {

  private String key;
  private String iv;

  public AesEncryptor(String merch_id) {

    String merID = "CYTARO" + merch_id + "SPGATEWAY";
    String merIDkey = AmountFormatter.hash(merID);
    StringBuilder mer_ID = new StringBuilder(merIDkey);

    // The reversal is taken before the key is padded, so the IV comes from the raw hash, not from
    // the padded key.
    String crypt_ID = mer_ID.reverse().toString();
    // Pads with 'w' toward 32 characters. For example, a 20-character hash gains 12 'w' and the
    // loop breaks at 32. A hash of exactly 32 gains one extra 'w' before the condition fails. A
    // longer hash skips the loop. In both of those cases the substring below cuts the result back
    // to 32.
    while (merIDkey.length() <= 32) {
      merIDkey = merIDkey + "w";

      if (merIDkey.length() == 32) {
        break;
      }
    }

    // The same padding for the IV uses 'm' and 16 characters. For example, a 10-character reversed
    // hash gains 6 'm'.
    while (crypt_ID.length() <= 16) {
      crypt_ID = crypt_ID + "m";

      if (crypt_ID.length() == 16) {
        break;
      }
    }


    key = merIDkey.substring(0, 32);
    iv = crypt_ID.substring(0, 16);
  }

  /**
   * Encodes a string in AES.
   *
   * @param params string to encode
   * @return encoded params
   */
  public String encrypt(String params) {
    // A new cipher is built on every call from the key and IV fixed at construction.
    final AesCipher aes = new AesCipher(key, iv);

    byte[] encrypted = null;
    try {
      encrypted = aes.encrypt(params.getBytes(Charset.forName("UTF-8")));
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
    } catch (BadPaddingException e) {
      e.printStackTrace();
    } catch (InvalidAlgorithmParameterException e) {
      e.printStackTrace();
    }
    // Any caught cipher exception leaves encrypted null, so the caller gets an empty string
    // instead of an exception.
    if (encrypted == null) {
      return "";
    }
    return AmountFormatter.encode(encrypted).trim();
  }

  /**
   * Decodes a string in AES.
   *
   * @param params string to decode
   * @return decoded params
   */
  public String decrypt(String params) {
    final AesCipher aes = new AesCipher(key, iv);

    // The input is decoded by AmountFormatter before decryption, the reverse of the encode step in
    // encrypt.
    byte[] decode = AmountFormatter.decode(params);

    byte[] decrypted = null;
    try {
      decrypted = aes.decrypt(decode);
    } catch (InvalidKeyException e) {
      e.printStackTrace();
      return "";
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      return "";
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
      return "";
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
      return "";
    } catch (BadPaddingException e) {
      e.printStackTrace();
      return "";
    } catch (InvalidAlgorithmParameterException e) {
      e.printStackTrace();
      return "";
    }
    try {
      // The plaintext passes through AmountFormatter.clean before return. If the cipher returned
      // null bytes, the String constructor throws NullPointerException, which the catch turns into
      // an empty string.
      return AmountFormatter.clean(new String(decrypted, "UTF-8"));
    } catch (UnsupportedEncodingException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

}
