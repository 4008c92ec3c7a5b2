/*
 * Declares the contract between a presenter bound to a View2 and a view that displays two integer
 * amounts.
 */
package com.cytaro.cytaro_app.home.fragments.account;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface NewAccountContract
{

    interface Presenter extends MvpPresenter<View2>
    {

    }

    interface View2 extends AsyncView
    {
        void showAmounts(int amtReceive, int amtDeposit);
    }

}
