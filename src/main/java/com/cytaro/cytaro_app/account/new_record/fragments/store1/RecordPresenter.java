/*
 * Store-specific presenter that supplies AbstractTradeRecordPresenter with its PaymentApi and
 * merchant UserData; the same UserData goes to the super constructor and is also kept here for
 * getMerchant.
 */
package com.cytaro.cytaro_app.account.new_record.fragments.store1;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.new_record.fragments.AbstractTradeRecordPresenter;

public class RecordPresenter extends AbstractTradeRecordPresenter implements RecordFragmentContracts.FragmentComponent {
    private final PaymentApi service;
    private final UserData query;

    /**
     * Package-private, so only code in this package, such as RecordPresenterFactory, can construct
     * it.
     */
    RecordPresenter(PaymentApi service, UserData query) {
        super(query);
        this.service = service;
        this.query = query;
    }
    @Override
    public void release() {

    }

    @Override
    protected PaymentApi getApi() {
        return service;
    }

    @Override
    protected UserData getMerchant() {
        return query;
    }

}
