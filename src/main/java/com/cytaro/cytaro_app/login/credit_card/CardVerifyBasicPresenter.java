/*
 * Presenter for a basic card verification screen that has no consent check and no payment type.
 * Attaching a view starts an asynchronous read of the stored post-data config. verifyCard
 * validates the form fields, sends the card with that post-data to the payment API, and routes the
 * result to the view. All callbacks share the view reference, which detachView clears, so each
 * callback checks it for null before use.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.login.credit_card.CreditCardContract.Presenter;
import com.cytaro.cytaro_app.login.credit_card.CreditCardContract.View2;

public final class CardVerifyBasicPresenter extends BasePresenter implements Presenter {

    private final UserData userData;
    private final PaymentApi apiModule;

    private final SQLite sqlite;

    private View2 view;

    /**
     * Post-data read from the system config in attachView and sent with every verification. It
     * keeps its initial value if the config read fails or has not yet returned.
     */
    private String postData = "";

    public CardVerifyBasicPresenter(UserData mUserData, PaymentApi mApiModule,
                             SQLite mSQLite) {
        super(mUserData);
        userData = mUserData;
        apiModule = mApiModule;
        sqlite = mSQLite;
    }

    public final UserData getUserData() {
        return userData;
    }

    @Override
    public void attachView(final View2 mView) {
        view = mView;
        // The read is asynchronous, so a verifyCard call made before onSystemConfig fires sends
        // postData with its initial value.
        sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getCreditCardPostDataKey(), new DbCallback2() {
            @Override
            public void onSystemConfig(DbConfig config) {
                super.onSystemConfig(config);
                postData = config.getValue();
            }

            @Override
            public void onText(String message) {
                if (view != null) {
                    view.onConfigLoadFailed();
                }
            }
        });
    }

    @Override
    public void verifyCard(String cardNo, String check,
                           String month, String year) {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // prompt: card number of exactly 16 characters, then security code, year, month. For
        // example, a 15-digit number shows the card-number prompt even if the other fields are
        // blank too.
        if (cardNo.length() == 0 || cardNo.length() != 16) {
            if (view != null) {
                view.showMessage("請填寫卡號");
            }
            return;
        } else if (check.length() == 0) {
            if (view != null) {
                view.showMessage("請填寫後三碼");
            }
            return;
        } else if (year.length() == 0) {
            if (view != null) {
                view.showMessage("請選擇有效年");
            }
            return;
        } else if (month.length() == 0) {
            if (view != null) {
                view.showMessage("請選擇有效月");
            }
            return;
        }
        if (view != null) {
            view.hideProgress();
        }

        apiModule.verifyCreditCard(1, userData.getToken(), postData, "", "", cardNo, month,
                year, check, true, "",
                new ApiResponseHandler(view) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);
                        // Raises the user level to M2 unless it is already M2 or M3, so an M3 user
                        // is never lowered.
                        if (!"M2".equals(userData.getLevel())
                                && !"M3".equals(userData.getLevel())) {
                            userData.setLevel("M2");
                        }

                        if (view != null) {
                            view.refreshData();
                        }
                        if (view != null) {
                            view.onVerifySucceeded();
                        }
                    }

                    @Override
                    public void onFailure(final ApiResponse response) {
                        // Two status codes get their own view callbacks. Any other failure status
                        // shows the server message as plain text.
                        if ("APP30004".equals(response.getStatus())) {
                            if (view != null) {
                                view.showError(response.getMessage());
                            }
                        } else if ("APP30005".equals(response.getStatus())) {
                            if (view != null) {
                                view.showCardInfo(response.getMessage());
                            }
                        } else {
                            if (view != null) {
                                view.showMessage(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
