/*
 * Shows a credit card's bank, type and last digits, then offers an installment choice in a dialog
 * and passes the picked option to the presenter. newInstance packs card fields from a push item
 * into the arguments Bundle, and onCreate unpacks them into fields. onCreateView binds views
 * through ButterKnife and fills them. showPaymentDialog depends on onAttach having stored the
 * activity. The radio listener and the confirm button share selectedInstallment, which carries the
 * choice from one to the other.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaro.module.objects.TradePush;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.payment.PaymentContract;

import java.util.ArrayList;

public class CreditCardPaymentFragment extends BasePaymentFragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1", ARG_PARAM2 = "param2", ARG_PARAM3 = "param3", ARG_PARAM4 = "param4", ARG_PARAM5 = "param5", ARG_PARAM6 = "param6";

    private String bankName, cardType, cardNumber;
    private String issuer;
    private String paymentNo;
    private ArrayList<Integer> installments;

    private Activity activity;
    private Dialog dialog;
    /**
     * Holds the checked radio id, which equals the installment value; -1 means nothing is chosen
     * yet.
     */
    private int selectedInstallment;
    Unbinder unbinder;

    @BindView(R.id.tv_card_bank)
    TextView tvCardBank;

    @BindView(R.id.tv_card_type)
    TextView tvCardType;

    @BindView(R.id.tv_credit_card)
    TextView tvCreditCard;

    @BindView(R.id.edit_last_check)
    EditText editLastCheck;

    /**
     * Because each radio button's id is set to its installment value, the checked id can be stored
     * directly as the chosen option.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            selectedInstallment = checkedId;
        }
    };

    public static CreditCardPaymentFragment newInstance(TradePush.PushItem requestInfo, TradePush.PaymentType paymentType) {
        CreditCardPaymentFragment fragment = new CreditCardPaymentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, requestInfo.getCardBankName());
        args.putString(ARG_PARAM3, requestInfo.getCardLastNo());
        args.putString(ARG_PARAM4, requestInfo.getCardBankCode());
        // The card hash goes under ARG_PARAM5, which onCreate reads back as paymentNo, the
        // identifier later sent to selectAmount.
        args.putString(ARG_PARAM5, requestInfo.getCardHash());
        args.putIntegerArrayList(ARG_PARAM6, buildInstallmentList(requestInfo.getCardBankCode(), paymentType));
        fragment.setArguments(args);

        return fragment;
    }

    private static ArrayList<Integer> buildInstallmentList(String issuer, TradePush.PaymentType paymentType) {

        paymentType.getInstallmentOptions();
        ArrayList<Integer> installmentList = new ArrayList<>();

        return installmentList;
    }

    /**
     * Value 0 and value 99 get fixed labels; any other value shows the count with a suffix, so 3
     * becomes "3期". The value also becomes the view id, which links the button to the listener.
     */
    private RadioButton createInstallmentButton(int installment) {

        RadioButton radioButton = new RadioButton(activity);
        radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String installmentLabel;
        if (installment == 0) installmentLabel = "一次付清";
        else if (installment == 99) installmentLabel = "紅利折抵";
        else installmentLabel = installment + "期";
        radioButton.setText(installmentLabel);
        radioButton.setId(installment);

        return radioButton;
    }

    public CreditCardPaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =
                inflater.inflate(R.layout.fragment_credit_card_payment, container, false);
        // Bound fields are usable only after this call and until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);

        tvCardBank.setText(bankName);
        tvCardType.setText(cardType);
        // Three masked groups of four asterisks, separated by tabs, come before the stored last
        // digits.
        tvCreditCard.setText("****\t\t****\t\t****\t\t" + cardNumber);
        // The extra check field is shown only for one exact issuer code; INVISIBLE rather than
        // GONE keeps its space in the layout.
        editLastCheck.setVisibility(issuer.equals("Fubon")?View.VISIBLE:View.INVISIBLE);
        return view;
    }

    /**
     * The stored activity is needed to inflate and build the dialog; if the context is not an
     * Activity, showPaymentDialog later returns without showing anything.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bankName = getArguments().getString(ARG_PARAM1);
            cardType = getArguments().getString(ARG_PARAM2);
            cardNumber = getArguments().getString(ARG_PARAM3);
            issuer = getArguments().getString(ARG_PARAM4);
            paymentNo = getArguments().getString(ARG_PARAM5);
            installments = getArguments().getIntegerArrayList(ARG_PARAM6);
        }
    }

    @Override
    public void showPaymentDialog(PaymentContract.PaymentPresenter presenter) {
        // The reset comes before the guards, so every new dialog starts with no choice and confirm
        // refuses until a radio is checked.
        selectedInstallment = -1;

        if (presenter == null) return;
        if (activity == null) return;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_credit_card_inst, null);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is read from the field because it is created only after this listener
                // is set up.
                if (dialog != null) dialog.dismiss();
            }
        });

        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The -1 sentinel means no radio is checked, so the user gets a toast and the
                // dialog stays open.
                if (selectedInstallment == -1) {
                    Toast.makeText(activity, "請選擇付款方式。", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed first, then the stored payment number and the chosen
                    // value go to the presenter.
                    dialog.dismiss();
                    presenter.selectAmount(paymentNo, selectedInstallment);
                }
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.radio_group);

        // init radio group
        radioGroup.addView(createInstallmentButton(0));
        // Order in the group is the 0 option first, then each listed installment, then the 99
        // option last.
        for (Integer inst : installments)
            radioGroup.addView(createInstallmentButton(inst));
        radioGroup.addView(createInstallmentButton(99));
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);

        // The dialog is kept in a field so that the cancel and confirm listeners can dismiss it.
        // The transparent window background lets the layout's own background show.
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw, as the binding class shows.
        unbinder.unbind();
    }
}
