/*
 * Singleton factory whose get runs through getKeyStore, fetchKeyStore and createKeyStore to
 * FingerprintFactory.getKeyStore. It yields an unloaded Android keystore instance, or null if that
 * type is unavailable.
 */
package com.cytaro.cytaro_app.fingerprint;

import org.jetbrains.annotations.NotNull;

import java.security.KeyStore;

import dagger.internal.Factory;

public final class KeyStoreProvider  implements Factory<KeyStore> {
   private static final KeyStoreProvider INSTANCE = new KeyStoreProvider();

   public static KeyStore fetchKeyStore() {
      return createKeyStore();
   }

   @NotNull
   public static KeyStoreProvider instance() {
      return INSTANCE;
   }

   public static KeyStore createKeyStore() {
      return FingerprintFactory.getKeyStore();
   }

   public KeyStore getKeyStore() {
      return fetchKeyStore();
   }

   @Override
   public KeyStore get() {
      return this.getKeyStore();
   }
}
