/*
 * Dagger factory that supplies the confirmation screen's TransferInfo by reading it from the
 * TransferCheckActivity's Intent.
 */
package com.cytaro.cytaro_app.transfer.check;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cytaro.module.objects.TransferInfo;

public final class TransferInfoFactory implements Factory<TransferInfo> {
    private final Provider<TransferCheckActivity> activityProvider;

    public TransferInfoFactory(Provider<TransferCheckActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TransferInfo get() {
        return provideTransferInfo(activityProvider);
    }

    public static TransferInfo provideTransferInfo(TransferCheckActivity activity) {
        // A missing extra makes checkNotNull throw NullPointerException with this message, so
        // injection fails instead of handing the presenter a null TransferInfo.
        return Preconditions.checkNotNull(TransferInfoArgs.getTransferInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the activity on each call, so every get() re-reads the extra from the current
     * Intent.
     */
    public static TransferInfo provideTransferInfo(Provider<TransferCheckActivity> activityProvider) {
        return provideTransferInfo(activityProvider.get());
    }

    public static TransferInfoFactory create(Provider<TransferCheckActivity> activityProvider) {
        return new TransferInfoFactory(activityProvider);
    }
}
