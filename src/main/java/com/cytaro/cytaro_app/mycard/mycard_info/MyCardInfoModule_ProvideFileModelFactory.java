/*
 * Dagger factory that produces a FileModel. It pulls the activity from its provider and passes it
 * to MyCardInfoModule.provideFileModel. Each get call builds a new FileModel, and nothing is
 * cached in this class.
 */
package com.cytaro.cytaro_app.mycard.mycard_info;

import com.cytaro.storage.FileModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyCardInfoModule_ProvideFileModelFactory implements Factory<FileModel> {

	private final Provider<MyCardInfoActivity> provider;

	public MyCardInfoModule_ProvideFileModelFactory(Provider<MyCardInfoActivity> provider) {
		this.provider = provider;
	}

	public static FileModel provideFileModel(MyCardInfoActivity activity) {
		// A null result from the module throws with this message, so get never returns null.
		return Preconditions.checkNotNull(MyCardInfoModule.provideFileModel(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static FileModel provideFileModel(Provider<MyCardInfoActivity> provider) {
		return provideFileModel((MyCardInfoActivity) provider.get());
	}

	public static MyCardInfoModule_ProvideFileModelFactory create(Provider<MyCardInfoActivity> provider) {
		return new MyCardInfoModule_ProvideFileModelFactory(provider);
	}

	@Override
	public FileModel get() {
		return provideFileModel(provider);
	}
}
