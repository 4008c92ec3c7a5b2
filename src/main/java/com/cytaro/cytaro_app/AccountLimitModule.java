/*
 * Declares an AndroidInjector subtype for AccountLimitActivity and its abstract builder. Both are
 * empty beyond what the dagger.android base types declare.
 */
package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.account.limit.AccountLimitActivity;

public abstract class AccountLimitModule {
   public interface AccountLimitSubcomponent extends AndroidInjector<AccountLimitActivity> {
      public abstract static class AccountLimitSubcomponentBuilder extends AndroidInjector.Builder<AccountLimitActivity> {
      }
   }
}
