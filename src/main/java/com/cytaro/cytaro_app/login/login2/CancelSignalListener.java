/*
 * Shared cancel listener for the biometric prompt's CancellationSignal that only writes a log
 * line; the static block creates the one instance that callers reuse.
 */
package com.cytaro.cytaro_app.login.login2;

import android.os.CancellationSignal;

import com.cytaro.cytaro_app.library.LogUtils;

final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public static final CancelSignalListener instance;

    @Override
    public final void onCancel() {
        LogUtils.logInfo("BiometricPrompt", "OnCancelListener");
    }

    static {
        CancelSignalListener listener = new CancelSignalListener();
        instance = listener;
    }
}
