/*
 * Builds PaytaxCheckPresenter instances from four providers: tax-data map, user profile,
 * PaymentApi and captcha PaymentService. create only stores the providers. Every get or
 * createPresenter call asks each provider once and constructs a new presenter, so nothing is
 * cached here.
 */
package com.cytaro.cytaro_app.paytax.check;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.payment2.PaymentService;

import java.util.HashMap;

public final class PaytaxCheckPresenterFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider<HashMap<String, String>> paramsProvider;
  private final javax.inject.Provider<UserData> userProvider;
  private final javax.inject.Provider<PaymentApi> apiProvider;
  private final javax.inject.Provider<PaymentService> captchaProvider;
  
  public PaytaxCheckPresenterFactory(javax.inject.Provider<HashMap<String, String>> paramProvider1, javax.inject.Provider<UserData> paramProvider2, javax.inject.Provider<PaymentApi> paramProvider3, javax.inject.Provider<PaymentService> paramProvider4)
  {
    // Each provider is stored in the slot whose position matches the PaytaxCheckPresenter
    // constructor: extras, user, API, captcha service.
    paramsProvider = paramProvider1;userProvider = paramProvider2;apiProvider = paramProvider3;captchaProvider = paramProvider4;
  }
  
  public static PaytaxCheckPresenter newInstance(javax.inject.Provider<HashMap<String, String>> paramProvider1, javax.inject.Provider<UserData> paramProvider2, javax.inject.Provider<PaymentApi> paramProvider3, javax.inject.Provider<PaymentService> paramProvider4)
  {
    // Providers are resolved in argument order on each call, so a provider that builds its value
    // anew gives each presenter its own dependency.
    return new PaytaxCheckPresenter(paramProvider1.get(), paramProvider2.get(), paramProvider3.get(), paramProvider4.get());
  }
  
  public static PaytaxCheckPresenterFactory create(javax.inject.Provider<HashMap<String, String>> paramProvider1, javax.inject.Provider<UserData> paramProvider2, javax.inject.Provider<PaymentApi> paramProvider3, javax.inject.Provider<PaymentService> paramProvider4)
  {
    return new PaytaxCheckPresenterFactory(paramProvider1, paramProvider2, paramProvider3, paramProvider4);
  }
  
  public PaytaxCheckPresenter createPresenter()
  {
    return newInstance(paramsProvider, userProvider, apiProvider, captchaProvider);
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }
}
