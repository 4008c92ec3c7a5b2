/*
 * Converts between payloads and hex-encoded AES ciphertext using three key pairs held in
 * ApiCodeGroups: labels for encrypt and decrypt, cachedKeys for the WithSecondKey pair, and
 * cachedValues for encryptText and decryptText. Outgoing maps are flattened by QueryStringBuilder
 * into a UTF-8 query string before encryption. Incoming hex is decoded, decrypted, read as UTF-8
 * and passed through removePadding. initKeys writes the cachedValues slots, so it has to run
 * before encryptText or decryptText for them to use the derived values.
 */
package com.cytaro.module.network

import com.cytaro.module.util.AesCipher
import com.cytaro.module.util.HashUtils
import com.cytaro.module.util.QueryStringBuilder
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Encryption/Decryption helper
 *
 */
object CryptoHelper {

    /**
     * Hex-decodes, decrypts with the labels pair and strips padding. A null from removePadding
     * becomes an empty string, while cipher or hex errors propagate to the caller.
     */
    fun decrypt(response: String): String {
        val byteResponseData = AesCipher(ApiCodeGroups.labels[1], ApiCodeGroups.labels[2]).decrypt(HashUtils.fromHex(response))
        return HashUtils.removePadding(String(byteResponseData, Charset.forName("UTF-8")))?:""
    }

    /**
     * Reverse of decrypt: parameters become a UTF-8 query string, encrypted with the labels pair
     * and returned as trimmed hex.
     */
    fun encrypt(parameters: HashMap<String, Any>): String {
        return HashUtils.toHex(
            AesCipher(
                ApiCodeGroups.labels[1],
                ApiCodeGroups.labels[2]
            )
                .encrypt(
                    QueryStringBuilder.buildQuery(
                        parameters,
                        "UTF-8"
                    ).toByteArray(Charset.forName("UTF-8"))
                )
        ).trim()
    }

    /**
     * Same steps as decrypt but keyed by cachedKeys, so only output of encryptWithSecondKey
     * round-trips here.
     */
    fun decryptWithSecondKey(response: String): String {
        val byteResponseData =
            AesCipher(ApiCodeGroups.cachedKeys[1], ApiCodeGroups.cachedKeys[2]).decrypt(
                HashUtils.fromHex(response)
            )
        return HashUtils.removePadding(String(byteResponseData, Charset.forName("UTF-8")))?:""
    }

    fun encryptWithSecondKey(parameters: HashMap<String, Any>): String {
        return HashUtils.toHex(
            AesCipher(
                ApiCodeGroups.cachedKeys[1],
                ApiCodeGroups.cachedKeys[2]
            )
                .encrypt(
                    QueryStringBuilder.buildQuery(
                        parameters,
                        "UTF-8"
                    ).toByteArray(Charset.forName("UTF-8"))
                )
        ).trim()
    }

    /**
     * Encrypts raw text rather than a parameter map. Each listed cipher exception is printed and
     * yields an empty string, so callers must treat an empty result as failure.
     */
    fun encryptText(text: String): String {
        val crypto =
            AesCipher(ApiCodeGroups.cachedValues[1], ApiCodeGroups.cachedValues[2])
        return try {
            val bytePostData = crypto.encrypt(text.toByteArray(Charset.forName("UTF-8")))
            val transform = HashUtils.toHex(bytePostData)
            transform.trim()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            ""
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            ""
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Inverse of encryptText with the same cachedValues pair. The listed cipher and encoding
     * exceptions print and yield an empty string, while others propagate.
     */
    fun decryptText(response: String): String {
        val crypto =
            AesCipher(ApiCodeGroups.cachedValues[1], ApiCodeGroups.cachedValues[2])
        return try {
            val signature = HashUtils.fromHex(response)
            val byteResponseData = crypto.decrypt(signature)
            HashUtils.removePadding(String(byteResponseData, Charset.forName("UTF-8")))
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            ""
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            ""
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Derives the 32- and 16-character values used by encryptText/decryptText
     * from a hash of the given text and its reverse.
     */
    fun initKeys(text: String) {
        // The text is wrapped in fixed prefix and suffix strings before hashing, so the same input
        // always yields the same pair.
        var kText = HashUtils.sha256("EXAMPLECORP" + text + "EXAMPLEHUB")
        // Reversed before any padding: for a 64-character hash, slot 1 gets its first 32
        // characters and slot 2 its last 16 in reverse order.
        var reversedText = StringBuilder(kText).reverse().toString()
        if (kText.length > 32) {
            ApiCodeGroups.cachedValues[1] = kText.substring(0, 32)
        } else {
            // A hash of 32 characters or fewer is right-padded with 'w' to exactly 32, and slot 2
            // is padded with 'm' to 16 the same way.
            while (kText.length < 32) {
                kText = kText + "w"
            }
            ApiCodeGroups.cachedValues[1] = kText.substring(0, 32)
        }
        if (reversedText.length > 16) {
            ApiCodeGroups.cachedValues[2] = reversedText.substring(0, 16)
        } else {
            while (reversedText.length < 16) {
                reversedText = reversedText + "m"
            }
            ApiCodeGroups.cachedValues[2] = reversedText.substring(0, 16)
        }
    }
}
