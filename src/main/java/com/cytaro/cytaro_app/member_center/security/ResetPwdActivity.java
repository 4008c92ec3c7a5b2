/*
 * Password-change screen: the confirm button sends the old password and the new one, typed twice,
 * to the presenter. Success arrives through showResetSuccess or showPayResetSuccess, each of which
 * shows a message dialog whose cancel callback logs the user out. When type is PAY, the three
 * fields take at most six digits on a masked numeric keyboard. The presenter is attached in
 * onResume and detached in onPause, and slide animations play on entry and on leaving.
 */
package com.cytaro.cytaro_app.member_center.security;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.library.Navigator;

public class ResetPwdActivity extends BaseToolbarActivity implements ResetPwdContract.View {

    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_new_pwd2)
    EditText editNewPwd2;

    ResetPwdContract.Presenter presenter;
    /**
     * Read in onCreate to pick the field setup, so it must be set before onCreate runs.
     */
    ResetTypeEnum type;

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // No check is made here; empty or mismatched entries are passed to the presenter
        // unchanged.
        presenter.resetPassword(editOldPwd.getText().toString(), editNewPwd.getText().toString(), editNewPwd2.getText().toString());
    }

    @Override
    public void showResetSuccess() {
        new PayDialog.PayDialogBuilder(this).setType(97)
                .setMessage("密碼更改成功\n即將登出裝置").setDismissDelay(2000).setCallback(new DatePickListenerAdapter() {
            @Override
            public void onCancel() {
                super.onCancel();
                // This path uses logoutToLogin, while the pay-password success dialog below uses
                // logout.
                Navigator.Companion.logoutToLogin(ResetPwdActivity.this);
            }
        }).build().getDialog().show();
    }

    @Override
    public void showPayResetSuccess() {
        new PayDialog.PayDialogBuilder(this).setType(97)
                .setMessage("支付密碼更改成功\n即將登出裝置").setDismissDelay(2000).setCallback(new DatePickListenerAdapter() {
            @Override
            public void onCancel() {
                super.onCancel();
                Navigator.Companion.logout(ResetPwdActivity.this);
            }
        }).build().getDialog().show();
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // ButterKnife.bind fills the three EditText fields, which are null until then, so it must
        // run before the PAY setup below.
        ButterKnife.bind(this);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        showToast("更改密碼");
        if (type == ResetTypeEnum.PAY) {
            // 18 combines TYPE_CLASS_NUMBER (2) and TYPE_NUMBER_VARIATION_PASSWORD (16), giving a
            // masked numeric keypad.
            editOldPwd.setInputType(18);
            editNewPwd.setInputType(18);
            editNewPwd2.setInputType(18);
            // Each new filter array replaces any filters the field already had and caps input at
            // six characters.
            editOldPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editNewPwd2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
        // Running after super.onPause, this sets the slide animation used when the screen leaves.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }
}
