package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;

public abstract class AccountSecurityModule {
   /**
    * Injection subcomponent for the account security screen.
    */
   public interface AccountSecuritySubcomponent extends a.a.b_2<AccountSecurityActivity> {
      public abstract static class AccountSecuritySubcomponentBuilder extends a.a.b_2.a_2<AccountSecurityActivity> {
      }
   }
}
