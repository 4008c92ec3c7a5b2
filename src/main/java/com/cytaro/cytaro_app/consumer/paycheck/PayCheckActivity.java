/*
 * Shows a non-cancelable payment confirmation dialog for a PayCheck and passes the user's choice
 * to the injected presenter, which calls back into this activity. PayCheckPresenter updates the
 * confirm button with the seconds left, calls showProgress when time runs out, calls refreshData
 * after a successful status update, and calls runInBackground when a request asks for a retry.
 * runInBackground swaps in a no-response notice that leads to the trade record screen. EventBus
 * PayCheckEvents trigger a cancel, and a destroyed flag sends a resumed instance to the home
 * screen.
 */
package com.cytaro.cytaro_app.consumer.paycheck;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_record.TradeRecordActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.PayCheckEvent;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.library.DensityUtils;
import com.cytaro.cytaro_app.library.Helper;
import com.cytaro.cytaro_app.library.PaymentCodeMapper;
import com.cytaro.cytaro_app.objects.PayCheck;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCheckActivity extends BaseActivity3 implements PayCheckContract.View2 {

    /**
     * Package-private so PayCheckActivityInjector can set it; it must be set before onCreate,
     * which calls into it straight away.
     */
    PayCheckContract.Presenter presenter;
    /**
     * The current confirmation dialog, null until showPayCheck runs; showMessage, showCountdown,
     * showProgress and runInBackground all check it before touching it.
     */
    private MessageDialog dialog;
    /**
     * Set in onDestroy and read in onResume to route a resumed instance to the home screen.
     */
    private boolean destroyed;

    /**
     * The dialog's five labels are each filled from one PayCheck getter: the amount is prefixed
     * with NT$ and formatted by Helper, the payment tool is mapped by PaymentCodeMapper, and the
     * day count gets a 天後 suffix.
     */
    @Override
    public void showPayCheck(PayCheck payCheck) {
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_check, null);

        ((TextView) view.findViewById(R.id.tv_product_name)).setText(payCheck.getPayUrl());
        ((TextView) view.findViewById(R.id.tv_product_amt)).setText("NT$" + Helper.format(payCheck.getStatus()));
        ((TextView) view.findViewById(R.id.tv_payment_tool)).setText(PaymentCodeMapper.map(payCheck.getPayAmount()));
        ((TextView) view.findViewById(R.id.tv_payment_days)).setText(payCheck.getPayStatus() + "天後");
        ((TextView) view.findViewById(R.id.tv_payment_date)).setText(payCheck.getPayMessage());

        // setCancelable(false) blocks back and outside taps, so the dialog closes only through its
        // buttons or through the presenter's callbacks.
        dialog = new MessageDialog.Builder(this)
                .setTitle("付款確認")
                .setCancelable(false)
                .setView(view)
                .setPositiveButton("確認", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the check's order number and pay type; the presenter stops the
                        // countdown before the request goes out.
                        presenter.confirmPayment(payCheck.getOrderNo(), payCheck.getPayType());
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling counts as letting the check expire, so it reports expiry for
                        // this order rather than calling cancelPayment.
                        hideProgress();
                        presenter.expirePayment(payCheck.getOrderNo(), payCheck.getPayType());
                    }
                })
                .build();

        dialog.show();
    }

    /**
     * Called from the presenter's onRetry. It closes the confirmation dialog and replaces it with
     * a notice that the network returned no response and that the user should check the
     * consumption records.
     */
    @Override
    public void runInBackground(Runnable runnable) {
        // This calls the base refreshData on purpose, because this class's own refreshData would
        // finish the activity before the notice appears.
        super.refreshData();
        if (dialog != null) dialog.dismiss();

        TextView tv_instruction = new TextView(this);
        // The height is 96 dp converted to pixels; the 32 padding on the next line is in raw
        // pixels, because setPadding takes pixels.
        tv_instruction.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(this, 96)));
        tv_instruction.setPadding(32, 32, 32, 32);
        tv_instruction.setBackgroundColor(Color.WHITE);
        tv_instruction.setText("網路回傳無回應，請至消費紀錄查看是否有交易成功紀錄。");
        tv_instruction.setGravity(Gravity.CENTER);
        // A plain float in setTextSize is read as sp, so this is 18sp.
        tv_instruction.setTextSize(18);
        tv_instruction.setTextColor(ContextCompat.getColor(this, R.color.textDarkGray));

        // Non-cancelable, so the activity only ends through one of these two buttons.
        MessageDialog messageDialog = new MessageDialog.Builder(this)
                .setView(tv_instruction)
                .setCancelable(false)
                .setNegativeButton("離開", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both buttons end with RESULT_OK, so the caller cannot tell leaving from
                        // jumping to the records.
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .setPositiveButton("前往", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the trade record screen set to CONSUME, passing PERIOD_TIME as the
                        // string "3", before this activity finishes.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TRADE_FROM_ENUM", TradeFrom.CONSUME);
                        bundle.putSerializable("PERIOD_TIME", "3");
                        Intent intent = new Intent(PayCheckActivity.this, TradeRecordActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .build();
        messageDialog.show();
    }

    /**
     * Acts only once a confirmation dialog exists, closing it and the activity; before
     * showPayCheck has run, the call does nothing.
     */
    @Override
    public void showMessage(String message) {
        if (dialog != null) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * Relabels the confirm button with the seconds left; a timeLeft of "45" gives 確認(45秒).
     */
    @Override
    public void showCountdown(String timeLeft) {
        if (dialog != null) {
            dialog.setConfirmText(String.format("確認(%s秒)", timeLeft));
        }
    }

    /**
     * The presenter calls this after a confirm or expire succeeds, so a finished status update
     * closes the screen.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        finish();
    }

    /**
     * The contract's presenter is returned where the base activity expects StatefulCallbacks.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachView must come before startCountdown, because startCountdown calls the view
        // without a null check when the deadline has already passed.
        presenter.attachView(this);
        presenter.startCountdown();
    }

    @Override
    protected void onDestroy() {
        // detachView clears the presenter's view and cancels its timer, so no tick or finish
        // callback reaches this activity after it is destroyed.
        presenter.detachView();
        destroyed = true;
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread. The order number and pay type come from the
     * event's PayCheck, while the presenter picks which API to call from its own PayCheck.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCheckEvent(PayCheckEvent event) {
        presenter.cancelPayment(event.getPayCheck().getOrderNo(), event.getPayCheck().getPayType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the flag set in onDestroy is seen here, the activity finishes and opens HomeActivity
        // with NEW_TASK and CLEAR_TOP.
        if (destroyed) {
            finish();
            Intent intent = new Intent(PayCheckActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(intent);
        }
    }

    /**
     * The presenter calls this when the countdown finishes: it closes the dialog and shows a toast
     * saying time ran out before payment was confirmed.
     */
    @Override
    public void showProgress() {
        if (dialog != null) dialog.dismiss();
        showCenteredToast(this, "時間結束，尚未確認付款。");
    }
}
