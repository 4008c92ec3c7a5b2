package com.cytaro.cytaro_app.fingerprint;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.security.KeyStore;

import javax.a.a_2;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import a.b.c_2;

/**
 * Builds a FingerprintAuthenticator from four providers. The result is null below API 23.
 */
public final class FingerprintProviderFactory implements c_2 {
   private final a_2<Context> contextProvider;
   private final a_2<KeyStore> keyStoreProvider;
   private final a_2<KeyGenerator> keyGeneratorProvider;
   private final a_2<Cipher> cipherProvider;

   public FingerprintProviderFactory(@NotNull a_2<Context> contextProvider, @NotNull a_2<KeyStore> keyStoreProvider, @NotNull a_2<KeyGenerator> keyGeneratorProvider, @NotNull a_2<Cipher> cipherProvider) {
      this.contextProvider = contextProvider;
      this.keyStoreProvider = keyStoreProvider;
      this.keyGeneratorProvider = keyGeneratorProvider;
      this.cipherProvider = cipherProvider;
   }

   public static FingerprintAuthenticator create(@NotNull Context context, KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipherForEncryption, Cipher cipherForDecryption) {
      return FingerprintFactory.create(context, keyStore, keyGenerator, cipherForEncryption, cipherForDecryption);
   }

   public static FingerprintAuthenticator provide(@NotNull a_2<Context> contextProvider, @NotNull a_2<KeyStore> keyStoreProvider, @NotNull a_2<KeyGenerator> keyGeneratorProvider, @NotNull a_2<Cipher> cipherProvider) {
      // cipherProvider is called twice so the encryption and decryption ciphers are separate
      // instances and do not share state.
      return create(
              contextProvider.b(),
              keyStoreProvider.b(),
              keyGeneratorProvider.b(),
              cipherProvider.b(),
              cipherProvider.b());
   }

   @NotNull
   public static FingerprintProviderFactory newInstance(@NotNull a_2<Context> contextProvider, @NotNull a_2<KeyStore> keyStoreProvider, @NotNull a_2<KeyGenerator> keyGeneratorProvider, @NotNull a_2<Cipher> cipherProvider) {
      return new FingerprintProviderFactory(contextProvider, keyStoreProvider, keyGeneratorProvider, cipherProvider);
   }

   /**
    * Creates a new authenticator on each call. Nothing is cached.
    */
   public FingerprintAuthenticator get() {
      return provide(this.contextProvider, this.keyStoreProvider, this.keyGeneratorProvider, this.cipherProvider);
   }

   @Override
   public Object b() {
      return this.get();
   }
}
