/*
 * Presenter for the result screen that refreshes the user's balances once a view attaches.
 * attachView stores the view and at once requests the transfer fee for the user's member id. On
 * success, the receive and deposit balances from the response's info are copied into the
 * UserData's AccountBalance manager, if one exists. The PaymentApi and UserData are fixed at
 * construction, and the view is the only state that changes.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Set01Data;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import kotlin.NotImplementedError;

public final class OnlineToMerchantResultPresenter extends BasePresenter implements OnlineToMerchantResultContract.Presenter {

    private OnlineToMerchantResultContract.View2 view;
    private final PaymentApi apiModule;
    private final UserData userData;

    public OnlineToMerchantResultPresenter(PaymentApi mApiModule, UserData mUserData) {
        super();
        this.apiModule = mApiModule;
        this.userData = mUserData;
    }

    /**
     * Asynchronous request; the response handler receives whatever view is attached at the moment
     * of the call.
     */
    public void loadTransferFee() {
        PaymentApi paymentApi = this.apiModule;
        String memId = this.userData.getMemId();
        // The view is captured before the handler is built, so a later attachView does not
        // redirect this request's view callbacks.
        OnlineToMerchantResultContract.View2 view2 = this.view;
        // mask 6 leaves the second and third constructor arguments at their defaults
        paymentApi.getTransferFee("TransferFee", memId, new ApiResponseHandler(view2, 0, null, 6, null) {
            @Override
            public void onSuccess(Set01Data data) {
                // With no manager on the user data, the fetched balances are dropped and nothing
                // else changes.
                if (OnlineToMerchantResultPresenter.this.getUserData().getManager() != null) {
                    // The manager is fetched again for each setter, so both balances land on
                    // whatever object getManager returns at that point.
                    AccountBalance manager = OnlineToMerchantResultPresenter.this.getUserData().getManager();
                    manager.setReceiveBalance(data.getInfo().getRecBalance());
                    AccountBalance manager2 = OnlineToMerchantResultPresenter.this.getUserData().getManager();
                    manager2.setDepositBalance(data.getInfo().getDpsBalance());
                }
            }
        });
    }

    @Override
    public void attachView(OnlineToMerchantResultContract.View2 v) {
        // The view must be stored before loadTransferFee runs, because the handler is constructed
        // with this.view.
        this.view = v;
        loadTransferFee();
    }

    @Override
    public void detachView() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    public final UserData getUserData() {
        return this.userData;
    }
}
