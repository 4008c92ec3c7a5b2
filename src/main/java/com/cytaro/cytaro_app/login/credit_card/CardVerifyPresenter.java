/*
 * Presenter for the card verification screen that requires the user's consent and sends a payment
 * type with the card. On first attach it loads the stored post-data config. If that read fails, it
 * fetches the user's cards from the server, stores the new post-data as config, and replaces the
 * locally stored card list, which then posts a DataUpdateEvent. verify validates the form and
 * calls the payment API. On success it marks the card as verified and keeps the returned JSON, so
 * later attaches show the card warning instead of loading again. All callbacks share the nullable
 * view and the postData, cardVerified and cardInfo fields.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.CreditCardInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.CreditCard;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardContract.VerifyCreditCardPresenter;
import com.cytaro.cytaro_app.login.credit_card.VerifyCreditCardContract.VerifyCreditCardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 信用卡認證
 */
public final class CardVerifyPresenter extends BasePresenter implements VerifyCreditCardPresenter {

    private final UserData userData;
    private final PaymentApi apiModule;

    private final SQLite sqlite;

    /**
     * Passed unchanged as the payment-type argument of every verifyCreditCard call.
     */
    private final String paymentType;

    private VerifyCreditCardView view;

    /**
     * Post-data sent with verification. It comes from the config row or, when that read fails,
     * from the server card-list response.
     */
    private String postData = "";
    /**
     * Set only after a successful verification and never reset, so every later attachView takes
     * the warning branch.
     */
    private boolean cardVerified;
    /**
     * Last JSON delivered to the verification handler's onJson; passed to showCardWarning.
     */
    private String cardInfo = "";

    public CardVerifyPresenter(UserData mUserData, PaymentApi mApiModule, String mPaymentType,
                        SQLite mSQLite) {
        super(mUserData);
        userData = mUserData;
        apiModule = mApiModule;
        paymentType = mPaymentType;
        sqlite = mSQLite;
    }

    public final UserData getUserData() {
        return userData;
    }

