/*
 * Defines how the consumer screen and its presenter talk to each other. The presenter takes
 * requests to load one detail record, a page of records, or a barcode for a trade number. The view
 * receives QR or barcode bitmaps, detail records, a hash key, IV and data result triple, or an
 * error for a trade number.
 */
package com.cytaro.cytaro_app.consumer;

import android.graphics.Bitmap;

import com.cytaro.module.data.O2O01Detail;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface ConsumerContract {
    interface Presenter extends MvpPresenter<View> {
        void loadDetail(O2O01Detail data);

        void loadDetailPage(O2O01Detail data, int page);

        void loadBarcode(String tradeNo);
    }

    interface View extends AsyncView {
        void showQrCode(Bitmap bitmap);

        void showDetail(O2O01Detail data);

        void showResult(String hashKey, String iv, String resultData);

        void showDetails(O2O01Detail[] data, boolean isRefresh);

        void showBarcode(Bitmap bitmap);

        void showError(String tradeNo);
    }
}
