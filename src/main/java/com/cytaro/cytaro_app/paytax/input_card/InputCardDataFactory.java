/*
 * Supplies the tax data map. It resolves the activity from its provider and hands it to
 * InputCardArgs.getTaxSourceData, so each get call reads the map from the activity again rather
 * than keeping a copy. The static create and provideTaxData methods let callers build the factory
 * or fetch the map without an existing factory instance.
 */
package com.cytaro.cytaro_app.paytax.input_card;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * Dagger factory for the tax data map, which is taken from the activity through
 * InputCardArgs.
 */
public final class InputCardDataFactory implements Factory<HashMap<String, String>> {
  /**
   * Resolved again on each get call, so the activity must be obtainable whenever the map is
   * requested.
   */
  private final Provider<PaytaxInputCardActivity> activityProvider;

  public InputCardDataFactory(Provider<PaytaxInputCardActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HashMap<String, String> get() {
    return provideTaxData(activityProvider);
  }

  public static HashMap<String, String> provideTaxData(
      Provider<PaytaxInputCardActivity> activityProvider) {
    return proxyProvideTaxData(activityProvider.get());
  }

  public static InputCardDataFactory create(
      Provider<PaytaxInputCardActivity> activityProvider) {
    return new InputCardDataFactory(activityProvider);
  }

  /** Proxies {@link InputCardArgs#getTaxSourceData(PaytaxInputCardActivity)}. */
  public static HashMap<String, String> proxyProvideTaxData(
      PaytaxInputCardActivity activity) {
    return InputCardArgs.getTaxSourceData(activity);
  }
}
