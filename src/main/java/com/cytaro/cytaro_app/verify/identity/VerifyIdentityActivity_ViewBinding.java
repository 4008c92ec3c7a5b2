/*
 * Connects the activity's annotated fields and click handlers to the inflated layout and the
 * resource arrays, and undoes that link on unbind. The constructor finds each required view by id
 * and casts it to the field's type. For clickable rows it keeps the view and installs a debouncing
 * listener that forwards to the matching activity method, and it then loads three string arrays.
 * unbind may run once only: it nulls the activity's fields, removes every listener and drops the
 * kept views.
 */
package com.cytaro.cytaro_app.verify.identity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class VerifyIdentityActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null here marks the bindings as already released.
     */
    private VerifyIdentityActivity target;

    /**
     * These view references are kept only so unbind can remove the listeners installed on them.
     */
    private View layoutYearView;
    private View layoutMonthView;
    private View layoutDateView;
    private View layoutIdYearView;
    private View layoutIdMonthView;
    private View layoutIdDateView;
    private View layoutIdPlaceView;
    private View layoutIdTypeView;
    private View btnConfirmView;

    /**
     * source is the root searched for ids; a missing or wrongly typed view makes the Utils lookups
     * throw, naming the field or method from the description string.
     */
    public VerifyIdentityActivity_ViewBinding(final VerifyIdentityActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar and the TextViews are bound without listeners.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvBirthYear = Utils.findRequiredViewAsType(source, R.id.tv_birth_year, "field 'tvBirthYear'", TextView.class);
        // Found once as a plain View, because the same id serves both a field and a click method;
        // it is then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.layout_year, "field 'layoutYear' and method 'onLayoutYearClicked'");
        target.layoutYear = Utils.castView(view, R.id.layout_year, "field 'layoutYear'", LinearLayout.class);
        layoutYearView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
        // activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutYearClicked();
            }
        });
        target.tvBirthMonth = Utils.findRequiredViewAsType(source, R.id.tv_birth_month, "field 'tvBirthMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_month, "field 'layoutMonth' and method 'onLayoutMonthClicked'");
        target.layoutMonth = Utils.castView(view, R.id.layout_month, "field 'layoutMonth'", LinearLayout.class);
        layoutMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutMonthClicked();
            }
        });
        target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onLayoutDateClicked'");
        target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
        layoutDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutDateClicked();
            }
        });
        target.tvIdentityYear = Utils.findRequiredViewAsType(source, R.id.tv_identity_year, "field 'tvIdentityYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_id_year, "field 'layoutIdYear' and method 'onLayoutIdYearClicked'");
        target.layoutIdYear = Utils.castView(view, R.id.layout_id_year, "field 'layoutIdYear'", LinearLayout.class);
        layoutIdYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutIdYearClicked();
            }
        });
        target.tvIdentityMonth = Utils.findRequiredViewAsType(source, R.id.tv_identity_month, "field 'tvIdentityMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_id_month, "field 'layoutIdMonth' and method 'onLayoutIdMonthClicked'");
        target.layoutIdMonth = Utils.castView(view, R.id.layout_id_month, "field 'layoutIdMonth'", LinearLayout.class);
        layoutIdMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutIdMonthClicked();
            }
        });
        target.tvIdentityDate = Utils.findRequiredViewAsType(source, R.id.tv_identity_date, "field 'tvIdentityDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_id_date, "field 'layoutIdDate' and method 'onLayoutIdDateClicked'");
        target.layoutIdDate = Utils.castView(view, R.id.layout_id_date, "field 'layoutIdDate'", LinearLayout.class);
        layoutIdDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutIdDateClicked();
            }
        });
        target.tvIdentityPlace = Utils.findRequiredViewAsType(source, R.id.tv_identity_place, "field 'tvIdentityPlace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_id_place, "field 'layoutIdPlace' and method 'onLayoutIdPlaceClicked'");
        target.layoutIdPlace = Utils.castView(view, R.id.layout_id_place, "field 'layoutIdPlace'", LinearLayout.class);
        layoutIdPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutIdPlaceClicked();
            }
        });
        target.tvIdentityType = Utils.findRequiredViewAsType(source, R.id.tv_identity_type, "field 'tvIdentityType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_id_type, "field 'layoutIdType' and method 'onLayoutIdTypeClicked'");
        target.layoutIdType = Utils.castView(view, R.id.layout_id_type, "field 'layoutIdType'", LinearLayout.class);
        layoutIdTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutIdTypeClicked();
            }
        });
        // The checkbox gets no listener; the activity reads its state only at submit time.
        target.chkHasPhoto = Utils.findRequiredViewAsType(source, R.id.chk_has_photo, "field 'chkHasPhoto'", CheckBox.class);
        // btn_confirm binds only a method, so no activity field is assigned, but the view is still
        // kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConfirmClicked();
            }
        });

        // The arrays are read through the source view's context, so they follow that context's
        // resource configuration.
        Resources resources = source.getContext().getResources();
        target.mIdPlaceArray = resources.getStringArray(R.array.identity_place);
        target.mIdTypeArray = resources.getStringArray(R.array.identity_type);
        target.mIdPlaceCodeArray = resources.getStringArray(R.array.identity_place_code);
    }

    @Override
    public void unbind() {
        VerifyIdentityActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below so the check above trips on any later call.
        this.target = null;

        // Nulling these releases the activity's hold on the views; code that touches them after
        // unbind meets null.
        target.toolbar = null;
        target.tvBirthYear = null;
        target.layoutYear = null;
        target.tvBirthMonth = null;
        target.layoutMonth = null;
        target.tvBirthDate = null;
        target.layoutDate = null;
        target.tvIdentityYear = null;
        target.layoutIdYear = null;
        target.tvIdentityMonth = null;
        target.layoutIdMonth = null;
        target.tvIdentityDate = null;
        target.layoutIdDate = null;
        target.tvIdentityPlace = null;
        target.layoutIdPlace = null;
        target.tvIdentityType = null;
        target.layoutIdType = null;
        target.chkHasPhoto = null;

        // Each listener is removed before its view reference is dropped, so the layout can no
        // longer call into the activity.
        layoutYearView.setOnClickListener(null);
        layoutYearView = null;
        layoutMonthView.setOnClickListener(null);
        layoutMonthView = null;
        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
        layoutIdYearView.setOnClickListener(null);
        layoutIdYearView = null;
        layoutIdMonthView.setOnClickListener(null);
        layoutIdMonthView = null;
        layoutIdDateView.setOnClickListener(null);
        layoutIdDateView = null;
        layoutIdPlaceView.setOnClickListener(null);
        layoutIdPlaceView = null;
        layoutIdTypeView.setOnClickListener(null);
        layoutIdTypeView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
