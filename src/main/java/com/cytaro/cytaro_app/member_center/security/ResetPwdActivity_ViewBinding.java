/*
 * ButterKnife binding for ResetPwdActivity. The constructor looks up the three password fields and
 * the confirm button in source, throwing if any is missing, and routes confirm clicks to
 * target.onClick. unbind clears all of these references.
 */
package com.cytaro.cytaro_app.member_center.security;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
    private ResetPwdActivity target;
    private View confirmView;

    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
        target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
        target.editNewPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd2, "field 'editNewPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        this.confirmView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwdActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editOldPwd = null;
        target.editNewPwd = null;
        target.editNewPwd2 = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the activity.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
