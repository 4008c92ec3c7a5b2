/*
 * Balance presenter for the RECEIVE transaction type. All behaviour comes from BalancePresenter;
 * this class only picks the type through getType() and keeps its own references to the user data
 * and payment API it was built with.
 */
package com.cytaro.cytaro_app.account.balance.receive;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.balance.BalancePresenter;
import com.cytaro.cytaro_app.account.balance.TransactionType;

public final class ReceivePresenter extends BalancePresenter implements ReceiveContract.Presenter {

    @Override
    public TransactionType getType() {
        return TransactionType.RECEIVE;
    }

    private final UserData userData;
    private final PaymentApi apiModule;

    public ReceivePresenter(UserData mUserData, PaymentApi mApiModule) {
        super(mUserData, mApiModule);
        // Each argument is checked only after the superclass constructor has run; a null raises an
        // exception that names the parameter.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        userData = mUserData;
        apiModule = mApiModule;
    }
}
