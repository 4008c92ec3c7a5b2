/*
 * Feeds the limit screen from the account balance cached on UserData and fetches usage limits from
 * PaymentApi when needed. attachView draws right away when a cached balance exists. Then, if no
 * request has been made yet or the cache was empty, it shows the spinner and calls getUsageLimit.
 * The success callback merges the response into a new balance, stores it on UserData and calls
 * attachView again with the current view. That call now draws from the cache, and because the flag
 * is already set, it starts no second request.
 */
package com.cytaro.cytaro_app.account.limit;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.UsageLimit;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class AccountLimitPresenterImpl extends BasePresenter implements AccountLimitContract.AccountLimitPresenter {
  private final UserData userData;
  /**
   * Set before each request, so a fetch runs once per presenter; reset only when an attach finds
   * no cached balance, which forces another request.
   */
  private boolean dataLoaded;
  private final PaymentApi apiModule;
  private AccountLimitContract.AccountLimitView view;

  public final UserData getUserData() {
    return this.userData;
  }

  @Override
  public void attachView(final AccountLimitContract.AccountLimitView view) {
    this.view = view;

    AccountBalance ma;
    // With a cached balance the spinner is hidden and the gauges drawn at once; without one the
    // flag is reset so the request below runs.
    if ((ma = userData.getManager()) != null) {
        if (this.view != null) {
            this.view.refreshData();
        }
            // the account level decides which limit layout is shown
            switch (this.userData.getLevel()) {
                case "M1":
                if (this.view != null) {
                    // M1 draws one gauge: used income plus used transfer income against the income
                    // limit.
                    this.view.showM1(ma.getUsedIncome(), ma.getUsedTransferIncome(), ma.getLimitIncome());
                }
                    break;
                case  "M2":
                if (this.view != null) {
                    // Arguments go in income, pay, transfer income, transfer pay order, each as
                    // used then limit, matching the activity's parameter order.
                    this.view.showM2(ma.getUsedIncome(), ma.getLimitIncome(), ma.getUsedPay(), ma.getLimitPay(), ma.getUsedTransferIncome(), ma.getLimitTransferIncome(), ma.getUsedTransferPay(), ma.getLimitTransferPay());
                }
                    break;
                case "M3":
                    if (this.view != null) {
                        this.view.showM3(ma.getUsedIncome(), ma.getLimitIncome(), ma.getUsedPay(), ma.getLimitPay(), ma.getUsedTransferIncome(), ma.getLimitTransferIncome(), ma.getUsedTransferPay(), ma.getLimitTransferPay());
                    }
                    break;
                // Any other level draws nothing, though the spinner is already hidden.
                default:
                    break;
            }
        } else {
        this.dataLoaded = false;
    }

    if (!this.dataLoaded) {
    // Flag is set before the call, so attaches made while the request is pending start no
    // duplicate as long as a cached balance exists.
    this.dataLoaded = true;
    if (this.view != null) {
      this.view.hideProgress();
    }

    this.apiModule.getUsageLimit(this.userData.getToken(), (ApiCallback)(new ApiResponseHandler((AsyncView)this.view, 0, null, 6, null) {
      @Override
      public void onSuccess(UsageLimit data) {
        // -1 marks a value the response did not carry
          AccountBalance ma;
          // Keeps the previous deposit and receive balances, or 0 when nothing is cached, and
          // takes all eight usage and limit figures from the response.
          AccountBalance nbalance = new AccountBalance((ma = AccountLimitPresenterImpl.this.getUserData().getManager()) != null ? ma.getDepositBalance() : 0, (ma = AccountLimitPresenterImpl.this.getUserData().getManager()) != null ? ma.getReceiveBalance() : 0, data.getUsedPayAmount(), data.getLimitPayAmount(), data.getUsedIncomeAmount(), data.getLimitIncomeAmount(), data.getUsedTransferPayAmount(), data.getLimitTransferPayAmount(), data.getUsedTransferIncomeAmount(), data.getLimitTransferIncomeAmount());
            // E.g. a cached deposit of 800 with a response deposit of -1 stays 800; a response of
            // 950 replaces it.
            if (data.getDepositBalanceAmount() != -1) {
                nbalance.setDepositBalance(data.getDepositBalanceAmount());

            }

            if (data.getReceiveBalanceAmount() != -1) {
                nbalance.setReceiveBalance(data.getReceiveBalanceAmount());

            }


          // The balance is cached before re-rendering, so the nested attachView finds it and, with
          // dataLoaded still true, skips the request.
          AccountLimitPresenterImpl.this.getUserData().setManager(nbalance);
          // If the view was detached in the meantime, the balance is only cached and is drawn on
          // the next attach.
          if (AccountLimitPresenterImpl.getView(AccountLimitPresenterImpl.this) != null) {
           AccountLimitPresenterImpl.this.attachView(AccountLimitPresenterImpl.getView(AccountLimitPresenterImpl.this));

          }

      }
    }));
    }

  }

  @Override
  public void detachView() {
    // Only drops the reference; a request in flight is not cancelled, and its callback checks for
    // null.
    this.view = (AccountLimitContract.AccountLimitView)null;
  }

  public AccountLimitPresenterImpl(UserData mUserData, PaymentApi mApiModule) {
    // The same UserData object is handed to BasePresenter and kept here.
    super(mUserData);
    this.userData = mUserData;
    this.apiModule = mApiModule;
  }

  /**
   * Lets the anonymous callback read the view attached at response time rather than the one
   * present when the request started.
   */
  public static final AccountLimitContract.AccountLimitView getView(AccountLimitPresenterImpl $this) {
    return $this.view;
  }

}
