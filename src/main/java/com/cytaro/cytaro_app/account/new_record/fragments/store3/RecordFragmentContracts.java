/*
 * Names this store's presenter type (FragmentComponent, implemented by RecordPresenter) and view
 * type (FragmentSubcomponent, implemented by RecordFragment), adding nothing to
 * TradeRecordContract.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store3;

import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordContract;

public interface RecordFragmentContracts {

    interface FragmentComponent extends TradeRecordContract.TradeRecordPresenter {
    }

    interface FragmentSubcomponent extends TradeRecordContract.TradeRecordView {
    }
}
