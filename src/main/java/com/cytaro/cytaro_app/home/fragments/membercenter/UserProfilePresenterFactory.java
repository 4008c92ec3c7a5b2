/*
 * Dagger factory for UserProfilePresenter: get forwards to the static provideInstance, which asks
 * the user data, barcode creator and payment API providers for one value each and builds a new
 * presenter from them. create only stores the three providers, so nothing is resolved until the
 * first get.
 */
package com.cytaro.cytaro_app.home.fragments.membercenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
    private final Provider<UserData> userDataProvider;
    private final Provider<BarcodeCreator> barcodeModelProvider;
    private final Provider<PaymentApi> apiModuleProvider;

    public UserProfilePresenterFactory(Provider<UserData> userDataProvider,
        Provider<BarcodeCreator> barcodeModelProvider, Provider<PaymentApi> apiModuleProvider) {
        this.userDataProvider = userDataProvider;
        this.barcodeModelProvider = barcodeModelProvider;
        this.apiModuleProvider = apiModuleProvider;
    }

    public static UserProfilePresenter provideInstance(Provider<UserData> userDataProvider,
        Provider<BarcodeCreator> barcodeModelProvider, Provider<PaymentApi> apiModuleProvider) {
        // Argument order matches the presenter constructor, which rejects null for any of the
        // three dependencies.
        return new UserProfilePresenter(userDataProvider.get(), barcodeModelProvider.get(), apiModuleProvider.get());
    }

    public static UserProfilePresenterFactory create(Provider<UserData> userDataProvider,
        Provider<BarcodeCreator> barcodeModelProvider, Provider<PaymentApi> apiModuleProvider) {
        return new UserProfilePresenterFactory(userDataProvider, barcodeModelProvider, apiModuleProvider);
    }

    @Override
    public UserProfilePresenter get() {
        return provideInstance(userDataProvider, barcodeModelProvider, apiModuleProvider);
    }
}
