/*
 * Declares the view and presenter pair for the online-to-merchant screen. View2 is the side the
 * presenter drives to show errors, payment results, detail records, amounts, merchant name and
 * status. Presenter is the side the view calls to load merchant and detail data, submit a payment,
 * refresh, retry, open a payment web view and read state flags. Both sides only name signatures,
 * so any behaviour comes from the classes that implement them.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant;

import com.cytaro.module.data.O2O01Detail;
import com.cytaro.module.objects.BOQMerchant;
import com.cytaro.module.objects.BOQResult;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.consumer.mpg_webview.MpgPaymentType;

import java.util.ArrayList;

public interface OnlineToMerchantContract {

    /**
     * Extends AsyncView, so an implementation must also provide every method AsyncView declares,
     * beyond the ones listed here.
     */
    interface View2 extends AsyncView {
        void showNewCardPayment();

        void showError(String transId, String amount, String remark, String fee);

        void showResult(BOQResult result, String barcode, String qrCode, String amount);

        void showDetail(O2O01Detail detail);

        void showDetailList(ArrayList<O2O01Detail> records);

        void showMerchantName(String name);

        void showTransactionDetail(String amount, String fee, String transId, String transfer, String feeText, String barcode, String qrCode, String status);

        void showTransactionInfo(String message, String amount, String balance, String barcode, String qrCode, String refmyCode, String id);

        void showAmount(String amount);

        void showPaymentResult(String transId, String amount, String barcode, String qrCode);

        void dismissLoading();

        void showStatus(String status);

        /**
         * The only View2 method that hands data back, letting the presenter read the ids the user
         * selected instead of holding them itself.
         */
        ArrayList<String> getSelectedIds();

        void showPaymentTool(String content, String payment);
    }

    /**
     * Through MvpPresenter this presenter is typed to View2, so the view-binding methods it
     * inherits accept this contract's view.
     */
    interface Presenter extends MvpPresenter<View2> {
        ArrayList<String> getMerchantItems(String field);

        void loadDetail(O2O01Detail detail);

        void loadMerchant(String name);

        void saveDetail(O2O01Detail detail);

        /**
         * Takes the receiver and the amount as strings; any parsing or checking is left to the
         * implementation.
         */
        void submitPayment(String receiver, String amount);

        boolean isLoading();

        boolean isRefreshing();

        void openWebView(MpgPaymentType type, String url);

        void refresh();

        String getTitle();

        ArrayList<String> getItems();

        void setMerchantId(String id);

        boolean isEnabled();

        void retry();

        BOQMerchant getMerchant();

        String getMerchantName();

        boolean isValid();

        String resolveText(String text);
    }
}
