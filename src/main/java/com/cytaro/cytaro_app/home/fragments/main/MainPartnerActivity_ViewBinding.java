/*
 * Binds MainPartnerActivity's toolbar title, toolbar and partner list from a root view and clears
 * them again on unbind. Each lookup is required, so a layout missing any of the three ids fails at
 * bind time rather than later.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class MainPartnerActivity_ViewBinding implements Unbinder {
    private MainPartnerActivity target;

    public MainPartnerActivity_ViewBinding(MainPartnerActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainPartnerActivity target = this.target;
        // A second unbind is rejected instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.rvPartner = null;
        }
    }
}
