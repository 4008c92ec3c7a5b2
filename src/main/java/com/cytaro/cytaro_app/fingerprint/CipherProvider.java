/*
 * Singleton factory whose get runs through getCipher, fetchCipher and createCipher to
 * FingerprintFactory.getCipher. Each call therefore asks for a new Cipher, which may be null.
 */
package com.cytaro.cytaro_app.fingerprint;

import org.jetbrains.annotations.NotNull;

import javax.crypto.Cipher;

import dagger.internal.Factory;

public final class CipherProvider implements Factory<Cipher> {
   private static final CipherProvider INSTANCE = new CipherProvider();

   public static Cipher fetchCipher() {
      return createCipher();
   }

   @NotNull
   public static CipherProvider instance() {
      return INSTANCE;
   }

   public static Cipher createCipher() {
      return FingerprintFactory.getCipher();
   }

   public Cipher getCipher() {
      return fetchCipher();
   }

   @Override
   public Cipher get() {
      return this.getCipher();
   }
}
