/*
 * Shows a fixed bank-payment layout for a bank name, bank code and order number passed in through
 * the fragment arguments. newInstance stores the three strings in a Bundle under private keys, and
 * onCreate copies them back into fields; the framework keeps that Bundle across recreation.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.R;

public class BankPaymentFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1", ARG_PARAM2 = "param2", ARG_PARAM3 = "param3";

    private String bankName, bankCode, orderNo;

    public BankPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Values go through setArguments rather than constructor parameters because the framework
     * rebuilds fragments with the empty constructor and only restores the arguments Bundle.
     */
    public static BankPaymentFragment newInstance(String bankName, String bankCode, String orderNo) {
        BankPaymentFragment fragment = new BankPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, bankName);
        args.putString(ARG_PARAM2, bankCode);
        args.putString(ARG_PARAM3, orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bank_payment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, so all three fields stay
        // null.
        if (getArguments() != null) {
            bankName = getArguments().getString(ARG_PARAM1);
            bankCode = getArguments().getString(ARG_PARAM2);
            orderNo = getArguments().getString(ARG_PARAM3);
        }
    }
}
