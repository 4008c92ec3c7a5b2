/*
 * Account security screen that lets the user pick a login method (pay password, gesture or
 * fingerprint), toggle the gesture switch, reset the login or pay password and log out. Choices go
 * to an AccountSecurityPresenter, which updates the screen through the AccountSecurityView methods
 * here. onResume attaches the presenter and installs every click and check listener, and onPause
 * removes them and detaches it again, so user input and presenter calls only flow while the screen
 * is in the foreground. showPayLoginDialog opens a PasswordDialog; the typed password arrives in
 * onInput, which sends it to verifyPayPassword with the chosen login type. Views are looked up
 * once per id and kept in a cache.
 */
package com.cytaro.cytaro_app.member_center.security;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.member_center.security.gesturePwd.GesturePwdActivity;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.widget.PasswordDialog;
import com.cytaro.cytaro_app.widget.PayLoginView;

import java.util.HashMap;

public final class AccountSecurityActivity extends BaseToolbarActivity implements AccountSecurityContract.AccountSecurityView, PayLoginView.OnInputListener {
    /**
     * Maps a view id to the View found for it; the map is created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Created lazily and reused by showPayLoginDialog, and cleared in onPause when it is not
     * showing; any code using it must allow for null.
     */
    private PasswordDialog dialog;
    /**
     * Set from outside through PresenterInjector.setPresenter. The lifecycle methods and listeners
     * here use it with no null check, so it must be set before onResume.
     */
    public AccountSecurityContract.AccountSecurityPresenter mPresenter;

    /**
     * Static accessor for the private dialog field, used by the cancel button in
     * showNoFingerprintDialog; it returns null when no dialog exists.
     */
    public static final /* synthetic */ PasswordDialog access$getDialog$p(AccountSecurityActivity activity) {
        return activity.dialog;
    }

