/*
 * Shows one saved credit card for payment. newInstance copies the bank name, card type, last
 * number, bank code and hash out of an MPG02Credit, plus an installment list, into the arguments
 * Bundle. onCreate copies them into fields, and onCreateView, which needs those fields, binds the
 * layout views through ButterKnife and fills them. An extra check field is shown only for the
 * "Fubon" bank code. onDestroyView releases the bindings made in onCreateView.
 */
package com.cytaro.cytaro_app.mycard.payment.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.objects.TradePush;
import com.cytaro.cytaro_app.R;

import java.util.ArrayList;

public class CreditCardPaymentFragment extends BasePaymentFragment {

    /**
     * Unbinder returned by ButterKnife.bind in onCreateView; it is released once in onDestroyView.
     */
    Unbinder binding;

    private static final String ARG_1 = "param1";
    private static final String ARG_2 = "param2";
    private static final String ARG_3 = "param3";
    private static final String ARG_4 = "param4";
    private static final String ARG_5 = "param5";
    private static final String ARG_6 = "param6";

    /**
     * Filled by the generated binding when onCreateView binds the root view and set back to null
     * on unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.tv_card_bank) TextView tvCardBank;
    @BindView(R.id.tv_card_type) TextView tvCardType;
    @BindView(R.id.tv_credit_card) TextView tvCreditCard;
    @BindView(R.id.edit_last_check) EditText editLastCheck;

    private int checkedId;

    private String bankName;
    private String cardType;
    private String cardNumber;
    private String bankCode;
    private String cardExpiry;
    private ArrayList<Integer> installments;

    private Activity activity;

    public CreditCardPaymentFragment() {
        // Required empty public constructor
    }

    public static CreditCardPaymentFragment newInstance(MPG02Credit credit, TradePush.PaymentType paymentType) {
        CreditCardPaymentFragment fragment = new CreditCardPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_1, credit.getBankName());
        args.putString(ARG_2, credit.getType());
        // The value from getLastNo is shown after three masked groups in onCreateView.
        args.putString(ARG_3, credit.getLastNo());
        args.putString(ARG_4, credit.getBankCode());
        // ARG_5 carries the card's hash; onCreate reads it back into cardExpiry.
        args.putString(ARG_5, credit.getHash());

        // Installments
        args.putIntegerArrayList(ARG_6, buildInstallments(credit.getBankCode(), paymentType));

        fragment.setArguments(args);
        return fragment;
    }

    private static ArrayList<Integer> buildInstallments(String bankCode, TradePush.PaymentType paymentType) {
        ArrayList<Integer> installments = new ArrayList<>();

        if (paymentType != null) {
            paymentType.getInstallmentOptions();
        }

        return installments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_credit_card_payment, container, false);
        binding = ButterKnife.bind(this, root);

        tvCardBank.setText(bankName);
        tvCardType.setText(cardType);
        // Example: a stored number "1234" is shown as three "****" groups, each followed by two
        // tabs, then "1234".
        tvCreditCard.setText("****\t\t****\t\t****\t\t" + cardNumber);

        int visibility = View.VISIBLE;
        // Relies on bankCode having been read from the arguments in onCreate; INVISIBLE hides the
        // field but keeps its space in the layout.
        if (!bankCode.equals("Fubon")) {
            visibility = View.INVISIBLE;
        }
        editLastCheck.setVisibility(visibility);

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity reference is kept only when the host context is an Activity; otherwise the
        // field keeps its previous value.
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bankName = getArguments().getString(ARG_1);
            cardType = getArguments().getString(ARG_2);
            cardNumber = getArguments().getString(ARG_3);
            bankCode = getArguments().getString(ARG_4);
            cardExpiry = getArguments().getString(ARG_5);
            // The installment list is read back as stored; a missing key yields null.
            installments = getArguments().getIntegerArrayList(ARG_6);
        }
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            checkedId = i;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        binding.unbind();
    }
}
