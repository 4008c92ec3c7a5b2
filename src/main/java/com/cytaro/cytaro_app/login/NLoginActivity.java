package com.cytaro.cytaro_app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.event.IndexRange;
import com.cytaro.cytaro_app.library.DensityUtils;
import com.cytaro.cytaro_app.login.base.BaseLoginActivity;
import com.cytaro.cytaro_app.login.login2.NLogin2Activity;
import com.cytaro.cytaro_app.login.must_change.MustChangePwdActivity;
import com.cytaro.cytaro_app.motp.bind.BindMotpActivity;
import com.cytaro.cytaro_app.register.RegisterMemberActivity;

import java.util.HashMap;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NLoginActivity extends BaseLoginActivity implements LoginContract.LoginViewContract {

    /**
     * Set by AndroidInjection.inject in onCreate and used by every click handler and callback, so
     * no presenter call is valid before onCreate has run.
     */
    public LoginContract.LoginPresenterContract mPresenter;
    private ChangeDeviceDialog changeDeviceDialog;
    private MotpFlow motpFlow;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedView and kept for the life
     * of the activity.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by the anonymous dialog listener in showAccountLocked to read the flow
     * that startMotpFlow has just created.
     */
    public static final MotpFlow getMotpFlow(NLoginActivity activity) {
        return activity.motpFlow;
    }

    @Override
    public void showBindMotp(String token) {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        Intent intent = new Intent(this, BindMotpActivity.class);
        intent.putExtra("TOKEN", token);
        // Below Lollipop the binding screen is started without a result, so onActivityResult is
        // never called with 0x5001 for it. From Lollipop on, the result comes back as requestCode
        // 20481.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 0x5001);
        }
    }

    @Override
    public void showMustChangePassword(String message, String data) {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("DATA", data);
        // On "OK" the password field is cleared before MustChangePwdActivity starts with the DATA
        // bundle. The activity stays open underneath.
        new MessageDialog.Builder(this).setTitle("修改密碼").setMessage(message)
                .setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((EditText) findCachedView(R.id.edit_password)).setText("");
                Intent intent = new Intent(NLoginActivity.this, MustChangePwdActivity.class);
                intent.putExtras(bundle);
                NLoginActivity.this.startActivity(intent);
            }
        }).build().show();
    }

    @Override
    public void showAccountLocked() {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        new MessageDialog.Builder(this).setTitle("帳號已被鎖定")
                .setMessage("錯誤次數達5次，帳號已被鎖定\n帳號鎖定請使用\n忘記密碼流程解鎖")
                .setPositiveButton("去修改", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens a new MotpFlow and jumps straight to its password tab, so a locked user
                // lands in the reset path without picking it.
                NLoginActivity.this.startMotpFlow();
                MotpFlow flow = getMotpFlow(NLoginActivity.this);
                if (flow != null) {
                    flow.selectPasswordTab();
                }
            }
        }).setNegativeButton("離開", null).build().show();
    }

    @Override
    public void runInBackground(Runnable task) {
        // Each of these overrides calls the base behaviour and then re-enables the login button,
        // so a presenter reply that goes through them also ends the disabled state set by the
        // login click.
        super.runInBackground(task);
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
    }

    @Override
    public View findCachedView(int id) {
        // Lookup order: check the map, otherwise call findViewById and store the result. A null
        // result is stored too, but get() returns null again, so that id is searched again on the
        // next call. Example: the first call for btn_login walks the view tree and later calls
        // return the stored view. The cache is only valid after setContentView.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void runDelayed(Runnable task) {
        super.runDelayed(task);
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
    }

    @Override
    public void showLoginError(String message) {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        new MessageDialog.Builder(this)
                .setMessage(message + "\n若有任何疑問，請與客服聯繫\n02-5550-0123")
                .setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((EditText) findCachedView(R.id.edit_password)).setText("");
            }
        }).build().show();
    }

    @Override
    public void onChangeDeviceFailed() {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        // Only acts when showChangeDevice has created the dialog. Without one, the failure only
        // re-enables the button.
        ChangeDeviceDialog dialog = this.changeDeviceDialog;
        if (dialog != null) {
            dialog.showTooManyRetriesError();
        }
    }

    @Override
    public void onChangeDeviceUrl(String url) {
        ChangeDeviceDialog dialog = this.changeDeviceDialog;
        if (dialog != null) {
            // Reloads the dialog's check picture with the presenter's current code.
            // refreshChangeDevice and updateChangeDevice take the same steps.
            dialog.loadCheckPicture(mPresenter.getCode());
        }
    }

    @Override
    public void onStepOneFailed(String error) {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.setIdentityError(false, error);
        }
    }

    @Override
    public void onStepTwoFailed(String error) {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.setAccountError(false, error);
        }
    }

    @Override
    public void refreshChangeDevice() {
        ChangeDeviceDialog dialog = this.changeDeviceDialog;
        if (dialog != null) {
            dialog.loadCheckPicture(mPresenter.getCode());
        }
    }

    @Override
    public void onStepThreeFailed(String error) {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.setPasswordIdentityError(false, error);
        }
    }

    @Override
    public void onMotpNext() {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.showResetPassword();
        }
    }

    @Override
    public void showVerifyPhone(String message) {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        new MessageDialog.Builder(this).setTitle("驗證手機號碼").setMessage(message)
                .setPositiveButton("好!", null).build().show();
    }

    @Override
    public void closeMotpFlow() {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.dismiss();
        }
        // Clearing the field makes later onStep* callbacks no-ops until startMotpFlow runs again.
        motpFlow = null;
    }

    @Override
    public void showToast(String message) {
        showCenteredToast(this, message);
    }

    @Override
    public void showProgress(String message) {
        setProgressMessage(message);
        // The message is stored before the base progress display runs, so that display has the
        // text when it opens.
        super.showProgress();
    }

    @Override
    public void onMotpFailed() {
        showMessage("動態密碼驗證失敗");
    }

    @Override
    public void showDeviceLimit() {
        // Goes through showLoginError, so the user also gets the support note and the password
        // field is cleared on "OK".
        showLoginError("此帳號的登入裝置已達上限");
    }

    @Override
    public void onStepThreeSuccess() {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.setPasswordIdentityError(true, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        // 20481 = 0x5001, the MOTP binding. RESULT_OK: binding is confirmed, otherwise data
        // is reloaded.
        if (requestCode == 20481) {
            if (resultCode == RESULT_OK) {
                // finishLogin is left to the presenter; this screen only reacts to its later
                // callbacks.
                mPresenter.finishLogin();
            } else {
                refreshData();
            }
        } else if (requestCode == 20482 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before attachView, because mPresenter is
        // null until then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTransparentStatusBar(true);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        ((EditText) findCachedView(R.id.edit_account)).requestFocus();
        // Attaching after setContentView and the focus request lets presenter callbacks find the
        // views they touch.
        mPresenter.attachView(this);
        // Must stay paired with unregister in onDestroy, or the bus keeps a reference to the
        // finished activity. BaseActivity.onCreate has registered it already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops presenter callbacks from touching this activity's views while it
        // is being torn down.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexRange event) {
        // Same branches as onActivityResult: end == -1 equals RESULT_OK. Example: start 20481 with
        // end -1 finishes the login, and start 20481 with any other end reloads data.
        if (event.getStart() == 20481) {
            if (event.getEnd() == -1) {
                mPresenter.finishLogin();
            } else {
                refreshData();
            }
        } else if (event.getStart() == 20482 && event.getEnd() == -1) {
            finish();
        }
    }

    /**
     * Removes the three click listeners while paused, so no login, register or forgot-password
     * action starts from a screen in the background. onResume puts them back.
     */
    @Override
    protected void onPause() {
        ((ImageView) findCachedView(R.id.btn_login)).setOnClickListener(null);
        ((TextView) findCachedView(R.id.tv_register)).setOnClickListener(null);
        ((TextView) findCachedView(R.id.tv_forgot)).setOnClickListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the button on every resume, because a flow left through another activity may
        // have returned without any callback that enables it.
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        ((ImageView) findCachedView(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageView button = (ImageView) findCachedView(R.id.btn_login);
                // Disabling the button here is what blocks double submits. Every result callback
                // that leads back to this screen sets it enabled again.
                button.setEnabled(false);
                LoginContract.LoginPresenterContract presenter = NLoginActivity.this.requirePresenter();
                String account = ((EditText) findCachedView(R.id.edit_account)).getText().toString();
                presenter.checkLogin(account, ((EditText) findCachedView(R.id.edit_password)).getText().toString());
            }
        });
        ((TextView) findCachedView(R.id.tv_register)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLoginActivity.this.startActivityForResult(new Intent(NLoginActivity.this,
                        RegisterMemberActivity.class), 0x5002);
            }
        });
        ((TextView) findCachedView(R.id.tv_forgot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLoginActivity.this.startMotpFlow();
            }
        });
    }

    @Override
    public void onPasswordReset() {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 200.0F),
                DensityUtils.dpToPx(this, 200.0F));

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        imageView.setPadding(65, 65, 65, 65);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white. The 200dp size is converted to pixels,
        // while the padding of 65 is given in raw pixels.
        imageView.setBackgroundColor(-1);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.drawable.ic_set_new_password_success);

        new MessageDialog.Builder(this).setView(imageView).build().show();
    }

    public final LoginContract.LoginPresenterContract requirePresenter() {
        return mPresenter;
    }

    @Override
    public com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter getPresenter() {
        // mPresenter must also implement the base login presenter type, or this cast throws.
        return (com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter) mPresenter;
    }

    @Override
    public void onLoginSuccess() {
        LoginContract.LoginPresenterContract presenter = mPresenter;
        String account = ((EditText) findCachedView(R.id.edit_account)).getText().toString();
        // Repeats the login check with whatever is in the fields now, the same step
        // onChangeDeviceSuccess takes once the new device is accepted.
        presenter.checkLogin(account, ((EditText) findCachedView(R.id.edit_password)).getText().toString());
    }

    @Override
    public void openLogin2() {
        Intent intent = new Intent(this, NLogin2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FIRST", true);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public void startMotpFlow() {
        // Each call builds a new flow and overwrites the field. Its listener only forwards each
        // step's input to the presenter, whose reply comes back through onStepOne/Two/Three and
        // onMotpNext.
        motpFlow = new MotpFlow((BaseActivity2) this, new MotpFlow.Listener() {
            @Override
            public void onResendRequested() {
                NLoginActivity.this.requirePresenter().resendSms();
            }

            @Override
            public void onAccountSubmitted(String id, int type) {
                NLoginActivity.this.requirePresenter().resendLoginCode(id, type);
            }

            @Override
            public void onPasswordSubmitted(String acc, String id) {
                NLoginActivity.this.requirePresenter().checkIdentity(acc, id);
            }

            @Override
            public void onResetSubmitted(String check, String password1, String password2) {
                NLoginActivity.this.requirePresenter().checkPassword(check, password1, password2);
            }
        });
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.show();
        }
    }

    @Override
    public void showRootWarning() {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        new MessageDialog.Builder(this).setTitle("偵測到Root狀態")
                .setMessage("偵測到您的手機已經Root，這將會嚴重影響到您的帳號安全，建議恢復原始狀態。")
                .setPositiveButton("好!", null).build().show();
    }

    @Override
    public void showChangeDevice() {
        ImageView loginButton = (ImageView) findCachedView(R.id.btn_login);
        loginButton.setEnabled(true);
        // The dialog reports cancel, plain confirm and confirm-with-code, which map to resendMotp,
        // loginByMotp and verifyIdentity. The outcomes return through onChangeDeviceUrl,
        // onChangeDeviceFailed and onChangeDeviceSuccess.
        this.changeDeviceDialog = new ChangeDeviceDialog((BaseActivity2) this,
                new ChangeDeviceDialog.OnChangeDeviceListener() {
            @Override
            public void onCancel() {
                NLoginActivity.this.requirePresenter().resendMotp();
            }

            @Override
            public void onConfirm(String restore) {
                NLoginActivity.this.requirePresenter().loginByMotp(restore);
            }

            @Override
            public void onConfirmWithCode(String restore, String code) {
                NLoginActivity.this.requirePresenter().verifyIdentity(restore, code);
            }
        });
        ChangeDeviceDialog dialog = this.changeDeviceDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onChangeDeviceSuccess() {
        ChangeDeviceDialog dialog = this.changeDeviceDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the reference makes later refresh and update callbacks no-ops until
        // showChangeDevice creates a new dialog.
        this.changeDeviceDialog = null;
        LoginContract.LoginPresenterContract presenter = mPresenter;
        String account = ((EditText) findCachedView(R.id.edit_account)).getText().toString();
        presenter.checkLogin(account, ((EditText) findCachedView(R.id.edit_password)).getText().toString());
    }

    @Override
    public void updateChangeDevice() {
        ChangeDeviceDialog dialog = this.changeDeviceDialog;
        if (dialog != null) {
            dialog.loadCheckPicture(mPresenter.getCode());
        }
    }

    @Override
    public void onStepOneSuccess() {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            // true with an empty message marks the identity step as passed. The failure path
            // passes false and the server's error text.
            flow.setIdentityError(true, "");
        }
    }

    @Override
    public void onStepTwoSuccess() {
        MotpFlow flow = motpFlow;
        if (flow != null) {
            flow.setAccountError(true, "");
        }
    }
}
