/*
 * Touch listener placed on views by setupHideKeyboard: a touch on anything other than an EditText
 * hides the soft keyboard. It returns false, so the view still handles the touch itself.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cytaro.cytaro_app.library.AmountFormatter;

final class KeyboardHideTouchListener implements View.OnTouchListener {
    final Activity activity;

    KeyboardHideTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!(view instanceof EditText)) {
            AmountFormatter.hideKeyboard(this.activity);
        }
        CytaroApplication.Companion.getIdleSeconds();
        return false;
    }
}
