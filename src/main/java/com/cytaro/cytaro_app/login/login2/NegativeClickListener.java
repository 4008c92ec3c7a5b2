/*
 * Shared click listener for the biometric prompt's negative button that only writes a log line;
 * the static block builds the one instance passed to the prompt builder.
 */
package com.cytaro.cytaro_app.login.login2;

import android.content.DialogInterface;

import com.cytaro.cytaro_app.library.LogUtils;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    public static final NegativeClickListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LogUtils.logInfo("BiometricPrompt", "NegativeButton");
    }

    static {
        NegativeClickListener listener = new NegativeClickListener();
        instance = listener;
    }
}
