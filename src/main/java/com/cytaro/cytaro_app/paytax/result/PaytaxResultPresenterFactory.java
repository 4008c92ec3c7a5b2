/*
 * Builds PaytaxResultPresenterImpl for injection from three providers: the user data, the result
 * map and the view. get() resolves each provider once, in that order, and passes the values to the
 * constructor. Nothing is cached, so every call yields a fresh presenter.
 */
package com.cytaro.cytaro_app.paytax.result;

import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class PaytaxResultPresenterFactory implements Factory<PaytaxResultPresenterImpl> {
    private final Provider<UserData> objectProvider;
    private final Provider<HashMap<String, String>> resultProvider;
    private final Provider<PaytaxResultContract.PaytaxResultView>viewProvider;

    public PaytaxResultPresenterFactory(Provider<UserData> objectProvider,
                                        Provider<HashMap<String, String>> resultProvider,
                                        Provider<PaytaxResultContract.PaytaxResultView> viewProvider) {
        this.objectProvider = objectProvider;
        this.resultProvider = resultProvider;
        this.viewProvider = viewProvider;
    }
    public static PaytaxResultPresenterImpl provideInstance(Provider<UserData> object,
                                                                Provider<HashMap<String, String>> result,
                                                                Provider<PaytaxResultContract.PaytaxResultView> view) {
        // The presenter keeps the map object it receives and may write a new RCODE into it, so
        // whatever the result provider returns is the map that gets changed.
        return new PaytaxResultPresenterImpl(object.get(), result.get(), view.get());
    }
    public static PaytaxResultPresenterFactory create(Provider<UserData> objectProvider,
                                                      Provider<HashMap<String, String>> resultProvider,
                                                      Provider<PaytaxResultContract.PaytaxResultView> viewProvider) {
        return new PaytaxResultPresenterFactory(objectProvider, resultProvider, viewProvider);
    }
    @Override
    public PaytaxResultPresenterImpl get() {
        return provideInstance(objectProvider, resultProvider, viewProvider);
    }
}
