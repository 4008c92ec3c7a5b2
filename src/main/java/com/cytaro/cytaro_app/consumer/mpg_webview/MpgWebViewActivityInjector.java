/*
 * Sets the activity's mPresenter field to the given presenter.
 */
package com.cytaro.cytaro_app.consumer.mpg_webview;

public final class MpgWebViewActivityInjector {
	public static void injectPresenter(MPGWebViewActivity instance, MpgWebViewContract.Presenter presenter) {
		instance.mPresenter = presenter;
	}
}
