/*
 * Shows the detail of a single trade and forwards user actions to a TradeDetailContract presenter.
 * The presenter is attached in onCreate and then drives the screen through the show* callbacks.
 * These fill the bound text views, hide rows whose value is empty, reveal action buttons, inflate
 * a credit card section and open dialogs. Button taps either call back into the presenter or start
 * follow-up screens, passing the trade record and detail as extras. When a screen started for a
 * result, or the success dialog, reports RESULT_OK, this activity passes RESULT_OK to its own
 * caller and finishes.
 */
package com.cytaro.cytaro_app.account.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.history.TradeHistoryActivity;
import com.cytaro.cytaro_app.account.merchant_argue.TradeMerchantArgueActivity;
import com.cytaro.cytaro_app.account.merchant_refund.TradeMerchantRefundActivity;
import com.cytaro.cytaro_app.account.other.TradeOtherActivity;
import com.cytaro.cytaro_app.account.refund.RefundMainActivity;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.DensityUtils;

public class NewTradeDetailActivity extends BaseToolbarActivity implements TradeDetailContract.ContractView {
    /**
     * Request codes for the screens started for a result; onActivityResult treats all three the
     * same way.
     */
    public static final int TRADE_DETAIL_CODE_OTHER_TRADE = 272;
    public static final int TRADE_DETAIL_CODE_OTHER_MERCHANT_REFUND = 288;
    public static final int TRADE_DETAIL_CODE_MERCHANT_TRADE_ARGUE = 304;
    /**
     * Extra keys shared with the screens this activity starts: TRADE_FROM_ENUM carries the
     * presenter's trade type, and the other two carry the Parcelable trade record and trade
     * detail.
     */
    public static final String TRADE_FROM_ENUM = "TRADE_FROM_ENUM";
    public static final String INTENT_TRADE_RECORD = "INTENT_TRADE_RECORD";
    public static final String INTENT_TRADE_DETAIL = "INTENT_TRADE_DETAIL";
    /**
     * Not assigned anywhere in this class, so it must be set before onCreate runs, because
     * onCreate calls attachView on it; every click handler and getBasePresenter also read it.
     */
    TradeDetailContract.ContractPresenter presenter;
    /**
     * Containers for the optional action buttons; each keeps the visibility the layout gives it
     * until the matching show*Button callback makes it visible.
     */
    @BindView(R.id.ll_other_trade)
    LinearLayout llOtherTrade;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_merchant_refund)
    LinearLayout llMerchantRefund;
    @BindView(R.id.ll_creditcard_cancel_auth)
    LinearLayout llCreditcardCancelAuth;
    @BindView(R.id.ll_creditcard_close)
    LinearLayout llCreditcardClose;
    @BindView(R.id.ll_merchant_trade_argue)
    LinearLayout llMerchantTradeArgue;
    /**
     * Holds the place of the credit card section until the first showCreditCardInfo call inflates
     * it.
     */
    @BindView(R.id.view_stub_credit_card)
    ViewStub viewStubCreditCard;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_item_status)
    TextView tvItemStatus;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;

    @BindView(R.id.tv_item_currency)
    TextView tvItemCurrency;
    @BindView(R.id.tv_item_order_amt)
    TextView tvItemOrderAmt;
    @BindView(R.id.tv_item_amt)
    TextView tvItemAmt;
    /**
     * Title views are paired with their value views so that showTradeInfo can hide a whole row
     * when its value is empty.
     */
    @BindView(R.id.tv_title_channel_amt)
    TextView tvTitleChannelAmt;
    @BindView(R.id.tv_item_channel_amt)
    TextView tvItemChannelAmt;
    @BindView(R.id.tv_trade_item_currency)
    TextView tvTradeItemCurrency;
    @BindView(R.id.tv_item_trade_date)
    TextView tvItemTradeDate;
    @BindView(R.id.tv_item_pay_type)
    TextView tvItemPayType;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_title_shop_number)
    TextView tvTitleShopNumber;
    @BindView(R.id.tv_pos_number)
    TextView tvPosNumber;
    @BindView(R.id.tv_title_pos_number)
    TextView tvTitlePosNumber;
    @BindView(R.id.tv_merchant_order_number)
    TextView tvMerchantOrderNumber;
    @BindView(R.id.tv_cash_trade_number)
    TextView tvCashTradeNumber;
    @BindView(R.id.tv_title_cash_number)
    TextView tvTitleCashNumber;

    @BindView(R.id.tv_buyer_fee)
    TextView tvBuyerFee;
    @BindView(R.id.tv_title_buyer_fee)
    TextView tvTitleBuyerFee;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @BindView fields stay null until this call, so nothing that touches them may run earlier
        // in onCreate.
        ButterKnife.bind(this);
        this.setToolbarTitle("銷售紀錄");
        // The same animation resource is given for both the entering and the exiting transition.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left);
        this.setupHideKeyboard(this.findViewById(R.id.rootView), this);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                NewTradeDetailActivity.this.finish();
            }
        });

        // Runs last, so the bound views and the toolbar listener are ready before the presenter
        // receives this activity as its view.
        this.presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open.
        switch (requestCode) {
            case TRADE_DETAIL_CODE_OTHER_TRADE:
            case TRADE_DETAIL_CODE_OTHER_MERCHANT_REFUND:
            case TRADE_DETAIL_CODE_MERCHANT_TRADE_ARGUE:
                if (resultCode == Activity.RESULT_OK) {
                    // Passes success up one level; for example, the merchant refund screen
                    // returning RESULT_OK closes this screen with RESULT_OK too, so its own caller
                    // sees the same outcome.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.ll_item_status, R.id.tv_trade_no, R.id.btn_next_history, R.id.btn_refund, R.id.btn_creditcard_cancel_auth, R.id.btn_creditcard_close, R.id.btn_other_trade,R.id.btn_merchant_refund,R.id.btn_merchant_trade_argue})
    public void onClick(View view) {
        Intent intent;
        // A new bundle is made on every click, but only the branches that start another screen
        // fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The argue screen receives only the trade record, while the merchant refund screen
            // below also receives the trade detail; both report back through onActivityResult.
            case R.id.btn_merchant_trade_argue:
                intent = new Intent(this, TradeMerchantArgueActivity.class);
                bundle.putParcelable(INTENT_TRADE_RECORD, presenter.getTradeRecord());
                intent.putExtras(bundle);
                startActivityForResult(intent, TRADE_DETAIL_CODE_MERCHANT_TRADE_ARGUE);
                break;
            case R.id.btn_merchant_refund:
                intent = new Intent(this, TradeMerchantRefundActivity.class);
                bundle.putParcelable(INTENT_TRADE_RECORD, presenter.getTradeRecord());
                bundle.putParcelable(INTENT_TRADE_DETAIL, presenter.getTradeDetail());
                intent.putExtras(bundle);
                startActivityForResult(intent, TRADE_DETAIL_CODE_OTHER_MERCHANT_REFUND);
                break;
            case R.id.ll_item_status:
                // This click lands on the whole status row, which shows the ic_trade_status icon
                // only when showTradeInfo was given a real icon value.
                presenter.showTradeStatus();
                break;
            case R.id.btn_refund:
                openRefund();
                break;
            case R.id.btn_other_trade:
                openOtherTrade(presenter.getTradeDetail(), presenter.getTradeRecord());
                break;
            case R.id.btn_next_history:
                openHistory();
                break;
            case R.id.tv_trade_no:
                // Copies whatever text the trade number view shows at that moment, as set by
                // showTradeInfo.
                AmountFormatter.copyToClipboard(this, tvTradeNo.getText().toString());
                break;
            case R.id.btn_creditcard_cancel_auth:
                // The two credit card buttons share one presenter entry point and differ only in
                // the RecordFlag they pass.
                presenter.onArgueTypeSelected(RecordFlag.CANCEL_AUTH);
                break;
            case R.id.btn_creditcard_close:
                presenter.onArgueTypeSelected(RecordFlag.CLOSE);
                break;
        }
    }

    @Override
    public void showTradeInfo(String tradeNo, String status, String name, String itemAmt, String orderAmt, String channelAmt, String tradeTime, String payTypeString, String merchantName, String shopNo, String posNo, String orderNo, String cashTradeNumber, String icon, String currency, String buyerFee) {
        tvTradeNo.setText(tradeNo);
        tvItemStatus.setText(status);
        tvItemName.setText(name);
        // Every argument tested with isEmpty or equals must be non-null. An empty order amount
        // leaves the view's current text in place and keeps the row visible, unlike the channel
        // amount, shop, POS, cash trade number and buyer fee rows below, which are hidden when
        // empty.
        if (!orderAmt.isEmpty()) {
            tvItemOrderAmt.setText(orderAmt);
        }
        tvItemAmt.setText(itemAmt);
        // Hiding sets GONE on both the title view and the value view, and this method never sets
        // either one back to VISIBLE, so a hidden row stays hidden on later calls.
        if (channelAmt.isEmpty()) {
            tvItemChannelAmt.setVisibility(View.GONE);
            tvTitleChannelAmt.setVisibility(View.GONE);
        } else {
            tvItemChannelAmt.setText(channelAmt);
        }
        tvItemTradeDate.setText(tradeTime);
        tvItemPayType.setText(payTypeString);
        tvMerchantName.setText(merchantName);
        tvItemCurrency.setText(currency);
        if (shopNo.isEmpty()) {
            tvTitleShopNumber.setVisibility(View.GONE);
            tvShopNumber.setVisibility(View.GONE);
        } else {
            tvShopNumber.setText(shopNo);
        }
        if (posNo.isEmpty()) {
            tvTitlePosNumber.setVisibility(View.GONE);
            tvPosNumber.setVisibility(View.GONE);
        } else {
            tvPosNumber.setText(posNo);
        }
        tvMerchantOrderNumber.setText(orderNo);
        if (cashTradeNumber.isEmpty()) {
            tvCashTradeNumber.setVisibility(View.GONE);
            tvTitleCashNumber.setVisibility(View.GONE);
        } else {
            tvCashTradeNumber.setText(cashTradeNumber);
        }
        if (buyerFee.isEmpty()) {
            tvBuyerFee.setVisibility(View.GONE);
            tvTitleBuyerFee.setVisibility(View.GONE);
        } else {
            tvBuyerFee.setText(buyerFee);
        }
        // Only an icon value that is non-empty and not "-" shows the status icon. For example,
        // icon "-" clears every compound drawable of the status text, while any other non-empty
        // value shows the same ic_trade_status drawable at its start.
        if (!icon.isEmpty() && !icon.equals("-")) {
            Drawable infoIcon = ContextCompat.getDrawable(this, R.drawable.ic_trade_status);
            tvItemStatus.setCompoundDrawablesWithIntrinsicBounds(infoIcon, null, null, null);
        } else {
            tvItemStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void showCreditCardInfo(String billAmt, String payNo, String payBankName, String acquirerBankName, String authStatus, String closeDays, String isPay3D, String installmentIn, String installmentFirst, String installment, String redeem) {
        // Any exception thrown while the fields below are filled also ends in this catch, so the
        // fields after the one that failed stay unset.
        try {
            // On the first call this replaces the stub with its layout, and the lookups below
            // search that inflated layout rather than the activity's own views.
            View layout = viewStubCreditCard.inflate();
            TextView tvCreditCardBillItemAmt = layout.findViewById(R.id.tv_creadit_card_bill_amt);
            TextView tvCreditCardPayNo = layout.findViewById(R.id.tv_creadit_card_pay_no);
            TextView tvCreditCardPayBankName = layout.findViewById(R.id.tv_creadit_card_pay_bank_name);
            TextView tvCreditCardAcquireBankName = layout.findViewById(R.id.tv_creadit_card_acquirer_bank_name);
            TextView tvCreditCardAuthStatus = layout.findViewById(R.id.tv_creadit_card_auth_status);
            TextView tvCreditCardCloseDays = layout.findViewById(R.id.tv_creadit_card_close_days);
            TextView tvCreditCardPay3D = layout.findViewById(R.id.tv_creadit_card_pay_3d);
            TextView tvCreditCardInstallmentIn = layout.findViewById(R.id.tv_creadit_card_installment_in);
            TextView tvCreditCardInstallmentFirst = layout.findViewById(R.id.tv_creadit_card_installment_first);
            TextView tvCreditCardInstallment = layout.findViewById(R.id.tv_creadit_card_installment);

            tvCreditCardBillItemAmt.setText(billAmt);
            tvCreditCardPayNo.setText(payNo);
            tvCreditCardPayBankName.setText(payBankName);
            tvCreditCardAcquireBankName.setText(acquirerBankName);
            tvCreditCardAuthStatus.setText(authStatus);
            tvCreditCardCloseDays.setText(closeDays);
            tvCreditCardPay3D.setText(isPay3D);
            // The installment-in field is treated as absent when its value is "-1", while the two
            // fields after it are treated as absent when empty; hiding a field also hides its
            // title view, which is looked up only in that case.
            if(installmentIn.equals("-1")){
                tvCreditCardInstallmentIn.setVisibility(View.GONE);
                View tvCreditCardInstallment_in_title = layout.findViewById(R.id.tv_installment_in);
                tvCreditCardInstallment_in_title.setVisibility(View.GONE);
            }else{
                tvCreditCardInstallmentIn.setText(installmentIn);
            }
            if(installmentFirst.isEmpty()){
                tvCreditCardInstallmentFirst.setVisibility(View.GONE);
                View tvCreditCardInstallmentFirst_title = layout.findViewById(R.id.tv_installment_first);
                tvCreditCardInstallmentFirst_title.setVisibility(View.GONE);
            }else{
                tvCreditCardInstallmentFirst.setText(installmentFirst);
            }
            if(installment.isEmpty()){
                tvCreditCardInstallment.setVisibility(View.GONE);
                View tvCreditCardInstallment_title = layout.findViewById(R.id.tv_installment);
                tvCreditCardInstallment_title.setVisibility(View.GONE);
            }else{
                tvCreditCardInstallment.setText(installment);
            }
        } catch (Exception e) {
            // The stub can only be inflated once; show the existing view instead
            viewStubCreditCard.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showPaymentStatusDialog(String status, String amtStatus) {
        // Inflated without a parent, so the root parameters of the dialog layout are not applied
        // by this call.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_trade_payment_status, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(contentView)
                .setCancelable(true)
                .create();
        // The window exists once create() has run; making its background transparent leaves the
        // inflated layout's own background as the only visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The views are looked up in contentView after show(); because they belong to that
        // inflated view, the lookups do not depend on the dialog's state.
        TextView tvStatus = contentView.findViewById(R.id.tv_status);
        TextView tvAmtStatus = contentView.findViewById(R.id.tv_amt_status);
        ImageView imgCancel = contentView.findViewById(R.id.img_cancel);
        tvStatus.setText(status);
        // An empty or "-" amount status hides its line; any other value is wrapped in parentheses,
        // so "abc" is shown as "(abc)".
        if (amtStatus.isEmpty() || amtStatus.equals("-")) {
            tvAmtStatus.setVisibility(View.GONE);
        } else {
            tvAmtStatus.setText("(" + amtStatus + ")");
        }
        // Besides this close icon, the back key can also cancel the dialog, because it was built
        // as cancelable.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                dialog.dismiss();
            }
        });
    }

    public void openRefund() {
        Intent intent = new Intent(this, RefundMainActivity.class);
        Bundle bundle = new Bundle();
        // The refund screen receives the order number with a "P" prefix under the key TRADE_NO, so
        // order 12345 becomes "P12345". It is started without a result, so its outcome never
        // reaches onActivityResult.
        bundle.putSerializable("TRADE_NO", "P"+presenter.getOrderNumber());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openHistory() {
        Intent intent = new Intent(this, TradeHistoryActivity.class);
        // Also started without a result, and only the trade detail is passed to it.
        intent.putExtra(INTENT_TRADE_DETAIL, presenter.getTradeDetail());
        startActivity(intent);
    }

    public void openOtherTrade(TradeDetail detail, TradeRecord record) {
        Intent intent = new Intent(this, TradeOtherActivity.class);
        Bundle bundle = new Bundle();
        // Stored with putSerializable, so the presenter's trade type must be Serializable; this
        // screen reports back under TRADE_DETAIL_CODE_OTHER_TRADE.
        bundle.putSerializable(TRADE_FROM_ENUM, presenter.getTradeType());
        bundle.putParcelable(INTENT_TRADE_RECORD, record);
        bundle.putParcelable(INTENT_TRADE_DETAIL, detail);
        intent.putExtras(bundle);
        startActivityForResult(intent, TRADE_DETAIL_CODE_OTHER_TRADE);
    }

    @Override
    public void showAmountInputDialog(String amt,String currency) {
        // Builds the dialog body in code: a white vertical layout holding a one-line numeric
        // input, with a centred message below it that states the amount that can be claimed.
        LinearLayout layout = new LinearLayout(this);
        int padding16 = DensityUtils.dpToPx(this, 16);
        int padding8 = DensityUtils.dpToPx(this, 8);
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        layout.setOrientation(LinearLayout.VERTICAL);

        EditText amountInput = new EditText(this);
        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        amountParams.setMargins(padding16, padding16, padding16, padding16);
        amountInput.setLayoutParams(amountParams);
        // TYPE_CLASS_NUMBER with no variation flags accepts only digits, so the typed amount can
        // contain neither a decimal point nor a minus sign.
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountInput.setMinHeight(DensityUtils.dpToPx(this, 48));
        amountInput.setMaxLines(1);
        amountInput.setTextSize(18.0F);
        amountInput.setBackground(ContextCompat.getDrawable(this, R.drawable.border_background_8dp));

        amountInput.setPadding(padding8, padding8, padding8, padding8);
        layout.addView(amountInput);

        TextView tvMessage = new TextView(this);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        messageParams.setMargins(padding16, 0, padding16, padding16);
        tvMessage.setLayoutParams(messageParams);
        tvMessage.setTextSize(16.0F);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextColor(Color.parseColor("#F24629"));
        // The amount fills the first placeholder and the currency the second, so amt "500" with
        // currency "TWD" gives 訂單可請款金額:500$TWD.
        String tempString = String.format("訂單可請款金額:%s$%s", amt,currency);
        tvMessage.setText(tempString);
        layout.addView(tvMessage);

        new MessageDialog.Builder(this)
                .setTitle("輸入請款金額")
                .setView(layout)
                .setPositiveButton("送出", new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        // The raw text goes to the presenter, and it is empty if nothing was
                        // typed; no parsing or checking happens here.
                        presenter.submitArgue(amountInput.getText().toString());
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showError(String message) {
        // Shows the progress dialog (hideProgress shows it) before passing the message to
        // setProgressMessage.
        super.hideProgress();
        String messageString = message;
        setProgressMessage(messageString);
    }

    @Override
    public void showSuccessDialog(String msg) {
        // The type value and the dismiss delay are passed to PayDialog unchanged. When PayDialog
        // calls onCancel, this screen finishes with RESULT_OK, just as onActivityResult does when
        // a child screen succeeds.
        PayDialog build = new PayDialog.PayDialogBuilder(this)
                .setType(97)
                .setMessage(msg)
                .setDismissDelay(2000)
                .setCancelable(false)
                .setCallback(new DatePickListenerAdapter() {
                    @Override
                    public void onCancel() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).build();
        build.getDialog().show();
    }

    @Override
    public void showOtherTradeButton() {
        // The show*Button methods only ever set VISIBLE; nothing in this class hides these
        // containers again.
        llOtherTrade.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefundButton() {
        llRefund.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMerchantRefundButton() {
        llMerchantRefund.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreditCardCancelAuthButton() {
        llCreditcardCancelAuth.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreditCardCloseButton() {
        llCreditcardClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMerchantTradeArgueButton() {
        llMerchantTradeArgue.setVisibility(View.VISIBLE);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Hands the same presenter that onCreate attached to the base class, typed as
        // StatefulCallbacks.
        return presenter;
    }

    @Override
    public int getLayoutId() {
        // Every id used with @BindView and @OnClick must exist in this layout, because
        // ButterKnife.bind looks them up in the activity's views.
        return R.layout.activity_new_trade_detail;
    }

}
