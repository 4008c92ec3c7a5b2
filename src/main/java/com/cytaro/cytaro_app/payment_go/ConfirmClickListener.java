/*
 * Dialog button listener that confirms the page's pending JavaScript alert, letting the waiting
 * script continue once the user taps the button.
 */
package com.cytaro.cytaro_app.payment_go;

import android.view.View;
import android.webkit.JsResult;

final class ConfirmClickListener implements android.view.View.OnClickListener {
    final JsResult result;

    ConfirmClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        result.confirm();
    }
}
