/*
 * Dagger factory for the BarcodeCreator binding. On each get(), it asks activityProvider for the
 * activity and passes it through ConsumerModule.provideRepository, so every call returns a newly
 * built QrGenerator. The static methods do the same work without a factory instance.
 */
package com.cytaro.cytaro_app.consumer;

import dagger.internal.Preconditions;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import javax.inject.Provider;

public final class ConsumerModuleProvideRepositoryFactory implements dagger.internal.Factory<BarcodeCreator> {

	private final Provider<ConsumerMainActivity> activityProvider;

	public ConsumerModuleProvideRepositoryFactory(Provider<ConsumerMainActivity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	public static BarcodeCreator provideRepository(ConsumerMainActivity consumerMainActivity) {
		// checkNotNull throws a NullPointerException with this message if the module returns null,
		// so callers never receive a null creator.
		return Preconditions.checkNotNull(ConsumerModule.provideRepository(consumerMainActivity), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static BarcodeCreator provideRepositoryFromProvider(Provider<ConsumerMainActivity> activityProvider) {
		return provideRepository(activityProvider.get());
	}

	public static ConsumerModuleProvideRepositoryFactory createFactory(Provider<ConsumerMainActivity> activityProvider) {
		return new ConsumerModuleProvideRepositoryFactory(activityProvider);
	}

	public BarcodeCreator getRepository() {
		return provideRepositoryFromProvider(activityProvider);
	}

	@Override
	public BarcodeCreator get() {
		return getRepository();
	}
}
