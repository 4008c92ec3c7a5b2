package com.cytaro.cytaro_app.paytax.check;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.payment2.PaymentService;

import java.util.HashMap;

/**
 * Creates a new presenter on every b() call, reading all four providers each time.
 */
public final class PaytaxCheckPresenterFactory
  implements a.b.c_2
{
  private final javax.a.a_2<HashMap<String, String>> paramsProvider;
  private final javax.a.a_2<UserData> userProvider;
  private final javax.a.a_2<PaymentApi> apiProvider;
  private final javax.a.a_2<PaymentService> captchaProvider;
  
  public PaytaxCheckPresenterFactory(javax.a.a_2<HashMap<String, String>> paramProvider1, javax.a.a_2<UserData> paramProvider2, javax.a.a_2<PaymentApi> paramProvider3, javax.a.a_2<PaymentService> paramProvider4)
  {
    // The parameter order must match the order of the PaytaxCheckPresenter constructor: params,
    // user, api, captcha.
    paramsProvider = paramProvider1;userProvider = paramProvider2;apiProvider = paramProvider3;captchaProvider = paramProvider4;
  }
  
  public static PaytaxCheckPresenter newInstance(javax.a.a_2<HashMap<String, String>> paramProvider1, javax.a.a_2<UserData> paramProvider2, javax.a.a_2<PaymentApi> paramProvider3, javax.a.a_2<PaymentService> paramProvider4)
  {
    return new PaytaxCheckPresenter(paramProvider1.b(), paramProvider2.b(), paramProvider3.b(), paramProvider4.b());
  }
  
  public static PaytaxCheckPresenterFactory create(javax.a.a_2<HashMap<String, String>> paramProvider1, javax.a.a_2<UserData> paramProvider2, javax.a.a_2<PaymentApi> paramProvider3, javax.a.a_2<PaymentService> paramProvider4)
  {
    return new PaytaxCheckPresenterFactory(paramProvider1, paramProvider2, paramProvider3, paramProvider4);
  }
  
  public PaytaxCheckPresenter createPresenter()
  {
    return newInstance(paramsProvider, userProvider, apiProvider, captchaProvider);
  }

  @Override
  public Object b()
  {
    return createPresenter();
  }
}
