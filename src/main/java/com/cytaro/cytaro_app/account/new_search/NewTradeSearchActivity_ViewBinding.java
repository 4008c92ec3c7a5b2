/*
 * Binds NewTradeSearchActivity's view fields to views in a layout using Butterknife's lookup
 * helpers, and sends clicks on the start-date and end-date text views to the activity's single
 * onClick method. The constructor finds each view by id and fails with a message naming the field
 * if a view is missing or has the wrong type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.cytaro.cytaro_app.account.new_search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cytaro.cytaro_app.R;

public class NewTradeSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared so that a second unbind call
     * throws.
     */
    private NewTradeSearchActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View startDateView;
    private View endDateView;

    public NewTradeSearchActivity_ViewBinding(final NewTradeSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        startDateView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both date views share this one onClick, so the activity must tell them apart by
                // the view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
        target.editTradeNumber = Utils.findRequiredViewAsType(source, R.id.edit_trade_number, "field 'editTradeNumber'", EditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.srlTradeSearch = Utils.findRequiredViewAsType(source, R.id.srl_trade_search, "field 'srlTradeSearch'", SwipeRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing the target before anything else makes a repeated unbind fail fast
        // instead of touching fields that are already null.
        NewTradeSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvDateTitle = null;
        target.tvOrderTitle = null;
        target.layoutDate = null;
        target.editTradeNumber = null;
        target.rvSearch = null;
        target.srlTradeSearch = null;
        target.layoutProgress = null;

        // The anonymous listeners capture the final target, so removing them stops these views
        // from keeping the activity reachable.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
