/*
 * Sets the activity's package-private presenter field directly.
 */
package com.cytaro.cytaro_app.motp.bind;

public final class BindMotpInjector {

  public static void injectPresenter(BindMotpActivity activity, BindMotpContract.Presenter presenter) {
    activity.presenter = presenter;
  }

}
