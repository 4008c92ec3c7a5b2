/*
 * Shows the withdraw summary and passes the user's choice of kind to an injected
 * WithdrawPresenter. The presenter is attached in onResume and detached in onPause, and the two
 * kind buttons are wired and unwired at those same points, so the presenter holds this view only
 * between them. The presenter replies through showSummary, openSettings, showError or
 * showNoAccountDialog. When there is no account, the dialog opens bank settings for a result, and
 * onActivityResult re-attaches the presenter and reloads the summary.
 */
package com.cytaro.cytaro_app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingActivity;
import com.cytaro.cytaro_app.withdraw.setting.WithdrawSetActivity;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class WithdrawMainActivity extends BaseActivity3 implements WithdrawContract.WithdrawView {

    public static final WithdrawMainActivityCompanion Companion = new WithdrawMainActivityCompanion((DefaultConstructorMarker) null);

    /**
     * WithdrawMainActivityMembersInjector sets this before use. Every read goes through a null
     * check that throws an uninitialized-property exception naming mPresenter instead of returning
     * null.
     */
    public WithdrawContract.WithdrawPresenter presenter;

    // Views already looked up, keyed by id
    private HashMap viewCache62;
    
    @Override 
    public void showSummary(int withdrawCount, int receiveAmount, int depositAmount) {
        // Passing -1 refreshes only the two amounts. Any other count, including 0, is shown as
        // plain digits.
        if (withdrawCount != -1) {
            TextView withdrawCountView = (TextView)this.findCachedView(R.id.tv_withdraw_count);
            Intrinsics.checkExpressionValueIsNotNull(withdrawCountView, "tv_withdraw_count");
            withdrawCountView.setText((CharSequence)String.valueOf(withdrawCount));
        }

        TextView depositView = (TextView)this.findCachedView(R.id.tv_deposit_amount);
        Intrinsics.checkExpressionValueIsNotNull(depositView, "tv_deposit_amount");
        StringCompanionObject depositCompanion = StringCompanionObject.INSTANCE;
        // Builds the label as NT$ followed by AmountFormatter's comma-grouped amount, then passes
        // it through String.format with an empty argument array.
        String depositFormat = "NT$" + AmountFormatter.formatWithCommas(depositAmount);
        Object[] depositArgs = new Object[0];
        String depositText = String.format(depositFormat, Arrays.copyOf(depositArgs, depositArgs.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)depositText, "java.lang.String.format(format, *args)");
        depositView.setText((CharSequence)depositText);
        TextView receiveView = (TextView)this.findCachedView(R.id.tv_receive_amount);
        Intrinsics.checkExpressionValueIsNotNull(receiveView, "tv_receive_amount");
        StringCompanionObject receiveCompanion = StringCompanionObject.INSTANCE;
        // Same construction as the deposit label, applied to the receive amount.
        String receiveFormat = "NT$" + AmountFormatter.formatWithCommas(receiveAmount);
        Object[] receiveArgs = new Object[0];
        String receiveText = String.format(receiveFormat, Arrays.copyOf(receiveArgs, receiveArgs.length));
        Intrinsics.checkExpressionValueIsNotNull((Object)receiveText, "java.lang.String.format(format, *args)");
        receiveView.setText((CharSequence)receiveText);
    }

    /**
     * The button listeners call this at click time, after injection. It throws rather than
     * returning null if the presenter was never set.
     */
    public final WithdrawContract.WithdrawPresenter getPresenter() {
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return presenter;
    }

    /**
     * Stores each id's findViewById result in a map created on first use, so repeated lookups skip
     * the view-tree search. An id that finds nothing stores null, and that id is searched again on
     * the next call.
     */
    @Override 
    public View findCachedView(int id) {
        if (this.viewCache62 == null) {
            this.viewCache62 = new HashMap();
        }

        View view = (View)this.viewCache62.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache62.put(id, view);
        }

        return view;
    }

    @Override
    public void openSettings(String accountKind) {
        // Starts WithdrawSetActivity with the kind string in the ACCOUNT_KIND extra.
        // AccountKindResolver reads that extra back through fromValue.
        Intrinsics.checkParameterIsNotNull(accountKind, "accountKind");
        Intent intent = new Intent((Context)this, WithdrawSetActivity.class);
        intent.putExtra("ACCOUNT_KIND", accountKind);
        this.startActivity(intent);
    }

    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the bank account settings opened by showNoAccountDialog
        if (requestCode == 4388) {
            // onActivityResult runs before onResume, while the presenter is still detached from
            // onPause. It is attached here so that it holds this view when loadSummary is called.
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            presenter.attachView(this);
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            presenter.loadSummary();
        }
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_withdraw);
        this.setToolbarTitle("提領");
        this.setupHideKeyboard(this.findViewById(R.id.rootView), (Activity)this);
        // refreshData only sets the progress bar invisible. Loading the summary is not started
        // here.
        this.refreshData();
    }

    @Override 
    protected void onPause() {
        ((Button)this.findCachedView(R.id.btn_withdraw_deposit)).setOnClickListener((View.OnClickListener)null);
        ((Button)this.findCachedView(R.id.btn_withdraw_receive)).setOnClickListener((View.OnClickListener)null);
        // The button listeners are cleared before the presenter is detached, so no tap calls
        // onKindSelected while the presenter holds no view.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.detachView();
        super.onPause();
    }

    @Override 
    protected void onResume() {
        super.onResume();
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // The presenter is attached before the listeners are set, so a click never reaches it
        // before it holds this view.
        presenter.attachView(this);
        ((Button)this.findCachedView(R.id.btn_withdraw_receive)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Each button passes a fixed kind. getPresenter is read when the click happens and
                // not captured when the listener is set.
                getPresenter().onKindSelected(WithdrawContract.AccountKind.RECEIVE);
            }
        });
        ((Button)this.findCachedView(R.id.btn_withdraw_deposit)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                getPresenter().onKindSelected(WithdrawContract.AccountKind.DEPOSIT);
            }
        });
    }

    @Override
    public void showNoAccountDialog() {
        (new MessageDialog.Builder(this)).setTitle("尚無提領帳戶").setMessage("請先設定提領帳戶").setPositiveButton("前往設定", new View.OnClickListener() {
            public final void onClick(View it) {
                // Request code 4388 is the one onActivityResult matches, so returning from bank
                // settings re-attaches the presenter and reloads the summary.
                WithdrawMainActivity.this.startActivityForResult(new Intent((Context)WithdrawMainActivity.this, BankSettingActivity.class), 4388);
            }
        }).setNegativeButton("下次再說", null).build().show();
    }

    @Override 
    public void hideProgress() {
        ProgressBar pb_loading = (ProgressBar)findCachedView(R.id.pb_loading);
        Intrinsics.checkExpressionValueIsNotNull(pb_loading, "pb_loading");
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override 
    public void showError(String message) {
        // The dialog cannot be cancelled, and its only button finishes the activity, so any error
        // shown here ends the screen.
        Intrinsics.checkParameterIsNotNull(message, "message");
        (new MessageDialog.Builder(this)).setMessage(message).setCancelable(false).setPositiveButton("確定", new View.OnClickListener() {
            public final void onClick(View it) {
                WithdrawMainActivity.this.finish();
            }
        }).build().show();
    }

    @Override
    public void refreshData() {
        ProgressBar pb_loading = (ProgressBar)findCachedView(R.id.pb_loading);
        Intrinsics.checkExpressionValueIsNotNull(pb_loading, "pb_loading");
        pb_loading.setVisibility(View.INVISIBLE);
    }

    /**
     * Hands the same presenter to BaseActivity3 as StatefulCallbacks, so the injected presenter
     * must also implement that type or the cast fails.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return (StatefulCallbacks)presenter;
    }

    public static final class WithdrawMainActivityCompanion {
        private WithdrawMainActivityCompanion() {
        }

        public WithdrawMainActivityCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
