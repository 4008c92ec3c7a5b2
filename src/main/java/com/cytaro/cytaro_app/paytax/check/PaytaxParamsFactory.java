/*
 * Supplies the tax-data map for the check screen. It asks an activity provider for the
 * PaytaxCheckActivity and passes that activity to CheckArgs.getTaxSourceData. get, getParams and
 * extractParamsFrom each call down to extractParams. Nothing is cached, so every get repeats the
 * lookup.
 */
package com.cytaro.cytaro_app.paytax.check;

import java.util.HashMap;

public final class PaytaxParamsFactory
  implements dagger.internal.Factory
{
  private final javax.inject.Provider<PaytaxCheckActivity> activityProvider;
  
  public PaytaxParamsFactory(javax.inject.Provider<PaytaxCheckActivity> paramProvider)
  {
    activityProvider = paramProvider;
  }
  
  public static HashMap<String, String> extractParams(PaytaxCheckActivity paramActivity)
  {
    return CheckArgs.getTaxSourceData(paramActivity);
  }
  
  public static HashMap<String, String> extractParamsFrom(javax.inject.Provider<PaytaxCheckActivity> paramProvider)
  {
    return extractParams(paramProvider.get());
  }
  
  public static PaytaxParamsFactory create(javax.inject.Provider<PaytaxCheckActivity> paramProvider)
  {
    return new PaytaxParamsFactory(paramProvider);
  }
  
  public HashMap<String, String> getParams()
  {
    return extractParamsFrom(activityProvider);
  }

  @Override
  public Object get()
  {
    return getParams();
  }
}
