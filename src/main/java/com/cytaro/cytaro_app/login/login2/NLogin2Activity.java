/*
 * Second-step login screen: onCreate attaches this view to the presenter and requests a Firebase
 * instance-id token for it. The user then signs in with a typed payment password (onInput), a
 * drawn gesture (onComplete) or a fingerprint (showBiometricPrompt), and each of these hands the
 * attempt to the presenter. The presenter answers through the LoginContract.LoginView callbacks
 * here, which show MessageDialogs, progress, toasts or a bottom sheet, or open HomeActivity and
 * finish. The shared state is the forgot-password dialog in loginHelper and the legacy fingerprint
 * dialog in fingerprintDialog; both may be null, and each callback that touches them checks first.
 * Every read of presenter goes through a null check that throws if the field was never set.
 */
package com.cytaro.cytaro_app.login.login2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.cytaro.cytaro_app.library.LogUtils;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.gestureView.GestureLockViewGroup;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.DensityUtils;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.login.ForgotPayPasswordDialog;
import com.cytaro.cytaro_app.login.base.BaseLoginActivity;
import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator;
import com.cytaro.cytaro_app.fingerprint.FingerprintListenerAdapter;
import com.cytaro.cytaro_app.widget.BiometricHelpers;
import com.cytaro.cytaro_app.widget.FingerprintDialogFragment;
import com.cytaro.cytaro_app.widget.PayLoginView;

import java.util.HashMap;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own presenter view, gesture-lock listener and password-input listener, so the
 * presenter, the gesture view and PayLoginView all call back into this one instance.
 */
public final class NLogin2Activity extends BaseLoginActivity implements GestureLockViewGroup.GestureLockListener, LoginContract.LoginView, PayLoginView.OnInputListener {
    /**
     * Id-to-view map that findCachedView fills lazily; it stays null until the first lookup.
     */
    private HashMap viewCache;
    /**
     * Public so it can be set from outside before onCreate calls attachView; each read checks for
     * null and throws the uninitialized-property exception instead of returning null.
     */
    public LoginContract.LoginPresenterView presenter;
    /**
     * Set only on the pre-API-28 fingerprint path in showBiometricPrompt, so on newer devices it
     * stays null and the dismiss and state-update calls on it are skipped.
     */
    private FingerprintDialogFragment fingerprintDialog;
    /**
     * Forgot-password dialog, built by initLoginHelper and cleared after a successful reset; the
     * error and step callbacks do nothing while it is null.
     */
    private ForgotPayPasswordDialog loginHelper;

