/*
 * Same confirm action as ConfirmClickListener, used for the OK button of JavaScript confirm
 * dialogs, where confirming makes confirm() return true.
 */
package com.cytaro.cytaro_app.payment_go;

import android.view.View;
import android.webkit.JsResult;

final class ConfirmClickListener2 implements android.view.View.OnClickListener {
    final JsResult result;

    ConfirmClickListener2(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(View it) {
        result.confirm();
    }
}
