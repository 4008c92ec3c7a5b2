/*
 * Redeems a cash-card serial through PaymentApi and then refreshes the stored serial records.
 * exchange sends the request using the user's token. On success it refreshes the attached view and
 * asks for the serial records again. Those records replace the CashFeedback rows (delete, then
 * insert) before a DataUpdateEvent is posted. The view is held only between attachView and
 * detachView, and every callback checks it for null because responses can arrive after detaching.
 */
package com.cytaro.cytaro_app.cash.exchange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.SerialInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.CashFeedback;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.event.DataUpdateEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CashExchangePresenter extends BasePresenter implements CashExchangeContract.Presenter {
    private final PaymentApi apiModule;
    private final UserData userData;

    private final SQLite sqlite;
    private CashExchangeContract.View2 view;

    /**
     * The user data also goes to BasePresenter's constructor; each argument is checked and a null
     * one throws.
     */
    public CashExchangePresenter(PaymentApi apiModule, UserData userData, SQLite sqlite) {
        super(userData);
        Intrinsics.checkParameterIsNotNull(apiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(userData, "mUserData");
        Intrinsics.checkParameterIsNotNull(sqlite, "mSQLite");

        this.apiModule = apiModule;
        this.userData = userData;
        this.sqlite = sqlite;
    }

    public final PaymentApi getApiModule() {
        return this.apiModule;
    }

    @Override
    public void attachView(CashExchangeContract.View2 view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void exchange(String serialNo, String serialPassword, String payPassword) {
        Intrinsics.checkParameterIsNotNull(serialNo, "serialNo");
        Intrinsics.checkParameterIsNotNull(serialPassword, "serialPassword");
        AsyncView currentView = this.view;
        if (currentView != null) {
            // Shows the progress dialog (hideProgress shows it) before the request is sent.
            currentView.hideProgress();
        }
        // The handler gets the view as it is at call time, so a request made while detached
        // carries a null view.
        apiModule.exchangeSerial(userData.getToken(), serialNo, serialPassword, (payPassword == null) ? "" : payPassword, (ApiCallback)(new ApiResponseHandler((AsyncView)this.view, 0, (String)null, 6, (DefaultConstructorMarker)null) {
            @Override
            public void onSuccess(ApiResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                // The base handler's success handling runs first; the rest happens only on this
                // success path.
                super.onSuccess(response);
                CashExchangeContract.View2 refreshedView = CashExchangePresenter.this.view;
                if (refreshedView != null) {
                    refreshedView.refreshData();
                }
                // This records request is issued and showProgress below runs right after it,
                // without waiting for the records to arrive.
                CashExchangePresenter.this.getApiModule().getSerialRecords(CashExchangePresenter.this.getUserData().getToken(), (ApiCallback)(new ApiResponseHandler((AsyncView)CashExchangePresenter.this.view, 0, (String)null, 6, (DefaultConstructorMarker)null) {
                    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

                    @Override
                    public void onSuccess(SerialInfo[] array) throws ParseException {
                        Intrinsics.checkParameterIsNotNull(array, "array");
                        final CashFeedback[] cashFeedbacks = new CashFeedback[array.length];
                        int i = 0;

                        // Same conversion as the main cash screen. Empty date strings become 0L,
                        // and a date that fails to parse throws before the database is touched,
                        // leaving the stored rows unchanged.
                        for(int length = cashFeedbacks.length; i < length; ++i) {
                            boolean hasValue = array[i].getExpireDatetime().length() > 0;
                            long expireTime = 0L;
                            if (hasValue) {
                                Date expireDate = dateFormat.parse(array[i].getExpireDatetime());
                                Intrinsics.checkExpressionValueIsNotNull(expireDate, "sdf.parse(array[i].expireDatetime)");
                                expireTime = expireDate.getTime();
                            }

                            hasValue = array[i].getSuccessDatetime().length() > 0;
                            long successTime = 0L;
                            if (hasValue) {
                                Date successDate = dateFormat.parse(array[i].getSuccessDatetime());
                                Intrinsics.checkExpressionValueIsNotNull(successDate, "sdf.parse(array[i].successDatetime)");
                                successTime = successDate.getTime();
                            }

                            cashFeedbacks[i] = new CashFeedback(array[i].getSerialNumber(), array[i].getActivityId(), array[i].getMemberId(), array[i].getProcessId(), expireTime, successTime, array[i].getSerialStatus(), array[i].getSerialPassword(), array[i].getSerialAmount(), Intrinsics.areEqual(array[i].getSerialPass(), (Object)"1"));
                        }

                        // The insert runs only after the delete completes, and the event only
                        // after the insert, so listeners see the refreshed rows.
                        CashExchangePresenter.this.getSqlite().deleteCashFeedbackArray((DbCallback.Callback)(new DbCallback2() {
                            @Override
                            public void onComplete() {
                                CashExchangePresenter.this.getSqlite().insertCashFeedbackArray(cashFeedbacks, (DbCallback.Callback)(new DbCallback2() {
                                    @Override
                                    public void onComplete() {
                                        EventBus.getDefault().post(new DataUpdateEvent());
                                    }
                                }));
                            }
                        }));
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        // A failure whose status equals APP80001 is ignored; any other status
                        // shows the server's message if a view is attached.
                        if (!Intrinsics.areEqual(response.getStatus(), (Object)"APP80001")) {
                            CashExchangeContract.View2 messageView = CashExchangePresenter.this.view;
                            if (messageView != null) {
                                messageView.showMessage(response.getMessage());
                            }
                        }

                    }
                }));
                CashExchangeContract.View2 successView = CashExchangePresenter.this.view;
                if (successView != null) {
                    successView.showProgress();
                }

            }
        }));
    }


    @Override
    public void detachView() {
        view = (CashExchangeContract.View2) null;
    }

    public final UserData getUserData() {
        return this.userData;
    }

    public final SQLite getSqlite() {
        return this.sqlite;
    }
}
