/*
 * Unbinder that wires MainBottomFragment's layoutProgress field and routes clicks on the charge
 * and transfer buttons to its onClick through debouncing listeners. Each required lookup throws if
 * the id is absent from the inflated view. unbind undoes all of this and may run only once.
 */
package com.cytaro.cytaro_app.chat.new_message.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MainBottomFragment_ViewBinding implements Unbinder {
    private MainBottomFragment target;

    private View viewBtnCharge;
    private View viewBtnTransfer;

    public MainBottomFragment_ViewBinding(final MainBottomFragment target, View source) {
        this.target = target;

        View view;
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
        // Kept so unbind can detach the listener.
        viewBtnCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onClick'");
        viewBtnTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainBottomFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;

        // Removing the listeners means the buttons no longer hold a reference to the fragment.
        viewBtnCharge.setOnClickListener(null);
        viewBtnCharge = null;
        viewBtnTransfer.setOnClickListener(null);
        viewBtnTransfer = null;
    }
}
