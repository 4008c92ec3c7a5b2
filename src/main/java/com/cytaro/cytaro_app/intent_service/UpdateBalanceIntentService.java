/*
 * Background job that reloads the account balance from PaymentApi, stores it in the shared
 * UserData's AccountBalance, then posts an Events instance on the default EventBus so listeners
 * can react. Work is queued through the static launcher, which enqueues onto JobIntentService
 * under one fixed job id. AndroidInjection fills the UserData and PaymentApi fields in onCreate,
 * before any work is handled; reading either one unset throws.
 */
package com.cytaro.cytaro_app.intent_service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.event.Events;

public final class UpdateBalanceIntentService extends JobIntentService {
    /**
     * Single shared launcher instance used by callers to queue work.
     */
    public static final UpdateBalanceIntentService.ServiceLauncher launcher = new UpdateBalanceIntentService.ServiceLauncher((DefaultConstructorMarker) null);
    public UserData userData;
    public PaymentApi apiModule;

    public final UserData getUserData() {
        UserData user = this.userData;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserData");
        }

        return user;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        // Any exception raised while starting the fetch, including unset dependencies, is only
        // printed, so a failed run stays silent to callers.
        try {
            PaymentApi api = this.apiModule;
            if (api == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApiModule");
            }

            UserData user = this.userData;
            if (user == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserData");
            }

            String memId = user.getMemId();
            // No view is given to the handler, since the service has no screen to report progress
            // or errors to.
            api.fetchBalance("TransferFee", memId, (ApiCallback) (new ApiResponseHandler((AsyncView) null, 0, (String) null, 6, (DefaultConstructorMarker) null) {
                @Override
                public void onSuccess(Set01Data data) {
                    Intrinsics.checkParameterIsNotNull(data, "data");
                    // Without a manager, the reply is dropped and no event is posted.
                    if (UpdateBalanceIntentService.this.getUserData().getManager() != null) {
                        AccountBalance balance = UpdateBalanceIntentService.this.getUserData().getManager();
                        if (balance == null) {
                            Intrinsics.throwNpe();
                        }

                        balance.setReceiveBalance(data.getInfo().getRecBalance());
                        balance = UpdateBalanceIntentService.this.getUserData().getManager();
                        if (balance == null) {
                            Intrinsics.throwNpe();
                        }

                        balance.setDepositBalance(data.getInfo().getDpsBalance());
                        EventBus.getDefault().post(new Events());
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are set before JobIntentService can
        // hand any work to onHandleWork.
        AndroidInjection.inject((Service) this);
        super.onCreate();
    }

    public static final class ServiceLauncher {
        private ServiceLauncher() {
        }

        public ServiceLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void enqueueWork(Context context, Intent work) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(work, "work");
            // JobIntentService expects the same job id every time for a given service class, so
            // 1003 must stay fixed here and must not be reused by another service.
            JobIntentService.enqueueWork(context, UpdateBalanceIntentService.class, 1003, work);
        }
    }
}
