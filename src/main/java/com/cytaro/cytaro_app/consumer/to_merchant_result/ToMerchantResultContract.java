/*
 * Declares the MVP pair for the payment result screen. The Presenter attaches and detaches one
 * View2, and View2 offers rendering calls for the two success payload types, the failure text,
 * barcode and QR images, progress and closing.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.graphics.Bitmap;

import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface ToMerchantResultContract {
    public interface Presenter extends MvpPresenter<ToMerchantResultContract.View2> {
    }

    public interface View2 extends AsyncView {
        void showO2OResult(NewTaipeiO2O data);

        void showMerchantResult(O2OMerchant data);

        void showBarcode(String content, Bitmap bitmap);

        void showFailure(String message);

        void showQrCode(Bitmap bitmap);

        void close();

        void showProgress();

    }
}
