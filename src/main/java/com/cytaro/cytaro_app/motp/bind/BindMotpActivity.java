/*
 * Hosts the MOTP binding screen: it inflates the layout, forwards the bind button to the presenter
 * and turns the presenter's outcomes into dialogs. The presenter is injected before the base class
 * runs, attached in onStart, and handed to the base class through getBasePresenter. The activity
 * result and the resultCode field change together: a back press and the failure dialog's exit set
 * 98, a successful bind sets RESULT_OK, and otherwise RESULT_CANCELED stays. On pre-Lollipop
 * devices that value is also posted on the EventBus when the screen is destroyed.
 */
package com.cytaro.cytaro_app.motp.bind;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.AndroidInjection;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.event.IndexRange;
import com.cytaro.cytaro_app.library.Navigator;

import org.greenrobot.eventbus.EventBus;

/**
 * Bind MOTP screen
 */

public class BindMotpActivity extends BaseActivity2 implements BindMotpContract.View {

  @BindView(R.id.img_description)
  ImageView imgDescription;
  @BindView(R.id.img_hourglass)
  ImageView imgHourglass;

  /**
   * The message is set first so the base class's progress display shows it.
   */
  @Override
  public void showProgress(String msg) {
    setProgressMessage(msg);
    super.showProgress();
  }

  @OnClick(R.id.btn_bind)
  public void onClick (View view) {

    // Only the bind button is wired here; any other id is ignored.
    switch (view.getId()) {
      case R.id.btn_bind:
        presenter.bind();
        break;
    }
  }

  /**
   * Assigned by BindMotpInjector during AndroidInjection.inject, so it is null until onCreate
   * runs.
   */
  BindMotpContract.Presenter presenter;

  @Override
  public StatefulCallbacks getBasePresenter() {
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so presenter is already set if the base class asks for
    // it during its own onCreate.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_bind_motp);
    // Binding must follow setContentView, because the required-view lookups fail when a view is
    // not yet in the layout.
    ButterKnife.bind(this);
    setTransparentStatusBar(true);
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  /**
   * Tracks the last value passed to setResult so that onDestroy can post it.
   */
  private int resultCode = RESULT_CANCELED;

  @Override
  public void onBackPressed() {
    resultCode = 98;
    setResult(98);
    finish();
  }

  @Override
  protected void onDestroy() {

    if (Build.VERSION.SDK_INT  < Build.VERSION_CODES.LOLLIPOP) {
      // Example: after a back press, subscribers receive an IndexRange built with resultCode 98.
      EventBus.getDefault().post(new IndexRange(20481, resultCode));
    }

    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Attaching also shows the relogin dialog when the token is empty.
    presenter.attachView(this);
  }

  @Override
  public void showBindSuccess() {
    resultCode = RESULT_OK;
    setResult(RESULT_OK);
    // The dialog is skipped when the activity is already finishing, since showing a dialog on a
    // closing window can fail.
    if (!isFinishing()) {
      new PayDialog.PayDialogBuilder(this)
              .setType(97)
              .setCancelable(false)
              .setMessage("綁定成功")
              .setDismissDelay(2000)
              .setCallback(new DatePickListenerAdapter() {
                @Override
                public void onCancel() {
                  BindMotpActivity.this.finish();
                }
              }).build()
              .getDialog().show();
    }
  }

  @Override
  public void showReloginDialog() {
    new MessageDialog.Builder(this)
            .setMessage("請重新登入。")
            .setCancelable(false)
            .setPositiveButton("好!", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The dialog can't be cancelled, so this button is its only way out.
                Navigator.ActivityLocker.navigateToLogin(BindMotpActivity.this);
              }
            })
            .build()
            .show();
  }

  @Override
  public void showBindFailedDialog() {
    new MessageDialog.Builder(BindMotpActivity.this)
            .setMessage("動態密碼綁定失敗。")
            .setCancelable(false)
            .setPositiveButton("校正", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Retry path: calibrate regenerates an OTP and refreshes the view, but it does not
                // bind again.
                presenter.calibrate();
              }
            })
            .setNegativeButton("離開", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Leaving this way reports 98, the same as a back press.
                resultCode = 98;
                setResult(98);
                finish();
              }
            })
            .build()
            .show();
  }

}
