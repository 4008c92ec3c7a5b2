/*
 * Deposit-side balance presenter. All loading, paging and view handling come from
 * BalancePresenter; getType returning DEPOSIT makes every query use 2 as its second argument.
 */
package com.cytaro.cytaro_app.account.balance.injection;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.balance.BalancePresenter;
import com.cytaro.cytaro_app.account.balance.TransactionType;
import com.cytaro.cytaro_app.account.balance.injection.BalanceViewContract.BalanceViewPresenterContract;

public final class DepositBalancePresenter
extends BalancePresenter
implements BalanceViewPresenterContract {


    private final UserData userData;
    private final PaymentApi apiModule;

    @Override
    public TransactionType getType() {
        return TransactionType.DEPOSIT;
    }

    public DepositBalancePresenter(final UserData mUserData, final PaymentApi mApiModule) {
        super(mUserData, mApiModule);

        this.userData = mUserData;
        this.apiModule = mApiModule;

    }
}
