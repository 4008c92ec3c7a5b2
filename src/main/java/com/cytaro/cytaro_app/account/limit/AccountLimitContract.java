/*
 * Pairs the limit screen's view and presenter interfaces: the presenter attaches a view and calls
 * one of the three show methods.
 */
package com.cytaro.cytaro_app.account.limit;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface AccountLimitContract {

  public interface AccountLimitView extends AsyncView  {

  void showM1(int usedPay, int usedIncome, int limit) ;
    /**
     * Implementations name these eight ints in their own order; callers and implementers agree
     * only by position.
     */
    void showM2(int usedPay, int usedTransferPay,int usedIncome, int usedTransferIncome,  int limitPay, int limitTransferPay,int limitIncome, int limitTransferIncome);
    void showM3(int usedPay, int usedTransferPay,int usedIncome, int usedTransferIncome,  int limitPay, int limitTransferPay,int limitIncome, int limitTransferIncome) ;

  }

  public interface AccountLimitPresenter extends MvpPresenter<AccountLimitContract.AccountLimitView>{ }
}
