/*
 * Declares an injector interface typed to AccountSecurityActivity, with an empty abstract builder
 * nested inside it. All behaviour comes from the dagger.android base types.
 */
package com.cytaro.cytaro_app;

import dagger.android.AndroidInjector;
import com.cytaro.cytaro_app.member_center.security.AccountSecurityActivity;

public abstract class AccountSecurityModule {
   public interface AccountSecuritySubcomponent extends AndroidInjector<AccountSecurityActivity> {
      public abstract static class AccountSecuritySubcomponentBuilder extends AndroidInjector.Builder<AccountSecurityActivity> {
      }
   }
}
