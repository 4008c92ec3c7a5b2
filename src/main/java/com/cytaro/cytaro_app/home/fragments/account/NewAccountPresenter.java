/*
 * Feeds the fragment's two balance labels from UserData. Attaching a view immediately reads the
 * manager AccountBalance and pushes its receive and deposit balances, and detaching drops the view
 * reference.
 */
package com.cytaro.cytaro_app.home.fragments.account;

import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;

public final class NewAccountPresenter extends BasePresenter implements NewAccountContract.Presenter
{

    @Override
    public void attachView(NewAccountContract.View2 view)
    {
        this.view = view;
        // When getManager returns null nothing is shown, so the labels keep whatever text they
        // already had.
        if(this.userData.getManager() != null)
        {
            NewAccountContract.View2 currentView = this.view;
            if(currentView != null)
            {
                AccountBalance balance = this.userData.getManager();
                int receiveAmount = balance.getReceiveBalance();
                balance = this.userData.getManager();
                // Receive comes first, matching showAmounts(amtReceive, amtDeposit).
                currentView.showAmounts(receiveAmount, balance.getDepositBalance());
            }
        }
    }

    @Override
    public void detachView()
    {
        this.view = (NewAccountContract.View2)null;
    }

    private final UserData userData;

    private NewAccountContract.View2 view;

    public NewAccountPresenter(UserData mUserData)
    {
        super();
        this.userData = mUserData;
    }

}
