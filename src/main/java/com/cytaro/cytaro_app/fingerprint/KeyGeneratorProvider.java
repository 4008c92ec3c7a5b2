/*
 * Singleton factory whose get runs through getKeyGenerator, fetchKeyGenerator and
 * createKeyGenerator to FingerprintFactory.getKeyGenerator. It returns an AES key generator from
 * the Android keystore, or null when that is unavailable.
 */
package com.cytaro.cytaro_app.fingerprint;

import org.jetbrains.annotations.NotNull;

import javax.crypto.KeyGenerator;

import dagger.internal.Factory;

public final class KeyGeneratorProvider implements Factory<KeyGenerator> {
   private static final KeyGeneratorProvider INSTANCE = new KeyGeneratorProvider();

   public static KeyGenerator fetchKeyGenerator() {
      return createKeyGenerator();
   }

   @NotNull
   public static KeyGeneratorProvider instance() {
      return INSTANCE;
   }

   public static KeyGenerator createKeyGenerator() {
      return FingerprintFactory.getKeyGenerator();
   }

   public KeyGenerator getKeyGenerator() {
      return fetchKeyGenerator();
   }

   @Override
   public KeyGenerator get() {
      return this.getKeyGenerator();
   }
}
