/*
 * Shows the fingerprint prompt as a dialog. onCreateView inflates the layout and keeps the two
 * button views. Each onResume copies the text and click listener held in each ButtonInfo onto
 * those views and starts the FingerprintAuthenticator with this fragment as its AuthCallback;
 * onPause detaches the listeners and stops it. The authenticator reports back through onError and
 * onHelp, which restyle the status text and icon looked up through findCachedView and then pass
 * the event on to the callback given to setCallback. The active flag is true from onCreateView
 * until onDestroyView, and the delayed reset and updateFingerprintState check it before touching
 * views.
 */
package com.cytaro.cytaro_app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator;
import com.cytaro.cytaro_app.fingerprint.FingerprintKeys;

import java.util.HashMap;

@TargetApi(23)
public final class FingerprintDialogFragment extends DialogFragment implements FingerprintAuthenticator.AuthCallback {

    /**
     * Created lazily by findCachedView; maps a view id to the View found under getView(), and is
     * emptied in onDestroyView.
     */
    private HashMap viewCache;
    private FingerprintAuthenticator fingerModel;
    private FingerprintAuthenticator.AuthCallback callback;
    private String dialogTitle = "登入";
    private TextView cancelButton;
    private TextView payPasswordButton;
    /**
     * Set true in onCreateView and false in onDestroyView; the delayed reset in onError and
     * updateFingerprintState check it before touching the status views.
     */
    private boolean active;
    /**
     * Holds the last toast shown by onError so the next one can cancel it first, leaving at most
     * one of these toasts pending.
     */
    private Toast toast;

