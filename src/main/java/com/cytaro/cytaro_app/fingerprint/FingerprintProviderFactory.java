/*
 * Builds a FingerprintAuthenticator from four injected providers. get passes them to provide,
 * which pulls a context, key store, key generator and two ciphers and hands them to
 * FingerprintFactory.create. The cipher provider is asked twice, once for the encryption cipher
 * and once for the decryption cipher. The result is null below API 23.
 */
package com.cytaro.cytaro_app.fingerprint;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.security.KeyStore;

import javax.inject.Provider;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import dagger.internal.Factory;

public final class FingerprintProviderFactory implements Factory<FingerprintAuthenticator> {
   private final Provider<Context> contextProvider;
   private final Provider<KeyStore> keyStoreProvider;
   private final Provider<KeyGenerator> keyGeneratorProvider;
   private final Provider<Cipher> cipherProvider;

   public FingerprintProviderFactory(@NotNull Provider<Context> contextProvider, @NotNull Provider<KeyStore> keyStoreProvider, @NotNull Provider<KeyGenerator> keyGeneratorProvider, @NotNull Provider<Cipher> cipherProvider) {
      this.contextProvider = contextProvider;
      this.keyStoreProvider = keyStoreProvider;
      this.keyGeneratorProvider = keyGeneratorProvider;
      this.cipherProvider = cipherProvider;
   }

   public static FingerprintAuthenticator create(@NotNull Context context, KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipherForEncryption, Cipher cipherForDecryption) {
      return FingerprintFactory.create(context, keyStore, keyGenerator, cipherForEncryption, cipherForDecryption);
   }

   public static FingerprintAuthenticator provide(@NotNull Provider<Context> contextProvider, @NotNull Provider<KeyStore> keyStoreProvider, @NotNull Provider<KeyGenerator> keyGeneratorProvider, @NotNull Provider<Cipher> cipherProvider) {
      // Arguments are evaluated left to right, so the first cipherProvider.get() becomes the
      // encryption cipher and the second the decryption cipher. With CipherProvider, each call
      // yields a separate instance.
      return create(
              contextProvider.get(),
              keyStoreProvider.get(),
              keyGeneratorProvider.get(),
              cipherProvider.get(),
              cipherProvider.get());
   }

   @NotNull
   public static FingerprintProviderFactory newInstance(@NotNull Provider<Context> contextProvider, @NotNull Provider<KeyStore> keyStoreProvider, @NotNull Provider<KeyGenerator> keyGeneratorProvider, @NotNull Provider<Cipher> cipherProvider) {
      return new FingerprintProviderFactory(contextProvider, keyStoreProvider, keyGeneratorProvider, cipherProvider);
   }

   @Override
   public FingerprintAuthenticator get() {
      return provide(this.contextProvider, this.keyStoreProvider, this.keyGeneratorProvider, this.cipherProvider);
   }
}
