/*
 * Drives the view: restoreState sets up the view after the base class has restored its state, and
 * release asks the view to load records for period "2".
 */
package com.cytaro.cytaro_app.account.new_record;

import android.os.Bundle;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;

public class TradeRecordPresenter extends BasePresenter implements TradeRecordContract.Presenter {

    private final TradeRecordContract.View view;

    public TradeRecordPresenter(UserData userData, TradeRecordContract.View view) {
        super(userData);
        this.view = view;
    }

    @Override
    public void release() {
        view.loadRecords("2");
    }


    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);

        if (view != null) {
            view.setupView();
        }
    }

}
