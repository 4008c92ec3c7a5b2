package com.cytaro.cytaro_app.scan;

import android.os.Bundle;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;

/** The scanner screen and its presenter, which routes each scanned text. */
public interface ScannerContract {
    interface ScannerPresenter extends StatefulCallbacks {
        void attachView(View view);

        void detachView();

        /**
         * Receives the raw text of each read and answers through the View's methods.
         */
        void handleScanResult(String text);
    }

    interface View extends AsyncView {
        /**
         * Shows the rejection message and resumes the camera.
         */
        void onScanFailed();

        void onSaved();

        void openOfflinePay(Bundle bundle);

        void openLogin(Bundle bundle);

        void openAddress(Bundle bundle);

        void openTradeMpg(Bundle bundle);

        void onUserSaved(String regId);

        void showTradeDetail(TradeDetail detail, TradeRecord record);
    }
}
