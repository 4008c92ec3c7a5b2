/*
 * Runs a screen where the user picks one of five RecordFlag actions (normal, early, stop-to-early,
 * late, pause) and, for late or pause, a reason, then confirms. The logic lives in an injected
 * presenter, which calls back through the TradeOtherView methods to reveal options, show status
 * and run password, fingerprint, success and warning dialogs. The pay-type listener switches
 * between two parallel reason groups, each with its own free-text box, and one shared listener
 * turns either group's choice into a code from 1 to 5. The next button checks that a chosen
 * free-text reason is filled in, forwards it, and then calls confirm.
 */
package com.cytaro.cytaro_app.account.other;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.DatePickListenerAdapter;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.dialog2.PayDialog;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.widget.BiometricHelpers;
import com.cytaro.cytaro_app.widget.PaymentAuthDialog;

public class TradeOtherActivity extends BaseToolbarActivity
        implements TradeOtherContract.TradeOtherView, GestureLockViewGroup.GestureLockListener {

    /**
     * Assigned from outside by TradeOtherPresenterInjector; onCreate calls start() on it right
     * away, so it must be set before onCreate runs or that call throws NullPointerException.
     */
    TradeOtherContract.TradeOtherPresenter presenter;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.rb_pay_early)
    RadioButton rbPayEarly;

    @BindView(R.id.rb_pay_late)
    RadioButton rbPayLate;

    @BindView(R.id.tv_pay_late)
    TextView tvPayLate;

    @BindView(R.id.tv_pay_pause)
    TextView tvPayPause;

    @BindView(R.id.rb_item_no_give)
    RadioButton rbItemNoGive;

    @BindView(R.id.rb_item_bad)
    RadioButton rbItemBad;

    @BindView(R.id.rb_item_wrong)
    RadioButton rbItemWrong;

    @BindView(R.id.rb_item_not_require)
    RadioButton rbItemNotRequire;

    @BindView(R.id.rb_item_other)
    RadioButton rbItemOther;

    @BindView(R.id.rb_pay_pause)
    RadioButton rbPayPause;

    @BindView(R.id.rg_late_reason)
    RadioGroup rgLateReason;

    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;

    @BindView(R.id.rb_pay_normal)
    RadioButton rbPayNormal;

    @BindView(R.id.edit_reason)
    EditText editReason;

    @BindView(R.id.rb_item_no_give2)
    RadioButton rbItemNoGive2;

    @BindView(R.id.rb_item_bad2)
    RadioButton rbItemBad2;

    @BindView(R.id.rb_item_wrong2)
    RadioButton rbItemWrong2;

    @BindView(R.id.rb_item_not_require2)
    RadioButton rbItemNotRequire2;

    @BindView(R.id.rb_item_other2)
    RadioButton rbItemOther2;

    @BindView(R.id.rg_late_reason2)
    RadioGroup rgLateReason2;

    @BindView(R.id.edit_reason2)
    EditText editReason2;

    @BindView(R.id.rb_pay_stop_to_early)
    RadioButton rbPayStopToEarly;


    /**
     * Replaced by each showPasswordDialog call; the dialog's own button and result callbacks read
     * this field to dismiss it, so they act on the most recently built dialog.
     */
    private PaymentAuthDialog passwordDialog;


    /**
     * Reports the chosen pay type to the presenter. The early, late and pause cases first reset
     * both reason groups so no earlier reason carries over; normal and stop-to-early leave the
     * reason views as they are and only report their flag.
     */
    public RadioGroup.OnCheckedChangeListener payTypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_pay_normal:
                    presenter.selectPayType(RecordFlag.CANCEL_NORMAL);
                    break;
                case R.id.rb_pay_early:
                    // Early takes no reason, so both groups are hidden and both are put back to
                    // their item lists with nothing selected.
                    hideLateReasonGroup();
                    hideLateReasonGroup2();
                    hideReasonEditAndShowItems1();
                    hideReasonEditAndShowItems2();
                    resetLateReasonViews();
                    presenter.selectPayType(RecordFlag.ADVANCE);
                    break;
                case R.id.rb_pay_stop_to_early:
                    presenter.selectPayType(RecordFlag.CANCEL_ADVANCE);
                    break;
                case R.id.rb_pay_late:
                    // Late shows only the first reason group; its items are restored and its
                    // selection cleared before the presenter hears DELAY.
                    showLateReasonGroup();
                    hideLateReasonGroup2();
                    hideReasonEditAndShowItems1();
                    resetLateReasonViews();
                    presenter.selectPayType(RecordFlag.DELAY);
                    break;
                case R.id.rb_pay_pause:
                    // Pause mirrors the late case with the second group. The reset and restore
                    // calls come in the opposite order from the late case, but the end state is
                    // the same because reset only clears checks and hides the text boxes.
                    hideLateReasonGroup();
                    showLateReasonGroup2();
                    resetLateReasonViews();
                    hideReasonEditAndShowItems2();
                    presenter.selectPayType(RecordFlag.STOP);
                    break;
            }
        }
    };



    /**
     * Shared by rgLateReason and rgLateReason2, so matching items in the two groups send the same
     * code; for example rb_item_bad and rb_item_bad2 both send 2. Only the two "other" items
     * differ, each opening the text box of its own group.
     */
    public RadioGroup.OnCheckedChangeListener lateReasonListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_item_no_give:
                case R.id.rb_item_no_give2:
                    presenter.selectReasonType(1);
                    break;
                case R.id.rb_item_bad:
                case R.id.rb_item_bad2:
                    presenter.selectReasonType(2);
                    break;
                case R.id.rb_item_wrong:
                case R.id.rb_item_wrong2:
                    presenter.selectReasonType(3);
                    break;
                case R.id.rb_item_not_require:
                case R.id.rb_item_not_require2:
                    presenter.selectReasonType(4);
                    break;
                case R.id.rb_item_other:
                    // Code 5 is reported as soon as the item is picked; the typed text is sent
                    // later, from onClick, through submitReason.
                    presenter.selectReasonType(5);
                    showReasonInput();
                    break;
                case R.id.rb_item_other2:
                    presenter.selectReasonType(5);
                    showReasonInput2();
                    break;
            }
        }
    };

    /**
     * Undoes showReasonInput for the first group: hides its text box and shows all five items
     * again. Text already typed into editReason is not cleared.
     */
    public void hideReasonEditAndShowItems1(){
        editReason.setVisibility(View.GONE);
        rbItemNoGive.setVisibility(View.VISIBLE);
        rbItemBad.setVisibility(View.VISIBLE);
        rbItemWrong.setVisibility(View.VISIBLE);
        rbItemNotRequire.setVisibility(View.VISIBLE);
        rbItemOther.setVisibility(View.VISIBLE);
    }

    /**
     * Same restore for the second group and editReason2.
     */
    public void hideReasonEditAndShowItems2(){
        editReason2.setVisibility(View.GONE);
        rbItemNoGive2.setVisibility(View.VISIBLE);
        rbItemBad2.setVisibility(View.VISIBLE);
        rbItemWrong2.setVisibility(View.VISIBLE);
        rbItemNotRequire2.setVisibility(View.VISIBLE);
        rbItemOther2.setVisibility(View.VISIBLE);
    }
    public void showLateReasonGroup(){
        rgLateReason.setVisibility(View.VISIBLE);
    }

    public void showLateReasonGroup2(){
        rgLateReason2.setVisibility(View.VISIBLE);
    }

    public void hideLateReasonGroup(){
        rgLateReason.setVisibility(View.GONE);
    }

    public void hideLateReasonGroup2(){
        rgLateReason2.setVisibility(View.GONE);
    }

    /**
     * Only the reason group that matches the checked pay type is read: pause reads rbItemOther2
     * and editReason2, late reads rbItemOther and editReason. If that "other" item is checked and
     * its box is empty, a message is shown and confirm is not reached. Example: late checked,
     * other checked, text "abc" leads to submitReason("abc") and then confirm(); the same case
     * with an empty box sends nothing.
     */
    @OnClick(R.id.btn_next_memberInfo)
    public void onClick(View v) {
        if (rbPayPause.isChecked()) {
            if (rbItemOther2.isChecked() && editReason2.getText().toString().isEmpty()) {
                showMessage("請輸入原因");
                return;
            } else if(rbItemOther2.isChecked() && !editReason2.getText().toString().isEmpty()) {
                presenter.submitReason(editReason2.getText().toString());
            }
        }

        if (rbPayLate.isChecked()) {
            if (rbItemOther.isChecked() && editReason.getText().toString().isEmpty()) {
                showMessage("請輸入原因");
                return;
            } else if (rbItemOther.isChecked() && !editReason.getText().toString().isEmpty()) {
                presenter.submitReason(editReason.getText().toString());
            }

        }
        // Reached for every pay type unless a check above returned early. Reasons 1 to 4 were
        // already sent by lateReasonListener, so they need no extra call here.
        presenter.confirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind first, because every later step, including the listener setup, touches the bound
        // views.
        ButterKnife.bind(this);
        // The same slide_in_left animation is passed for both enter and exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left);

        setupHideKeyboard(findViewById(R.id.rootView), this);
        setToolbarTitle("其他交易處理");
        // start() also runs from onStart, so on a fresh launch the presenter is started twice
        // before the user can act, and again each time the screen returns to the foreground.
        presenter.start();
        // Listeners are attached after start(), so nothing in start() can trigger selectPayType or
        // selectReasonType through them.
        rgPayType.setOnCheckedChangeListener(payTypeListener);
        rgLateReason.setOnCheckedChangeListener(lateReasonListener);
        rgLateReason2.setOnCheckedChangeListener(lateReasonListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller gets the default RESULT_CANCELED.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.presenter.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_other;
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Clears both reason groups and hides both text boxes but leaves item visibility alone;
     * callers pair it with hideReasonEditAndShowItems1 or 2 to bring the items back.
     */
    public void resetLateReasonViews() {
        // clearCheck fires lateReasonListener with checkedId -1, which matches no case, so the
        // reset sends no reason code to the presenter.
        rgLateReason.clearCheck();
        rgLateReason2.clearCheck();
        editReason.setVisibility(View.GONE);
        editReason2.setVisibility(View.GONE);
    }

    @Override
    public void showProgress3() {
        Navigator.ActivityLocker.lock(this);
    }

    /**
     * Builds a new PaymentAuthDialog on each call. The positive button only dismisses. The
     * negative one dismisses and then opens password entry through
     * passwordDialog.showPasswordDialog(). The result callback dismisses first, then sends a pay
     * password to verifyPassword and a fingerprint success to onFingerprintVerified; any other
     * AuthType gets no handling.
     */
    @Override
    public void showPasswordDialog() {
     passwordDialog = new PaymentAuthDialog.Builder(this, getSupportFragmentManager()).setTitle("驗證")
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        passwordDialog.dismiss();
                    }
                }).setNegativeButton("輸入支付密碼", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        passwordDialog.dismiss();
                        passwordDialog.showPasswordDialog();
                    }
                }).setCallback(new PaymentAuthDialog.AuthCallback() {
                    @Override
                    public void onResult(PaymentAuthDialog.AuthType type, String result) {
                        passwordDialog.dismiss();

                        switch (type) {
                            case PayPassword:
                                presenter.verifyPassword(result);
                                break;
                            case Fingerprint:
                                // fingerprint verified
                                presenter.onFingerprintVerified();
                                break;
                        }
                    }
                })
                .build();
        passwordDialog.show();
    }

    @Override
    public void showFingerprintDialog() {
        // The first listener passed to showSheet does nothing; the second falls back to the
        // password dialog.
        BiometricHelpers.INSTANCE.showSheet(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPasswordDialog();
            }
        });
    }

    @Override
    public void showVerifyDialog() {
        BiometricHelpers.INSTANCE.clearGesture(this);
        showPasswordDialog();
    }

    @Override
    public void onComplete(String message, boolean isCorrect) {
        presenter.showError(message);
    }

    @Override
    public void hideProgress4() {
        BiometricHelpers.INSTANCE.hideSheet(this);
    }

    @Override
    public void showStatus(String message) {
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(message);
    }

    @Override
    public void showMessageAndClose(String message) {
        setProgressMessage(message);
        super.hideProgress();
    }

    @Override
    public void showSuccessDialog(String message) {
        new PayDialog.PayDialogBuilder(this).setType(97)
                .setMessage(message).setDismissDelay(2000)
                .setCancelable(false).setCallback(new DatePickListenerAdapter() {
            @Override
            public void onCancel() {
                setResult(RESULT_OK);
                finish();
            }

        }).build().getDialog().show();
    }

    @Override
    public void showWarningDialog(String message) {
        // Skipped once the activity is finishing, so no dialog is shown on a closing screen.
        // Confirming calls presenter.retry(), so this warning also works as a retry prompt.
        if (!this.isFinishing()) {
            new MessageDialog.Builder(this)
                    .setTitle("警告訊息")
                    .setMessage(message)
                    .setPositiveButton("確認", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // retry
                            presenter.retry();
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void showPayEarlyOption() {
        rbPayEarly.setVisibility(View.VISIBLE);
    }



    @Override
    public void showPayLateOption() {
        rbPayLate.setVisibility(View.VISIBLE);
        tvPayLate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayPauseOption() {
        rbPayPause.setVisibility(View.VISIBLE);
        tvPayPause.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayStopToEarlyOption() {
        rbPayStopToEarly.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayNormalOption() {
        rbPayNormal.setVisibility(View.VISIBLE);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return this.presenter;
    }

    /**
     * Replaces the first group's four fixed items with the text box. rbItemOther stays visible and
     * checked beside it, so the chosen option can still be seen.
     */
    public void showReasonInput(){
        rbItemNoGive.setVisibility(View.GONE);
        rbItemBad.setVisibility(View.GONE);
        rbItemWrong.setVisibility(View.GONE);
        rbItemNotRequire.setVisibility(View.GONE);
        editReason.setVisibility(View.VISIBLE);
    }

    /**
     * Same swap for the second group and editReason2.
     */
    public void showReasonInput2(){
        rbItemNoGive2.setVisibility(View.GONE);
        rbItemBad2.setVisibility(View.GONE);
        rbItemWrong2.setVisibility(View.GONE);
        rbItemNotRequire2.setVisibility(View.GONE);
        editReason2.setVisibility(View.VISIBLE);
    }


}
