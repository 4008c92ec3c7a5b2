/*
 * Sets the activity's mPresenter field to the given presenter, replacing any earlier value.
 */
package com.cytaro.cytaro_app.consumer;

public final class ConsumerMainActivityInjector {
	public static void injectPresenter(ConsumerMainActivity instance, ConsumerContract.Presenter presenter) {
		instance.mPresenter = presenter;
	}
}
