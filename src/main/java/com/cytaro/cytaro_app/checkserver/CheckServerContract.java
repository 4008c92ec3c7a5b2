package com.cytaro.cytaro_app.checkserver;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.SettingPreferences;
import com.cytaro.cytaro_app.StatefulCallbacks;

/** The launcher's screen and presenter: what each asks of the other. */
public interface CheckServerContract {

    /**
     * The presenter gets the view in attachView and drops it in detachView. The view's calls only
     * happen in between.
     */
    interface CheckServerCallback extends AsyncView {
        /** The merchant code of an O2O deep link, or null. */
        String getMerCode();

        /** Reads the launch intent's deep-link data (runs once MEM10 has answered). */
        void showProgress();

        void showQrCodeClosed(String msg);

        void showEmulatorWarning();

        /** A newer version that may be skipped. */
        void showUpdateDialog();

        /** A newer version that must be installed (Update=1). */
        void showRemindUpdateDialog();

        void showMaintenance(String start, String end);

        void showServerErrorDialog();

        void openIntroduce();

        void openLogin();

        void openNLogin2();

        void openHome();

        void openMotp();
    }

    interface CheckServerPresenter extends StatefulCallbacks {
        void syncPreferences(SettingPreferences pref);

        /**
         * Pairs with detachView and is called again whenever the screen comes back.
         */
        void attachView(CheckServerCallback view);

        void saveMerId(String merId);

        void startCheck();

        void routeNextScreen();

        void onResume();

        void detachView();
    }
}
