/*
 * Common parent for payment-method fragments, so a caller can start payment through one method
 * whatever the method.
 */
package com.cytaro.cytaro_app.payment.fragments;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.payment.PaymentContract;

public abstract class BasePaymentFragment extends Fragment {

    public abstract void showPaymentDialog(PaymentContract.PaymentPresenter presenter);
}
