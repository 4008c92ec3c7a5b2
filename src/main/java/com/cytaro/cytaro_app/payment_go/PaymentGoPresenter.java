/*
 * Fetches the payment page body for the signed-in user and hands it to the attached view.
 * Attaching a view stores it and at once requests the page with the user's token, so every
 * attachView call starts a new request. When the answer arrives, the handler reads the stored view
 * field and passes the bytes to showPaymentPage.
 */
package com.cytaro.cytaro_app.payment_go;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class PaymentGoPresenter extends BasePresenter implements PaymentGoContract.Presenter{
    private final PaymentApi apiModule;
    private PaymentGoContract.View2 view;
    private final UserData userData;

    public PaymentGoPresenter(UserData mUserData, PaymentApi mApiModule) {
        super(mUserData);
        userData = mUserData;
        apiModule = mApiModule;
    }

    @Override
    public void attachView(PaymentGoContract.View2 view) {
        this.view = view;
        apiModule.fetchPaymentGoPage(userData.getToken(), new ApiResponseHandler((AsyncView)this.view, 0, null, 6, null) {
            @Override
            public void onSuccess(byte[] bytes) {
            PaymentGoContract.View2 view = PaymentGoPresenter.this.view;

            // Rendering is skipped if the field is null at the moment the response comes back.
            if(view!=null) view.showPaymentPage(bytes);}
        });
    }

    @Override
    public void detachView() {
    }
}
