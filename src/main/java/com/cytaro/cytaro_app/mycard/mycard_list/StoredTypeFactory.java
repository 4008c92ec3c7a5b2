/*
 * Supplies the stored type as a boxed Integer by reading it from the activity's intent through
 * MyCardListArgs; the activity comes from the held provider.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoredTypeFactory
implements Factory<Integer> {
    private final Provider<MyCardListActivity> provider;

    @Override
    public Integer get() {
        return StoredTypeFactory.provideInstance(this.provider);
    }

    public static int provideStoredType(MyCardListActivity activity) {
        return MyCardListArgs.getStoredType(activity);
    }

    public StoredTypeFactory(Provider<MyCardListActivity> provider) {
        this.provider = provider;
    }

    /**
     * Calls the provider on every get, so the value is read from the activity's intent each time.
     */
    public static Integer provideInstance(Provider<MyCardListActivity> provider) {
        return StoredTypeFactory.provideStoredType(provider.get());
    }

    public static StoredTypeFactory create(Provider<MyCardListActivity> provider) {
        return new StoredTypeFactory(provider);
    }
}
