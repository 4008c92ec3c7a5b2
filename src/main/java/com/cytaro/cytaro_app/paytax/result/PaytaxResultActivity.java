/*
 * Shows the outcome of a tax payment. On each resume the presenter reads the result map and calls
 * one show method. That method inflates a matching panel, fills its text views from map keys, sets
 * the subtitle and swaps the panel into layoutContainer. The confirm button captures the whole
 * window through ViewCapturer. On API 23 and up it first asks for external-storage write
 * permission with request code 18, and onRequestPermissionsResult matches that code to retry the
 * capture. presenter must be assigned from outside before onResume runs.
 */
package com.cytaro.cytaro_app.paytax.result;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.ViewCapturer;

import java.util.HashMap;
import java.util.Locale;

public class PaytaxResultActivity extends BaseActivity3 implements PaytaxResultContract.PaytaxResultView {

    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    /**
     * Paired with mPaytaxMessageList by index: the message for a reply code sits at the same
     * position as the code. Both arrays must list the same number of entries in the same order.
     */
    @BindArray(R.array.paytax_code)
    String[] mPaytaxCodeList;
    @BindArray(R.array.paytax_message)
    String[] mPaytaxMessageList;

    /**
     * Package-private so PaytaxResultPresenterInjector can assign it; onResume dereferences it, so
     * it must be set before the first resume.
     */
    PaytaxResultContract.PaytaxResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytax_result);
        ButterKnife.bind(this);

        // Plays the slide-in-left pair of animations for entering this screen, applied right after
        // the content view is set.
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Exposes the injected presenter to BaseActivity3 under its StatefulCallbacks type; it is
        // null until the injector has run.
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is asked to redraw on every resume, and each show method replaces the
        // panel in layoutContainer, so a second resume does not stack a second panel.
        presenter.release();
    }

    @Override
    public void showComplexResult(HashMap<String, String> paytaxResultMap) {
        tvSubTitle.setText("付款成功");

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the panel's own root layout attributes are not applied;
        // addView below gives it the container's default parameters instead.
        @SuppressLint("InflateParams") View childView = inflater.inflate(R.layout.include_paytax_result_complex, null);
        TextView tvTradeTime = childView.findViewById(R.id.tv_trade_time);
        TextView tvTradeOrder = childView.findViewById(R.id.tv_trade_order);
        TextView tvAmount = childView.findViewById(R.id.tv_amount);
        TextView tvCreditCardNumber = childView.findViewById(R.id.tv_credit_card_number);
        TextView tvTradeCheck = childView.findViewById(R.id.tv_trade_check);

        // TXN_IDAT must be at least 14 characters, read as fields of 4, 2, 2, 2, 2 and 2
        // characters; e.g. 12345678901234 becomes 1234/56/78 90:12:34. A missing key throws
        // NullPointerException, and a shorter value throws StringIndexOutOfBoundsException.
        if (tvTradeTime != null) {
            tvTradeTime.setText(String.format(Locale.TAIWAN, "%s/%s/%s %s:%s:%s",
                    paytaxResultMap.get("TXN_IDAT").substring(0,4),
                    paytaxResultMap.get("TXN_IDAT").substring(4,6),
                    paytaxResultMap.get("TXN_IDAT").substring(6,8),
                    paytaxResultMap.get("TXN_IDAT").substring(8,10),
                    paytaxResultMap.get("TXN_IDAT").substring(10,12),
                    paytaxResultMap.get("TXN_IDAT").substring(12,14)));
        }

        if (tvTradeOrder != null) {
            tvTradeOrder.setText(paytaxResultMap.get("TAX_STAN"));
        }

        if (tvAmount != null) {
            tvAmount.setText(AmountFormatter.format(paytaxResultMap.get("TXN_AMOUNT")));
        }

        String creditCardNumber = paytaxResultMap.get("CREDITCARD_NUMBER");
        // Only the last four characters are kept behind a fixed mask, e.g. a value ending in 5678
        // shows ****-****-****-5678; a value of fewer than four characters makes substring throw.
        if (tvCreditCardNumber != null && creditCardNumber != null) {
            tvCreditCardNumber.setText("****-****-****-" +
                    creditCardNumber.substring(creditCardNumber.length() - 4));
        }

        if(tvTradeCheck != null) {
            tvTradeCheck.setText(paytaxResultMap.get("AUTH_CODE"));
        }

        // Clearing first keeps exactly one result panel in the container, whichever show method
        // ran before.
        layoutContainer.removeAllViews();
        layoutContainer.addView(childView);
    }

    @Override
    public void showCreditCardResult(HashMap<String, String> paytaxResultMap) {
        tvSubTitle.setText("付款成功");

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View childView = inflater.inflate(R.layout.include_paytax_result_credit_card, null);
        TextView tvTradeTime = childView.findViewById(R.id.tv_trade_time);
        TextView tvTradeOrder = childView.findViewById(R.id.tv_trade_order);
        TextView tvPaymentType = childView.findViewById(R.id.tv_payment_type);
        TextView tvNoticeNumber = childView.findViewById(R.id.tv_notice_number);
        TextView tvAmount = childView.findViewById(R.id.tv_amount);
        TextView tvTaxMonth = childView.findViewById(R.id.tv_tax_month);
        TextView tvCreditCardNumber = childView.findViewById(R.id.tv_credit_card_number);
        TextView tvTradeCheck = childView.findViewById(R.id.tv_trade_check);

        // Same 14-character TXN_IDAT split as in showComplexResult, with the same exceptions on a
        // missing or short value.
        if (tvTradeTime != null) {
            tvTradeTime.setText(String.format(Locale.TAIWAN, "%s/%s/%s %s:%s:%s",
                    paytaxResultMap.get("TXN_IDAT").substring(0,4),
                    paytaxResultMap.get("TXN_IDAT").substring(4,6),
                    paytaxResultMap.get("TXN_IDAT").substring(6,8),
                    paytaxResultMap.get("TXN_IDAT").substring(8,10),
                    paytaxResultMap.get("TXN_IDAT").substring(10,12),
                    paytaxResultMap.get("TXN_IDAT").substring(12,14)));
        }

        if (tvTradeOrder != null) {
            tvTradeOrder.setText(paytaxResultMap.get("TAX_STAN"));
        }

        // Beyond the combined-tax panel's fields, this panel also shows payment type, notice
        // number and tax month.
        if (tvPaymentType != null) {
            tvPaymentType.setText(paytaxResultMap.get("PAYMENT_TYPE"));
        }

        if (tvNoticeNumber != null) {
            tvNoticeNumber.setText(paytaxResultMap.get("TAX_NOTICE_NUMBER"));
        }

        if (tvAmount != null) {
            tvAmount.setText(AmountFormatter.format(paytaxResultMap.get("TXN_AMOUNT")));
        }

        if (tvTaxMonth != null) {
            tvTaxMonth.setText(paytaxResultMap.get("TAX_MONTH"));
        }

        String creditCardNumber = paytaxResultMap.get("CREDITCARD_NUMBER");
        // Same last-four masking as showComplexResult; skipped when the map has no card number.
        if (tvCreditCardNumber != null && creditCardNumber != null) {
            tvCreditCardNumber.setText("****-****-****-" +
                    creditCardNumber.substring(creditCardNumber.length() - 4));

        }
        if(tvTradeCheck != null) {
            tvTradeCheck.setText(paytaxResultMap.get("AUTH_CODE"));
        }

        layoutContainer.removeAllViews();
        layoutContainer.addView(childView);
    }

    @Override
    public void showBankAccountResult(HashMap<String, String> paytaxResultMap) {
        tvSubTitle.setText("付款成功");
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View childView = inflater.inflate(R.layout.include_paytax_result_bank_acc, null);
        TextView tvTradeTime = childView.findViewById(R.id.tv_trade_time);
        TextView tvTradeOrder = childView.findViewById(R.id.tv_trade_order);
        TextView tvPaymentType = childView.findViewById(R.id.tv_payment_type);
        TextView tvNoticeNumber = childView.findViewById(R.id.tv_notice_number);
        TextView tvAmount = childView.findViewById(R.id.tv_amount);
        TextView tvTaxMonth = childView.findViewById(R.id.tv_tax_month);
        TextView tvBankName = childView.findViewById(R.id.tv_bank_name);
        TextView tvBankAccount = childView.findViewById(R.id.tv_bank_account);

        if (tvTradeTime != null) {
            tvTradeTime.setText(String.format(Locale.TAIWAN, "%s/%s/%s %s:%s:%s",
                    paytaxResultMap.get("TXN_IDAT").substring(0,4),
                    paytaxResultMap.get("TXN_IDAT").substring(4,6),
                    paytaxResultMap.get("TXN_IDAT").substring(6,8),
                    paytaxResultMap.get("TXN_IDAT").substring(8,10),
                    paytaxResultMap.get("TXN_IDAT").substring(10,12),
                    paytaxResultMap.get("TXN_IDAT").substring(12,14)));
        }

        if (tvTradeOrder != null) {
            tvTradeOrder.setText(paytaxResultMap.get("TAX_STAN"));
        }

        if (tvPaymentType != null) {
            tvPaymentType.setText(paytaxResultMap.get("PAYMENT_TYPE"));
        }

        if (tvNoticeNumber != null) {
            tvNoticeNumber.setText(paytaxResultMap.get("TAX_NOTICE_NUMBER"));
        }

        if (tvAmount != null) {
            tvAmount.setText(AmountFormatter.format(paytaxResultMap.get("TXN_AMOUNT")));
        }

        if (tvTaxMonth != null) {
            tvTaxMonth.setText(paytaxResultMap.get("TAX_MONTH"));
        }

        if(tvBankName!=null){
            tvBankName.setText(paytaxResultMap.get("BANK_FULL_NAME"));
        }

        if(tvBankAccount!=null){
            // Masking is left to AmountFormatter.mask with arguments 0, 5 and "*"; unlike the card
            // panels, no last-four cut is done here.
            tvBankAccount.setText(AmountFormatter.mask(0, 5, paytaxResultMap.get("TXN_BANK_ACC"), "*"));
        }

        layoutContainer.removeAllViews();
        layoutContainer.addView(childView);
    }

    @Override
    public void showFailResult(HashMap<String, String> paytaxResultMap) {
        tvSubTitle.setText("付款失敗");
        tvSubTitle.setTextColor(ContextCompat.getColor(this, R.color.errorRed));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View childView = inflater.inflate(R.layout.include_paytax_result_fail, null);
        // Row holding the trade number, hidden or shown below depending on TAX_STAN.
        LinearLayout layoutTradeNumber = childView.findViewById(R.id.layout_trade_number);
        TextView tvTradeTime = childView.findViewById(R.id.tv_trade_time);
        TextView tvTradeOrder = childView.findViewById(R.id.tv_trade_order);
        TextView tvReplyCode = childView.findViewById(R.id.tv_reply_code);

        // 前往國稅局
        childView.findViewById(R.id.btn_go_paytax).setOnClickListener(goPaytaxListener);

        if (tvTradeTime != null) {
            tvTradeTime.setText(String.format(Locale.TAIWAN, "%s/%s/%s %s:%s:%s",
                    paytaxResultMap.get("TXN_IDAT").substring(0,4),
                    paytaxResultMap.get("TXN_IDAT").substring(4,6),
                    paytaxResultMap.get("TXN_IDAT").substring(6,8),
                    paytaxResultMap.get("TXN_IDAT").substring(8,10),
                    paytaxResultMap.get("TXN_IDAT").substring(10,12),
                    paytaxResultMap.get("TXN_IDAT").substring(12,14)));
        }

        // TAX_STAN must be present, since a null throws on isEmpty. An empty value leaves the row
        // as the layout inflates it, with no text set.
        if (tvTradeOrder != null && !paytaxResultMap.get("TAX_STAN").isEmpty()) {
            // An all-zero serial counts as no trade number, so the whole row is hidden rather than
            // showing zeros.
            if (paytaxResultMap.get("TAX_STAN").equals("0000000000")) {
                if (layoutTradeNumber != null) {
                    layoutTradeNumber.setVisibility(View.GONE);
                }
            } else {
                if (layoutTradeNumber != null) {
                    layoutTradeNumber.setVisibility(View.VISIBLE);
                }

                tvTradeOrder.setText(paytaxResultMap.get("TAX_STAN"));
            }
        }

        // Linear search over the code array; the first match supplies the message at the same
        // index, e.g. a code at index 3 shows "(code)" followed by message 3. With no match, or a
        // null RCODE, tvReplyCode keeps the layout's text. tvReplyCode is used without a null
        // check, so the fail layout must contain it.
        for (int i = 0;i<mPaytaxCodeList.length;i++){
            if(mPaytaxCodeList[i].equals(paytaxResultMap.get("RCODE"))){
                tvReplyCode.setText(String.format(Locale.TAIWAN, "(%s)%s",paytaxResultMap.get("RCODE"),mPaytaxMessageList[i]));
                break;
            }
        }

        layoutContainer.removeAllViews();
        layoutContainer.addView(childView);
    }

    /**
     * Shared by the fail and duplicate-payment panels; it opens the tax site with an ACTION_VIEW
     * intent and leaves the choice of app to the system.
     */
    View.OnClickListener goPaytaxListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Uri uri = Uri.parse("https://paytax.nat.gov.tw/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };
    /**
     * Called by the presenter when RCODE is 2999. It draws a red subtitle and the repay layout,
     * and wires the layout's button to goPaytaxListener.
     */
    @Override
    public void showProgress() {
        tvSubTitle.setText("重複繳款");
        tvSubTitle.setTextColor(ContextCompat.getColor(this, R.color.errorRed));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View childView = inflater.inflate(R.layout.include_paytax_result_repay, null);
        childView.findViewById(R.id.btn_go_paytax).setOnClickListener(goPaytaxListener);

        layoutContainer.removeAllViews();
        layoutContainer.addView(childView);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // On API 23 and later the write permission is checked at run time; below that it is
        // granted at install, so the capture runs directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 18 is the value onRequestPermissionsResult looks for to resume the
            // capture.
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    18);
        } else {
            // getRootView climbs to the top of the window's view tree, so the subtitle and the
            // whole screen are saved, not only rootView.
            ViewCapturer.getInstance().saveViewAsImage(this, rootView.getRootView());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, as when the request is cancelled, does nothing; only the first
        // result is read since one permission is asked.
        if(requestCode == 18 && grantResults.length > 0){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ViewCapturer.getInstance().saveViewAsImage(this, rootView.getRootView());
            } else {
                // A denial only tells the user that capturing needs permission; no new request is
                // made.
                showCenteredToast(this, "需要授權才能拍照留存");
            }
        }
    }
}
