/*
 * Shows the tax-payment confirmation screen: a captcha image, a code field, an agreement checkbox
 * and a detail panel inflated into layoutContainer. The activity is a passive view. The injected
 * presenter picks which of the three show methods fills the panel and checks the captcha and
 * checkbox on confirm. It finally calls openResult, which moves to the result screen and closes
 * this one. The presenter is attached in onResume and detached in onPause, so presenter callbacks
 * reach this activity only while it is resumed.
 */
package com.cytaro.cytaro_app.paytax.check;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.paytax.result.PaytaxResultActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PaytaxCheckActivity extends BaseActivity3 implements PaytaxCheckContract.View2 {

    /**
     * Set by PaytaxCheckInjector; onResume, onPause, onClick and the show methods all dereference
     * it, so it must be assigned before the first resume.
     */
    PaytaxCheckContract.Presenter presenter;

    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.edit_check_code)
    EditText editCheckCode;
    @BindView(R.id.tv_warnning_identity)
    TextView tvWarnningIdentity;
    @BindView(R.id.chk_agree)
    CheckBox chkAgree;

    /**
     * Both buttons share this handler and are told apart by view id; confirm passes the raw
     * entered text and the checkbox state, and the presenter does all validation.
     */
    @OnClick({R.id.btn_refresh_check_code, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh_check_code:
                presenter.refreshCaptcha();
                break;

            case R.id.btn_confirm:
                presenter.confirm(editCheckCode.getText().toString(), chkAgree.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytax_check);
        ButterKnife.bind(this);

        // Enter animation for this screen; onPause applies the opposite slide when leaving.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        setupHideKeyboard(findViewById(R.id.rootView), this);

        setProgressMessage("繳稅中...");
        // Starts hidden; among the show methods only showComplexTax makes it visible.
        tvWarnningIdentity.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Detaching before pausing means a submission response that arrives while paused is kept
        // by the presenter as a pending result instead of being sent to this activity.
        presenter.detachView();
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        imgCheck.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // attachView also triggers release(), which inflates the detail layout again; the show
        // methods replace the previous child of layoutContainer.
        presenter.attachView(this);
        // Each resume replaces both the shown image and the code the presenter compares against,
        // so a code typed for an older image no longer matches.
        presenter.refreshCaptcha();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    /**
     * Starts the result screen with the presenter's bundle, which carries the response map under
     * TaxSourceResult. It then reports RESULT_OK and finishes, so going back from the result
     * screen does not return here.
     */
    @Override
    public void openResult(Bundle data) {
        Intent intent = new Intent(this, PaytaxResultActivity.class);
        intent.putExtras(data);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Panel for TAX_TYPE COMPLEX. The year shown is the current calendar year minus 1912 followed
     * by 年. The amount comes from TAX_AMOUNT, the identity from presenter.getMaskedIdentity, and
     * the card number from CREDITCARD_NUMBER.
     */
    @Override
    public void showComplexTax(HashMap<String, String> data) {
        // Closing also reports RESULT_OK, the same code openResult sets.
        setupToolbar("綜所稅申報自繳", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the panel's own layout_ attributes are not applied against
        // layoutContainer; removeAllViews drops the panel added by an earlier attachView, so only
        // one panel is shown.
        View view = inflater.inflate(R.layout.include_paytax_complex, null);
        layoutContainer.removeAllViews();
        layoutContainer.addView(view);
        //設定內容 -->
        ((TextView) view.findViewById(R.id.tv_year)).setText(String.format(Locale.TAIWAN, "%d年", Calendar.getInstance(Locale.TAIWAN).get(Calendar.YEAR) - 1912));
        ((TextView) view.findViewById(R.id.tv_amount)).setText(AmountFormatter.formatAmount(data.get("TAX_AMOUNT")));
        ((TextView) view.findViewById(R.id.tv_identity)).setText(presenter.getMaskedIdentity());
        // The warning is shown only when the tax data carries its own USER_IDENTITY that is
        // neither null, the placeholder "-", nor empty; in that case tv_identity shows the masked
        // value from the tax data rather than the profile's identity.
        if (data.get("USER_IDENTITY") != null && !data.get("USER_IDENTITY").equals("-") && !data.get("USER_IDENTITY").isEmpty()) {
            tvWarnningIdentity.setVisibility(View.VISIBLE);
        }
        // This consent text covers the identity number as well as the payment instrument; the
        // other two panels mention only the payment instrument.
        chkAgree.setText("我同意 範例企業 蒐集、處理及利用此納稅義務人之身分證號、金融支付工具資料");
        TextView tvCreditCardNumber = (TextView) view.findViewById(R.id.tv_credit_card_number);
        String cardNumber = data.get("CREDITCARD_NUMBER");
        // Shows only the last four characters, e.g. "ABCDEFGH" becomes "****-****-****-EFGH";
        // CREDITCARD_NUMBER must be non-null and at least four characters long or substring
        // throws.
        tvCreditCardNumber.setText("****-****-****-" + cardNumber.substring(cardNumber.length() - 4));
        //<-- 設定內容
    }

    /**
     * Panel for FISC_COMMAND 7140 when TAX_TYPE is not COMPLEX. The deadline line puts "1" before
     * the first two characters of PAYMENT_DEADLINE, so "ABCDEF" shows as "1AB年CD月EF日". That value
     * therefore needs at least four characters.
     */
    @Override
    public void showCreditCardTax(HashMap<String, String> data) {
        setupToolbar("信用卡繳稅", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.include_paytax_credit_card, null);
        layoutContainer.removeAllViews();
        layoutContainer.addView(view);
        //設定內容 -->
        ((TextView) view.findViewById(R.id.tv_payment_type)).setText(data.get("PAYMENT_TYPE"));
        ((TextView) view.findViewById(R.id.tv_notice_number)).setText(data.get("TAX_NOTICE_NUMBER"));
        ((TextView) view.findViewById(R.id.tv_amount)).setText(AmountFormatter.formatAmount(data.get("TAX_AMOUNT")));
        ((TextView) view.findViewById(R.id.tv_deadline)).setText(String.format(Locale.TAIWAN, "1%s年%s月%s日",
                data.get("PAYMENT_DEADLINE").substring(0, 2),
                data.get("PAYMENT_DEADLINE").substring(2, 4),
                data.get("PAYMENT_DEADLINE").substring(4))
        );
        ((TextView) view.findViewById(R.id.tv_tax_month)).setText(data.get("TAX_MONTH"));
        ((TextView) view.findViewById(R.id.tv_identity)).setText(presenter.getMaskedIdentity());
        TextView tvCreditCardNumber = (TextView) view.findViewById(R.id.tv_credit_card_number);
        String cardNumber = data.get("CREDITCARD_NUMBER");
        // Same last-four display and length requirement as in the complex panel.
        tvCreditCardNumber.setText("****-****-****-" + cardNumber.substring(cardNumber.length() - 4));
        chkAgree.setText("我同意 範例企業 蒐集、處理及利用此納稅義務人金融支付工具資料");
        //<-- 設定內容
    }

    /**
     * Panel for FISC_COMMAND 7160. It uses the same deadline formatting as the credit-card panel
     * and adds CHECK_ID, BANK_FULL_NAME and the TXN_BANK_ACC account passed through
     * AmountFormatter.mask.
     */
    @Override
    public void showBankAccountTax(HashMap<String, String> data) {
        setupToolbar("活期性帳戶繳稅", R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.include_paytax_bank_account, null);
        layoutContainer.removeAllViews();
        layoutContainer.addView(view);
        //設定內容 -->
        ((TextView) view.findViewById(R.id.tv_payment_type)).setText(data.get("PAYMENT_TYPE"));
        ((TextView) view.findViewById(R.id.tv_notice_number)).setText(data.get("TAX_NOTICE_NUMBER"));
        ((TextView) view.findViewById(R.id.tv_amount)).setText(AmountFormatter.formatAmount(data.get("TAX_AMOUNT")));
        ((TextView) view.findViewById(R.id.tv_deadline)).setText(String.format(Locale.TAIWAN, "1%s年%s月%s日",
                data.get("PAYMENT_DEADLINE").substring(0, 2),
                data.get("PAYMENT_DEADLINE").substring(2, 4),
                data.get("PAYMENT_DEADLINE").substring(4))
        );
        ((TextView) view.findViewById(R.id.tv_tax_month)).setText(data.get("TAX_MONTH"));
        ((TextView) view.findViewById(R.id.tv_check_id)).setText(data.get("CHECK_ID"));

        ((TextView) view.findViewById(R.id.tv_identity)).setText(presenter.getMaskedIdentity());
        ((TextView) view.findViewById(R.id.tv_bank_name)).setText(data.get("BANK_FULL_NAME"));
        ((TextView) view.findViewById(R.id.tv_bank_account)).setText(AmountFormatter.mask(0, 5, data.get("TXN_BANK_ACC"), "*"));
        chkAgree.setText("我同意 範例企業 蒐集、處理及利用此納稅義務人金融支付工具資料");
        //<-- 設定內容
    }
}
