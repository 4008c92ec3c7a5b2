/*
 * Trade record fragment fixed to store "1", whose presenter is the component field filled in after
 * construction.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store1;

import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordContract;
import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordFragment;

public class RecordFragment extends TradeRecordFragment implements RecordFragmentContracts.FragmentSubcomponent {
    RecordFragmentContracts.FragmentComponent component;

    public RecordFragment() {
    }

    @Override
    protected String getStoreId() {
        return "1";
    }

    @Override
    public TradeRecordContract.TradeRecordPresenter getPresenter() {
        // Null until RecordFragmentInjector.setComponent runs, as on fragments from
        // RecordFragmentFactory.create().
        return component;
    }


}