    @Override
    public void setFingerprintLayoutVisible(boolean visible) {
        // i starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) when visible is true, so the two
        // layouts are always opposite: true shows the fingerprint-and-gesture layout and hides the
        // gesture-only one, and false does the reverse.
        int i = 8;
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layout_gesture);
        frameLayout.setVisibility(visible ? 8 : 0);
        FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.layout_fingerprint_and_gesture);
        if (visible) {
            i = 0;
        }
        frameLayout2.setVisibility(i);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null lookup result is stored as well, but get returns null for it too, so an id that
        // isn't found is searched for again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void setGestureSwitch(int type) {
        Switch switchR;
        boolean checked;
        // Only type 1 turns the switch on; every other value, including 0 and 2, turns it off.
        switch (type) {
            case 1:
                switchR = (Switch) _$_findCachedViewById(R.id.switch_gesture);
                checked = true;
                break;
            default:
                switchR = (Switch) _$_findCachedViewById(R.id.switch_gesture);
                checked = false;
                break;
        }
        switchR.setChecked(checked);
    }

    @Override
    public void selectLoginMode(int type) {
        RadioButton radioButton;
        // 0, 1 and 2 are the same login-method codes that the group listener stores through
        // PrefStore.setLoginMethod.
        switch (type) {
            case 0:
                radioButton = (RadioButton) _$_findCachedViewById(R.id.rb_pay_password);
                break;
            case 1:
                radioButton = (RadioButton) _$_findCachedViewById(R.id.rb_gesture);
                break;
            case 2:
                radioButton = (RadioButton) _$_findCachedViewById(R.id.rb_fingerprint);
                break;
            // Any other type leaves the current radio selection unchanged.
            default:
                return;
        }
        // Checking a button inside the RadioGroup fires the group's listener once onResume has
        // installed it. That listener skips the presenter when the stored method already equals
        // the selected one, so restoring the stored mode does not start a new switch.
        radioButton.setChecked(true);
    }

    @Override
    public void showChangeDeviceCode(String code) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_activity_as_change_device);
        textView.setText(code);
    }

    @Override
    public void showMessage7(String message) {
        showCenteredToast(this, message);
    }

    @Override
    public void onInput(String password) {
        // The dismiss listener turns the gesture switch off and reselects the stored mode.
        // Removing it first keeps the user's new choice on screen when the dialog is dismissed
        // below after input.
        if (this.dialog != null) {
            PasswordDialog passwordDialog = this.dialog;
            if (passwordDialog != null) {
                passwordDialog.setOnDismissListener(null);
            }
        }
        // 0: pay password, 1: gesture, 2: fingerprint
        int loginType = 0;
        // Fingerprint takes priority over gesture. For example, with rb_fingerprint and rb_gesture
        // unchecked and switch_gesture on, loginType becomes 1; with nothing checked it stays 0.
        RadioButton rb_fingerprint = (RadioButton) _$_findCachedViewById(R.id.rb_fingerprint);
        if (rb_fingerprint.isChecked()) {
            loginType = 2;
        } else {
            RadioButton rb_gesture = (RadioButton) _$_findCachedViewById(R.id.rb_gesture);
            if (rb_gesture.isChecked()) {
                loginType = 1;
            } else {
                Switch switchR = (Switch) _$_findCachedViewById(R.id.switch_gesture);
                if (switchR.isChecked()) {
                    loginType = 1;
                }
            }
        }
        AccountSecurityContract.AccountSecurityPresenter accountSecurityPresenter = this.mPresenter;
        accountSecurityPresenter.verifyPayPassword(password, loginType);
        PasswordDialog passwordDialog2 = this.dialog;
        if (passwordDialog2 != null) {
            passwordDialog2.dismiss();
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        AccountSecurityContract.AccountSecurityPresenter accountSecurityPresenter = this.mPresenter;
        // The presenter implementation must also implement StatefulCallbacks, or this cast throws
        // ClassCastException.
        return (StatefulCallbacks) accountSecurityPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the layout's rootView to be a LinearLayout.
        setupHideKeyboard((LinearLayout) _$_findCachedViewById(R.id.rootView), this);
        showToast("帳號安全");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is the value of android.R.id.home, the toolbar's up arrow, which closes this
        // screen.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Dropping the reference to a dialog that is not showing means showPayLoginDialog builds a
        // new one after the screen resumes.
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog = null;
        }
        ((Button) _$_findCachedViewById(R.id.btn_reset_pay_pwd)).setOnClickListener(null);
        ((Button) _$_findCachedViewById(R.id.btn_reset_login_pwd)).setOnClickListener(null);
        ((Button) _$_findCachedViewById(R.id.btn_activity_as_unbind)).setOnClickListener(null);
        ((Switch) _$_findCachedViewById(R.id.switch_gesture)).setOnCheckedChangeListener(null);
        ((RadioGroup) _$_findCachedViewById(R.id.rg_gesture_fingerprint)).setOnCheckedChangeListener(null);
        AccountSecurityContract.AccountSecurityPresenter accountSecurityPresenter = this.mPresenter;
        accountSecurityPresenter.detachView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccountSecurityContract.AccountSecurityPresenter accountSecurityPresenter = this.mPresenter;
        // attachView runs before the listeners are installed, so any listener callback finds the
        // view already attached.
        accountSecurityPresenter.attachView(this);
        ((Button) _$_findCachedViewById(R.id.btn_activity_as_unbind)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.Companion.logout(AccountSecurityActivity.this);
            }
        });
        ((Button) _$_findCachedViewById(R.id.btn_reset_login_pwd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(AccountSecurityActivity.this, ResetPwdActivity.class);
                Bundle bundle = new Bundle();
                // ResetTypeEnum.TAG tells ResetPwdActivity which password to change: PASSWORD for
                // this button, PAY for the pay-password button below.
                bundle.putInt(ResetTypeEnum.TAG, ResetTypeEnum.PASSWORD.getValue());
                intent.putExtras(bundle);
                AccountSecurityActivity.this.startActivity(intent);
            }
        });
        ((Button) _$_findCachedViewById(R.id.btn_reset_pay_pwd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(AccountSecurityActivity.this, ResetPwdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt(ResetTypeEnum.TAG, ResetTypeEnum.PAY.getValue());
                intent.putExtras(bundle);
                AccountSecurityActivity.this.startActivity(intent);
            }
        });
        ((RadioGroup) _$_findCachedViewById(R.id.rg_gesture_fingerprint)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing the pay password is saved directly to PrefStore with no verification.
                // Gesture and fingerprint go through the presenter, and only when the stored
                // method differs, so reselecting the stored mode does nothing.
                RadioButton rb_pay_password = (RadioButton) AccountSecurityActivity.this._$_findCachedViewById(R.id.rb_pay_password);
                if (checkedId == rb_pay_password.getId()) {
                    PrefStore.INSTANCE.setLoginMethod(0);
                } else {
                    RadioButton rb_gesture = (RadioButton) AccountSecurityActivity.this._$_findCachedViewById(R.id.rb_gesture);
                    if (checkedId == rb_gesture.getId()) {
                        if (PrefStore.INSTANCE.getLoginMethod() != 1) {
                            AccountSecurityContract.AccountSecurityPresenter presenter = AccountSecurityActivity.this.getMPresenter();
                            RadioButton gestureButton = (RadioButton) AccountSecurityActivity.this._$_findCachedViewById(R.id.rb_gesture);
                            presenter.switchGesture(gestureButton.isChecked());
                        }
                    } else {
                        RadioButton rb_fingerprint = (RadioButton) AccountSecurityActivity.this._$_findCachedViewById(R.id.rb_fingerprint);
                        if (checkedId == rb_fingerprint.getId() && PrefStore.INSTANCE.getLoginMethod() != 2) {
                            AccountSecurityContract.AccountSecurityPresenter presenter = AccountSecurityActivity.this.getMPresenter();
                            RadioButton fingerprintButton = (RadioButton) AccountSecurityActivity.this._$_findCachedViewById(R.id.rb_fingerprint);
                            presenter.switchFingerprint(fingerprintButton.isChecked());
                        }
                    }
                }
            }
        });
        ((Switch) _$_findCachedViewById(R.id.switch_gesture)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Every toggle, on or off, goes to the presenter. setGestureSwitch and the
                // dialog's dismiss listener also change this switch, and while this listener is
                // installed such a change calls the presenter again.
                AccountSecurityActivity.this.getMPresenter().switchGesture(isChecked);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    public final AccountSecurityContract.AccountSecurityPresenter getMPresenter() {
        AccountSecurityContract.AccountSecurityPresenter accountSecurityPresenter = this.mPresenter;
        return accountSecurityPresenter;
    }

    @Override
    public void showPayLoginDialog() {
        // One dialog instance is reused across calls until onPause drops an instance that is not
        // showing.
        if (this.dialog == null) {
            this.dialog = new PasswordDialog(this, (PayLoginView.OnInputListener) this);
        }
        PasswordDialog passwordDialog = this.dialog;
        // A new dismiss listener is set on every show, because onInput clears it. On dismiss it
        // turns the gesture switch off and restores the radio selection from the stored login
        // method, so cancelling the dialog leaves the screen matching PrefStore.
        passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                Switch switchR = (Switch) AccountSecurityActivity.this._$_findCachedViewById(R.id.switch_gesture);
                switchR.setChecked(false);
                AccountSecurityActivity.this.selectLoginMode(PrefStore.INSTANCE.getLoginMethod());
            }
        });
        PasswordDialog passwordDialog2 = this.dialog;
        passwordDialog2.show();
    }

    @Override
    public void showNoFingerprintDialog() {
        new MessageDialog.Builder(this).setTitle("尚未設置指紋資料")
                .setMessage("尚未設置指紋資料\n請先至[設定]進行設置")
                .setPositiveButton("前往", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The action string is the platform's security settings screen, where fingerprints
                // are enrolled.
                AccountSecurityActivity.this.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismissing the pay-password dialog fires its dismiss listener if one is still
                // set, which resets the gesture switch and the radio selection.
                PasswordDialog passwordDialog = AccountSecurityActivity.access$getDialog$p(AccountSecurityActivity.this);
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
            }
        }).build().show();
    }

    @Override
    public void showPasswordVerifyFailed() {
        // The dialog can't be cancelled and its only button logs out, so a failed verification
        // always ends the session.
        new MessageDialog.Builder(this).setTitle("驗證失敗").setCancelable(false)
                .setMessage("支付密碼驗證有誤請重新登入。")
                .setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.Companion.logout(AccountSecurityActivity.this);
            }
        }).build().show();
    }

    @Override
    public void showAccountLocked() {
        // Nothing is shown while the activity is finishing, since a dialog window can't attach to
        // an activity that is closing.
        if (!isFinishing()) {
            new MessageDialog.Builder(this).setTitle("帳號已被鎖定")
                    .setMessage("帳號已被鎖定，即將登出。").setCancelable(false)
                    .setPositiveButton("好!", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Navigator.Companion.logout(AccountSecurityActivity.this);
                }
            }).build().show();
        }
    }

    @Override
    public void openGesturePwd() {
        startActivity(new Intent(this, GesturePwdActivity.class));
    }
}
