/*
 * Dagger factory for MpgWebViewPresenter. It keeps the user data and API providers. On each get(),
 * it resolves both and builds a new presenter, so each injection gets its own requesting flag and
 * view.
 */
package com.cytaro.cytaro_app.consumer.mpg_webview;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MpgWebViewPresenterFactory implements Factory<MpgWebViewPresenter> {

	private final Provider<UserData> userDataProvider;
	private final Provider<PaymentApi> apiProvider;

	public MpgWebViewPresenterFactory(Provider<UserData> userData, Provider<PaymentApi> api) {
		userDataProvider = userData;
		apiProvider = api;
	}

	public static MpgWebViewPresenter provideFactory(Provider<UserData> userData, Provider<PaymentApi> api) {
		// User data comes first to match the order of the presenter's constructor.
		return new MpgWebViewPresenter(userData.get(), api.get());
	}

	public static MpgWebViewPresenterFactory create(Provider<UserData> userData, Provider<PaymentApi> api) {
		return new MpgWebViewPresenterFactory(userData, api);
	}

	public MpgWebViewPresenter newPresenter() {
		return provideFactory(userDataProvider, apiProvider);
	}

	@Override
	public MpgWebViewPresenter get() {
		return newPresenter();
	}
}
