package com.cytaro.cytaro_app.consumer;

import a.b.i;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import javax.a.a_2;

/**
 * Builds the barcode creator on each request from the current activity given by the provider.
 */
public final class ConsumerModuleProvideRepositoryFactory implements a.b.c_2 {

	private final a_2<ConsumerMainActivity> activityProvider;

	public ConsumerModuleProvideRepositoryFactory(a_2<ConsumerMainActivity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	public static BarcodeCreator provideRepository(ConsumerMainActivity consumerMainActivity) {
		// A null from the module is turned into a failure with this message instead of being
		// passed on.
		return i.a(ConsumerModule.provideRepository(consumerMainActivity), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static BarcodeCreator provideRepositoryFromProvider(a_2<ConsumerMainActivity> activityProvider) {
		return provideRepository(activityProvider.b());
	}

	public static ConsumerModuleProvideRepositoryFactory createFactory(a_2<ConsumerMainActivity> activityProvider) {
		return new ConsumerModuleProvideRepositoryFactory(activityProvider);
	}

	/**
	 * Asks the provider for the activity on every call, so no activity is held beyond the request.
	 */
	public BarcodeCreator getRepository() {
		return provideRepositoryFromProvider(activityProvider);
	}

	@Override
	public Object b() {
		return getRepository();
	}
}
