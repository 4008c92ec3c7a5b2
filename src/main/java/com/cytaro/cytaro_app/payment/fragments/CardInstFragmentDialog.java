/*
 * Dialog with two pages of card installment information. Page one has four text lines, one each
 * for 3, 6, 12 and 24 installments, and the last three characters of each line are a clickable
 * span. Tapping a span hides page one, shows page two with that option's label as its title, and
 * shows the back icon. The back icon restores page one, and the close icon dismisses the dialog.
 * Each span reaches the bound views through the enclosing instance, so it works only while the
 * view is bound.
 */
package com.cytaro.cytaro_app.payment.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytaro.cytaro_app.R;

public class CardInstFragmentDialog extends androidx.fragment.app.DialogFragment {

    @BindView(R.id.tv_banks_3)
    TextView tvBanks3;
    @BindView(R.id.tv_banks_6)
    TextView tvBanks6;
    @BindView(R.id.tv_banks_12)
    TextView tvBanks12;
    @BindView(R.id.tv_banks_24)
    TextView tvBanks24;
    @BindView(R.id.layout_page_2)
    LinearLayout layoutPage2;
    @BindView(R.id.layout_page_1)
    LinearLayout layoutPage1;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_page2_title)
    TextView tvPage2Title;

    // Clicking the bank list switches to the second page, titled with the installment text
    private class InstallmentSpan extends ClickableSpan {
        /**
         * Label shown as the page-two title when this span is tapped.
         */
        private final String text;

        InstallmentSpan(String txt) {
            this.text = txt;
        }

        @Override
        public void onClick(View widget) {
            layoutPage1.setVisibility(View.GONE);
            layoutPage2.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.VISIBLE);

            // Only the five-character labels, those for 3 and 6 installments, get characters 2 to
            // 4 colored red; the three-character labels for 12 and 24 are set plain, as is a label
            // of any other length.
            if(this.text.length() == 5) {
                SpannableString spannableString = new SpannableString(this.text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(colorSpan, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPage2Title.setText(spannableString);
            }
            else
                tvPage2Title.setText(this.text);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_card_inst, container);
        unbinder = ButterKnife.bind(this, view);


        SpannableString text = new SpannableString("中國信託、玉山、第一、華南、台北富邦等12家");
        InstallmentSpan is = new InstallmentSpan("3期0利率");
        // Offsets 19 to 22 cover the last three characters of this 22-character text, so only they
        // are tappable; changing the text means changing the offsets, and an end past the length
        // makes setSpan throw.
        text.setSpan(is, 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBanks3.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so each
        // of the four lines needs it.
        tvBanks3.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString text2 = new SpannableString("中國信託、玉山、第一、華南、台北富邦等12家");
        InstallmentSpan is2 = new InstallmentSpan("6期0利率");
        text2.setSpan(is2, 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBanks6.setText(text2);
        tvBanks6.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString text3 = new SpannableString("中國信託、玉山、第一、華南、台北富邦等12家");
        InstallmentSpan is3 = new InstallmentSpan("12期");
        text3.setSpan(is3, 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBanks12.setText(text3);
        tvBanks12.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString text4 = new SpannableString("中國信託、玉山、第一、華南、台北富邦等12家");
        InstallmentSpan is4 = new InstallmentSpan("24期");
        text4.setSpan(is4, 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBanks24.setText(text4);
        tvBanks24.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // InstallmentSpan and the back handler use these views, so they must not run after this.
        unbinder.unbind();
    }

    @OnClick(R.id.img_close)
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.img_back)
    public void onBackClicked() {
        layoutPage1.setVisibility(View.VISIBLE);
        layoutPage2.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the back icon's layout space while page one shows.
        imgBack.setVisibility(View.INVISIBLE);
    }
}
