/*
 * Contract between the cash-exchange screen and its presenter. The presenter drives the view
 * through View2, and the view calls exchange with the serial number, serial password and pay
 * password.
 */
package com.cytaro.cytaro_app.cash.exchange;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public final class CashExchangeContract {
    public interface View2 extends AsyncView{
        void showProgress();
    }

    public interface Presenter extends MvpPresenter<View2> {
        void exchange(String serialNo, String serialPassword, String payPassword);
    }
}
