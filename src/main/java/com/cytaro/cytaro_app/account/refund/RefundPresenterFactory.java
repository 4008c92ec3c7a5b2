/*
 * Builds a RefundCodePresenter for dependency injection from four providers: an account, a string,
 * a barcode creator and a view. get() calls getRefund(), which calls the static newInstance.
 * newInstance pulls a value from each provider and constructs a new presenter every time, so no
 * presenter is cached or shared. The static create method returns a factory over the same four
 * providers, as the constructor does.
 */
package com.cytaro.cytaro_app.account.refund;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

public final class RefundPresenterFactory implements Factory<RefundCodePresenter> {
    private final Provider<UserData> accountProvider;
    private final Provider<String> stringProvider;
    private final Provider<BarcodeCreator> serviceProvider;
    private final Provider<RefundContract.View2> viewProvider;

    public RefundPresenterFactory(Provider<UserData> accountProvider, Provider<String> stringProvider,
                                  Provider<BarcodeCreator> serviceProvider, Provider<RefundContract.View2> viewProvider) {
        this.accountProvider = accountProvider;
        this.stringProvider = stringProvider;
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
    }

    public static RefundCodePresenter newInstance(Provider<UserData> accountProvider,
                                                  Provider<String> stringProvider, Provider<BarcodeCreator> serviceProvider,
                                                  Provider<RefundContract.View2> viewProvider) {
        // Each provider's get() runs at this moment, so the presenter receives whatever the
        // providers hand out now. The values are passed in the order RefundCodePresenter's
        // constructor takes them.
        return new RefundCodePresenter(accountProvider.get(), stringProvider.get(), serviceProvider.get(), viewProvider.get());
    }

    public static RefundPresenterFactory create(Provider<UserData> accountProvider,
                                                Provider<String> stringProvider, Provider<BarcodeCreator> serviceProvider,
                                                Provider<RefundContract.View2> viewProvider) {
        return new RefundPresenterFactory(accountProvider, stringProvider, serviceProvider, viewProvider);
    }

    /**
     * getRefund holds no state and does no caching, so calling it directly gives the same result
     * as get().
     */
    public RefundCodePresenter getRefund() {
        return newInstance(accountProvider, stringProvider, serviceProvider, viewProvider);
    }

    @Override
    public RefundCodePresenter get() {
        return getRefund();
    }
}
