/*
 * Names the presenter type for the receive screen as a plain extension of the shared balance
 * presenter.
 */
package com.cytaro.cytaro_app.account.balance.receive;

import com.cytaro.cytaro_app.account.balance.BalanceContract;

public interface ReceiveContract {

    interface Presenter extends BalanceContract.BalancePresenter { }

}
