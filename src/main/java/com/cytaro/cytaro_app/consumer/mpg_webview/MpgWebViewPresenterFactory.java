package com.cytaro.cytaro_app.consumer.mpg_webview;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

import javax.a.a_2;

/**
 * Builds a new MpgWebViewPresenter on each call, so the requesting flag does not carry over
 * between instances.
 */
public final class MpgWebViewPresenterFactory implements a.b.c_2 {

	private final a_2<UserData> userDataProvider;
	private final a_2<PaymentApi> apiProvider;

	public MpgWebViewPresenterFactory(a_2<UserData> userData, a_2<PaymentApi> api) {
		userDataProvider = userData;
		apiProvider = api;
	}

	/**
	 * Each provider is read once per new presenter.
	 */
	public static MpgWebViewPresenter provideFactory(a_2<UserData> userData, a_2<PaymentApi> api) {
		return new MpgWebViewPresenter(userData.b(), api.b());
	}

	public static MpgWebViewPresenterFactory create(a_2<UserData> userData, a_2<PaymentApi> api) {
		return new MpgWebViewPresenterFactory(userData, api);
	}

	public MpgWebViewPresenter newPresenter() {
		return provideFactory(userDataProvider, apiProvider);
	}

	@Override
	public Object b() {
		return newPresenter();
	}
}
