/*
 * Presenter for the main screen's balance: on attach it shows the balance cached in the shared
 * UserData's AccountBalance, and it refetches from PaymentApi once the last refresh is old enough.
 * A successful fetch writes the receive and deposit balances back into that shared object, posts
 * an Events instance on the default EventBus and, if a view is still attached, shows their sum.
 * attachView must come before refreshBalance, which needs a view, and UserData's manager must be
 * non-null when a view attaches.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.event.Events;

public final class MainPresenterImpl extends BasePresenter implements MainContract.MainPresenter {
    private final UserData userData;
    private final com.cytaro.module.PaymentApi apiModule;
    private MainContract.MainView view;
    /**
     * Wall-clock time of the last refresh request, set at construction and by each refreshBalance
     * call; attachView compares against it to throttle fetches.
     */
    private long lastRefreshTime;

    public MainPresenterImpl(UserData mUserData, PaymentApi mApiModule) {
        super(mUserData);
        Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        this.userData = mUserData;
        this.apiModule = mApiModule;
        this.lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Lets the response callback read the view as it is when the reply arrives, which may be null
     * after detachView.
     */
    public static final MainContract.MainView getView(MainPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void attachView(MainContract.MainView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        MainContract.MainView currentView = this.view;
        if (currentView != null) {
            AccountBalance balance = this.userData.getManager();
            if (balance == null) {
                Intrinsics.throwNpe();
            }

            int mainBalance = balance.getDepositBalance();
            AccountBalance balance1 = this.userData.getManager();
            if (balance1 == null) {
                Intrinsics.throwNpe();
            }

            // The figure shown is deposit plus receive balance; for example, 300 and 200 display
            // as 500.
            currentView.showBalance(mainBalance + balance1.getReceiveBalance());
        }

        // Refreshes only when more than 2000 ms have passed: created at 0 and attached at 1500
        // means no fetch, while attached at 2500 fetches. Because the clock starts at
        // construction, an attach soon after creation relies only on the cached balance.
        if (System.currentTimeMillis() - this.lastRefreshTime > (long) 2000) {
            this.refreshBalance();
        }

    }

    @Override
    public boolean isSpecialAccount() {
        // True only for levels M2 or M3; a null level compares unequal to both and yields false.
        return TextUtils.equals((CharSequence) "M2", (CharSequence) this.userData.getLevel()) || TextUtils.equals((CharSequence) "M3", (CharSequence) this.userData.getLevel());
    }

    @Override
    public void detachView() {
        MainContract.MainView cleared = (MainContract.MainView) null;
        this.view = cleared;
    }

    @Override
    public void refreshBalance() {
        // The timestamp is set before the request, so the throttle counts from the request, not
        // the reply, and a failed fetch still postpones the next one.
        this.lastRefreshTime = System.currentTimeMillis();
        PaymentApi api = this.apiModule;
        String memId = this.userData.getMemId();
        MainContract.MainView currentView = this.view;
        // The response handler is built around the current view, so calling this with no view
        // attached throws.
        if (currentView == null) {
            Intrinsics.throwNpe();
        }

        api.fetchBalance("TransferFee", memId, (ApiCallback) (new ApiResponseHandler((AsyncView) currentView, 0, (String) null, 6, (DefaultConstructorMarker) null) {
            @Override
            public void onSuccess(Set01Data data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                // Without a manager, the reply is dropped with no update, event or display.
                if (MainPresenterImpl.this.getUserData().getManager() == null) {
                    return;
                }
                AccountBalance balance = MainPresenterImpl.this.getUserData().getManager();
                if (balance == null) {
                    Intrinsics.throwNpe();
                }
                balance.setReceiveBalance(data.getInfo().getRecBalance());
                AccountBalance balance1 = MainPresenterImpl.this.getUserData().getManager();
                if (balance1 == null) {
                    Intrinsics.throwNpe();
                }
                balance1.setDepositBalance(data.getInfo().getDpsBalance());
                EventBus.getDefault().post(new Events());
                // Read again here because the view may have been detached since the request was
                // sent.
                MainContract.MainView mainView = MainPresenterImpl.getView(MainPresenterImpl.this);
                if (mainView != null) {
                    AccountBalance balance2 = MainPresenterImpl.this.getUserData().getManager();
                    if (balance2 == null) {
                        Intrinsics.throwNpe();
                    }
                    int mainBalance = balance2.getDepositBalance();
                    AccountBalance balance3 = MainPresenterImpl.this.getUserData().getManager();
                    if (balance3 == null) {
                        Intrinsics.throwNpe();
                    }
                    mainView.showBalance(mainBalance + balance3.getReceiveBalance());
                }
            }
        }));
    }

    public final UserData getUserData() {
        return this.userData;
    }
}
