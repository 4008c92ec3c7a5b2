/*
 * Binds the activity's btnArgue field to the Button with id btn_argue inside source.
 * findRequiredViewAsType fails if that view is missing or has another type. unbind() clears both
 * the field and the stored target, so a second call throws IllegalStateException.
 */
package com.cytaro.cytaro_app.account.new_detail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytaro.cytaro_app.R;

public class TradeDetailActivity_ViewBinding implements Unbinder{

    private TradeDetailActivity target;

    public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
        this.target = target;

        target.btnArgue = Utils.findRequiredViewAsType(source, R.id.btn_argue, "field 'btnArgue'", Button.class);
    }

    @Override
    public void unbind() {
        TradeDetailActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.btnArgue = null;
    }
}
