/*
 * Defines how the pay-a-merchant screen and its presenter talk to each other. The view interface
 * lists what the presenter can show: merchant details, payment tools, a check dialog, messages and
 * failures. The presenter interface lists what the view can call: submitAmount, selectDetail,
 * confirmPayment and validateAmount. PaymentCallback hands back a chosen O2O01Detail.
 * PaymentStatus is a small value object holding three payment-method flags, with equality based on
 * all three.
 */
package com.cytaro.cytaro_app.consumer.to_merchant;

import com.cytaro.module.data.MerchantInfo2;
import com.cytaro.module.data.O2O01Detail;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.ArrayList;

public interface ToMerchantContract {

    // 所有付款方式
    final class PaymentStatus {
        private boolean isEAccount;
        private boolean isCreditOnce;
        private boolean isAccountLink;

        public PaymentStatus() {
            this(true, true, true);
        }

        public PaymentStatus(boolean eAccount, boolean creditOnce, boolean accountLink) {
            isEAccount = eAccount;
            isCreditOnce = creditOnce;
            isAccountLink = accountLink;
        }

        public void setEAccount(boolean eAccount) {
            isEAccount = eAccount;
        }

        public boolean isEAccount() {
            return isEAccount;
        }

        public void setCreditOnce(boolean creditOnce) {
            isCreditOnce = creditOnce;
        }

        public boolean isCreditOnce() {
            return isCreditOnce;
        }

        public void setAccountLink(boolean accountLink) {
            isAccountLink = accountLink;
        }

        public boolean isAccountLink() {
            return isAccountLink;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PaymentStatus)) return false;
            PaymentStatus that = (PaymentStatus) other;
            return isEAccount == that.isEAccount &&
                    isCreditOnce == that.isCreditOnce &&
                    isAccountLink == that.isAccountLink;
        }

        @Override
        public int hashCode() {
            // Each flag counts as 1 or 0, so the hash works out to 961a + 31b + c. All eight flag
            // combinations therefore hash differently; for example, (true, false, true) gives 1,
            // then 31, then 962.
            int result = isEAccount ? 1 : 0;
            result = 31 * result + (isCreditOnce ? 1 : 0);
            result = 31 * result + (isAccountLink ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PaymentStatus(" +
                    "isEAccount=" + isEAccount +
                    ", isCreditOnce=" + isCreditOnce +
                    ", isAccountLink=" + isAccountLink +
                    ')';
        }
    }

    interface ToMerchantView extends AsyncView {

        // show 實體店家資訊
        void showO2OMerchantResult(O2OMerchant o2OMerchantResult);

        // show 店家資訊
        void showMerchantInfo(MerchantInfo2 merchantInfo2);

        // show 新台北通點點數顯示
        void showNewTaipeiResult(NewTaipeiO2O newTaipeiO2O);

        // show 付款工具
        void showPaymentTool(String order, String order_amt);

        // show supported payment tools
        void showPaymentTools(ArrayList<O2O01Detail> list);

        // show check dialog
        void showCheckDialog(String orderNo, String creditNo, int amt, MerchantInfo2 merchantInfo2, O2O01Detail selectedCredit);

        // validate amount input
        void validateAmountInput();

        // setAmount
        void setAmountText(int amt);

        /**
         * Takes ready-made text to show in a dialog. showFailResult is the method the contract
         * marks for error messages.
         */
        void showMessageDialog(String screenString);

        // show error msg
        void showFailResult(String msg);
    }

    /**
     * Extends MvpPresenter with ToMerchantView as its view type, so an implementation drives this
     * view.
     */
    interface ToMerchantPresenter extends MvpPresenter<ToMerchantView> {

        // 付款金額 submitted: shows the check dialog
        void submitAmount(String amount);

        // 付款方式 callback
        void selectDetail(O2O01Detail position);

        /**
         * Pays the merchant once the check dialog is confirmed.
         */
        void confirmPayment();

        /**
         * Returns true or false for raw amount text. The rule that decides which strings pass
         * lives in the implementation.
         */
        boolean validateAmount(String input_amt);

    }

    /**
     * A single-method callback, so a lambda can implement it. It carries an O2O01Detail chosen as
     * the payment tool.
     */
    interface PaymentCallback {
        void selectPaymentTool(O2O01Detail paymentTool);
    }
}
