/*
 * Declares both sides of the registration-finished screen. The view is what the presenter drives
 * into home, card verification or the expiry notice; the presenter holds the token and runs the
 * card check and member sync that the view triggers.
 */
package com.cytaro.cytaro_app.register.registered_result;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface RegisterFinishedContract {

    public interface ResultView extends AsyncView {

        public void openHome();

        public void openCreditCardVerify();

        public void showTokenExpired();
    }

    public interface Presenter extends MvpPresenter<ResultView> {

        public String getToken();

        public void checkCardBinding();

        public void syncMemberData();
    }
}
