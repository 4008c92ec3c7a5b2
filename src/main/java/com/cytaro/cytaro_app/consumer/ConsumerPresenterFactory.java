/*
 * Dagger factory that builds a PaymentPresenter from seven providers: OTP generator, payment API,
 * user data, barcode creator, countdown controller, Gson and a String. The factory only stores the
 * providers. Each get() resolves every provider once and constructs a new presenter, so any
 * scoping is up to the providers themselves.
 */
package com.cytaro.cytaro_app.consumer;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.timer.CountdownController;

import javax.inject.Provider;

public final class ConsumerPresenterFactory implements dagger.internal.Factory<PaymentPresenter> {

	private final Provider<OtpGenerator> repositoryProvider;
	private final Provider<PaymentApi> apiProvider;
	private final Provider<UserData> userDataProvider;
	private final Provider<BarcodeCreator> cacheProvider;
	private final Provider<CountdownController> serviceProvider;
	private final Provider<com.google.gson.Gson> gsonProvider;
	private final Provider<String> stringProvider;

	public ConsumerPresenterFactory(Provider<OtpGenerator> repository, Provider<PaymentApi> api, Provider<UserData> userData, Provider<BarcodeCreator> cache, Provider<CountdownController> service, Provider<com.google.gson.Gson> gson, Provider<String> string) {
		repositoryProvider = repository;
		apiProvider = api;
		userDataProvider = userData;
		cacheProvider = cache;
		serviceProvider = service;
		gsonProvider = gson;
		stringProvider = string;
	}

	public static PaymentPresenter provideFactory(Provider<OtpGenerator> repository, Provider<PaymentApi> api, Provider<UserData> userData, Provider<BarcodeCreator> cache, Provider<CountdownController> service, Provider<com.google.gson.Gson> gson, Provider<String> string) {
		// The arguments are positional, so their order here must match PaymentPresenter's
		// constructor. The providers are resolved left to right, and any side effects in them
		// happen in that order.
		return new PaymentPresenter(repository.get(), api.get(), userData.get(), cache.get(), service.get(), gson.get(), string.get());
	}

	public static ConsumerPresenterFactory create(Provider<OtpGenerator> repository, Provider<PaymentApi> api, Provider<UserData> userData, Provider<BarcodeCreator> cache, Provider<CountdownController> service, Provider<com.google.gson.Gson> gson, Provider<String> string) {
		return new ConsumerPresenterFactory(repository, api, userData, cache, service, gson, string);
	}

	/**
	 * Uses the static path, so the instance and static ways of building stay identical.
	 */
	public PaymentPresenter newPresenter() {
		return provideFactory(repositoryProvider, apiProvider, userDataProvider, cacheProvider, serviceProvider, gsonProvider, stringProvider);
	}

	@Override
	public PaymentPresenter get() {
		return newPresenter();
	}
}
