/*
 * Loads the user's unpaid payment records through PaymentApi, keeps the last result in a cache,
 * and pushes it to whichever view is attached. attachView either replays the cache or starts a
 * load, and detachView clears the view so that callbacks arriving later only update the cache.
 * Every assignment to the cache ends it with one footer record, so a length of one means no real
 * record is held.
 */
package com.cytaro.cytaro_app.deposit.not_pay;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.PaymentRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class DepositNotPayPresenter extends BasePresenter implements DepositNotPayContract.DepositPresenter
{
    private PaymentRecord[] cachedTrades;
    private final PaymentApi apiModule;
    private final UserData userData;
    private DepositNotPayContract.DepositView view;

    public DepositNotPayPresenter(PaymentApi apiModule, UserData userData)
    {
        super(userData);
        Intrinsics.checkParameterIsNotNull(apiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(userData, "mUserData");
        this.apiModule = apiModule;
        this.userData = userData;
        // only a footer row until the trades are loaded
        cachedTrades = new PaymentRecord[]{new PaymentRecord(null,null,null,null,null,null,null,null,null,-9,511,null)};
    }

    @Override
    public void attachView(DepositNotPayContract.DepositView depositView)
    {
        Intrinsics.checkParameterIsNotNull(depositView, "view");
        this.view = depositView;
        // nothing but the footer row cached yet
        if (this.cachedTrades.length <= 1) {
            // Example: a successful load that returned zero records still leaves a length of one,
            // so every later attach reloads; after a failure the same holds.
            loadTrades();
            return;
        }
        // Otherwise the cached records are shown at once without a network call, and any progress
        // indicator is hidden.
        DepositNotPayContract.DepositView view = this.view;
        if (view != null) {
            view.showTrades(this.cachedTrades);
            view.hideProgress();
        }
    }

    @Override
    public void detachView()
    {
        view = ((DepositNotPayContract.DepositView)null);
    }

    @Override
    public void loadTrades()
    {
        DepositNotPayContract.DepositView currentView = view;
        if (currentView != null) {
            currentView.showProgress();
        }
        // The handler is given the view attached at call time, but both callbacks below re-read
        // the presenter's view field, so a view detached in the meantime gets no updates.
        apiModule.getNotPaidTrades(userData.getToken(), new ApiResponseHandler((AsyncView)this.view, 0, null,6, null) {
            @Override
            public void onFailure(ApiResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                DepositNotPayContract.DepositView view = DepositNotPayPresenter.this.view;
                if (view != null) {
                    view.hideProgress();
                }
                // Every failure except this one status code shows the server's message; progress
                // is hidden either way.
                if (!Intrinsics.areEqual(response.getStatus(), "CDB00006")) {
                    view = DepositNotPayPresenter.this.view;
                    if (view != null) {
                        view.showMessage(response.getMessage());
                    }
                }
                // A failure drops any records loaded earlier, so the list shrinks to the footer
                // and the next attach loads again.
                cachedTrades = new PaymentRecord[]{new PaymentRecord(null,null,null,null,null,null,null,null,null,-9,511,null)};
                view = DepositNotPayPresenter.this.view;
                if (view != null) {
                    view.showTrades(DepositNotPayPresenter.this.cachedTrades);
                }
            }

            @Override
            public void onSuccess(PaymentRecord[] data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                // the loaded trades followed by a footer row
                cachedTrades = ArraysKt.plus(data,new PaymentRecord(null,null,null,null,null,null,null,null,null,9,511,null));
                DepositNotPayContract.DepositView view = DepositNotPayPresenter.this.view;
                if (view != null) {
                    view.showTrades(cachedTrades);
                }
                view = DepositNotPayPresenter.this.view;
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }
}
