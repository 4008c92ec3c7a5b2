/*
 * Dagger factory for the identity screen's RegisterData. get() resolves the activity on each call
 * and delegates to the static activity overload, so each injection reads the data afresh.
 */
package com.cytaro.cytaro_app.verify.identity;

import com.cytaro.cytaro_app.register.RegisterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds the RegisterData from the current VerifyIdentityActivity through
 * VerifyIdentityHelper.
 */
public final class IdentityRegisterDataFactory implements Factory<RegisterData> {
  private final Provider<VerifyIdentityActivity> provider;

  public IdentityRegisterDataFactory(Provider<VerifyIdentityActivity> provider) {
    this.provider = provider;
  }

  public static RegisterData provideRegisterData(VerifyIdentityActivity activity) {
    // A null result from the helper throws NullPointerException with this message, so the
    // presenter never receives a null RegisterData through this factory.
    return Preconditions.checkNotNull(VerifyIdentityHelper.getRegisterData(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterData provideRegisterData(Provider<VerifyIdentityActivity> provider) {
    return provideRegisterData(provider.get());
  }

  public static IdentityRegisterDataFactory create(Provider<VerifyIdentityActivity> provider) {
    return new IdentityRegisterDataFactory(provider);
  }

  @Override
  public RegisterData get() {
    return provideRegisterData(provider);
  }
}
