/*
 * Shows a confirmation screen for one money transfer and hands the confirm tap to an injected
 * presenter. Attaching the presenter in onResume makes it push the TransferInfo into
 * showTransferInfo and replay any finished outcome. Detaching it in onPause keeps late network
 * results away from a paused screen. After the confirm tap calls transfer() and locks the button,
 * the presenter calls back into showSuccessDialog or showFailureDialog, and both paths end the
 * activity with RESULT_OK.
 */
package com.cytaro.cytaro_app.transfer.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.cytaro.module.objects.TransferInfo;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.account.balance.IncomeAndExpenditureActivity;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.HashMap;

public final class TransferCheckActivity extends BaseActivity3 implements TransferCheckContract.TransferCheckView {

    /**
     * Public so TransferCheckPresenterInjector can assign it directly; onResume and onPause
     * dereference it, so it must be set before the first onResume.
     */
    public TransferCheckContract.TransferCheckPresenter presenter;

    @Override
    public void showTransferInfo(TransferInfo data) {
        TextView chareger_name = (TextView) findCachedView(R.id.tv_charger_name);
        chareger_name.setText(data.getRecMemName());

        TextView charger_account = (TextView) findCachedView(R.id.tv_charger_acc);
        // Joins the two account parts with a spaced dash, e.g. "012" and "3456" give "012 - 3456".
        charger_account.setText(data.getRecMemAcc3No() + " - " + data.getRecMemAccNo());

        TextView payer_name = (TextView) findCachedView(R.id.tv_payer_name);
        payer_name.setText(data.getPayerName());

        TextView payer_account = (TextView) findCachedView(R.id.tv_payer_acc);
        payer_account.setText(data.getAccCode());

        TextView money = (TextView) findCachedView(R.id.tv_money);
        money.setText("NT$" + AmountFormatter.formatMoney(data.getPayAmt()));

        TextView payment_tool = (TextView) findCachedView(R.id.tv_payment_tool);
        // Only the exact string "receive" picks the receive-pay label; null or any other transfer
        // type gets the deposit label.
        payment_tool.setText("receive".equals(data.getTransferType()) ? getString(R.string.pt_payment_account_recevice_pay)
                : getString(R.string.pt_payment_account_depoist));

        TextView condition = (TextView) findCachedView(R.id.tv_condition);
        condition.setText("立即");

        TextView time = (TextView) findCachedView(R.id.tv_time);
        time.setText(data.getPayDay());

        LinearLayout fee_layout = (LinearLayout) findCachedView(R.id.ll_fee_layout);
        String fee = data.getFee();
        // The fee string must parse as an int: null or text such as "15.5" makes parseInt throw
        // NumberFormatException. A fee of "0" or below hides the fee row, while "15" shows it and
        // fills tv_fee below.
        fee_layout.setVisibility(Integer.parseInt(fee) <= 0 ? View.GONE : View.VISIBLE);

        if (Integer.parseInt(fee) > 0) {
            TextView tv_fee = (TextView) findCachedView(R.id.tv_fee);
            tv_fee.setText("NT$" + AmountFormatter.formatMoney(data.getFee()));
        }
    }

    /**
     * Maps view ids to views; it is created on first lookup and lives as long as the activity.
     */
    private HashMap viewCache56;

    @Override
    public View findCachedView(int i) {
        if (this.viewCache56 == null) {
            this.viewCache56 = new HashMap<>();
        }
        // A null lookup result is stored too, but get returns null for it, so an id with no view
        // is searched again on every call.
        View view = (View) this.viewCache56.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache56.put(i, view);
        }
        return view;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        TransferCheckContract.TransferCheckPresenter mPresenter = this.presenter;
        // The injected presenter must also be a StatefulCallbacks, otherwise this cast throws
        // ClassCastException.
        return (StatefulCallbacks) mPresenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transfer_check);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setToolbarTitle("再確認頁");
        setProgressMessage("轉帳中(請勿中斷)...");
        LinearLayout rootView56 = (LinearLayout) findCachedView(R.id.rootView);
        setupHideKeyboard(rootView56, (Activity) this);

    }

    @Override
    protected void onPause() {
        TransferCheckContract.TransferCheckPresenter mPresenter = this.presenter;
        // Detaching before super.onPause means callbacks that arrive while paused find no view;
        // the presenter keeps their outcome and replays it on the next attach.
        mPresenter.detachView();
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TransferCheckContract.TransferCheckPresenter mPresenter = this.presenter;
        // Attaching triggers showTransferInfo and, if a transfer already finished, the matching
        // dialog, so the screen is filled here on every resume.
        mPresenter.attachView(this);
        Button btn_confirm = (Button) findCachedView(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransferCheckActivity.this.getPresenter().transfer();
                Button btn_confirm = (Button) findCachedView(R.id.btn_confirm);
                // Disabling the button right after transfer() stops a second tap from sending the
                // same transfer again.
                btn_confirm.setEnabled(false);
                Button btn_confirm_ = (Button) findCachedView(R.id.btn_confirm);
                btn_confirm_.setText("轉帳中");
            }
        });
    }

    public final TransferCheckContract.TransferCheckPresenter getPresenter() {
        TransferCheckContract.TransferCheckPresenter mPresenter = this.presenter;
        return mPresenter;
    }

    @Override
    public void showSuccessDialog() {
        Answers.getInstance().logCustom(new CustomEvent("轉帳").putCustomAttribute("onSuccess", "OK"));

        PayDialog dialog = new PayDialog.PayDialogBuilder(this)
                .setType(97).setMessage("轉帳成功")
                .setDismissDelay(2000)
                .setCallback(new DatePickListenerAdapter() {
                    @Override
                    public void onCancel() {
                        // The result is set and the activity finished only when the dialog's
                        // cancel callback runs, not when the dialog is built.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).build();
        dialog.getDialog().show();
    }

    @Override
    public void showFailureDialog() {
        // The dialog cannot be cancelled, so the user must choose between leaving and opening the
        // income and expenditure list.
        MessageDialog failDialg = new MessageDialog.Builder(this).setMessage("網路回傳無回應，請至收支明細查看是否有轉帳成功紀錄。")
                .setCancelable(false)
                .setNegativeButton("離開", new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })
                .setPositiveButton("前往", new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(TransferCheckActivity.this, IncomeAndExpenditureActivity.class);
                        TransferCheckActivity.this.startActivity(intent);
                        // Both buttons report RESULT_OK, the same code as the success path.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).build();

        // A failure replayed after the activity has started finishing is skipped rather than shown
        // on a closing window.
        if (!isFinishing()) {
            failDialg.show();
        }
    }

}
