/*
 * Binds the success and failure ViewStubs of O2OResultActivity from the given root view when it is
 * constructed, and clears them on unbind. Both lookups are required, so a missing id, or one of
 * another type, fails at construction rather than later.
 */
package com.cytaro.cytaro_app.consumer;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class O2OResultActivity_ViewBinding implements Unbinder {
    private O2OResultActivity activity;

    public O2OResultActivity_ViewBinding(O2OResultActivity target, View view) {
        this.activity = target;
        target.vsO2oResultSuccess = Utils.findRequiredViewAsType(view, R.id.vs_o2o_result_success, "field 'vsO2oResultSuccess'", ViewStub.class);
        target.vsO2oResultFail = Utils.findRequiredViewAsType(view, R.id.vs_o2o_result_fail, "field 'vsO2oResultFail'", ViewStub.class);
    }

    @Override
    public void unbind() {
        O2OResultActivity target = this.activity;
        // A second unbind finds the target already cleared and throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.vsO2oResultSuccess = null;
            target.vsO2oResultFail = null;
        }
    }
}
