package com.cytaro.cytaro_app;

import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;

public abstract class AccountLimitModule {
   /**
    * Injection subcomponent for the account limit screen.
    */
   public interface AccountLimitSubcomponent extends a.a.b_2<AccountLimitActivity> {
      public abstract static class AccountLimitSubcomponentBuilder extends a.a.b_2.a_2<AccountLimitActivity> {
      }
   }
}
