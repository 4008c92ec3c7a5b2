package com.cytaro.cytaro_app.account.refund;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the refund screen's CodeGenerator from the activity. */
public final class RefundModule_ProvideCodeGeneratorFactory implements Factory<com.cytaro.cytaro_app.d.barcode.BarcodeCreator> {
    private final Provider<RefundMainActivity> activityProvider;

    private RefundModule_ProvideCodeGeneratorFactory(Provider<RefundMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public com.cytaro.cytaro_app.d.barcode.BarcodeCreator get() {
        RefundMainActivity activity = activityProvider.get();
        // Builds a new QrGenerator around the activity on every call. The caller chooses the
        // barcode format in generateWithFormat, and the refund presenter passes Code 128.
        return Preconditions.checkNotNull(new com.cytaro.cytaro_app.d.barcode.QrGenerator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RefundModule_ProvideCodeGeneratorFactory create(Provider<RefundMainActivity> activityProvider) {
        return new RefundModule_ProvideCodeGeneratorFactory(activityProvider);
    }
}
