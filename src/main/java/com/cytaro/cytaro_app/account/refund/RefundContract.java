package com.cytaro.cytaro_app.account.refund;

import android.graphics.Bitmap;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.StatefulCallbacks;

/**
 * Contract of the refund screen, which shows a trade's refund number as a barcode for the merchant
 * to scan.
 */
public interface RefundContract {

    interface View2 extends AsyncView {
        /**
         * Gets the drawn barcode and the number it encodes, so the number can also be shown as
         * text.
         */
        void showRefundCode(Bitmap barcode, String tradeNo);
    }

    interface Presenter extends StatefulCallbacks {
        void start();
    }
}
