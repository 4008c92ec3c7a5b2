/*
 * Sets the activity's public presenter field. This must run before onResume, which calls
 * attachView on that field.
 */
package com.cytaro.cytaro_app.motp.unbind;

public final class UnbindAccountInjector {
   public static void injectPresenter(UnbindAccountActivity activity, UnbindContract.UnbindPresenter presenter) {
      activity.presenter = presenter;
   }
}
