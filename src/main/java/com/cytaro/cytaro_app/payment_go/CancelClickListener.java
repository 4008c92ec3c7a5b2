/*
 * Dialog button listener that answers the page's pending JavaScript confirm with cancel, so the
 * script's confirm() call returns false.
 */
package com.cytaro.cytaro_app.payment_go;

import android.view.View;
import android.webkit.JsResult;

final class CancelClickListener implements android.view.View.OnClickListener {
    final JsResult result;

    CancelClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        result.cancel();
    }
}
