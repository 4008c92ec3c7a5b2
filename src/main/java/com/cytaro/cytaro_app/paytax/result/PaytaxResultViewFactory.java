/*
 * Supplies the result view for injection by passing the activity from its provider to
 * ResultArgs.toCallback. Each get() call resolves the provider and calls toCallback again, with
 * nothing cached.
 */
package com.cytaro.cytaro_app.paytax.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaytaxResultViewFactory implements Factory<PaytaxResultContract.PaytaxResultView> {
    private final Provider<PaytaxResultActivity>activityProvider;

    public PaytaxResultViewFactory(Provider<PaytaxResultActivity> activityProvider){
        this.activityProvider = activityProvider;
    }

    @Override
    public PaytaxResultContract.PaytaxResultView get() {
        return provideInstance(activityProvider);
    }

    public static PaytaxResultContract.PaytaxResultView provideView(PaytaxResultActivity activity){
        // A null from toCallback becomes a NullPointerException with this message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(ResultArgs.toCallback(activity),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaytaxResultContract.PaytaxResultView provideInstance(Provider<PaytaxResultActivity> activityProvider){
        return provideView(activityProvider.get());
    }

    public static PaytaxResultViewFactory create(Provider<PaytaxResultActivity>activityProvider){
        return new PaytaxResultViewFactory(activityProvider);
    }
}