    @Override
    public void attachView(VerifyCreditCardView mView) {
        view = mView;
        // After a successful verification, a re-attached view gets the stored warning at once, and
        // no config or server load runs.
        if (cardVerified) {
            if (view != null) {
                view.showCardWarning(cardInfo);
            }
        } else {
            sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getCreditCardPostDataKey(), new DbCallback2() {
                @Override
                public void onSystemConfig(DbConfig config) {
                    super.onSystemConfig(config);
                    postData = config.getValue();
                }

                // 讀不到設定時向伺服器重新取得信用卡資料
                @Override
                public void onText(String message) {
                    if (view != null) {
                        view.hideProgress();
                    }
                    // Fallback path: the server card list supplies both the post-data and the card
                    // rows to store locally.
                    apiModule.getCreditCards(userData.getToken(), new ApiResponseHandler(view) {
                        @Override
                        public void onSuccess(CreditCardInfo[] array, String data) {
                            if (view != null) {
                                view.refreshData();
                            }
                            postData = data;
                            // Writes the post-data config. An existing row is updated in place
                            // with the new value and timestamps; otherwise onText inserts a new
                            // row with the same key, value and description.
                            sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getCreditCardPostDataKey(), new DbCallback2() {
                                // One formatter per callback instance, used for the readable time
                                // text stored next to the millisecond timestamp.
                                private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                        Locale.TAIWAN);

                                @Override
                                public void onSystemConfig(DbConfig config) {
                                    config.setValue(data);
                                    config.setDateText(sdf.format(new Date(System.currentTimeMillis())));
                                    config.setDatetime(System.currentTimeMillis());
                                    config.setDesc("取得信用卡資訊時的POSTDATA,執行EXC12時必需代入的值");
                                    // Updates the existing row.
                                    sqlite.updateSystemConfig(config, null);
                                }

                                @Override
                                public void onText(String message) {
                                    DbConfig config = new DbConfig(DbCallback.PrefKeyHolder.KEYS.getCreditCardPostDataKey(),
                                            data, "取得信用卡資訊時的POSTDATA,執行EXC12時必需代入的值",
                                            System.currentTimeMillis(),
                                            sdf.format(new Date(System.currentTimeMillis())));
                                    sqlite.insertSystemConfig(config, null);
                                }
                            });
                            // Started right after the config lookup without waiting for it. Only
                            // the card steps are ordered: the insert runs inside the delete's
                            // completion callback, so the delete cannot remove the new rows.
                            sqlite.deleteCreditCardArray(new DbCallback2() {
                                @Override
                                public void onComplete() {
                                    // Copies each server card into a local row at the same index,
                                    // passing 0 as the first argument. For example, three server
                                    // cards become three rows. An empty server list leaves the
                                    // table cleared and inserts an empty array.
                                    CreditCard[] cards = new CreditCard[array.length];
                                    int i = 0;
                                    int length = cards.length;
                                    while (i < length) {
                                        cards[i] =
                                                new CreditCard(0, array[i].getUseStatus(),
                                                        array[i].getAuthStatus(),
                                                        array[i].getMemberId(),
                                                        array[i].getExpiryDate(),
                                                        array[i].getLastFour(),
                                                        array[i].getBankName(),
                                                        array[i].getEnglishBankName(),
                                                        array[i].getUpdatePostData(),
                                                        array[i].getDeletePostData());
                                        i += 1;
                                    }
                                    // When the insert completes, the poster broadcasts a
                                    // DataUpdateEvent.
                                    sqlite.insertCreditCardArray(cards, new CardInfoSavedEventPoster());
                                }
                            });
                        }

                        @Override
                        public void onFailure(ApiResponse response) {
                            if (view != null) {
                                view.refreshData();
                            }
                            if (view != null) {
                                view.showNetworkError(response.getMessage());
                            }
                        }
                    });
                }
            });
        }
    }


    @Override
    public void verify(String cardNo, String check, String month,
                       String year, boolean agreed) {
        // Consent is checked before any field, so a user who has not agreed sees only the consent
        // prompt. After that come the card number (exactly 16 characters), year, month and
        // security code, in that order, stopping at the first failure.
        if (!agreed) {
            if (view != null) {
                view.showMessage("請同意綁定才能進行驗證。。");
            }
            return;
        }
        if (cardNo.length() == 0 || cardNo.length() != 16) {
            if (view != null) {
                view.showMessage("請填寫卡號");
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
        } else if (check.length() == 0) {
            if (view != null) {
                view.showMessage("請填寫後三碼");
            }
            return;
        }

        if (view != null) {
            view.hideProgress();
        }

        apiModule.verifyCreditCard(1, userData.getToken(), postData, "", "", cardNo, month,
                year, check, true, paymentType,
                new ApiResponseHandler(view) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);
                        // Set before the view calls so the result outlives detachView and is seen
                        // by a later attachView.
                        cardVerified = true;
                        // The level becomes M2 unless it is already M2 or M3. For example, M1
                        // becomes M2, while M3 is kept.
                        if (!"M2".equals(userData.getLevel())
                                && !"M3".equals(userData.getLevel())) {
                            userData.setLevel("M2");
                        }

                        if (view != null) {
                            view.refreshData();
                        }

                        if (view != null) {
                            view.showCardWarning(cardInfo);
                        }
                    }

                    @Override
                    public void onJson(String json) {
                        // Stored before delegating to the base handler, so cardInfo already holds
                        // this JSON if the base handler then calls onSuccess.
                        cardInfo = json;
                        super.onJson(json);
                    }

                    @Override
                    public void onFailure(final ApiResponse response) {
                        // Uses the same two status codes as the basic presenter, mapped here to
                        // the invalid-card and retry-warning view callbacks. Other statuses show
                        // the message unchanged.
                        if ("APP30004".equals(response.getStatus())) {
                            if (view != null) {
                                view.showInvalidCard(response.getMessage());
                            }
                        } else if ("APP30005".equals(response.getStatus())) {
                            if (view != null) {
                                view.showCardRetryWarning(response.getMessage());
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

    public final PaymentApi getApiModule() {
        return apiModule;
    }

    public final SQLite getSqlite() {
        return sqlite;
    }
}
