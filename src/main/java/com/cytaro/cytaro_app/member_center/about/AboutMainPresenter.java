/*
 * Presenter for the about screen that compares the server's version info with the installed
 * version code and counts logo taps to clear local tables. attachView stores the view, resets the
 * tap count and starts the version fetch. detachView drops the view, and every callback checks for
 * a null view before using it. The tap counter is shared between clearCache and a delayed reset
 * task.
 */
package com.cytaro.cytaro_app.member_center.about;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.VersionInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.db.SQLite;

/**
 * 要求升級檢控P
 */
public final class AboutMainPresenter extends BasePresenter implements AboutContract.AboutPresenterContract {
    private AboutContract.AboutViewContract view;
    private final UserData userData;
    private final DeviceChecker checkModule;
    private final SQLite sqlite;
    private final PaymentApi apiModule;
    /**
     * Taps since the first tap of the current sequence; reset to 0 on attach, after the eighth
     * tap, or by the delayed task.
     */
    private int retryCount;

    public final DeviceChecker getCheckModule() {
        return this.checkModule;
    }

    public AboutMainPresenter(UserData mUserData, DeviceChecker mCheckModule, SQLite mSQLite, PaymentApi mApiModule) {
        super(mUserData);
        Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        Intrinsics.checkParameterIsNotNull(mCheckModule, "mCheckModule");
        Intrinsics.checkParameterIsNotNull(mSQLite, "mSQLite");
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        this.userData = mUserData;
        this.checkModule = mCheckModule;
        this.sqlite = mSQLite;
        this.apiModule = mApiModule;
    }

    @Override
    public void clearCache() {
        // The first tap of a sequence schedules a reset three seconds later; eight taps within
        // that window trigger the clear, while seven taps followed by a pause start over.
        if (this.retryCount == 0) {
            // reset the tap count if the taps are not completed in time
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AboutMainPresenter.this.retryCount = 0;
                }
            }, 3000L);
        }
        this.retryCount++;
        // Only the eighth tap triggers the clear; the message is skipped when no view is attached,
        // but the tables are still dropped.
        if (this.retryCount == 8) {
            AboutContract.AboutViewContract aboutViewContract = this.view;
            if (aboutViewContract != null) {
                aboutViewContract.showMessage("已清除暫存。");
            }
            this.sqlite.dropAllTablesExceptTalk(null);
            this.retryCount = 0;
        }
    }

    @Override
    public void attachView(AboutContract.AboutViewContract view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.retryCount = 0;
        // The handler takes the view as it is at attach time; the success callback rereads the
        // field, so a view detached in the meantime is not used.
        this.apiModule.fetchVersionInfo((ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
            @Override
            public void onSuccess(VersionInfo data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                // An update is offered only when the server version is strictly greater: server 12
                // against installed 11 shows one, while 11 against 11 shows nothing.
                if (data.getVersion() > AboutMainPresenter.this.getCheckModule().getVersionCode()) {
                    // An update flag of 1 asks for the blocking dialog; any other value only
                    // reveals the update row.
                    if (data.getUpdate() == 1) {
                        AboutContract.AboutViewContract currentView = AboutMainPresenter.this.view;
                        if (currentView != null) {
                            currentView.showUpdateDialog();
                        }
                    } else {
                        AboutContract.AboutViewContract currentView = AboutMainPresenter.this.view;
                        if (currentView != null) {
                            currentView.showUpdateLayout();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
