/*
 * Activity for setting the payment password. It is the view for an injected
 * PayPasswordSettingPresenter, which also serves as its login presenter. onResume wires the
 * confirm button and the password focus listener and attaches the view, and onPause removes both
 * listeners and detaches it, so presenter callbacks only reach a resumed screen. Outcomes end the
 * activity with a result: RESULT_OK with token and member id, or code 98 for the device-bound,
 * abnormal and completed cases.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.R;

import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.login.base.BaseLoginActivity;
import com.cytaro.cytaro_app.login.base.LoginContract;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingContract.PayPasswordSettingPresenter;
import com.cytaro.cytaro_app.verify.paypwd.PayPasswordSettingContract.PayPasswordSettingView;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public final class PayPasswordSettingActivity extends BaseLoginActivity implements View.OnFocusChangeListener, PayPasswordSettingView {
  /**
   * Raw map from view id to View, created on the first lookup by findCachedView.
   */
  private HashMap viewCache;

  /**
   * Assigned by AndroidInjection in onCreate, or directly by PayPasswordSettingInjector.
   */
  @Inject
  public PayPasswordSettingPresenter mPresenter;


  @Override
  public void finishWithToken(String token, String memId) {
    Intent intent = new Intent();
    intent.putExtra("TOKEN", token);
    intent.putExtra("MEM_ID", memId);
    // With RESULT_OK the caller receives the token and member id as a success.
    setResult(RESULT_OK, intent);
    finish();
  }

  // Looks up a view by id once and keeps it for later calls.
  @Override
  public View findCachedView(int i) {
    // A view that is not found is stored as null, so the next call looks it up again.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }


  @Override
  public void showPasswordError(String message) {
    // A null message shows nothing and leaves the background as it is. Otherwise a dialog is shown
    // and the first password field gets the error background until resetPasswordBackground runs.
    if (message != null) {
      new MessageDialog.Builder(this).setMessage(message).setTitle("設定錯誤").setPositiveButton("好!", null).build().show();
      ((EditText)findCachedView(R.id.edit_pay_password)).setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }
  }

  @Override
  public void showConfirmPasswordError(String message) {
    // Same as showPasswordError, but marks the confirmation field. resetPasswordBackground only
    // touches the first field.
    if (message != null) {
      new MessageDialog.Builder(this).setMessage(message).setTitle("設定錯誤").setPositiveButton("好!",null).build().show();
      ((EditText)findCachedView(R.id.edit_pay_password_2)).setBackgroundResource(R.drawable.shape_corner_8dp_grey_error);
    }
  }


  @Override
  public void showIdentityVerify(String token) {
    // The dialog can only be closed with its button, whose click runs BaseLoginActivity's
    // identity-verify flow for this token.
    new MessageDialog.Builder(this).setMessage("實名驗證失敗，請重新驗證。").setCancelable(false).setPositiveButton("好!", new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PayPasswordSettingActivity.super.showIdentityVerify(token);
      }
    }).build().show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any successful result from a launched activity re-attaches the view, whatever the request
    // code.
    if (resultCode == RESULT_OK) {
      PayPasswordSettingPresenter mPresenter = this.mPresenter;
      mPresenter.attachView(this);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate( Bundle savedInstanceState) {
    // Injection must run before super.onCreate and before restoreState below, which dereferences
    // mPresenter.
    AndroidInjection.inject((Activity)this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_password_setting);
    setTransparentStatusBar(true);
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    View rootView = findViewById(R.id.rootView);
    setupHideKeyboard(rootView, (android.app.Activity)this);
    setProgressMessage("設定中...");
    // Only on recreation does the presenter reload saved state. A fresh start relies on the
    // injected values.
    if (savedInstanceState != null) {
      PayPasswordSettingPresenter mPresenter = this.mPresenter;
      mPresenter.restoreState(savedInstanceState);
    }
  }

  @Override
  public void onFocusChange(View view, boolean focus) {
    // Only losing focus triggers validation. It reads the first password field, the only view this
    // listener is registered on.
    if (!focus) {
      PayPasswordSettingPresenter mPresenter = this.mPresenter;
      EditText edit_pay_password = (EditText)findCachedView(R.id.edit_pay_password);
      mPresenter.onPasswordFocusLost(edit_pay_password.getText().toString());
    }
  }

  @Override
  protected void onPause() {
    // Listeners are cleared before detaching so that no click or focus loss reaches the presenter
    // while paused.
    EditText edit_pay_password = (EditText)findCachedView(R.id.edit_pay_password);
    edit_pay_password.setOnFocusChangeListener(null);
    TextView btn_confirm = (TextView)findCachedView(R.id.btn_confirm);
    btn_confirm.setOnClickListener(null);
    PayPasswordSettingPresenter mPresenter = this.mPresenter;
    mPresenter.detachView();
    super.onPause();
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  @Override
  protected void onResume() {
    super.onResume();
    TextView mConfirmBtn = (TextView)findCachedView(R.id.btn_confirm);
    mConfirmBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PayPasswordSettingPresenter mPresenter = getMPresenter();
        EditText edit_pay_password = (EditText)findCachedView(R.id.edit_pay_password);

        String pwd1 = edit_pay_password.getText().toString();
        EditText edit_pay_password_2 = (EditText)findCachedView(R.id.edit_pay_password_2);

        String pwd2 = edit_pay_password_2.getText().toString();
        mPresenter.onConfirm(pwd1, pwd2);
      }
    });
    EditText edit_pay_password = (EditText)findCachedView(R.id.edit_pay_password);
    edit_pay_password.setOnFocusChangeListener(this);
    PayPasswordSettingPresenter mPresenter = this.mPresenter;
    // Runs on every resume, pairing with the detachView in onPause.
    mPresenter.attachView(this);
  }

  public final PayPasswordSettingPresenter getMPresenter() {
    PayPasswordSettingPresenter mPresenter = this.mPresenter;
    return mPresenter;
  }

  @Override
  public void resetPasswordBackground() {
    ((EditText)findCachedView(R.id.edit_pay_password)).setBackgroundResource(R.drawable.shape_corner_8dp_grey);
  }


  @Override
  public LoginContract.LoginPresenter getPresenter() {
    PayPasswordSettingPresenter mPresenter = this.mPresenter;
    // The cast always holds, because PayPasswordSettingPresenter extends
    // LoginContract.LoginPresenter.
    return (LoginContract.LoginPresenter)mPresenter;
  }

  @Override
  public void onLoginSuccess() {
    PayPasswordSettingPresenter mPresenter = this.mPresenter;
    // A successful login from the base activity is forwarded to the presenter as onRetry.
    mPresenter.onRetry();
  }

  @Override
  public void showDeviceBoundError() {
    (new MessageDialog.Builder(this)).setMessage("該行動裝置已被其它會員綁定").setCancelable(false).setPositiveButton("好!", new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Result code 98 is shared by this method, showAbnormalError and showSetupComplete, so the
        // caller cannot tell them apart by code alone.
        setResult(98);
        finish();
      }
    }).build().show();
  }

  @Override
  public void showAbnormalError() {
    (new MessageDialog.Builder(this)).setTitle("發生異常").setMessage("請重新登入再次設定支付密碼").setCancelable(false).setPositiveButton("好!", new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        setResult(98);
        finish();
      }
    }).build().show();
  }

  @Override
  public void showSetupComplete() {
    // Unlike the two error dialogs, completion shows a toast and finishes at once.
    showCenteredToast((android.content.Context)this,"支付密碼設定完成，請重新登入。");
    setResult(98);
    finish();
  }
}
