/*
 * A Dagger factory that supplies the screen's View2 callback, obtained from the activity through
 * InputTaxArgs.toCallback. Each get() resolves the activity provider again and rejects a null
 * result.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaytaxInputTaxViewFactory implements Factory<PaytaxInputTaxContract.View2> {
  private final Provider<PaytaxInputTaxActivity> activityProvider;

  public PaytaxInputTaxViewFactory(Provider<PaytaxInputTaxActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaytaxInputTaxContract.View2 get() {
    return provideView(activityProvider);
  }

  public static PaytaxInputTaxContract.View2 provideView(PaytaxInputTaxActivity activity) {
    // Throws NullPointerException with this message if toCallback returns null, because the
    // providing method is not marked @Nullable.
    return Preconditions.checkNotNull(InputTaxArgs.toCallback(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaytaxInputTaxContract.View2 provideView(Provider<PaytaxInputTaxActivity> activityProvider) {
    return provideView(activityProvider.get());
  }

  public static PaytaxInputTaxViewFactory create(Provider<PaytaxInputTaxActivity> activityProvider) {
    return new PaytaxInputTaxViewFactory(activityProvider);
  }
}
