/*
 * Dagger factory that produces the screen's Invoice by pulling the activity from its provider and
 * reading the invoice through MyCardInfoModule.provideInvoice on each get call.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

import com.cytaro.module.data.Invoice;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyCardInfoModule_ProvideInvoiceFactory implements Factory<Invoice> {

	private final Provider<MyCardInfoActivity> provider;

	public MyCardInfoModule_ProvideInvoiceFactory(Provider<MyCardInfoActivity> provider) {
		this.provider = provider;
	}

	public static Invoice provideInvoice(MyCardInfoActivity activity) {
		// The result is returned without a null check, so get returns null when the intent lacks
		// the invoice.
		return MyCardInfoModule.provideInvoice(activity);
	}

	public static Invoice provideInvoice(Provider<MyCardInfoActivity> provider) {
		return provideInvoice((MyCardInfoActivity) provider.get());
	}

	public static MyCardInfoModule_ProvideInvoiceFactory create(Provider<MyCardInfoActivity> provider) {
		return new MyCardInfoModule_ProvideInvoiceFactory(provider);
	}

	@Override
	public Invoice get() {
		return provideInvoice(provider);
	}
}
