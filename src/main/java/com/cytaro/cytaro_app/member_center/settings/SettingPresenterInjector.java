/*
 * Sets the settings activity's public presenter field, which its onCreate and getBasePresenter
 * require to be non-null.
 */
package com.cytaro.cytaro_app.member_center.settings;

public final class SettingPresenterInjector {

	public static void injectPresenter(SettingMainActivity instance, SettingContract.Presenter presenter) {
		instance.presenter = presenter;
	}

}
