package com.cytaro.cytaro_app.library;

import android.os.Bundle;

/** An order push for one merchant. */
public class OrderEvent {
    public final String merchantId;

    public OrderEvent(Bundle extras) {
        // Null when the push has no MerchantID.
        this.merchantId = extras.getString("MerchantID");
    }
}
