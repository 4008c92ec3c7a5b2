/*
 * Runs a two-step pay-password reset inside one AlertDialog: first an account and identity form,
 * then a password page inflated from a ViewStub. A single confirm image drives both steps, and
 * whether payPasswordView has been inflated decides which step it submits. Before showPayPassword
 * it sends account and identity to onAccountSubmit; afterwards it sends the three password fields
 * to onPasswordSubmit. The caller reacts to onAccountSubmit by marking fields with setAccountError
 * or setIdentityError, or by calling showPayPassword to slide the form out and the password page
 * in. Every view lookup starts from rootView, inflated once in the constructor, so text and error
 * state persist across show and dismiss.
 */
package com.cytaro.cytaro_app.login;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.R;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPayPasswordDialog {

    /**
     * Assigned last in the constructor, after the confirm listener is attached to rootView.
     */
    private final AlertDialog dialog;
    private final BaseActivity2 activity;
    private final ForgotPayPasswordListener listener;
    private final View rootView;
    /**
     * Null until the first showPayPassword call inflates the stub. Its being non-null is the only
     * signal the confirm button uses to switch from the account step to the password step.
     */
    private View payPasswordView;

    /**
     * The window settings are reapplied on every call, after the dialog has been shown.
     */
    public final void show() {
        this.dialog.show();
        this.dialog.getWindow().setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        // Let the dialog's inputs take focus and bring up the soft keyboard
        this.dialog.getWindow().clearFlags(131080);
        this.dialog.getWindow().setSoftInputMode(4);
    }

    /**
     * With success true, it restores the plain title, text colour and grey background, and empties
     * and hides the error line. With success false, it prefixes the title with "*", switches to
     * the error colour and background, and shows error. For example, setAccountError(false, "x")
     * gives a title of "*" plus the label and a visible error line reading "x". error must be
     * non-null even on success, where it is ignored.
     */
    public final void setAccountError(boolean success, String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        EditText editText;
        int backgroundRes;
        TextView textView;
        if (success) {
            textView = (TextView)this.rootView.findViewById(R.id.tv_account_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…w>(R.id.tv_account_title)");
            textView.setText((CharSequence)("輸入帳號"));
            ((TextView)this.rootView.findViewById(R.id.tv_account_title)).setTextColor(ContextCompat.getColor((Context)this.activity, R.color.textLightColor));
            textView = (TextView)this.rootView.findViewById(R.id.tv_account_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…w>(R.id.tv_account_error)");
            // INVISIBLE rather than GONE keeps the error line's space, so the form does not shift
            // when errors appear.
            textView.setVisibility(View.INVISIBLE);
            textView = (TextView)this.rootView.findViewById(R.id.tv_account_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…w>(R.id.tv_account_error)");
            textView.setText((CharSequence)"");
            editText = (EditText)this.rootView.findViewById(R.id.edit_account);
            backgroundRes = R.drawable.shape_corner_8dp_grey;
        } else {
            textView = (TextView)this.rootView.findViewById(R.id.tv_account_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…w>(R.id.tv_account_title)");
            textView.setText((CharSequence)("*" + "輸入帳號"));
            ((TextView)this.rootView.findViewById(R.id.tv_account_title)).setTextColor(ContextCompat.getColor((Context)this.activity, R.color.register_text_error));
            textView = (TextView)this.rootView.findViewById(R.id.tv_account_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…w>(R.id.tv_account_error)");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView)this.rootView.findViewById(R.id.tv_account_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…w>(R.id.tv_account_error)");
            textView.setText((CharSequence)error);
            editText = (EditText)this.rootView.findViewById(R.id.edit_account);
            backgroundRes = R.drawable.shape_corner_8dp_grey_error;
        }
        // Applied once after the branch so both outcomes share one call, with only the drawable
        // differing.
        editText.setBackgroundResource(backgroundRes);
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * Same styling rules as setAccountError, applied to the identity title, error line and input;
     * the two methods touch disjoint views and can be called in any order.
     */
    public final void setIdentityError(boolean success, String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        EditText editText;
        int backgroundRes;
        TextView textView;
        if (success) {
            textView = (TextView)this.rootView.findViewById(R.id.tv_identity_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…>(R.id.tv_identity_title)");
            textView.setText((CharSequence)("驗證身分證字號"));
            ((TextView)this.rootView.findViewById(R.id.tv_identity_title)).setTextColor(ContextCompat.getColor((Context)this.activity, R.color.textLightColor));
            textView = (TextView)this.rootView.findViewById(R.id.tv_identity_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…>(R.id.tv_identity_error)");
            textView.setVisibility(View.INVISIBLE);
            textView = (TextView)this.rootView.findViewById(R.id.tv_identity_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…>(R.id.tv_identity_error)");
            textView.setText((CharSequence)"");
            editText = (EditText)this.rootView.findViewById(R.id.edit_identity);
            backgroundRes = R.drawable.shape_corner_8dp_grey;
        } else {
            textView = (TextView)this.rootView.findViewById(R.id.tv_identity_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…>(R.id.tv_identity_title)");
            textView.setText((CharSequence)("*" + "驗證身分證字號"));
            ((TextView)this.rootView.findViewById(R.id.tv_identity_title)).setTextColor(ContextCompat.getColor((Context)this.activity, R.color.register_text_error));
            textView = (TextView)this.rootView.findViewById(R.id.tv_identity_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…>(R.id.tv_identity_error)");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView)this.rootView.findViewById(R.id.tv_identity_error);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rootView.findViewById<Te…>(R.id.tv_identity_error)");
            textView.setText((CharSequence)error);
            editText = (EditText)this.rootView.findViewById(R.id.edit_identity);
            backgroundRes = R.drawable.shape_corner_8dp_grey_error;
        }

        editText.setBackgroundResource(backgroundRes);
    }

    /**
     * Switches from the account form to the password page. Because a ViewStub is replaced on
     * inflate, the stub lookup only works the first time; the null check on payPasswordView
     * ensures inflation happens once. Later calls skip straight to the animations.
     */
    public final void showPayPassword() {
        if (this.payPasswordView == null) {
            this.payPasswordView = ((ViewStub)this.rootView.findViewById(R.id.view_stub_pay_password)).inflate();
        }

        Animation slideInAnimation = AnimationUtils.loadAnimation((Context)this.activity, R.anim.slide_in_left);
        Intrinsics.checkExpressionValueIsNotNull(slideInAnimation, "slideInAnimation");
        // Both animations run for 300 ms, so the incoming and outgoing pages move together.
        slideInAnimation.setDuration(300L);
        slideInAnimation.setAnimationListener((Animation.AnimationListener)(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // Reveals the inflated page's root_view as the slide-in begins; the lookup is
                // scoped to payPasswordView and tolerates a missing view.
                View stubView = ForgotPayPasswordDialog.this.payPasswordView;
                if (stubView != null) {
                    View stubRoot = stubView.findViewById(R.id.root_view);
                    if (stubRoot != null) {
                        stubRoot.setVisibility(View.VISIBLE);
                    }
                }

            }

            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }
        }));
        Animation slideOutAnimation = AnimationUtils.loadAnimation((Context)this.activity, R.anim.slide_out_left);
        Intrinsics.checkExpressionValueIsNotNull(slideOutAnimation, "slideOutAnimation");
        slideOutAnimation.setDuration(300L);
        slideOutAnimation.setAnimationListener((Animation.AnimationListener)(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // Hides the rootView-scoped root_view once it has slid out; INVISIBLE keeps its
                // layout space.
                View rootContent = ForgotPayPasswordDialog.this.rootView.findViewById(R.id.root_view);
                Intrinsics.checkExpressionValueIsNotNull(rootContent, "rootView.findViewById<View>(R.id.root_view)");
                rootContent.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }
        }));
        // The slide-in runs only if the inflated page contains a root_view; the slide-out below
        // runs either way.
        View stubView = this.payPasswordView;
        if (stubView != null) {
            View stubRoot = stubView.findViewById(R.id.root_view);
            if (stubRoot != null) {
                stubRoot.startAnimation(slideInAnimation);
            }
        }

        // Started right after the slide-in so the two pages swap side by side.
        this.rootView.findViewById(R.id.root_view).startAnimation(slideOutAnimation);
    }

    public final BaseActivity2 getActivity() {
        return this.activity;
    }

    public final ForgotPayPasswordDialog.ForgotPayPasswordListener getListener() {
        return this.listener;
    }

    public ForgotPayPasswordDialog(BaseActivity2 activity, ForgotPayPasswordDialog.ForgotPayPasswordListener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_forgot_pay_password_2, (ViewGroup)null);
        Intrinsics.checkExpressionValueIsNotNull(view, "activity.layoutInflater.…got_pay_password_2, null)");
        this.rootView = view;
        ((ImageView)this.rootView.findViewById(R.id.img_confirm)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The keyboard is hidden before anything is submitted. If the input service is
                // unavailable, throwNpe stops the click with a NullPointerException.
                InputMethodManager inputMethodManager = (InputMethodManager)ForgotPayPasswordDialog.this.getActivity().getSystemService("input_method");
                if (inputMethodManager == null) {
                    Intrinsics.throwNpe();
                }
                inputMethodManager.hideSoftInputFromWindow(ForgotPayPasswordDialog.this.rootView.getWindowToken(), 0);
                // A null payPasswordView means showPayPassword has not run yet, so this tap
                // belongs to the account step.
                if (ForgotPayPasswordDialog.this.payPasswordView == null) {
                    ForgotPayPasswordDialog.ForgotPayPasswordListener submitListener = ForgotPayPasswordDialog.this.getListener();
                    EditText accountInput = (EditText)ForgotPayPasswordDialog.getRootView(ForgotPayPasswordDialog.this).findViewById(R.id.edit_account);
                    Intrinsics.checkExpressionValueIsNotNull(accountInput, "rootView.edit_account");
                    String account = accountInput.getText().toString();
                    EditText identityInput = (EditText)ForgotPayPasswordDialog.getRootView(ForgotPayPasswordDialog.this).findViewById(R.id.edit_identity);
                    Intrinsics.checkExpressionValueIsNotNull(identityInput, "rootView.edit_identity");
                    // Raw text is passed unchecked; empty fields arrive as empty strings, and
                    // validation and error display are the caller's job.
                    submitListener.onAccountSubmit(account, identityInput.getText().toString());
                } else {
                    ForgotPayPasswordDialog.ForgotPayPasswordListener submitListener = ForgotPayPasswordDialog.this.getListener();
                    View stubView = ForgotPayPasswordDialog.this.payPasswordView;
                    // The field is re-read and null-checked before each lookup; it is non-null
                    // here because the else branch was chosen on that condition.
                    if (stubView == null) {
                        Intrinsics.throwNpe();
                    }

                    EditText loginPasswordInput = (EditText)stubView.findViewById(R.id.edit_login_password);
                    Intrinsics.checkExpressionValueIsNotNull(loginPasswordInput, "viewStub!!.edit_login_password");
                    String loginPassword = loginPasswordInput.getText().toString();

                    stubView = ForgotPayPasswordDialog.this.payPasswordView;
                    if (stubView == null) {
                        Intrinsics.throwNpe();
                    }

                    EditText newPasswordInput = (EditText)stubView.findViewById(R.id.edit_new_password);
                    Intrinsics.checkExpressionValueIsNotNull(newPasswordInput, "viewStub!!.edit_new_password");
                    String newPassword = newPasswordInput.getText().toString();
                    stubView = ForgotPayPasswordDialog.this.payPasswordView;
                    if (stubView == null) {
                        Intrinsics.throwNpe();
                    }

                    EditText confirmPasswordInput = (EditText)stubView.findViewById(R.id.edit_new_password_2);
                    Intrinsics.checkExpressionValueIsNotNull(confirmPasswordInput, "viewStub!!.edit_new_password_2");
                    String confirmPassword = confirmPasswordInput.getText().toString();
                    // The new password and its confirmation are passed separately and not compared
                    // here; the listener decides whether they match.
                    submitListener.onPasswordSubmit(loginPassword, newPassword, confirmPassword);
                }
            }
        });
        // Built after the click listener is attached; show later applies the window settings.
        AlertDialog alertDialog = (new android.app.AlertDialog.Builder((Context)this.activity)).setView(this.rootView).create();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(acti…                .create()");
        this.dialog = alertDialog;
    }

    /**
     * Static accessor returning the inflated password page, or null before showPayPassword.
     */
    public static final View getPayPasswordView(ForgotPayPasswordDialog instance) {
        return instance.payPasswordView;
    }

    /**
     * Static accessor the anonymous click listener uses to reach the private rootView.
     */
    public static final View getRootView(ForgotPayPasswordDialog instance) {
        return instance.rootView;
    }

    /**
     * Implemented by the caller: onAccountSubmit fires for the first step and onPasswordSubmit for
     * the second, with each tap producing exactly one call.
     */
    public interface ForgotPayPasswordListener {
        void onAccountSubmit(String account, String identity);

        void onPasswordSubmit(String loginPassword, String newPassword, String confirmPassword);
    }
}
