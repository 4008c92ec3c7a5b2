package com.cytaro.cytaro_app.account.refund;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the refund screen's View from the activity. */
public final class RefundModule_ProvideViewFactory implements Factory<RefundContract.View2> {
    private final Provider<RefundMainActivity> activityProvider;

    private RefundModule_ProvideViewFactory(Provider<RefundMainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RefundContract.View2 get() {
        RefundMainActivity activity = activityProvider.get();
        // The activity itself is the view, so the presenter calls back into the same instance
        // whose field holds it.
        return Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RefundModule_ProvideViewFactory create(Provider<RefundMainActivity> activityProvider) {
        return new RefundModule_ProvideViewFactory(activityProvider);
    }
}
