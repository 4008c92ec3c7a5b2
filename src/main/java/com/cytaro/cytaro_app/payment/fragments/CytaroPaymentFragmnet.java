/*
 * Shows two balances and their sum against an order total, and marks a shortfall with red text, an
 * error icon and a blinking layout. newInstance and onCreate carry the total string and both
 * integer balances through the arguments Bundle. onCreateView does the comparison.
 * showPaymentDialog asks for no choice and submits at once.
 */
package com.cytaro.cytaro_app.payment.fragments;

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
import com.cytaro.cytaro_app.payment.PaymentContract;

public class CytaroPaymentFragmnet extends BasePaymentFragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1", ARG_PARAM2 = "param2", ARG_PARAM3 = "param3";

    private String totalAmount;
    private int dpsAmount, recAmount;

    Unbinder unbinder;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.img_error)
    ImageView imgError;

    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;

    @BindView(R.id.tv_dps_balance)
    TextView tvDpsBalance;

    @BindView(R.id.tv_rec_balance)
    TextView tvRecBalance;

    public static CytaroPaymentFragmnet newInstance(String totalAmount, int dpsAmount, int recAmount) {
        CytaroPaymentFragmnet fragment = new CytaroPaymentFragmnet();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, totalAmount);
        args.putInt(ARG_PARAM2, dpsAmount);
        args.putInt(ARG_PARAM3, recAmount);
        fragment.setArguments(args);
        return fragment;
    }

    public CytaroPaymentFragmnet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_cytaro_payment_fragmnet, container, false);
        unbinder = ButterKnife.bind(this, view);

        try {

            tvDpsBalance.setText(String.format("NT$%s", AmountFormatter.formatAmount(dpsAmount)));
            tvRecBalance.setText(String.format("NT$%s", AmountFormatter.formatAmount(recAmount)));
            // The total may contain thousands separators, which are stripped before parsing:
            // "1,250" becomes 1250. With balances 800 and 300 the sum is 1100, which is less than
            // 1250, so the warning branch runs.
            int total = Integer.parseInt(totalAmount.replace(",", ""));
            int balance = dpsAmount  + recAmount;
            tvBalance.setText(String.format("NT$%s", AmountFormatter.formatAmount(balance)));
            // An equal total and balance counts as enough and takes the gray, no-error branch.
            if ( total > balance ) {
                tvBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.md_red_600));
                imgError.setVisibility(View.VISIBLE);
                Animation warning = AnimationUtils.loadAnimation(getContext(), R.anim.anim_blink);
                layoutBalance.startAnimation(warning);
            } else {
                imgError.setVisibility(View.INVISIBLE);
                tvBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.textLightGray));
            }
        } catch (NumberFormatException e){
            e.printStackTrace();
            tvBalance.setText("NT$");
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            totalAmount = getArguments().getString(ARG_PARAM1);
            // A missing key reads as 0, so that balance adds nothing to the sum.
            dpsAmount = getArguments().getInt(ARG_PARAM2, 0);
            recAmount = getArguments().getInt(ARG_PARAM3, 0);
        }
    }

    @Override
    public void showPaymentDialog(PaymentContract.PaymentPresenter presenter) {
        // No dialog is shown; the presenter is asked to submit straight away.
        presenter.submitPayment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so they must not be touched after this point.
        unbinder.unbind();
    }
}
