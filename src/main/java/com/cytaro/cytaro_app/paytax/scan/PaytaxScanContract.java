/*
 * Pairs the scan screen's navigation and message callbacks with the presenter's actions for a
 * confirm click and a decoded QR text.
 */
package com.cytaro.cytaro_app.paytax.scan;

import android.os.Bundle;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

public interface PaytaxScanContract {


    interface View2 extends MessageView{

        void openInputTax(Bundle bundle);

        void openComplex(Bundle bundle);

    }

    interface Presenter extends StatefulCallbacks {

        void confirm();
        void onQrScanned(String data);
    }
}
