/*
 * Assigns the given presenter directly to the activity's presenter field, with no null check.
 */
package com.cytaro.cytaro_app.mycard.invoice;

public final class InvoicePresenterInjector {
  public static void injectPresenter(InvoiceMainActivity activity,
                                     InvoiceContract.InvoicePresenter presenter) {
    activity.presenter = presenter;
  }
}
