package com.cytaro.cytaro_app.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import com.cytaro.module.data.EXC09;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.deposit.not_pay.NewDepositNotPayActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.AmountFormatter;

/**
 * The deposit screen started from the home menu: by the receiving account (tab 0) or by an ATM
 * transfer to a virtual account (tab 1), whose details NewDepositAtmActivity shows.
 */
public final class NewDepositMainActivity extends BaseToolbarActivity implements DepositContract.DepositView {

    public DepositContract.DepositPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_main;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle("儲值");
        setupHideKeyboard(findCachedView(R.id.root_view), this);
        findCachedView(R.id.tv_tab_receive).setOnClickListener(v -> presenter.setDepositWay(0));
        findCachedView(R.id.tv_tab_atm).setOnClickListener(v -> presenter.setDepositWay(1));
        // The picker and the label both index the same getBankNames() array. Its order must not
        // change between the two calls.
        findCachedView(R.id.tv_bank).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(presenter.getBankNames(), (d, which) -> {
                    presenter.setPosition(which);
                    ((TextView) findCachedView(R.id.tv_bank)).setText(presenter.getBankNames()[which]);
                }).show());
        // The text is passed unparsed, even when the field is empty.
        findCachedView(R.id.btn_confirm).setOnClickListener(v ->
                presenter.setAmount(((EditText) findCachedView(R.id.et_amount)).getText().toString()));
        findCachedView(R.id.tv_not_pay).setOnClickListener(v -> startActivity(new Intent(this, NewDepositNotPayActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on resume and detached on pause, so the presenter calls back only while the
        // screen is in front.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void showTab(int index) {
        // Index 0 or 1 selects exactly one tab. Any other index deselects both. The bank picker
        // shows only on tab 1.
        findCachedView(R.id.tv_tab_receive).setSelected(index == 0);
        findCachedView(R.id.tv_tab_atm).setSelected(index == 1);
        findCachedView(R.id.tv_bank).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQuota(int quota) {
        ((TextView) findCachedView(R.id.tv_quota)).setText("NT$ " + AmountFormatter.formatAmount(quota));
    }

    @Override
    public void showAccountBalance(int amount) {
        ((TextView) findCachedView(R.id.tv_balance)).setText("NT$ " + AmountFormatter.formatAmount(amount));
    }

    @Override
    public void showDepositConfirm(DepositContract.DepositParms parms) {
        // Only the positive button commits. setDepositParms receives the same parms the dialog
        // showed.
        new MessageDialog.Builder(this).setTitle("儲值確認")
                .setMessage("儲值方式：" + parms.getDepositWay() + "\n儲值金額：NT$ " + AmountFormatter.formatAmount(parms.getAmount()))
                .setPositiveButton("確定", v -> presenter.setDepositParms(parms))
                .setNegativeButton("取消", null).build().show();
    }

    @Override
    public void showDepositSuccess() {
        ((EditText) findCachedView(R.id.et_amount)).setText("");
        showCenteredToast(this, "儲值成功");
    }

    @Override
    public void showDepositDetail(EXC09 info) {
        // The info travels as an extra keyed "EXC09_PARCEL". The reading side must use the same
        // key.
        startActivity(new Intent(this, NewDepositAtmActivity.class).putExtra("EXC09_PARCEL", info));
    }

    @Override
    public void showToastMessage(String message) {
        showCenteredToast(this, message);
    }

    @Override
    public void showProgressMsg(String message) {
        setProgressMessage(message);
        hideProgress();
    }
}
