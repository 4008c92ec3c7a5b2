/*
 * EditText that shows a right-hand error icon in place of the framework's default one whenever
 * setError receives a message. It removes all compound drawables when the error is cleared.
 */
package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.cytaro.cytaro_app.R;

public class EditTextCustom extends androidx.appcompat.widget.AppCompatEditText {

    private Drawable errorIcon;
    private Drawable successIcon;
    private boolean errorShown = false;

    public EditTextCustom(Context context) {
        super(context);
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The icons are loaded only in this two-argument constructor, the one used when a layout
        // is inflated.
        this.errorIcon = getResources().getDrawable(R.drawable.ic_error);
        this.successIcon = getResources().getDrawable(R.drawable.ic_success);
    }

    public EditTextCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {

        // Passing null as the icon keeps the error popup text without the default icon, so the
        // drawable set below is the only icon shown.
        super.setError(error, null);

        if (error == null) {
            this.setCompoundDrawables(null, null, null, null);
            return;
        }

        // Show the error icon at the right hand side
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
        this.setCompoundDrawables(null, null, errorIcon, null);
    }

}
