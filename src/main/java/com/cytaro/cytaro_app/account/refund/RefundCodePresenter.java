package com.cytaro.cytaro_app.account.refund;

import com.google.zxing.BarcodeFormat;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

/**
 * Draws the refund number (the trade number with its "P" prefix) as a Code 128 barcode.
 */
public class RefundCodePresenter extends BasePresenter implements RefundContract.Presenter {
    private final String tradeNo;
    private final BarcodeCreator creator;
    private final RefundContract.View2 view;

    RefundCodePresenter(UserData account, String tradeNo, BarcodeCreator creator, RefundContract.View2 view) {
        super(account);
        this.tradeNo = tradeNo;
        this.creator = creator;
        this.view = view;
    }

    @Override
    public void start() {
        // The callback gets the bitmap and the same tradeNo, so the barcode and the text shown
        // with it always hold one value.
        creator.generateWithFormat(bitmap -> view.showRefundCode(bitmap, tradeNo),
                0, tradeNo, BarcodeFormat.CODE_128, 600, 160);
    }
}
