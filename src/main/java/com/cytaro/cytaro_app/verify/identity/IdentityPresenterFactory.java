/*
 * Dagger factory that builds a new IdentityVerificationPresenter on every get(), taking the token
 * string, RegisterData, UserData and PaymentApi from their providers at that moment. The static
 * create and provideIdentityPresenter methods let component code build the factory, or a presenter
 * straight from providers, without an existing factory instance. No presenter is reused between
 * calls to get().
 */
package com.cytaro.cytaro_app.verify.identity;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.register.RegisterData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IdentityPresenterFactory implements Factory<IdentityVerificationPresenter> {
  private final Provider<String> tokenProvider;

  private final Provider<RegisterData> registerDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  public IdentityPresenterFactory(Provider<String> tokenProvider,
      Provider<RegisterData> registerDataProvider, Provider<UserData> userDataProvider ,
      Provider<PaymentApi> apiModuleProvider) {
    this.tokenProvider = tokenProvider;
    this.registerDataProvider = registerDataProvider;
    this.userDataProvider = userDataProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  public static IdentityVerificationPresenter provideIdentityPresenter(Provider<String> tokenProvider,
      Provider<RegisterData> registerDataProvider , Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider) {
    // Argument order must match the presenter constructor: token, then RegisterData, UserData and
    // PaymentApi. The token is the only String, so it is the one position a plain type check would
    // not catch if moved.
    return new IdentityVerificationPresenter(tokenProvider.get(),registerDataProvider.get(),userDataProvider.get(),apiModuleProvider.get());
  }

  public static IdentityPresenterFactory create(Provider<String> tokenProvider,
      Provider<RegisterData> registerDataProvider , Provider<UserData> userDataProvider,
      Provider<PaymentApi> apiModuleProvider) {
    return new IdentityPresenterFactory(tokenProvider,registerDataProvider,userDataProvider,apiModuleProvider);
  }

  @Override
  public IdentityVerificationPresenter get() {
    return provideIdentityPresenter(tokenProvider, registerDataProvider , userDataProvider,apiModuleProvider);
  }
}
