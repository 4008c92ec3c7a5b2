package com.cytaro.cytaro_app.mycard.payment;

import com.cytaro.module.data.MPG02Credit;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * MVP contract for the MyCard payment screen: the view shows the options, the presenter holds the
 * chosen tool.
 */
public interface PaymentContract {
    interface PaymentView extends AsyncView {

        /**
         * 顯示商品資訊(商品及價錢)
         *
         * @param mItemName 商品名稱
         * @param mPrice 商品價格
         */
        void showProductInfo(String mItemName, String mPrice);

        /**
         * 顯示帳戶付款狀況(帳戶/信用卡儲值)
         *
         * @param isShow 是否顯示帳戶付款
         * @param paymentAmount 總共需付款金額
         * @param balance 帳戶的正式儲值金額
         * @param preDeposit 帳戶的預借儲值金額
         */
        void showOrderPayment(boolean isShow, String paymentAmount, int balance, int preDeposit);

        /**
         * 信用卡清單
         *
         * @param isShow 是否顯示信用卡清單
         * @param cardArray 信用卡清單
         */
        void showCreditCards(boolean isShow, MPG02Credit[] cardArray);

        /**
         * 超商清單
         *
         * @param isShow 是否顯示超商清單LinearLayout
         * @param merStoreType 各超商的啟用狀態
         */
        void showStores(boolean isShow, boolean[] merStoreType);

        /**
         * 顯示ATM
         *
         * @param isShow 是否顯示ATM LinearLayout
         */
        void showAtm(boolean isShow);

        /**
         * 顯示銀行轉帳
         *
         * @param isShow 是否顯示銀行轉帳LinearLayout
         */
        void showBank(boolean isShow);

    }

    /**
     * The presenter starts on CYTARO and returns an empty Type string when the choice cannot be
     * used.
     */
    interface PaymentPresenter extends MvpPresenter<PaymentView> {
        /**
         * 設定使用者選擇的付款方式
         */
        void setPaymentTool(PaymentTool key);

        /**
         * 取得使用者選擇的付款方式的對應Type字串
         * @return 對應的Type字串
         */
        String getPaymentToolValue();
    }
}
