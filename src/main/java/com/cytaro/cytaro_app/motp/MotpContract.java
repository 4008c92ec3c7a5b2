/*
 * Pairs the passcode screen's presenter and view: the activity calls refresh and updateCode, and
 * the presenter answers through showCode and the two button toggles.
 */
package com.cytaro.cytaro_app.motp;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

public interface MotpContract {
    interface MotpPresenter extends StatefulCallbacks {

        void refresh();

        void updateCode();
    }

    interface MotpView extends MessageView {

        void showCode(String passcode, int progress, long duration);

        void showUnbindButton();

        void showLoginButton();
    }
}
