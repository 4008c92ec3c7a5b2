/*
 * Builds MerchantResultPresenter instances for dependency injection, keeping one provider per
 * constructor argument. Control runs from get to createPresenter to newInstance to the presenter
 * constructor, asking every provider for a value and passing them in constructor order. No
 * presenter is cached, so repeated get calls give distinct presenters.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

/**
 * Factory for {@link MerchantResultPresenter}.
 */
public final class MerchantResultPresenterFactory implements Factory<MerchantResultPresenter> {

    /**
     * Field order mirrors the presenter's constructor parameters, which newInstance follows when
     * it forwards the values.
     */
    private final Provider<BarcodeCreator> barcodeModelProvider;
    private final Provider<UserData> userDataProvider;
    private final Provider<ApiResponse> responseProvider;
    private final Provider<O2OMerchant> merchantProvider;
    private final Provider<NewTaipeiO2O> taipeiO2OProvider;

    public MerchantResultPresenterFactory(Provider<BarcodeCreator> barcodeModelProvider,
                                          Provider<UserData> userDataProvider,
                                          Provider<ApiResponse> responseProvider,
                                          Provider<O2OMerchant> merchantProvider,
                                          Provider<NewTaipeiO2O> taipeiO2OProvider) {
        this.barcodeModelProvider = barcodeModelProvider;
        this.userDataProvider = userDataProvider;
        this.responseProvider = responseProvider;
        this.merchantProvider = merchantProvider;
        this.taipeiO2OProvider = taipeiO2OProvider;
    }

    /**
     * Each provider's get is called here, at creation time rather than when the factory is built;
     * whatever a provider returns, including null, reaches the presenter unchecked.
     */
    public static MerchantResultPresenter newInstance(
            Provider<BarcodeCreator> barcodeModelProvider,
            Provider<UserData> userDataProvider,
            Provider<ApiResponse> responseProvider,
            Provider<O2OMerchant> merchantProvider,
            Provider<NewTaipeiO2O> taipeiO2OProvider) {
        return new MerchantResultPresenter(barcodeModelProvider.get(),
                userDataProvider.get(),
                responseProvider.get(),
                merchantProvider.get(),
                taipeiO2OProvider.get());
    }

    /**
     * Static equivalent of the constructor; it stores the providers without calling them.
     */
    public static MerchantResultPresenterFactory create(
            Provider<BarcodeCreator> barcodeModelProvider,
            Provider<UserData> userDataProvider,
            Provider<ApiResponse> responseProvider,
            Provider<O2OMerchant> merchantProvider,
            Provider<NewTaipeiO2O> taipeiO2OProvider) {
        return new MerchantResultPresenterFactory(barcodeModelProvider,
                userDataProvider,
                responseProvider,
                merchantProvider,
                taipeiO2OProvider);
    }

    public MerchantResultPresenter createPresenter() {
        return newInstance(barcodeModelProvider,
                userDataProvider,
                responseProvider,
                merchantProvider,
                taipeiO2OProvider);
    }

    /**
     * Fulfils the Factory contract by delegating, so both entry points share one creation path.
     */
    @Override
    public MerchantResultPresenter get() {
        return createPresenter();
    }
}
