/*
 * Unbinder that binds TransferBottomFragment's editMoney and btnConfirm fields. It sends clicks on
 * the confirm button and on all eleven keypad buttons to the fragment's onClick through debouncing
 * listeners. Each view is kept in its own field so unbind can detach its listener. unbind clears
 * the fragment's fields and may run only once.
 */
package com.cytaro.cytaro_app.chat.new_message.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TransferBottomFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as the already-cleared flag.
     */
    private TransferBottomFragment target;

    private View viewBtnConfirm;
    private View viewKeyboard1;
    private View viewKeyboard2;
    private View viewKeyboard3;
    private View viewKeyboard4;
    private View viewKeyboard5;
    private View viewKeyboard6;
    private View viewKeyboard7;
    private View viewKeyboard8;
    private View viewKeyboard9;
    private View viewKeyboard0;
    private View viewKeyboardBack;

    public TransferBottomFragment_ViewBinding(final TransferBottomFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
        // string names the field in that error message.
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        // The confirm view is cast to Button for the field but keeps its plain View reference for
        // unbinding.
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        // This listener lasts only until the fragment's first onTextChanged, which sets its own
        // listener on the same button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every keypad button, digits and back alike, goes to the same onClick. onClick tells back
        // apart by its id and otherwise appends the button's label.
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_1, "method 'onClick'");
        viewKeyboard1 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_2, "method 'onClick'");
        viewKeyboard2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_3, "method 'onClick'");
        viewKeyboard3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_4, "method 'onClick'");
        viewKeyboard4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_5, "method 'onClick'");
        viewKeyboard5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_6, "method 'onClick'");
        viewKeyboard6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_7, "method 'onClick'");
        viewKeyboard7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_8, "method 'onClick'");
        viewKeyboard8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_9, "method 'onClick'");
        viewKeyboard9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_0, "method 'onClick'");
        viewKeyboard0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back key is bound like the digits; only onClick's id check gives it a different
        // effect.
        view = Utils.findRequiredView(source, R.id.btn_include_keyboard_back, "method 'onClick'");
        viewKeyboardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferBottomFragment target = this.target;
        // Reading and clearing target first makes a second unbind throw rather than touch views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's null checks on editMoney, as in reset, rely on these fields being cleared
        // here.
        target.editMoney = null;
        target.btnConfirm = null;

        // This clears whatever listener the button holds now. After text changes, that is the
        // fragment's confirm or cancel listener, not the one set in the constructor.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        // Each keypad listener holds the fragment, so detaching them drops the views' references
        // to it.
        viewKeyboard1.setOnClickListener(null);
        viewKeyboard1 = null;
        viewKeyboard2.setOnClickListener(null);
        viewKeyboard2 = null;
        viewKeyboard3.setOnClickListener(null);
        viewKeyboard3 = null;
        viewKeyboard4.setOnClickListener(null);
        viewKeyboard4 = null;
        viewKeyboard5.setOnClickListener(null);
        viewKeyboard5 = null;
        viewKeyboard6.setOnClickListener(null);
        viewKeyboard6 = null;
        viewKeyboard7.setOnClickListener(null);
        viewKeyboard7 = null;
        viewKeyboard8.setOnClickListener(null);
        viewKeyboard8 = null;
        viewKeyboard9.setOnClickListener(null);
        viewKeyboard9 = null;
        viewKeyboard0.setOnClickListener(null);
        viewKeyboard0 = null;
        viewKeyboardBack.setOnClickListener(null);
        viewKeyboardBack = null;
    }
}
