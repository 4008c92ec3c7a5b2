/*
 * Marker interface that ties the injection layer's presenter type to
 * BalanceContract.BalancePresenter.
 */
package com.cytaro.cytaro_app.account.balance.injection;

import com.cytaro.cytaro_app.account.balance.BalanceContract;

public interface BalanceViewContract {
    
    public interface BalanceViewPresenterContract extends BalanceContract.BalancePresenter {

    }

}
