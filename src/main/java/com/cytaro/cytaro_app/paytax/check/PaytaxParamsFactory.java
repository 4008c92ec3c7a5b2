package com.cytaro.cytaro_app.paytax.check;

import java.util.HashMap;

/**
 * Supplies the tax parameters that were passed to the activity, read freshly from the activity on
 * every b() call.
 */
public final class PaytaxParamsFactory
  implements a.b.c_2
{
  private final javax.a.a_2<PaytaxCheckActivity> activityProvider;
  
  public PaytaxParamsFactory(javax.a.a_2<PaytaxCheckActivity> paramProvider)
  {
    activityProvider = paramProvider;
  }
  
  public static HashMap<String, String> extractParams(PaytaxCheckActivity paramActivity)
  {
    return CheckArgs.getTaxSourceData(paramActivity);
  }
  
  public static HashMap<String, String> extractParamsFrom(javax.a.a_2<PaytaxCheckActivity> paramProvider)
  {
    return extractParams(paramProvider.b());
  }
  
  public static PaytaxParamsFactory create(javax.a.a_2<PaytaxCheckActivity> paramProvider)
  {
    return new PaytaxParamsFactory(paramProvider);
  }
  
  public HashMap<String, String> getParams()
  {
    return extractParamsFrom(activityProvider);
  }

  @Override
  public Object b()
  {
    return getParams();
  }
}
