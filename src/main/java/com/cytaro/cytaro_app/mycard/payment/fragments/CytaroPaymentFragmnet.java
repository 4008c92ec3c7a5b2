/*
 * Shows a balance check before payment. newInstance stores a required amount as text and two
 * integer balances, and onCreate reads them back. onCreateView shows each balance and their sum.
 * When the text amount, with commas removed, exceeds the sum, the total turns red, an error icon
 * shows and the balance row blinks; otherwise the icon is hidden and the total is gray.
 */
package com.cytaro.cytaro_app.mycard.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.AmountFormatter;

public class CytaroPaymentFragmnet extends BasePaymentFragment {

    Unbinder binding;

    private static final String ARG_1 = "param1";
    private static final String ARG_2 = "param2";
    private static final String ARG_3 = "param3";

    private String balance;
    private int dpsBalance;
    private int recBalance;

    @BindView(R.id.tv_balance) TextView tvBalance;
    @BindView(R.id.img_error) ImageView imgError;
    @BindView(R.id.layout_balance) LinearLayout layoutBalance;
    @BindView(R.id.tv_dps_balance) TextView tvDpsBalance;
    @BindView(R.id.tv_rec_balance) TextView tvRecBalance;

    public CytaroPaymentFragmnet() {
        // Required empty public constructor
    }

    public static CytaroPaymentFragmnet newInstance(String balance, int dpsBalance, int recBalance) {
        CytaroPaymentFragmnet fragment = new CytaroPaymentFragmnet();
        Bundle args = new Bundle();
        args.putString(ARG_1, balance);
        args.putInt(ARG_2, dpsBalance);
        args.putInt(ARG_3, recBalance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            balance = getArguments().getString(ARG_1);
            // A missing key yields 0 for either balance.
            dpsBalance = getArguments().getInt(ARG_2, 0);
            recBalance = getArguments().getInt(ARG_3, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_cytaro_payment_fragmnet, container, false);
        binding = ButterKnife.bind(this, root);

        try {
            // Both part balances are set before parsing, so they still show when the amount text
            // fails to parse.
            tvDpsBalance.setText(String.format("NT$%s", AmountFormatter.format(dpsBalance)));
            tvRecBalance.setText(String.format("NT$%s", AmountFormatter.format(recBalance)));
            // Commas are removed first, so "1,500" becomes 1500.
            int bal = Integer.parseInt(balance.replace(",", ""));
            int total = (dpsBalance + recBalance);
            tvBalance.setText(String.format("NT$%s", AmountFormatter.format(total)));
            // Example: amount "1,500" with balances 1000 and 300 gives a total of 1300; 1500 >
            // 1300, so the warning styling applies. An amount equal to the total takes the normal
            // branch.
            if (bal > total) {
                tvBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.md_red_600));
                imgError.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_blink);
                layoutBalance.startAnimation(animation);
            } else {
                imgError.setVisibility(View.INVISIBLE);
                tvBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.textLightGray));
            }
        } catch (NumberFormatException e) {
            // Parsing runs before the total is set, so with a bad amount the total shows only
            // "NT$" and its colour and the icon keep their layout defaults.
            e.printStackTrace();
            tvBalance.setText("NT$");
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which must have run first.
        binding.unbind();
    }
}
