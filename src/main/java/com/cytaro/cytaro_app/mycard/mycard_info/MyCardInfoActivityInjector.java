/*
 * Sets the given presenter into the activity's mPresenter field, so the activity does not build
 * one itself.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

public final class MyCardInfoActivityInjector {

	public static void injectPresenter(MyCardInfoActivity instance, MyCardInfoContract.MyCardInfoPresenter presenter) {
		instance.mPresenter = presenter;
	}
}
