/*
 * Supplies the payment result map for injection: get() passes the activity from its provider to
 * ResultArgs.getTaxSourceResult. Nothing is cached, so each get() call asks ResultArgs anew.
 */
package com.cytaro.cytaro_app.paytax.result;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class PaytaxResultMapFactory implements Factory<HashMap<String, String>> {
    private final Provider<PaytaxResultActivity> activityProvider;

    public PaytaxResultMapFactory(Provider<PaytaxResultActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public HashMap<String, String> get() {
        return provideInstance(activityProvider);
    }

    public static HashMap<String, String> provideResultMap(PaytaxResultActivity activity) {
        return ResultArgs.getTaxSourceResult(activity);
    }

    public static HashMap<String, String> provideInstance(Provider<PaytaxResultActivity> activityProvider) {
        // The activity provider is resolved at call time, so the activity must exist before the
        // map is requested.
        return provideResultMap(activityProvider.get());
    }

    public static PaytaxResultMapFactory create(Provider<PaytaxResultActivity> activityProvider) {
        return new PaytaxResultMapFactory(activityProvider);
    }
}
