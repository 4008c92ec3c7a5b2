/*
 * Static entry points delegate to one FingerprintFactoryImpl instance. It builds the authenticator
 * and looks up the Android keystore, an AES key generator backed by it, and an
 * AES/CBC/PKCS7Padding cipher. Each lookup returns null when the platform lacks the algorithm or
 * provider, except for a missing padding, which propagates. The store, generator and ciphers are
 * handed to FingerprintModel.
 */
package com.cytaro.cytaro_app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public abstract class FingerprintFactory {
    public static final FingerprintFactoryImpl FACTORY = new FingerprintFactoryImpl();

    @Nullable
    public static final FingerprintAuthenticator create(@NotNull Context context, @Nullable KeyStore keyStore, @Nullable KeyGenerator keyGenerator, @Nullable Cipher cipherForEncryption, @Nullable Cipher cipherForDecryption) {
        return FACTORY.create(context, keyStore, keyGenerator, cipherForEncryption, cipherForDecryption);
    }

    @Nullable
    public static final KeyStore getKeyStore() {
        return FACTORY.loadKeyStore();
    }

    @Nullable
    public static final KeyGenerator getKeyGenerator() {
        return FACTORY.loadKeyGenerator();
    }

    @Nullable
    public static final Cipher getCipher() {
        return FACTORY.loadCipher();
    }

    public static final class FingerprintFactoryImpl {
        private FingerprintFactoryImpl() {
        }

        @Nullable
        public final FingerprintAuthenticator create(@NotNull Context context, @Nullable KeyStore keyStore, @Nullable KeyGenerator keyGenerator, @Nullable Cipher cipherForEncryption, @Nullable Cipher cipherForDecryption) {
            // This stays null below API 23 or if the lookup throws, and FingerprintModel then
            // receives a null manager.
            FingerprintManager manager = (FingerprintManager)null;

            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    manager = (FingerprintManager)context.getSystemService(FingerprintManager.class);
                }
            } catch (Exception ignored) {}

            // Below API 23 no authenticator is built and callers get null.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (FingerprintAuthenticator)(new FingerprintModel(context, manager, keyStore, keyGenerator, cipherForEncryption, cipherForDecryption)) : null;
        }

        @Nullable
        public final KeyStore loadKeyStore() {
            KeyStore keyStore = (KeyStore)null;

            try {
                // KeyStore.getInstance returns an unloaded store, so callers must call load before
                // reading entries.
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException exception) {
            }

            return keyStore;
        }

        @Nullable
        public final KeyGenerator loadKeyGenerator() {
            KeyGenerator keyGenerator = (KeyGenerator)null;

            try {
                // Null when the AndroidKeyStore provider, or AES under it, is unavailable.
                keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            } catch (NoSuchAlgorithmException | NoSuchProviderException exception) {
            }
            return keyGenerator;
        }

        @Nullable
        public final Cipher loadCipher() {
            Cipher cipher = (Cipher)null;

            try {
                // Each call makes a new, uninitialized Cipher that callers must init with a key
                // and mode.
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            } catch (NoSuchAlgorithmException exception) {
            } catch (NoSuchPaddingException exception) {
                // not caught here: passed on without being declared
                throw rethrow(exception);
            }

            return cipher;
        }

        /**
         * T is inferred as an unchecked type at the call site, so a checked exception is thrown
         * without a throws clause. The RuntimeException return type only lets callers write throw
         * rethrow(e) so that the branch ends.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


}
