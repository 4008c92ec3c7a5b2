/*
 * Gives a crop activity its presenter by writing the activity's field directly, with no null
 * check.
 */
package com.cytaro.cytaro_app.crop;

public final class CropActivityInjector {

  public static void injectPresenter(CropMainActivity activity, CropContract.CropPresenter presenter) {
    activity.presenter = presenter;
  }
}