    /**
     * Default for the first button: dismisses the dialog and finishes the host activity if there
     * is one. setPositiveButton overwrites both the text and the listener, including with a null
     * listener.
     */
    private final ButtonInfo cancelButtonInfo = new ButtonInfo("離開", new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            FingerprintDialogFragment.this.dismiss();
            FragmentActivity activity = FingerprintDialogFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    });
    /**
     * Default for the pay-password button only dismisses the dialog; setNegativeButton replaces
     * it.
     */
    private final ButtonInfo payPasswordButtonInfo = new ButtonInfo("輸入支付密碼", new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            FingerprintDialogFragment.this.dismiss();
        }
    });

    /**
     * Text and click listener for one button, stored so onResume can reapply them to a freshly
     * inflated view; equals and hashCode compare both fields.
     */
    public static final class ButtonInfo {
        private String text;
        private View.OnClickListener listener;

        /**
         * Passes mask 3, so both bits are set and the result has text "" and a null listener.
         */
        public ButtonInfo() {
            this(null, null, 3, null);
        }

        public ButtonInfo(String text, View.OnClickListener listener) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
            this.listener = listener;
        }

        // mask 的位元表示對應參數改用預設值
        public ButtonInfo(String text, View.OnClickListener listener, int mask, DefaultConstructorMarker marker) {
            // Example: mask 1 keeps the given listener but uses "" as text; mask 2 keeps the text
            // and uses a null listener; the marker argument is ignored.
            this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? (View.OnClickListener) null : listener);
        }

        public final String getText() {
            return this.text;
        }

        public final void setText(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.text = str;
        }

        public final View.OnClickListener getListener() {
            return this.listener;
        }

        public final void setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ButtonInfo) {
                    ButtonInfo buttonInfo = (ButtonInfo) obj;
                    // Either field differing, compared null-aware, makes them unequal; the same
                    // instance, or two buttons with equal text and the same listener, count as
                    // equal.
                    if (!Intrinsics.areEqual(this.text, buttonInfo.text) || !Intrinsics.areEqual(this.listener, buttonInfo.listener)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.text;
            // Computes 31 * hash(text) + hash(listener), using 0 for a null field, so equal
            // buttons always give equal hashes.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            View.OnClickListener onClickListener = this.listener;
            return hashCode + (onClickListener != null ? onClickListener.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ButtonUtil(text=" + this.text + ", listener=" + this.listener + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fragment with no arguments; the model, callback, title and buttons are
         * supplied through the setters afterwards.
         */
        public final FingerprintDialogFragment newInstance() {
            return new FingerprintDialogFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View root = layoutInflater.inflate(R.layout.dialog_fingerprint_container, viewGroup, false);
        // dialogTitle is read only here, so setTitle2 has an effect only if it runs before the
        // view is created.
        getDialog().setTitle(this.dialogTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "view");
        this.cancelButton = (TextView) root.findViewById(R.id.cancel_button);
        this.payPasswordButton = (TextView) root.findViewById(R.id.pay_password_button);
        this.active = true;
        return root;
    }

    public static final Companion companion = new Companion(null);

    /**
     * Static accessor that lets the delayed Runnable in onError read the flag of the fragment it
     * belongs to.
     */
    public static final boolean isActive(FingerprintDialogFragment f) {
        return f.active;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because onPause removed the listeners; a button view that was
        // not found stays untouched.
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setText(this.cancelButtonInfo.getText());
        }
        TextView textView2 = this.cancelButton;
        if (textView2 != null) {
            textView2.setOnClickListener(this.cancelButtonInfo.getListener());
        }
        TextView textView3 = this.payPasswordButton;
        if (textView3 != null) {
            textView3.setText(this.payPasswordButtonInfo.getText());
        }
        TextView textView4 = this.payPasswordButton;
        if (textView4 != null) {
            textView4.setOnClickListener(this.payPasswordButtonInfo.getListener());
        }
        // Null if setFingerModel was never called, in which case no listening starts.
        FingerprintAuthenticator fingerprintAuthenticator = this.fingerModel;
        if (fingerprintAuthenticator != null) {
            // Results of this listening arrive at onError and onHelp on this fragment.
            fingerprintAuthenticator.startListening("CYTARO", FingerprintKeys.CipherMode.Encrypt, (FingerprintAuthenticator.AuthCallback) this);
        }
    }

    @Override
    public void onPause() {
        // Listeners are cleared and listening is stopped before super.onPause, so no click or
        // sensor result acts on a paused dialog.
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setOnClickListener(null);
        }
        TextView textView2 = this.payPasswordButton;
        if (textView2 != null) {
            textView2.setOnClickListener(null);
        }
        FingerprintAuthenticator fingerprintAuthenticator = this.fingerModel;
        if (fingerprintAuthenticator != null) {
            fingerprintAuthenticator.stopListening();
        }
        super.onPause();
    }

    @Override
    public void onError(int i, String str) {
        // Marks the failure at once: the status gets the retry text and, while a context exists,
        // the errorRed color.
        TextView textView = (TextView) findCachedView(R.id.fingerprint_status);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fingerprint_status");
        textView.setText((CharSequence) "再試一次");
        if (getContext() != null) {
            TextView fingerprint_status = (TextView) findCachedView(R.id.fingerprint_status);
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            fingerprint_status.setTextColor(ContextCompat.getColor(context, R.color.errorRed));
        }
        // Error code 7 shows a long toast asking for the payment password and dismisses the
        // dialog. Any other code shows a short toast with the given message, or a generic failure
        // text when the message is null. In each branch the previous toast is cancelled first.
        if (i == 7) {
            Toast toast = this.toast;
            if (toast != null) {
                toast.cancel();
            }
            this.toast = Toast.makeText(getContext(), "指紋驗證錯誤次數太多，請用支付密碼登入。", 1);
            Toast toast2 = this.toast;
            if (toast2 != null) {
                toast2.show();
            }
            dismiss();
        } else if (str != null) {
            Toast toast3 = this.toast;
            if (toast3 != null) {
                toast3.cancel();
            }
            this.toast = Toast.makeText(getContext(), str, 0);
            Toast toast4 = this.toast;
            if (toast4 != null) {
                toast4.show();
            }
        } else {
            Toast toast5 = this.toast;
            if (toast5 != null) {
                toast5.cancel();
            }
            this.toast = Toast.makeText(getContext(), "驗證失敗", 0);
            Toast toast6 = this.toast;
            if (toast6 != null) {
                toast6.show();
            }
        }

        // The outer callback hears every error, including code 7, after the local handling and any
        // dismissal.
        FingerprintAuthenticator.AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onError(i, str);
        }

        // One second later the status returns to the idle prompt in the light color, but only if
        // onDestroyView has not run in the meantime; the Handler posts to the Looper of the thread
        // that called onError.
        new Handler().postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                if (isActive(FingerprintDialogFragment.this)) {
                    TextView textView = (TextView) FingerprintDialogFragment.this.findCachedView(R.id.fingerprint_status);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fingerprint_status");
                    textView.setText((CharSequence) "輕觸感應指紋");

                    if (FingerprintDialogFragment.this.getContext() != null) {
                        TextView fingerprint_status = (TextView) FingerprintDialogFragment.this.findCachedView(R.id.fingerprint_status);
                        Context context = FingerprintDialogFragment.this.getContext();
                        if (context == null) {
                            Intrinsics.throwNpe();
                        }
                        fingerprint_status.setTextColor(ContextCompat.getColor(context, R.color.textLightColor));
                    }
                }
            }
        }, 1000L);
    }

    /**
     * Receives every error and help event after this fragment has updated its own views.
     */
    public final void setCallback(FingerprintAuthenticator.AuthCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
    }

    public final void setFingerModel(FingerprintAuthenticator fingerprintAuthenticator) {
        Intrinsics.checkParameterIsNotNull(fingerprintAuthenticator, "fingerModel");
        this.fingerModel = fingerprintAuthenticator;
    }

    /**
     * Stores the text and listener in cancelButtonInfo so the next onResume reapplies them, and
     * also updates the live view if one exists.
     */
    public final void setPositiveButton(String str, View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        this.cancelButtonInfo.setText(str);
        this.cancelButtonInfo.setListener(onClickListener);
        TextView textView = this.cancelButton;
        if (textView != null) {
            textView.setText(str);
        }
        TextView textView2 = this.cancelButton;
        if (textView2 != null) {
            textView2.setOnClickListener(onClickListener);
        }
    }

    /**
     * When active, resets the icon, text and color to the idle state, then restarts listening; the
     * restart happens even when the fragment is inactive.
     */
    public final void updateFingerprintState() {
        if (this.active) {
            TextView textView = (TextView) findCachedView(R.id.fingerprint_status);
            Intrinsics.checkExpressionValueIsNotNull(textView, "fingerprint_status");
            textView.setText((CharSequence) "輕觸感應指紋");
            if (getContext() != null) {

                ((ImageView) findCachedView(R.id.fingerprint_icon)).setImageResource(R.drawable.ic_fingerprint_white_36dp);

                TextView fingerprint_status = (TextView) findCachedView(R.id.fingerprint_status);
                Context context = getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                fingerprint_status.setTextColor(ContextCompat.getColor(context, R.color.textLightColor));
            }
        }

        FingerprintAuthenticator fingerprintAuthenticator = this.fingerModel;
        if (fingerprintAuthenticator != null) {
            fingerprintAuthenticator.startListening("CYTARO", FingerprintKeys.CipherMode.Encrypt, (FingerprintAuthenticator.AuthCallback) this);
        }
    }

    /**
     * Runs after super.onDestroyView, so a view inflated later by this retained instance does not
     * get stale references.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps the model, callback and button settings across
        // configuration changes, because newInstance passes no arguments that could restore them.
        setRetainInstance(true);
        setStyle(0, android.R.style.Theme_Material_Light_Dialog);
    }

    public final void setTitle2(String str) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        this.dialogTitle = str;
    }

    /**
     * Same as setPositiveButton, but for the pay-password button and payPasswordButtonInfo.
     */
    public final void setNegativeButton(String str, View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        this.payPasswordButtonInfo.setText(str);
        this.payPasswordButtonInfo.setListener(onClickListener);
        TextView textView = this.payPasswordButton;
        if (textView != null) {
            textView.setText(str);
        }
        TextView textView2 = this.payPasswordButton;
        if (textView2 != null) {
            textView2.setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns null without caching when there is no root view yet. A null from findViewById is
     * stored, but a null entry counts as a miss, so the next call looks it up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so any pending delayed reset already sees the fragment as inactive.
        this.active = false;
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Handled as a successful read: the icon turns green, the status shows the success text in
     * green, and the text goes to the callback, which PaymentAuthDialog turns into a Fingerprint
     * result.
     */
    @Override
    public void onHelp(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        ((ImageView) findCachedView(R.id.fingerprint_icon)).setImageResource(R.drawable.ic_fingerprint_green_400_36dp);
        TextView textView = (TextView) findCachedView(R.id.fingerprint_status);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fingerprint_status");
        textView.setText((CharSequence) "驗證成功");
        ((TextView) findCachedView(R.id.fingerprint_status)).setTextColor(Color.parseColor("#66BB6A"));
        FingerprintAuthenticator.AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onHelp(text);
        }
    }
}
