package com.cytaro.cytaro_app.consumer.o2oWebView;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * MVP contract of the O2O web page: the presenter checks the address's host with the server
 * (MEM_38) before the view opens it.
 */
public interface O2OWebViewContract {

    /**
     * The activity attaches in onResume and detaches in onPause.
     */
    interface Presenter extends MvpPresenter<View2> {
        /** True once attachView has seen a signed-in member and started the check. */
        boolean validateIntent();
    }

    interface View2 extends AsyncView {
        /** No member is signed in: back to the launcher's server check. */
        void openCheckServer();

        /** The address is not https or its host was refused. */
        void showUnavailableDialog(String address);

        /** The host was allowed: tells the member the app is taking them to it. */
        void showRedirectDialog(String host, String address);

        /** Opens the page of the allowed host. */
        void showWebSite(String host);
    }
}
