/*
 * Static builders behind the Dagger factories in this package: an API client bound to the
 * activity, the tax source map read from the launch intent, and a payment service. Each call
 * creates a new object.
 */
package com.cytaro.cytaro_app.paytax.card;

import android.content.Intent;

import com.cytaro.api.ApiClientImpl;
import com.cytaro.storage.FileModel;
import com.cytaro.cytaro_app.payment2.PaymentService;
import com.cytaro.cytaro_app.payment2.PaymentServiceImpl;

import java.io.Serializable;
import java.util.HashMap;

public abstract class PaytaxCreditCardModule {

    public static FileModel provideClient(PaytaxCreditCardActivity activity) {
        return new ApiClientImpl(activity);
    }

    public static HashMap<String, String> provideTaxSourceData(PaytaxCreditCardActivity activity) {
        Intent intent = activity.getIntent();
        // The "TaxSourceData" extra is cast unchecked to a String map; if it is absent, callers
        // get an empty map rather than null.
        Serializable serializable = intent.getExtras().getSerializable("TaxSourceData");
        if (serializable != null) {
            return (HashMap<String, String>) serializable;
        } else {
            return new HashMap<>();
        }
    }

    public static PaymentService provideService() {
        return new PaymentServiceImpl();
    }
}
