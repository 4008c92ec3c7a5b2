/*
 * Presents a merchant result screen: when a view attaches, it branches on the status string of the
 * response captured at construction and drives that view. On "Success" it shows either the
 * merchant or the O2O result, first requesting a QR code and a CODE_128 barcode when the trade
 * number has 17 characters. On "Fail" it shows the response message, and any other status shows
 * progress. Bitmap callbacks read the view field when they fire, so after detachView they do
 * nothing.
 */
package com.cytaro.cytaro_app.consumer.to_merchant_result;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

public final class MerchantResultPresenter extends BasePresenter
        implements ToMerchantResultContract.Presenter {

    /**
     * Null until attachView and again after detachView; every use below checks it first.
     */
    private ToMerchantResultContract.View2 view;
    private final BarcodeCreator barcodeModel;
    private ApiResponse response;
    private O2OMerchant merchant;
    private NewTaipeiO2O taipeiO2O;

    /**
     * Arguments are stored as given; merchant and taipeiO2O may be null, and attachView checks
     * them in that order to pick which result to show.
     */
    public MerchantResultPresenter(BarcodeCreator barcodeModel,
                                   UserData userData,
                                   ApiResponse response,
                                   O2OMerchant merchant,
                                   NewTaipeiO2O taipeiO2O) {
        super(userData);

        this.barcodeModel = barcodeModel;
        this.response = response;
        this.merchant = merchant;
        this.taipeiO2O = taipeiO2O;
    }

    @Override
    public void attachView(ToMerchantResultContract.View2 view) {
        this.view = view;

        // response and its status must be non-null, since a switch on a null String throws
        // NullPointerException; matching is exact and case-sensitive, so "success" falls to the
        // default branch.
        switch (response.getStatus()) {
            case "Success":
                // merchant wins when both are set; taipeiO2O is consulted only if merchant is
                // null.
                if (merchant != null) {

                    final String barcodeValue;

                    // Codes are requested only for a 17-character trade number; any other length
                    // still shows the merchant result, just without codes. getTradeInfo() and
                    // getTradeNo() must not return null here.
                    if (merchant.getTradeInfo().getTradeNo().length() == 17) {

                        barcodeModel.setBackgroundColor(R.color.md_white_1000);
                        // char plus String concatenates, so a 17-character number becomes an
                        // 18-character value used unchanged for both the QR code and the linear
                        // barcode.
                        barcodeValue = 'P' + merchant.getTradeInfo().getTradeNo();

                        barcodeModel.generateSimple(
                                new BarcodeCreator.Callback() {
                                    @Override
                                    public void onBitmapReady(Bitmap bitmap) {
                                        // Reads the field when the callback runs rather than
                                        // capturing the attached view, so a bitmap delivered after
                                        // detachView is dropped.
                                        ToMerchantResultContract.View2 currentView = MerchantResultPresenter.this.view;
                                        if (currentView != null) {
                                            currentView.showQrCode(bitmap);
                                        }
                                    }
                                }, barcodeValue);

                        // The numeric arguments pass through to BarcodeCreator as given; the same
                        // value also goes to showBarcode so the view can show it beside the image.
                        barcodeModel.generateWithFormat(
                                new BarcodeCreator.Callback() {
                                    @Override
                                    public void onBitmapReady(Bitmap bitmap) {
                                        ToMerchantResultContract.View2 currentView = MerchantResultPresenter.this.view;
                                        if (currentView != null) {
                                            currentView.showBarcode(barcodeValue, bitmap);
                                        }
                                    }
                                }, 0, barcodeValue, BarcodeFormat.CODE_128, 200, 100);
                    }

                    // Shown without waiting for the barcode requests, whose results arrive through
                    // the callbacks above.
                    if (this.view != null) {
                        this.view.showMerchantResult(merchant);
                    }
                } else if (taipeiO2O != null) {

                    final String barcodeValue;

                    // Same 17-character rule and 'P' prefix as the merchant branch.
                    if (taipeiO2O.getTradeInfo().getTradeNo().length() == 17) {

                        barcodeModel.setBackgroundColor(R.color.md_white_1000);
                        barcodeValue = 'P' + taipeiO2O.getTradeInfo().getTradeNo();

                        barcodeModel.generateSimple(new BarcodeCreator.Callback() {
                                                        @Override
                                                        public void onBitmapReady(Bitmap bitmap) {
                                                            ToMerchantResultContract.View2 currentView = MerchantResultPresenter.this.view;
                                                            if (currentView != null) {
                                                                currentView.showQrCode(bitmap);
                                                            }
                                                        }
                                                    },
                                barcodeValue);

                        barcodeModel.generateWithFormat(new BarcodeCreator.Callback() {
                                                            @Override
                                                            public void onBitmapReady(Bitmap bitmap) {
                                                                ToMerchantResultContract.View2 currentView = MerchantResultPresenter.this.view;
                                                                if (currentView != null) {
                                                                    currentView.showBarcode(barcodeValue, bitmap);
                                                                }
                                                            }
                                                        }, 0, barcodeValue, BarcodeFormat.CODE_128, 200, 100);
                    }
                    if (this.view != null) {
                        this.view.showO2OResult(taipeiO2O);
                    }
                } else {
                    // Success with neither object present is handled like a pending state.
                    if (this.view != null) {
                        this.view.showProgress();
                    }
                }
                break;

            case "Fail":
                if (this.view != null) {
                    this.view.showFailure(response.getMessage());
                }
                break;

            default:
                // Any status other than Success or Fail shows progress; with no view there is
                // nothing to update.
                if (this.view == null) {
                    return;
                }

                this.view.showProgress();
                break;
        }
    }

    @Override
    public void detachView() {
        // Pending barcode callbacks then find a null view and skip their update; attaching again
        // reruns the whole status branch.
        view = null;
    }
}
