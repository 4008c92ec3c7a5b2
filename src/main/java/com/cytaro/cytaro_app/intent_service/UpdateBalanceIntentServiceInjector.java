/*
 * Sets the service's UserData and PaymentApi by direct field writes; these must happen before
 * onHandleWork, which throws if either field is unset.
 */
package com.cytaro.cytaro_app.intent_service;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;

public final class UpdateBalanceIntentServiceInjector {
    public static void injectUserData(UpdateBalanceIntentService service, UserData userData) {
        service.userData = userData;
    }

    public static void injectApiModule(UpdateBalanceIntentService service, PaymentApi apiModule) {
        service.apiModule = apiModule;
    }
}
