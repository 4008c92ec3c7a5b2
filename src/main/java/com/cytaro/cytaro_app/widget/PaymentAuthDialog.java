/*
 * Chooses between fingerprint and payment-password entry and shows the matching dialog. The
 * constructor, reached through Builder.build, always creates the PasswordDialog. It also builds a
 * FingerprintDialogFragment backed by a FingerprintModel, but only when the API level is at least
 * M, the stored login method equals 2, the fingerprint permission is granted, and the model
 * reports both available and listening. show() displays the fingerprint dialog when one was built
 * and the password dialog otherwise. Both paths report to one AuthCallback through onResult,
 * tagged PayPassword or Fingerprint.
 */
package com.cytaro.cytaro_app.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyProperties;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator;
import com.cytaro.cytaro_app.fingerprint.FingerprintListenerAdapter;
import com.cytaro.cytaro_app.fingerprint.FingerprintModel;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.pref.PrefsStore;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class PaymentAuthDialog {

    /**
     * Shared preference singleton; bound to the context in the constructor before its login method
     * is read.
     */
    private final PrefsStore settings;
    private final Context context;
    /**
     * Stays null unless every fingerprint condition in the constructor holds; show,
     * showPasswordDialog and dismiss all check it.
     */
    private FingerprintDialogFragment fingerprintDialog;
    private final FragmentManager fragmentManager;
    private final String title;
    private final PasswordDialog passwordDialog;

    public PaymentAuthDialog(Context context, FragmentManager fm, AuthCallback authCallback, String title,
                             String positiveText, View.OnClickListener positiveListener,
                             String negativeText, View.OnClickListener negativeListener) {
        // Everything thrown here, including the checked exceptions from the KeyStore, KeyGenerator
        // and Cipher lookups, is rethrown unchanged through sneakyThrow, so the constructor needs
        // no throws clause.
        try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(fm, "fm");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(positiveText, "positiveText");
            Intrinsics.checkParameterIsNotNull(negativeText, "negativeText");

            this.context = context;
            this.fragmentManager = fm;
            this.callback = authCallback;
            this.title = title;
            this.settings = PrefStore.INSTANCE;
            // Password input is forwarded as a PayPassword result; with a null callback the input
            // is dropped.
            this.passwordDialog = new PasswordDialog(this.context, new PayLoginView.OnInputListener() {

                @Override
                public void onInput(String str) {
                    Intrinsics.checkParameterIsNotNull(str, "input");
                    AuthCallback callback = PaymentAuthDialog.this.getCallback();
                    if (callback != null) {
                        callback.onResult(AuthType.PayPassword, str);
                    }
                }
            });

            // The store is bound to this context before getLoginMethod() reads from it.
            this.settings.bindContext(this.context);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this.settings.getLoginMethod() == 2) {
                    // The model uses the Android keystore provider, an AES key generator and two
                    // AES/CBC/PKCS7Padding ciphers; a missing algorithm or provider throws here
                    // and leaves the constructor through the catch.
                    FingerprintAuthenticator fingerModel = new FingerprintModel(this.context,
                            (FingerprintManager) this.context.getSystemService(FingerprintManager.class),
                            KeyStore.getInstance("AndroidKeyStore"),
                            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"),
                            Cipher.getInstance("AES/CBC/PKCS7Padding"),
                            Cipher.getInstance("AES/CBC/PKCS7Padding"));

                    if (this.context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                        // fingerprint is available on the device
                        if (fingerModel.isAvailable() && fingerModel.isListening()) {
                            // A fragment left under the tag that show() uses is removed first, so
                            // the new dialog does not sit beside an old one under the same tag.
                            Fragment dialog = fragmentManager.findFragmentByTag("FINGERPRINT_DIALOG");

                            if (dialog != null) {
                                fragmentManager.beginTransaction().remove(dialog).commit();
                            }

                            this.fingerprintDialog = FingerprintDialogFragment.companion.newInstance();

                            if (this.fingerprintDialog != null) {
                                this.fingerprintDialog.setFingerModel(fingerModel);
                            }
                            if (this.fingerprintDialog != null) {
                                // Only onHelp is overridden; the dialog treats onHelp as a
                                // successful read, and the text it receives becomes the
                                // Fingerprint result value.
                                this.fingerprintDialog.setCallback(new FingerprintListenerAdapter() {
                                    @Override
                                    public void onHelp(String text) {
                                        Intrinsics.checkParameterIsNotNull(text, "text");
                                        AuthCallback callback = PaymentAuthDialog.this.getCallback();
                                        if (callback != null) {
                                            callback.onResult(AuthType.Fingerprint, text);
                                        }
                                    }
                                });
                            }
                            if (this.fingerprintDialog != null) {
                                this.fingerprintDialog.setTitle2(this.title);
                            }
                            if (this.fingerprintDialog != null) {
                                // The positive listener, even when null, replaces the fragment's
                                // default action of dismissing and finishing the activity.
                                this.fingerprintDialog.setPositiveButton(positiveText, positiveListener);
                            }
                            if (this.fingerprintDialog != null) {
                                this.fingerprintDialog.setNegativeButton(negativeText, negativeListener);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public enum AuthType {
        PayPassword,
        Fingerprint
    }

    /**
     * Collects the constructor arguments: title, positive text and negative text have fixed
     * defaults, while the callback and both listeners stay null unless set.
     */
    public static final class Builder {

        private final Context context;
        private final FragmentManager fragmentManager;

        private String title = "登入";
        private AuthCallback callback;
        private View.OnClickListener positiveListener;
        private String positiveText = "取消";
        private View.OnClickListener negativeListener;
        private String negativeText = "輸入支付密碼";

        public Builder(Context context, FragmentManager fm) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(fm, "supportFragmentManager");
            this.context = context;
            this.fragmentManager = fm;
        }

        public final Builder setCallback(AuthCallback listener) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.callback = listener;
            return this;
        }

        public final Builder setTitle(String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.title = title;
            return this;
        }

        public final Builder setPositiveButton(String text, View.OnClickListener listener) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * All fingerprint conditions are evaluated here, at build time, not when show() is called.
         */
        public final PaymentAuthDialog build() {
            return new PaymentAuthDialog(this.context, this.fragmentManager, this.callback, this.title,
                    this.positiveText, this.positiveListener, this.negativeText, this.negativeListener);
        }

        public final Builder setNegativeButton(String text, View.OnClickListener listener) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }
    }

    public interface AuthCallback {
        /**
         * AuthType.PayPassword 支付密碼
         * AuthType.Fingerprint 指紋密碼
         */
        void onResult(AuthType type, String value);
    }

    /**
     * Falls back to the password dialog whenever the fingerprint dialog was not created.
     */
    public final void show() {
        if (this.fingerprintDialog != null) {
            this.fingerprintDialog.show(this.fragmentManager, "FINGERPRINT_DIALOG");
        } else {
            showPasswordDialog();
        }
    }

    /**
     * Dismisses any fingerprint dialog first, and calls resetLogin before every show.
     */
    public final void showPasswordDialog() {
        if (this.fingerprintDialog != null) {
            this.fingerprintDialog.dismiss();
        }
        this.passwordDialog.resetLogin();
        this.passwordDialog.show();
    }

    /**
     * Closes both dialogs; the password dialog is dismissed even if it was never shown.
     */
    public final void dismiss() {
        if (this.fingerprintDialog != null) {
            this.fingerprintDialog.dismiss();
        }
        this.passwordDialog.dismiss();
    }

    /**
     * Assigned in the constructor; the anonymous listeners read it through getCallback when an
     * event occurs, so they may see null.
     */
    private final AuthCallback callback;

    public final AuthCallback getCallback() {
        return this.callback;
    }

    // 不宣告地重新拋出受檢例外
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and T is erased, so no cast happens at run time and the original
        // exception propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
