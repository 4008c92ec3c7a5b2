/*
 * Runs the withdraw-amount screen through an injected WithdrawSetPresenter. The presenter is
 * attached in onResume and detached in onPause, and the bank label and confirm button listeners
 * are set and cleared at those same points. A confirm tap parses the typed amount and calls
 * submitWithdraw. The presenter's reply through showConfirmDialog leads, on the positive button,
 * to confirmWithdraw. showAccountChooser only stores a dialog, and the bank label's listener shows
 * it later; selecting a row calls selectAccount.
 */
package com.cytaro.cytaro_app.withdraw.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WithdrawSetActivity extends BaseActivity3 implements WithdrawSetContract.WithdrawSetView {
    /**
     * WithdrawSetActivityMembersInjector sets this. It is read through getPresenter or after an
     * inline null check that throws naming mPresenter.
     */
    public WithdrawSetContract.WithdrawSetPresenter presenter;
    /**
     * Holds the account chooser built by showAccountChooser. It stays null until then, and while
     * it is null, tapping the bank label does nothing.
     */
    private AlertDialog dialog;
    // Views already looked up, keyed by id
    private HashMap viewCache63;

    /**
     * Static read of the chooser dialog, which returns null before showAccountChooser has run.
     */
    public static final AlertDialog getDialog(WithdrawSetActivity activity) {
        return activity.dialog;
    }

    @Override
    public void showConfirmDialog(int withdrawAmount, int fee) {
        MessageDialog.Builder builder = (new MessageDialog.Builder(this)).setTitle("提領");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Both amounts are inserted through %s without comma grouping, unlike showAccountInfo. For
        // example, 5000 and 15 give NT$5000 and NT$15.
        String format = "本次提領金額：NT$%s\n本次提領手續費：NT$%s";
        Object[] args = new Object[]{withdrawAmount, fee};
        String message = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)message, "java.lang.String.format(format, *args)");
        builder.setMessage(message).setPositiveButton("確定", new View.OnClickListener() {
            public final void onClick(View it) {
                // The positive button is the only path to confirmWithdraw, so the withdrawal goes
                // ahead only after this confirmation.
                WithdrawSetActivity.this.getPresenter().confirmWithdraw();
            }
        }).setNegativeButton("取消", null).build().show();
    }

    @Override
    public void showAccountInfo(String name, String accTitle, String acc, int quota, int fee) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(accTitle, "accTitle");
        Intrinsics.checkParameterIsNotNull(acc, "acc");
        TextView nameView = (TextView)this.findCachedView(R.id.tv_name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "tv_name");
        nameView.setText((CharSequence)name);
        TextView accountTitleView = (TextView)this.findCachedView(R.id.tv_account_title);
        Intrinsics.checkExpressionValueIsNotNull(accountTitleView, "tv_account_title");
        // accTitle is wrapped in this pattern, while quota and fee below get comma grouping from
        // AmountFormatter and an NT$ prefix.
        String pattern = "電子支付帳戶(%s)";
        Object[] args = new Object[]{accTitle};
        String accountTitle = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)accountTitle, "java.lang.String.format(this, *args)");
        accountTitleView.setText((CharSequence)accountTitle);
        TextView accountCodeView = (TextView)this.findCachedView(R.id.tv_account_code);
        Intrinsics.checkExpressionValueIsNotNull(accountCodeView, "tv_account_code");
        accountCodeView.setText((CharSequence)acc);
        TextView quotaView = (TextView)this.findCachedView(R.id.tv_withdraw_quota);
        Intrinsics.checkExpressionValueIsNotNull(quotaView, "tv_withdraw_quota");
        pattern = "NT$%s";
        args = new Object[]{AmountFormatter.formatWithCommas(quota)};
        String quotaText = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)quotaText, "java.lang.String.format(this, *args)");
        quotaView.setText((CharSequence)quotaText);
        TextView feeView = (TextView)this.findCachedView(R.id.tv_withdraw_fee);
        Intrinsics.checkExpressionValueIsNotNull(feeView, "tv_withdraw_fee");
        pattern = "NT$%s";
        args = new Object[]{AmountFormatter.formatWithCommas(fee)};
        String feeText = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)feeText, "java.lang.String.format(this, *args)");
        feeView.setText((CharSequence)feeText);
    }

    @Override
    public void showAccountChooser(CharSequence[] list) {
        Intrinsics.checkParameterIsNotNull((Object)list, "list");
        // The chooser is built but not shown, and it replaces any earlier one. The tapped row
        // index goes straight to selectAccount, so row order must match the order the presenter
        // uses for its accounts.
        this.dialog = (new AlertDialog.Builder((Context)this)).setTitle((CharSequence)"提領帳戶").setItems((CharSequence[])list, (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                WithdrawSetActivity.this.getPresenter().selectAccount(which);
            }
        })).create();
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache63 == null) {
            this.viewCache63 = new HashMap();
        }

        View view = (View)this.viewCache63.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache63.put(id, view);
        }

        return view;
    }

    /**
     * Listener callbacks go through this accessor, which throws instead of returning null if
     * injection never ran.
     */
    public final WithdrawSetContract.WithdrawSetPresenter getPresenter() {
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return this.presenter;
    }

    @Override
    public void showSuccessDialog() {
        // The callback's onCancel finishes the activity, so cancelling the success dialog also
        // leaves this screen.
        PayDialog dialogUtils = (new PayDialog.PayDialogBuilder((Context)this)).setType(97).setMessage("已收到提領需求，須等待1~3個工作天的匯轉作業時間。").setDismissDelay(1500).setCallback((DatePickListenerAdapter)(new DatePickListenerAdapter() {
            public void onCancel() {
                WithdrawSetActivity.this.finish();
            }
        })).build();
        Intrinsics.checkExpressionValueIsNotNull(dialogUtils, "DialogUtils.Builder(this\u2026              }).create()");
        dialogUtils.getDialog().show();
    }

    @Override
    public void showNoAccountDialog() {
        (new MessageDialog.Builder(this)).setCancelable(false).setTitle("尚無提領帳戶").setMessage("請先設定提領帳戶").setPositiveButton("前往設定", new View.OnClickListener() {
            public final void onClick(View it) {
                // This screen is finished before bank settings starts and no result is requested,
                // so backing out of settings does not return here.
                WithdrawSetActivity.this.finish();
                WithdrawSetActivity.this.startActivity(new Intent((Context)WithdrawSetActivity.this, BankSettingActivity.class));
            }
        }).setNegativeButton("下次再說", null).build().show();
    }

    @Override
    public void showBankAccount(String account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        // Shows the chosen account on the same label whose listener opens the chooser.
        TextView bankView = (TextView)this.findCachedView(R.id.tv_withdraw_bank);
        Intrinsics.checkExpressionValueIsNotNull(bankView, "tv_withdraw_bank");
        bankView.setText((CharSequence)account);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return (StatefulCallbacks)this.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_withdraw_money);
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        this.setupHideKeyboard(this.findViewById(R.id.rootView), (Activity)this);
        this.setToolbarTitle("提領金額");
        // Gives the progress text before any withdrawal request is made from this screen.
        this.setProgressMessage("提領中(請勿中斷)...");
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(DataUpdateEvent event) {
        // Runs on the main thread for each DataUpdateEvent, and re-attaches the presenter to this
        // view each time.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        this.presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        ((TextView)this.findCachedView(R.id.tv_withdraw_bank)).setOnClickListener((View.OnClickListener)null);
        ((Button)this.findCachedView(R.id.btn_confirm)).setOnClickListener((View.OnClickListener)null);
        // Sets the slide-right transition for leaving, which mirrors the slide-left one set in
        // onCreate.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        // Both listeners are cleared above before the presenter is detached, so no tap reaches the
        // presenter while it holds no view.
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        this.presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // The presenter is attached before the listeners are set, so a tap never reaches it before
        // it holds this view.
        this.presenter.attachView(this);
        ((TextView)this.findCachedView(R.id.tv_withdraw_bank)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Reads the dialog field when the tap happens, so a chooser built after onResume
                // is still shown.
                AlertDialog accountDialog = dialog;
                if (accountDialog != null) {
                    accountDialog.show();
                }

            }
        });
        ((Button)this.findCachedView(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                try {
                    EditText moneyInput = (EditText)WithdrawSetActivity.this.findCachedView(R.id.edit_moeny);
                    Intrinsics.checkExpressionValueIsNotNull(moneyInput, "edit_moeny");
                    // Text such as "1000" gives 1000. Empty text, non-digits or values beyond int
                    // range throw NumberFormatException, which is only printed, so nothing is
                    // submitted and the user sees no message.
                    int withdrawAmount = Integer.parseInt(moneyInput.getText().toString());
                    WithdrawSetActivity.this.getPresenter().submitWithdraw(withdrawAmount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
