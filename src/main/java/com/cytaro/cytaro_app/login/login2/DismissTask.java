/*
 * Runnable that dismisses the MessageDialog it was given, so a dialog can be closed after a delay.
 */
package com.cytaro.cytaro_app.login.login2;

import com.cytaro.cytaro_app.dialog.MessageDialog;

final class DismissTask implements Runnable {
    final MessageDialog dialog;

    @Override
    public final void run() {
        this.dialog.dismiss();
    }

    DismissTask(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
