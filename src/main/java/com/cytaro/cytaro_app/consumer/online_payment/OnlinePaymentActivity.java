/*
 * Screen where a user reviews and confirms an online payment, acting as the view for an injected
 * OnlinePaymentContract.Presenter. onStart asks the presenter to load the trade, from intent
 * extras or a stored QR value, and wires the payment, installment, submit and back controls.
 * onResume then attaches the view, so on each start the load request comes before attachView. The
 * presenter fills the screen through the setters, which look views up through findCachedView. It
 * also drives the outcome: a card check through VerifyCreditCard2Activity, a result screen, a
 * return to the calling app, or a leave dialog.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytaro.module.objects.BOQResult;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCard2Activity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OnlinePaymentActivity extends BaseToolbarActivity implements OnlinePaymentContract.View2 {

    /**
     * Assigned from outside by PresenterInjector. It must be set before onStart, because onStart,
     * onResume and every click handler use it without a null check.
     */
    public OnlinePaymentContract.Presenter presenter;

    public final OnlinePaymentContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * The three dialog methods show components owned by the presenter, and the tag strings name
     * them in the fragment manager.
     */
    private final void showPaymentSelector() {
        presenter.getPaymentToolsSelector().show(getSupportFragmentManager(), "paymentSelector");
    }

    private final void showInstallmentBonusSelector() {
        presenter.getInstBonusSelector().show(getSupportFragmentManager(), "creditCatdInstBonusSelector");
    }

    @Override public void showDoubleCheckDialog() {
        presenter.getDoubleCheckDialog().show(getSupportFragmentManager(), "doubleCheckDialog");
    }

    /**
     * Hands the presenter to the base activity as its StatefulCallbacks.
     */
    @Override public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    /**
     * The dialog cannot be cancelled. Its only button sets RESULT_OK for the caller and closes
     * this screen.
     */
    @Override public void showLeaveDialog(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        new MessageDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("離開",new View.OnClickListener() {
                    public final void onClick(View it) {
                        setResult( Activity.RESULT_OK);
                        finish();
                    }
                }).build().show();
    }

    /**
     * Only a RESULT_OK result with data for the request code that navigateToVerifyCard uses is
     * forwarded; its response string extra goes to the presenter. Any other result is ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VerifyCreditCard2Activity.Companion.getREQUEST_CODE() && resultCode == RESULT_OK && data != null) {
            this.presenter.onCreditCardVerified(data.getStringExtra(VerifyCreditCard2Activity.Companion.getRESPONSE_TAG()));
        }
    }
    /**
     * Packs the trade result and caller details into a bundle under the "bundle" extra, with
     * Status fixed to "Success". It then starts the result screen and finishes this one, so back
     * does not return here. The failure path sends "Message" instead of "boqResult" and "tax", so
     * the result screen sees different keys in each case.
     */
    @Override public void showSuccessResult(BOQResult boqResult, String key, String packageName, String returnActivity, String tax) {
        Intrinsics.checkParameterIsNotNull(boqResult, "boqResult");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(returnActivity, "returnActivity");
        Intrinsics.checkParameterIsNotNull(tax, "tax");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("boqResult", boqResult);
        bundle.putString("packageName", packageName);
        bundle.putString("returnActivity", returnActivity);
        bundle.putString("Status", "Success");
        bundle.putString("tax", tax);
        intent.putExtra("bundle", bundle);
        intent.setClass(this, OnlineToMerchantResultActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same hand-off as showSuccessResult, but with the given status and message; no trade result
     * or tax is sent.
     */
    @Override public void showFailureResult(String status, String message, String packageName, String returnActivity) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(returnActivity, "returnActivity");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("Status", status);
        bundle.putString("Message", message);
        bundle.putString("packageName", packageName);
        bundle.putString("returnActivity", returnActivity);
        intent.putExtra("bundle", bundle);
        intent.setClass(this, OnlineToMerchantResultActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Nothing happens until the button is pressed; the parameters are final so the click handler
     * can capture them.
     */
    @Override public void showReturnToStoreDialog(final String packageName,
                                                  final String returnActivity,
                                                  final String toStoreApp,
                                                  String message) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(returnActivity, "returnActivity");
        Intrinsics.checkParameterIsNotNull(toStoreApp, "toStoreApp");
        Intrinsics.checkParameterIsNotNull(message, "message");

        new MessageDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton("返回", new View.OnClickListener() {
                    public final void onClick(View view) {
                        Intent intent = new Intent();
                        // Targets the activity named by the package and class names, which may
                        // belong to another app; the ToStoreApp value travels in the "bundle"
                        // extra.
                        intent.setComponent(new ComponentName(packageName, returnActivity));
                        Bundle bundle = new Bundle();
                        bundle.setClassLoader(getClassLoader());
                        bundle.putString("ToStoreApp", toStoreApp);
                        intent.putExtra("bundle", bundle);
                        // NEW_TASK starts the target in its own task rather than on this screen's
                        // stack, and finish then removes this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).build().show();
    }

    /**
     * Lazily created map from view id to looked-up View, filled by findCachedView and never
     * cleared, so each id that is found is searched only once per activity instance.
     */
    private HashMap viewCache25;

    /**
     * Example: the first call for R.id.tv_total_pay runs findViewById and stores the result, and
     * later calls return that same instance from the map. An id that is not found is stored as
     * null, which reads back like an absent key, so findViewById runs again on every call for it.
     */
    @Override
    public View findCachedView(int mId) {
        if (this.viewCache25 == null) {
            this.viewCache25 = new HashMap();
        }

        View cached = (View) this.viewCache25.get(Integer.valueOf(mId));
        if (cached == null) {
            cached = this.findViewById(mId);
            this.viewCache25.put(Integer.valueOf(mId), cached);
        }

        return cached;
    }

    /**
     * The icon setters take a drawable resource id and apply it to the cached ImageView without a
     * null check.
     */
    @Override public void setPaymentTypeIcon(int resId) {
        ((ImageView) this.findCachedView(R.id.img_pay_type)).setImageResource(resId);
    }

    @Override public void setInstallmentIcon(int resId) {
        ((ImageView) this.findCachedView(R.id.img_installment)).setImageResource(resId);
    }

    @Override public void setMerchantName(String shopName) {
        Intrinsics.checkParameterIsNotNull(shopName, "shopName");
        TextView view = (TextView)this.findCachedView(R.id.tv_merchant_name);
        // Throws IllegalStateException naming the view if the layout lacks this id. Every text
        // setter below follows this lookup, check and setText pattern.
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_merchant_name");
        view.setText(shopName);
    }

    @Override public void setItemName(String itemName) {
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        TextView view = (TextView)this.findCachedView(R.id.tv_item_name);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_item_name");
        view.setText(itemName);
    }

    /**
     * The amount string is shown exactly as passed; no formatting is applied here.
     */
    @Override public void setItemAmount(String amt) {
        Intrinsics.checkParameterIsNotNull(amt, "amt");
        TextView view = (TextView)this.findCachedView(R.id.tv_item_amt);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_item_amt");
        view.setText(amt);
    }

    @Override public void setItemTax(String tax) {
        Intrinsics.checkParameterIsNotNull(tax, "tax");
        TextView view = (TextView)this.findCachedView(R.id.tv_item_tax);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_item_tax");
        view.setText(tax);
    }

    @Override public void setTotal(String total) {
        Intrinsics.checkParameterIsNotNull(total, "total");
        TextView view = (TextView)this.findCachedView(R.id.tv_total_pay);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_total_pay");
        view.setText(total);
    }

    @Override public void setBuyerName(String buyerName) {
        Intrinsics.checkParameterIsNotNull(buyerName, "buyerName");
        TextView view = (TextView)this.findCachedView(R.id.tv_buyer);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_buyer");
        view.setText(buyerName);
    }

    @Override public void setBuyerAccount(String buyerAcc) {
        Intrinsics.checkParameterIsNotNull(buyerAcc, "buyerAcc");
        TextView view = (TextView)this.findCachedView(R.id.tv_buyer_account);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_buyer_account");
        view.setText(buyerAcc);
    }

    @Override public void setSellerName(String sellerName) {
        Intrinsics.checkParameterIsNotNull(sellerName, "sellerName");
        TextView view = (TextView)this.findCachedView(R.id.tv_seller);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_seller");
        view.setText(sellerName);
    }

    @Override public void setSellerAccount(String sellerAcc) {
        Intrinsics.checkParameterIsNotNull(sellerAcc, "sellerAcc");
        TextView view = (TextView)this.findCachedView(R.id.tv_seller_account);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_seller_account");
        view.setText(sellerAcc);
    }

    @Override public void setTransferTime(String transferTime) {
        Intrinsics.checkParameterIsNotNull(transferTime, "transferTime");
        TextView view = (TextView)this.findCachedView(R.id.tv_transfer_time);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_transfer_time");
        view.setText(transferTime);
    }

    @Override public void setTransferDate(String transferDate) {
        Intrinsics.checkParameterIsNotNull(transferDate, "transferDate");
        TextView view = (TextView)this.findCachedView(R.id.tv_transfer_date);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_transfer_date");
        view.setText(transferDate);
    }

    /**
     * Shows the installment row and its label together. hideInstallment uses GONE, which also
     * removes their layout space.
     */
    @Override public void showInstallment() {
        ConstraintLayout layout = (ConstraintLayout)this.findCachedView(R.id.cl_installment);
        Intrinsics.checkExpressionValueIsNotNull(layout, "cl_installment");
        layout.setVisibility(View.VISIBLE);
        TextView view = (TextView)this.findCachedView(R.id.installment);
        Intrinsics.checkExpressionValueIsNotNull(view, "installment");
        view.setVisibility(View.VISIBLE);
    }

    @Override public void setPaymentType(String paymentType) {
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        TextView view = (TextView)this.findCachedView(R.id.tv_payment_type);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_payment_type");
        view.setText(paymentType);
    }

    @Override public void hideInstallment() {
        ConstraintLayout layout = (ConstraintLayout)this.findCachedView(R.id.cl_installment);
        Intrinsics.checkExpressionValueIsNotNull(layout, "cl_installment");
        layout.setVisibility(View.GONE);
        TextView view = (TextView)this.findCachedView(R.id.installment);
        Intrinsics.checkExpressionValueIsNotNull(view, "installment");
        view.setVisibility(View.GONE);
    }

    @Override public void setPaymentAccount(String paymentAccount) {
        Intrinsics.checkParameterIsNotNull(paymentAccount, "paymentAccount");
        TextView view = (TextView)this.findCachedView(R.id.tv_payment_account);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_payment_account");
        view.setText(paymentAccount);
    }

    /**
     * The tax label and value are toggled as a pair, so the label is never shown or hidden apart
     * from its value.
     */
    @Override public void hideTax() {
        TextView taxLabel = (TextView)this.findCachedView(R.id.tax);
        Intrinsics.checkExpressionValueIsNotNull(taxLabel, "tax");
        taxLabel.setVisibility(View.GONE);
        TextView view = (TextView)this.findCachedView(R.id.tv_item_tax);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_item_tax");
        view.setVisibility(View.GONE);
    }

    @Override public void setInstallment(String installment) {
        Intrinsics.checkParameterIsNotNull(installment, "installment");
        TextView view = (TextView)this.findCachedView(R.id.tv_installment);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_installment");
        view.setText(installment);
    }

    @Override public void showTax() {
        TextView taxLabel = (TextView)this.findCachedView(R.id.tax);
        Intrinsics.checkExpressionValueIsNotNull(taxLabel, "tax");
        taxLabel.setVisibility(View.VISIBLE);
        TextView view = (TextView)this.findCachedView(R.id.tv_item_tax);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_item_tax");
        view.setVisibility(View.VISIBLE);
    }

    @Override public void finishWithMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.showMessage(message);
        this.finish();
    }

    /**
     * Opens card verification with payment type "B" and waits for a result. The request code is
     * the one onActivityResult checks before forwarding the response.
     */
    @Override public void navigateToVerifyCard() {
        Intent intent = new Intent((Context)this, VerifyCreditCard2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(VerifyCreditCard2Activity.Companion.getPAYMENT_TYPE_KEY(), "B");
        intent.putExtras(bundle);
        this.startActivityForResult(intent, VerifyCreditCard2Activity.Companion.getREQUEST_CODE());
    }

    /**
     * Attaches on every resume, including returns from card verification, after onStart has
     * already requested the trade load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // With extras, TRADE_NO is null if absent and FROM_TYPE reads 0 when missing. For example,
        // extras holding only TRADE_NO "T1" lead to loadTradeInfo(0, "T1"). Without extras, the
        // from type is 1 and the code is the stored QR value.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String tradeNo = extras.getString("TRADE_NO");
            int fromType = extras.getInt("FROM_TYPE");
            this.presenter.loadTradeInfo(fromType, tradeNo);
        } else {
            int defaultParameter = 1;
            String barcode = PrefStore.INSTANCE.getBoqQrcodeVal();
            this.presenter.loadTradeInfo(defaultParameter, barcode);
        }

        ((ConstraintLayout)this.findCachedView(R.id.cl_payment)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showPaymentSelector();
            }
        });
        ((ConstraintLayout)this.findCachedView(R.id.cl_installment)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                showInstallmentBonusSelector();
            }
        });
        Button submitButton = (Button)this.findCachedView(R.id.btn_submit);
        // Submitting is left entirely to the presenter; this screen checks no field first.
        submitButton.setOnClickListener((new View.OnClickListener() {public void onClick(View view) { presenter.submitPayment();}}));
        ImageView backButton = (ImageView) this.findCachedView(R.id.btn_back);
        backButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // Back closes the screen without setting a result.
                finish();
            }
        }));
    }
}
