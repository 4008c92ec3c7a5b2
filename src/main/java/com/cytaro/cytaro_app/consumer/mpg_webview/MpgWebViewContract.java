/*
 * Defines how the payment web page and its presenter talk to each other. The presenter starts a
 * payment for a trade number, and the view posts form data to a URL and shows progress.
 */
package com.cytaro.cytaro_app.consumer.mpg_webview;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface MpgWebViewContract {
    public interface Presenter extends MvpPresenter<MpgWebViewContract.View> {
        void startPayment(MpgPaymentType type, String tradeNo);
    }

    public interface View extends AsyncView {
        void postData(String url, String data);

        void showProgress();
    }
}
