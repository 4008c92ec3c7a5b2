/*
 * Dagger factory that supplies a BarcodeCreator for the result screen: each get() takes the
 * activity from the wrapped provider, and the module builds a new QrGenerator with that activity
 * as its Context.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private final Provider<ToMerchantResultActivity> activityProvider;

    public BarcodeCreator getBarcodeCreator() {
        return provideBarcodeCreator((ToMerchantResultActivity) this.activityProvider.get());
    }

    @Override
    public Object get() {
        return getBarcodeCreator();
    }

    public PresenterFactory(Provider<ToMerchantResultActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static BarcodeCreator provideBarcodeCreator(ToMerchantResultActivity activity) {
        // checkNotNull throws a NullPointerException with this message if the module returns null;
        // the module always constructs a generator, so the check passes.
        return Preconditions.checkNotNull(ToMerchantResultModule.provideBarcodeCreator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PresenterFactory create(Provider<ToMerchantResultActivity> activityProvider) {
        return new PresenterFactory(activityProvider);
    }

    public static BarcodeCreator provideBarcodeCreator(Provider<ToMerchantResultActivity> provider) {
        return provideBarcodeCreator((ToMerchantResultActivity) provider.get());
    }
}
