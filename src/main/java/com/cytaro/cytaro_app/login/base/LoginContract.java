/*
 * Defines the two sides of the login flow. The presenter callbacks are what the activity calls
 * when a verification screen returns successfully. The view operations are what the validator uses
 * to open each screen or report an error.
 */
package com.cytaro.cytaro_app.login.base;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.register.clause.ClauseStatus;
import com.cytaro.cytaro_app.verify.VerifyType;

public interface LoginContract {

    public interface LoginPresenter extends StatefulCallbacks {

        void onClauseAccepted();

        void onVerifyMainDone();

        void onPayPasswordSet();

        void onIdentityVerified();

        void onAddressVerified();
    }

    public interface LoginView extends AsyncView {
        void showClause(String token, ClauseStatus clause);

        void showVerify(String token, VerifyType type);

        void showPayPasswordSetting(String token);

        void showIdentityVerify(String token);

        void showAddressVerify(String token);

        void showMessageAndHideProgress(String text);

        void showIdentityError();

        void showMemberSuspendedReview();

        void showSuspended();

        void showConnectionError();

        /**
         * Called by the presenter once every validation check has passed.
         */
        void onLoginSuccess();
    }
}
