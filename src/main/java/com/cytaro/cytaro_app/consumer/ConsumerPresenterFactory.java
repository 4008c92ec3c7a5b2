package com.cytaro.cytaro_app.consumer;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.timer.CountdownController;

import javax.a.a_2;

/**
 * Builds a PaymentPresenter from seven providers and reads each provider once per presenter.
 */
public final class ConsumerPresenterFactory implements a.b.c_2 {

	private final a_2<OtpGenerator> repositoryProvider;
	private final a_2<PaymentApi> apiProvider;
	private final a_2<UserData> userDataProvider;
	private final a_2<BarcodeCreator> cacheProvider;
	private final a_2<CountdownController> serviceProvider;
	private final a_2<com.google.gson.f_2> gsonProvider;
	private final a_2<String> stringProvider;

	public ConsumerPresenterFactory(a_2<OtpGenerator> repository, a_2<PaymentApi> api, a_2<UserData> userData, a_2<BarcodeCreator> cache, a_2<CountdownController> service, a_2<com.google.gson.f_2> gson, a_2<String> string) {
		repositoryProvider = repository;
		apiProvider = api;
		userDataProvider = userData;
		cacheProvider = cache;
		serviceProvider = service;
		gsonProvider = gson;
		stringProvider = string;
	}

	/**
	 * Arguments are passed in the constructor's order; keep that order here if PaymentPresenter's
	 * parameters change.
	 */
	public static PaymentPresenter provideFactory(a_2<OtpGenerator> repository, a_2<PaymentApi> api, a_2<UserData> userData, a_2<BarcodeCreator> cache, a_2<CountdownController> service, a_2<com.google.gson.f_2> gson, a_2<String> string) {
		return new PaymentPresenter(repository.b(), api.b(), userData.b(), cache.b(), service.b(), gson.b(), string.b());
	}

	public static ConsumerPresenterFactory create(a_2<OtpGenerator> repository, a_2<PaymentApi> api, a_2<UserData> userData, a_2<BarcodeCreator> cache, a_2<CountdownController> service, a_2<com.google.gson.f_2> gson, a_2<String> string) {
		return new ConsumerPresenterFactory(repository, api, userData, cache, service, gson, string);
	}

	/**
	 * Every call yields a new presenter with newly provided dependencies.
	 */
	public PaymentPresenter newPresenter() {
		return provideFactory(repositoryProvider, apiProvider, userDataProvider, cacheProvider, serviceProvider, gsonProvider, stringProvider);
	}

	@Override
	public Object b() {
		return newPresenter();
	}
}
