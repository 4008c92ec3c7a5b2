/*
 * Connects PaytaxCreditCardActivity to its layout. The constructor looks up the bank field and the
 * progress layout, failing through Utils when a required view is missing, and attaches click
 * listeners that call onClick and onConfirm. The two view fields keep the clicked views so unbind
 * can remove their listeners, and unbind reverses every step.
 */
package com.cytaro.cytaro_app.paytax.card;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class PaytaxCreditCardActivity_ViewBinding implements Unbinder {
    private PaytaxCreditCardActivity target;

    private View view2131296389;
    private View view2131296336;

    public PaytaxCreditCardActivity_ViewBinding(final PaytaxCreditCardActivity target, View source) {
        this.target = target;

        View view;
        target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pop_up, "method 'onClick'");
        view2131296389 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        PaytaxCreditCardActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields cleared, the activity's null checks on editBank and layoutProgress
        // skip their work after unbinding.
        target.editBank = null;
        target.layoutProgress = null;

        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
    }
}