    /**
     * Clears the partly typed password first, then offers a button that opens the forgot-password
     * flow so a new payment password can be set.
     */
    @Override
    public void showAccountLocked() {
        ((PayLoginView) this.findCachedView(R.id.paylogin)).clearInput();
        new MessageDialog.Builder(this).setTitle("帳號已被鎖定").setMessage("支付密碼錯誤5次，\n請重新設定新支付密碼。").setPositiveButton("去修改", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.initLoginHelper();
            }
        }).build().show();
    }

    @Override
    public void showAccountAbnormal() {
        // Cannot be cancelled, so the button is the only way out, and it asks the presenter to
        // turn fingerprint login off.
        new MessageDialog.Builder(this).setMessage("此帳號發生異常，\n請重新登入。").setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.getPresenter2().disableFingerprint();
            }
        }).setCancelable(false).build().show();
    }

    /**
     * The same null-checked read of presenter used elsewhere, exposed so the anonymous listeners
     * can reach it.
     */
    public final LoginContract.LoginPresenterView getPresenter2() {
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return loginPresenter;
    }

    /**
     * Builds a new dialog on each call, replacing any earlier one, and wires its two steps to the
     * presenter: account plus id go to verifyIdentity, then the login password and the new payment
     * password typed twice go to resetPassword.
     */
    public void initLoginHelper() {
        this.loginHelper = new ForgotPayPasswordDialog((BaseActivity2) this, (ForgotPayPasswordDialog.ForgotPayPasswordListener) new ForgotPayPasswordDialog.ForgotPayPasswordListener() {
            @Override
            public void onAccountSubmit(String acc, String id) {
                Intrinsics.checkParameterIsNotNull(acc, "acc");
                Intrinsics.checkParameterIsNotNull(id, "id");
                NLogin2Activity.this.getPresenter2().verifyIdentity(acc, id);
            }

            @Override
            public void onPasswordSubmit(String pwd, String payPassword1, String payPassword2) {
                Intrinsics.checkParameterIsNotNull(pwd, "pwd");
                Intrinsics.checkParameterIsNotNull(payPassword1, "payPassword1");
                Intrinsics.checkParameterIsNotNull(payPassword2, "payPassword2");
                NLogin2Activity.this.getPresenter2().resetPassword(pwd, payPassword1, payPassword2);
            }
        });
        // Read back through a local so show is called on the instance just stored; the null check
        // is only the field's type rule.
        ForgotPayPasswordDialog helper = this.loginHelper;
        if (helper != null) {
            helper.show();
        }
    }

    @Override
    public void showLoginFailed() {
        // Cannot be dismissed; the retry button hands the activity to
        // Navigator.ActivityLocker.retryLogin.
        new MessageDialog.Builder(this).setMessage("登入失敗，請再重新登入。").setCancelable(false).setPositiveButton("重試", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Navigator.ActivityLocker.retryLogin((Activity) NLogin2Activity.this);
            }
        }).build().show();
    }

    @Override
    public void showRootWarning() {
        // No click listener is passed, so pressing the button triggers no further action from this
        // activity.
        new MessageDialog.Builder(this).setTitle("偵測到Root狀態").setMessage("偵測到您的手機已經Root，這將會嚴重影響到您的帳號安全，建議恢復原始狀態。").setPositiveButton("好!", (View.OnClickListener) null).build().show();
    }

    @Override
    public void openLoginPage() {
        Navigator.ActivityLocker.openLogin((Activity) this);
    }

    @Override
    public void handleLoginError() {
        // showMessage clears the input and hides progress before the base class shows the text;
        // the return to the login screen then waits 1500 ms, leaving the message on screen.
        this.showMessage("發生錯誤，請重新登入。");
        ((PayLoginView) this.findCachedView(R.id.paylogin)).clearInput();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Navigator.ActivityLocker.returnToLogin((Activity) NLogin2Activity.this);
            }
        }, 1500L);
    }

    /**
     * Passes true and an empty message to the identity step of the forgot-password dialog; nothing
     * happens if that dialog was never opened.
     */
    @Override
    public void showLoginProgress() {
        ForgotPayPasswordDialog helper = this.loginHelper;
        if (helper != null) {
            helper.setIdentityError(true, "");
        }
    }

    @Override
    public void showNewLoginSetupDialog() {
        // Skipped once the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (this.isFinishing()) {
            return;
        }
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // The fingerprint-plus-gesture wording is used only when the presenter has a fingerprint
        // model that is both listening and available; every other case, including a null model,
        // falls back to the gesture-only wording.
        String message;
        if (loginPresenter.getFingerprintModel() != null) {
            loginPresenter = this.presenter;
            if (loginPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }
            FingerprintAuthenticator fingerModel = loginPresenter.getFingerprintModel();
            if (fingerModel == null) {
                Intrinsics.throwNpe();
            }
            if (fingerModel.isListening()) {
                loginPresenter = this.presenter;
                if (loginPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                }
                fingerModel = loginPresenter.getFingerprintModel();
                if (fingerModel == null) {
                    Intrinsics.throwNpe();
                }
                if (fingerModel.isAvailable()) {
                    message = "新增指紋/手勢登入功能";
                } else {
                    message = "新增手勢登入功能";
                }
            } else {
                message = "新增手勢登入功能";
            }
        } else {
            message = "新增手勢登入功能";
        }

        // Set up now logs a successful second login, opens HomeActivity with GUIDE_FINGERPRINT set
        // to true and finishes; Cancel takes the normal onLoginSuccess2 path instead.
        new MessageDialog.Builder(this).setTitle("新增登入功能").setMessage(message).setPositiveButton("立刻設定", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Answers.getInstance().logLogin(new LoginEvent().putMethod("Second Login").putSuccess(true));
                Intent intent = new Intent((Context) NLogin2Activity.this, HomeActivity.class);
                intent.putExtra("GUIDE_FINGERPRINT", true);
                NLogin2Activity.this.startActivity(intent);
                NLogin2Activity.this.hideProgress();
                NLogin2Activity.this.finish();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.onLoginSuccess2();
            }
        }).setCancelable(false).build().show();
    }

    /**
     * Clears the input before showing and again on confirm; errorCode is shown as given, above the
     * support text.
     */
    @Override
    public void showServiceError(String errorCode) {
        ((PayLoginView) this.findCachedView(R.id.paylogin)).clearInput();
        new MessageDialog.Builder(this).setMessage(errorCode + "\n若有任何疑問，請與客服聯繫\n02-0000-0000").setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((PayLoginView) NLogin2Activity.this.findCachedView(R.id.paylogin)).clearInput();
            }
        }).build().show();
    }

    /**
     * Gesture view callback: the drawn pattern string goes straight to loginWithGesture.
     */
    @Override
    public void onComplete(String answer, boolean fadeOut) {
        Intrinsics.checkParameterIsNotNull(answer, "answer");
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        loginPresenter.loginWithGesture(answer);
    }

    /**
     * Shared exit after a login: detaches this view from the presenter before leaving, closes any
     * legacy fingerprint dialog, then opens HomeActivity and finishes.
     */
    @Override
    public void onLoginSuccess2() {
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        loginPresenter.detachView();
        FingerprintDialogFragment dialogFragment = this.fingerprintDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        this.startActivity(new Intent((Context) this, HomeActivity.class));
        this.hideProgress();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Activity activity = (Activity) this;
        // Injection runs before super.onCreate and before attachView below, because presenter is
        // read there and the null check throws if it is still unset.
        AndroidInjection.inject(activity);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_login2);
        this.setTransparentStatusBar(true);
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
        // Registering with the activity ties the listener to it: the Tasks API removes it when the
        // activity stops, so the token may simply never arrive here.
        instanceId.getInstanceId().addOnCompleteListener(activity, (OnCompleteListener) new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete(Task<InstanceIdResult> task) {
                Intrinsics.checkParameterIsNotNull(task, "task");
                Logger.log("FCM", "FCM InstanceId Result is Successful:" + task.isSuccessful());
                if (task.isSuccessful()) {
                    InstanceIdResult result = task.getResult();
                    String token;
                    // A successful task can still carry a null result or token; both become an
                    // empty string, and an empty token is never passed to the presenter.
                    if (result == null || (token = result.getToken()) == null) {
                        token = "";
                    }
                    Intrinsics.checkExpressionValueIsNotNull((Object) token, "task.result?.token ?: \"\"");
                    Logger.log("FCM", "FCM InstanceId Result Token:" + token);
                    if (token.length() > 0) {
                        NLogin2Activity.this.getPresenter2().setNotificationToken(token);
                    }
                }
            }
        });
        // attachView runs after the token request has started; the token callback reads presenter
        // again when it fires.
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        loginPresenter.attachView(this);
        ((PayLoginView) this.findCachedView(R.id.paylogin)).setOtherText("忘記密碼");
    }

    /**
     * The input and forgot-password listeners are removed while paused and restored in onResume,
     * so PayLoginView does not report input to a paused activity.
     */
    @Override
    protected void onPause() {
        ((PayLoginView) this.findCachedView(R.id.paylogin)).setOnInputListener((PayLoginView.OnInputListener) null);
        ((PayLoginView) this.findCachedView(R.id.paylogin)).setOtherClickedListener((View.OnClickListener) null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Re-registers after super.onResume; the forgot-password link gets a new listener object
        // on every resume.
        super.onResume();
        ((PayLoginView) this.findCachedView(R.id.paylogin)).setOnInputListener((PayLoginView.OnInputListener) this);
        ((PayLoginView) this.findCachedView(R.id.paylogin)).setOtherClickedListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.initLoginHelper();
            }
        });
    }

    @Override
    public void showAccountUnbound() {
        new MessageDialog.Builder(this).setMessage("該會員帳號已解除綁定，\n請重新登入。").setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.getPresenter2().disableFingerprint();
            }
        }).setCancelable(false).build().show();
    }

    @Override
    public void onDialogDismissed() {
        // Acts only when the activity is not finishing, a request is in flight and the legacy
        // fingerprint dialog is on screen; then that dialog is closed and the progress indicator
        // takes its place with the logging-in text.
        if (!this.isFinishing()) {
            LoginContract.LoginPresenterView loginPresenter = this.presenter;
            if (loginPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            if (loginPresenter.isRequestInFlight() && this.fingerprintDialog != null) {
                FingerprintDialogFragment dialogFragment = this.fingerprintDialog;
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        FingerprintDialogFragment shownDialog = this.fingerprintDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }

                        this.showLoginFailure("登入中...");
                    }
                }
            }
        }
    }

    /**
     * Returns the same object cast to the base contract's presenter type; the cast throws
     * ClassCastException if the presenter does not implement that type.
     */
    @Override
    public com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter getPresenter() {
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return (com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter) loginPresenter;
    }

    /**
     * Logs the login event, then closes progress and the legacy fingerprint dialog before asking
     * the presenter to refresh user data; it does not open HomeActivity.
     */
    @Override
    public void onLoginSuccess() {
        Answers.getInstance().logLogin(new LoginEvent().putMethod("Second Login").putSuccess(true));
        this.hideProgress();
        if (this.fingerprintDialog != null) {
            FingerprintDialogFragment dialogFragment = this.fingerprintDialog;
            if (dialogFragment == null) {
                Intrinsics.throwNpe();
            }
            dialogFragment.dismiss();
        }

        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        loginPresenter.refreshUserData();
    }

    @Override
    public void showExitDialog() {
        // Passes a listener that finishes this activity; showAppNotice calls the same helper
        // without one.
        BiometricHelpers.showSheet(BiometricHelpers.INSTANCE, (Activity) this, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.finish();
            }
        }, null, 4, null);
    }

    @Override
    public void showAppNotice() {
        BiometricHelpers.showSheet(BiometricHelpers.INSTANCE, (Activity) this, null, null, 6, null);
    }

    @Override
    public void hideAppNotice() {
        // Hides the sheet through the same helper instance that shows it.
        BiometricHelpers.INSTANCE.hideSheet((Activity) this);
    }

    /**
     * Resets the screen before any message: clears the typed password, hides progress and, if the
     * legacy fingerprint dialog is showing, has it update its state, then lets the base class
     * display the text.
     */
    @Override
    public void showMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        ((PayLoginView) this.findCachedView(R.id.paylogin)).clearInput();
        this.hideProgress();
        if (this.fingerprintDialog != null) {
            FingerprintDialogFragment dialogFragment = this.fingerprintDialog;
            if (dialogFragment == null) {
                Intrinsics.throwNpe();
            }

            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                FingerprintDialogFragment shownDialog = this.fingerprintDialog;
                if (shownDialog == null) {
                    Intrinsics.throwNpe();
                }

                shownDialog.updateFingerprintState();
            }
        }

        super.showMessage(message);
    }

    @Override
    public void showDialogMessage(String errorMsg) {
        // A null message is rejected with a NullPointerException before any toast is shown.
        if (errorMsg == null) {
            Intrinsics.throwNpe();
        }
        showToast(this, errorMsg);
    }

    @Override
    public void showDeviceChanged() {
        ((PayLoginView) this.findCachedView(R.id.paylogin)).clearInput();
        SpannableString content = new SpannableString("您的帳號已更換其他裝置\n系統將引導您重新登入並請輸入換機碼\n若非本人異動裝置，請立即與客服聯繫\n02-0000-0000");
        Context context = (Context) this;
        // Colours characters 12 to 29, the second line and its line break, in errorRed; 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not coloured.
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.errorRed)), 12, 30, 33);
        TextView message = new TextView(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Padding is in raw pixels, not dp.
        message.setPadding(36, 36, 36, 36);
        message.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        message.setText((CharSequence) content);
        // 17 is Gravity.CENTER.
        message.setGravity(17);
        // setTextSize reads its argument as sp, so the 18 dp size is converted to pixels and then
        // to sp before it is passed in.
        message.setTextSize(DensityUtils.pxToSp(context, DensityUtils.dpToPx(context, 18.0F)));
        message.setLinkTextColor(ContextCompat.getColor(context, R.color.txt_color_blue));
        // -1 is opaque white.
        message.setBackgroundColor(-1);
        // LinkMovementMethod makes the spans tappable; Linkify mask 4 is PHONE_NUMBERS, which
        // turns the phone number in the text into a dial link.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(message, 4);
        message.setLinksClickable(true);
        // Cannot be cancelled; confirming turns fingerprint login off through the presenter.
        new MessageDialog.Builder(this).setTitle("帳號已更換設備").setCancelable(false)
                .setView((View) message).setPositiveButton("好!", new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NLogin2Activity.this.getPresenter2().disableFingerprint();
            }
        }).build().show();
    }

    /**
     * Sets the progress text first so the indicator opens with it, then shows progress;
     * onDialogDismissed calls this with the logging-in text.
     */
    @Override
    public void showLoginFailure(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        setProgressMessage(message);
        super.showProgress();
    }

    /**
     * Forwards the error to the account step of the forgot-password dialog with false; ignored
     * when that dialog is not open.
     */
    @Override
    public void onFingerprintError(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        ForgotPayPasswordDialog helper = this.loginHelper;
        if (helper != null) {
            helper.setAccountError(false, error);
        }
    }

    /**
     * Forwards the error to the identity step of the forgot-password dialog with false; ignored
     * when that dialog is not open.
     */
    @Override
    public void onLoginFailed(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        ForgotPayPasswordDialog helper = this.loginHelper;
        if (helper != null) {
            helper.setIdentityError(false, error);
        }
    }

    /**
     * Moves the open forgot-password dialog on to its payment-password step; does nothing when
     * none is open.
     */
    @Override
    public void cancelLogin() {
        ForgotPayPasswordDialog helper = this.loginHelper;
        if (helper != null) {
            helper.showPayPassword();
        }
    }

    @Override
    public void showPasswordResetSuccess() {
        Context context = (Context) this;
        // A 200 dp square image with 65 px padding on white, which Glide fills from the success
        // drawable.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 200.0F), DensityUtils.dpToPx(context, 200.0F));
        ImageView successImg = new ImageView(context);
        successImg.setLayoutParams((ViewGroup.LayoutParams) imageLayoutParams);
        successImg.setPadding(65, 65, 65, 65);
        successImg.setBackgroundColor(-1);
        successImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.drawable.ic_set_new_password_success)).into(successImg);
        MessageDialog dialog = new MessageDialog.Builder(this).setView((View) successImg).build();

        // The forgot-password dialog is closed and the field cleared before the success dialog
        // shows, so the next tap on the forgot-password link builds a new one and the helper
        // callbacks no longer reach the old one.
        ForgotPayPasswordDialog holder = this.loginHelper;
        if (holder != null) {
            holder.dismiss();
        }

        this.loginHelper = (ForgotPayPasswordDialog) null;
        dialog.show();
        // No button is added to the success dialog; DismissTask closes it after 1500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new DismissTask(dialog), 1500L);
    }

    @Override
    public void showMaskedAccount(String acc) {
        Intrinsics.checkParameterIsNotNull(acc, "acc");

        // Any exception from AmountFormatter.mask leads to ten asterisks instead, so the raw
        // account is not shown.
        try {
            TextView accountView = (TextView) this.findCachedView(R.id.tv_account);
            Intrinsics.checkExpressionValueIsNotNull(accountView, "tv_account");
            accountView.setText((CharSequence) AmountFormatter.mask(2, 2, acc, "*"));
        } catch (Exception e) {
            TextView accountView = (TextView) this.findCachedView(R.id.tv_account);
            Intrinsics.checkExpressionValueIsNotNull(accountView, "tv_account");
            accountView.setText((CharSequence) "**********");
        }
    }

    /**
     * Same handling as showMessage.
     */
    @Override
    public void showLoginError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        showMessage(message);
    }

    /**
     * Passes true and an empty message to the account step of the forgot-password dialog, if one
     * is open.
     */
    @Override
    public void startLoginFlow() {
        ForgotPayPasswordDialog helper = this.loginHelper;
        if (helper != null) {
            helper.setAccountError(true, "");
        }
    }

    /**
     * PayLoginView callback with the entered payment password, passed unchanged to the presenter.
     */
    @Override
    public void onInput(String input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        LoginContract.LoginPresenterView loginPresenter = this.presenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        loginPresenter.loginWithPassword(input);
    }

    // Uses BiometricPrompt on API 28+ and the fingerprint dialog on older versions.
    @Override
    public void showBiometricPrompt() {
        // Below API 23 nothing is shown; a null fingerprint model also ends the method without
        // output, and on API 28 and up so does a missing USE_BIOMETRIC permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoginContract.LoginPresenterView loginPresenter = this.presenter;
            if (loginPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }

            if (loginPresenter.getFingerprintModel() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (this.checkSelfPermission("android.permission.USE_BIOMETRIC") == PackageManager.PERMISSION_GRANTED) {
                        // Avoids raising a system prompt over an activity that is already closing.
                        if (this.isFinishing()) {
                            return;
                        }

                        // The Cancel button only writes a log line; no other login path is started
                        // from it.
                        BiometricPrompt prompt = new BiometricPrompt.Builder((Context) this)
                                .setTitle("登入")
                                .setDescription("使用指紋辨識繼續")
                                .setNegativeButton("取消", this.getMainExecutor(), (DialogInterface.OnClickListener) NegativeClickListener.instance).build();
                        // A local final signal so the error callback can cancel the very prompt it
                        // belongs to.
                        final CancellationSignal cancelSignal = new CancellationSignal();
                        cancelSignal.setOnCancelListener((CancellationSignal.OnCancelListener) CancelSignalListener.instance);
                        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                super.onAuthenticationError(errorCode, errString);
                                // 7: BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
                                if (errorCode == 7) {
                                    // On lockout the user is told to use the payment password and
                                    // the signal is cancelled; other error codes reach only the
                                    // superclass.
                                    NLogin2Activity.this.showToast(NLogin2Activity.this, "指紋驗證錯誤次數太多，請用支付密碼登入。");
                                    cancelSignal.cancel();
                                }
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                super.onAuthenticationFailed();
                                LogUtils.logInfo("BiometricPrompt", "onAuthenticationFailed");
                            }

                            @Override
                            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                                super.onAuthenticationHelp(helpCode, helpString);
                                LogUtils.logInfo("BiometricPrompt", new StringBuilder().append("onAuthenticationHelp: ").append(helpString).toString());
                            }

                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                super.onAuthenticationSucceeded(result);
                                // Progress shows and startMotpVerification is called, then
                                // progress is hidden after a fixed 1500 ms whether or not that
                                // step has finished.
                                NLogin2Activity.this.showProgress();
                                LogUtils.logInfo("BiometricPrompt", "onAuthenticationSucceeded");
                                NLogin2Activity.this.getPresenter2().startMotpVerification();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        NLogin2Activity.this.hideProgress();
                                    }
                                }, 1500L);
                            }
                        };
                        prompt.authenticate(cancelSignal, this.getMainExecutor(), callback);
                    }
                } else {
                    // Any fragment left under the same tag, for example from an earlier call, is
                    // removed first so two dialogs cannot stack; commitAllowingStateLoss lets this
                    // run even after state has been saved.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("FINGERPRINT_DIALOG");
                    if (fragment != null) {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }

                    // A new fragment on each call, given the presenter's fingerprint model, a help
                    // callback and setCancelable(false) before it is shown under the shared tag.
                    this.fingerprintDialog = FingerprintDialogFragment.companion.newInstance();
                    FingerprintDialogFragment dialogFragment = this.fingerprintDialog;
                    if (dialogFragment != null) {
                        LoginContract.LoginPresenterView currentPresenter = this.presenter;
                        if (currentPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        }

                        FingerprintAuthenticator fingerModel = currentPresenter.getFingerprintModel();
                        if (fingerModel == null) {
                            Intrinsics.throwNpe();
                        }

                        Intrinsics.checkExpressionValueIsNotNull(fingerModel, "mPresenter.fingerModel!!");
                        dialogFragment.setFingerModel(fingerModel);
                    }

                    dialogFragment = this.fingerprintDialog;
                    if (dialogFragment != null) {
                        // Only onHelp is overridden; it starts the same startMotpVerification step
                        // that the API 28 success callback uses.
                        dialogFragment.setCallback((FingerprintAuthenticator.AuthCallback) new FingerprintListenerAdapter() {
                            @Override
                            public void onHelp(String text) {
                                Intrinsics.checkParameterIsNotNull(text, "text");
                                NLogin2Activity.this.getPresenter2().startMotpVerification();
                            }
                        });
                    }

                    dialogFragment = this.fingerprintDialog;
                    if (dialogFragment != null) {
                        // For a DialogFragment this stops back presses and outside taps from
                        // closing it.
                        dialogFragment.setCancelable(false);
                    }

                    dialogFragment = this.fingerprintDialog;
                    if (dialogFragment != null) {
                        dialogFragment.show(getSupportFragmentManager(), "FINGERPRINT_DIALOG");
                    }
                }
            }
        }
    }

    /**
     * A null text shows nothing; otherwise a non-cancelable dialog appears whose button turns
     * fingerprint login off.
     */
    @Override
    public void onError(String text) {
        if (text != null) {
            new MessageDialog.Builder(this).setMessage(text).setPositiveButton("好!", new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    NLogin2Activity.this.getPresenter2().disableFingerprint();
                }
            }).setCancelable(false).build().show();
        }
    }

    /**
     * Looks up each id at most once while it resolves to a view, with ids boxed to Integer keys. A
     * null result from findViewById is stored too, but because get then returns null, the lookup
     * is repeated on later calls.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
