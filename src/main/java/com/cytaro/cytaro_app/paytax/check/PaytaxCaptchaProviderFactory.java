/*
 * Supplies the PaymentService that the check screen uses as its captcha source, through a single
 * shared factory instance returned by create. get, getCaptchaRepository and
 * provideCaptchaRepository all end in provideCaptchaRepositoryNonNull, which asks
 * CheckArgs.createModel for the service and throws NullPointerException with Dagger's message when
 * that returns null.
 */
package com.cytaro.cytaro_app.paytax.check;

import dagger.internal.Preconditions;

import com.cytaro.cytaro_app.payment2.PaymentService;

public final class PaytaxCaptchaProviderFactory
  implements dagger.internal.Factory
{
  private static final PaytaxCaptchaProviderFactory INSTANCE = new PaytaxCaptchaProviderFactory();
  
  public static PaymentService provideCaptchaRepository()
  {
    return provideCaptchaRepositoryNonNull();
  }
  
  public static PaytaxCaptchaProviderFactory create()
  {
    return INSTANCE;
  }
  
  public static PaymentService provideCaptchaRepositoryNonNull()
  {
    PaymentService localPaymentService = CheckArgs.createModel();
    return Preconditions.checkNotNull(localPaymentService, "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public PaymentService getCaptchaRepository()
  {
    return provideCaptchaRepository();
  }

  @Override
  public Object get()
  {
    return getCaptchaRepository();
  }
}
