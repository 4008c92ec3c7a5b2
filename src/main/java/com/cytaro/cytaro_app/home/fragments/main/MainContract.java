/*
 * Declares the view and presenter pair for the main home screen: the presenter refreshes a balance
 * figure and reports whether the account is special, and the view displays the balance.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface MainContract {
    interface MainView extends AsyncView {
        void showBalance(int balance);
    }

    interface MainPresenter extends MvpPresenter<MainView> {
        void refreshBalance();

        boolean isSpecialAccount();
    }
}
