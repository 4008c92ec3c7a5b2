/*
 * Builds the bank-payment screen: newInstance packs three strings into the arguments Bundle,
 * onCreate copies them back into fields, and onCreateView inflates the fixed bank-payment layout.
 */
package com.cytaro.cytaro_app.mycard.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.R;

public class BankPaymentFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; a value written under one key is read back
     * only under that same key.
     */
    private static final String ARG_1 = "param1";
    private static final String ARG_2 = "param2";
    private static final String ARG_3 = "param3";

    private String firstArgument;
    private String secondArgument;
    private String thirdArgument;

    public BankPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Values set through this factory survive re-creation, because the framework restores the
     * arguments Bundle but calls only the empty constructor.
     */
    public static BankPaymentFragment newInstance(String param1, String param2, String param3) {
        BankPaymentFragment fragment = new BankPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_1, param1);
        args.putString(ARG_2, param2);
        args.putString(ARG_3, param3);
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
        // Arguments are null when the fragment was built with the bare constructor, and the three
        // fields then stay null.
        if (getArguments() != null) {
            firstArgument = getArguments().getString(ARG_1);
            secondArgument = getArguments().getString(ARG_2);
            thirdArgument = getArguments().getString(ARG_3);
        }
    }
}
