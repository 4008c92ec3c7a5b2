/*
 * Shows a payment view with four bank radio buttons, bound through ButterKnife in onCreateView and
 * unbound in onDestroyView. showPaymentDialog has an empty body, so no code here reads the chosen
 * button or contacts the presenter.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.payment.PaymentContract;

public class AtmPaymentFragment extends BasePaymentFragment {

    @BindView(R.id.rb_bank_1)
    RadioButton rbBank1;
    @BindView(R.id.rb_bank_2)
    RadioButton rbBank2;
    @BindView(R.id.rb_bank_3)
    RadioButton rbBank3;
    @BindView(R.id.rb_bank_4)
    RadioButton rbBank4;

    Unbinder unbinder;

    public AtmPaymentFragment() {

    }

    public static AtmPaymentFragment newInstance() {
        AtmPaymentFragment fragment = new AtmPaymentFragment();
        // The arguments bundle is empty, and the fragment reads no arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atm_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showPaymentDialog(PaymentContract.PaymentPresenter paymentPresenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the radio button fields, which must not be used after this.
        unbinder.unbind();
    }
}
