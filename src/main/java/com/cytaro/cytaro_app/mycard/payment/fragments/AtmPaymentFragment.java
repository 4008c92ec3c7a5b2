package com.cytaro.cytaro_app.mycard.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytaro.cytaro_app.R;

/** The ATM (virtual account) page of the MyCard payment screen. */
public class AtmPaymentFragment extends BasePaymentFragment {

    public static AtmPaymentFragment newInstance() {
        return new AtmPaymentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, and the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_mycard_atm_payment, container, false);
    }
}
