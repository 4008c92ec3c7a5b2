/*
 * Dagger factory for MyCardInfoPresenterImpl that keeps one provider for each constructor
 * argument. Every get call reads all five providers again and builds a new presenter. The invoice
 * provider may yield null, and the presenter accepts a null invoice.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Invoice;
import com.cytaro.module.objects.UserData;
import com.cytaro.storage.FileModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyCardInfoPresenter_Factory implements Factory<MyCardInfoPresenterImpl> {

	private final Provider<UserData> userDataProvider;

	private final Provider<PaymentApi> apiModuleProvider;

	private final Provider<Gson> gsonProvider;

	private final Provider<FileModel> fileModelProvider;

	private final Provider<Invoice> invoiceProvider;

	public MyCardInfoPresenter_Factory(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<Gson> gsonProvider, Provider<FileModel> fileModelProvider, Provider<Invoice> invoiceProvider) {
		this.userDataProvider = userDataProvider;
		this.apiModuleProvider = apiModuleProvider;
		this.gsonProvider = gsonProvider;
		this.fileModelProvider = fileModelProvider;
		this.invoiceProvider = invoiceProvider;
	}

	public static MyCardInfoPresenterImpl newInstance(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<Gson> gsonProvider, Provider<FileModel> fileModelProvider, Provider<Invoice> invoiceProvider) {
		// Arguments are passed in constructor order: user data, payment API, Gson, file model,
		// then invoice. The constructor throws if any of the first four is null, but it accepts a
		// null invoice.
		return new MyCardInfoPresenterImpl((UserData)userDataProvider.get(), (PaymentApi)apiModuleProvider.get(), (Gson)gsonProvider.get(), (FileModel)fileModelProvider.get(), (Invoice)invoiceProvider.get());
	}

	public static MyCardInfoPresenter_Factory create(Provider<UserData> userDataProvider, Provider<PaymentApi> apiModuleProvider, Provider<Gson> gsonProvider, Provider<FileModel> fileModelProvider, Provider<Invoice> invoiceProvider) {
		return new MyCardInfoPresenter_Factory(userDataProvider, apiModuleProvider, gsonProvider, fileModelProvider, invoiceProvider);
	}

	@Override
	public MyCardInfoPresenterImpl get() {
		return newInstance(this.userDataProvider, this.apiModuleProvider, this.gsonProvider, this.fileModelProvider, this.invoiceProvider);
	}
}
