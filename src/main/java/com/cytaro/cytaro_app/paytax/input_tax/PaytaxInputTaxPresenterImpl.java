/*
 * Holds the tax parameter map for the input screen, moves its values into the view, validates the
 * user's entries and starts navigation. The map is shared state: release empties it field by field
 * into the view, submit writes the user's values back, and the select methods set FISC_COMMAND,
 * which submit reads to pick the next screen. saveState and restoreState carry the same map across
 * recreation under one key.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import android.os.Bundle;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;

import java.util.HashMap;

public class PaytaxInputTaxPresenterImpl extends BasePresenter implements PaytaxInputTaxContract.Presenter {

    private final PaytaxInputTaxContract.View2 view;
    /**
     * Not final, because restoreState swaps in the map read back from the bundle.
     */
    private HashMap<String,String> taxParams;

    @Override
    public Bundle saveState(Bundle state) {
        // A HashMap is Serializable, so the whole map, including FISC_COMMAND and any values not
        // yet shown, survives under "PAYTAX".
        state.putSerializable("PAYTAX",taxParams);
        return super.saveState(state);
    }

    @Override
    public void selectCreditCard() {
        // submit sends the value "7140" to the credit-card screen.
        taxParams.put("FISC_COMMAND","7140");
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        // Replaces the map completely. If the bundle has no "PAYTAX" entry the field becomes null,
        // and release then does nothing.
        taxParams = (HashMap<String, String>) state.getSerializable("PAYTAX");
    }

    public PaytaxInputTaxPresenterImpl(UserData userData, HashMap<String, String> taxParams,PaytaxInputTaxContract.View2 view2) {
        super(userData);
        this.taxParams = taxParams;
        this.view = view2;
    }

    @Override
    public void submit(String paymentType, String noticeNumber, String payAmount, String deadline, String taxMonth) {
        // Rules are checked in field order and only the first failure is reported. Payment type
        // and tax month need 5 characters, the notice number 16, the deadline 6, and the amount
        // must not be empty. For example, a valid payment type with a 15-character notice number
        // shows only the notice-number error.
        if (paymentType.length() != 5){
            view.showPaymentTypeError();
        }else if (noticeNumber.length() != 16){
            view.showNoticeNumberError();
        }else if (payAmount.isEmpty()){
            view.showAmountError();
        }else if (deadline.length() != 6){
            view.showDeadlineError();
        }else if (taxMonth.length() != 5){
            view.showTaxMonthError();
        }else{
            // The values go back into the shared map, so the next screen receives them and
            // saveState keeps them.
            taxParams.put("PAYMENT_TYPE",paymentType);
            taxParams.put("TAX_NOTICE_NUMBER",noticeNumber);
            taxParams.put("TAX_AMOUNT",payAmount);
            taxParams.put("PAYMENT_DEADLINE",deadline);
            taxParams.put("TAX_MONTH",taxMonth);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TaxSourceData",taxParams);
            // The value "7140" opens the credit-card screen and "7160" the bank-account screen;
            // any other value does nothing.
            switch (taxParams.get("FISC_COMMAND")) {
                //navigate
                case "7140":
                    view.navigateToCreditCard(bundle);
                    break;
                case "7160":
                    view.navigateToBankAccount(bundle);
                    break;
                default:
            }
        }

    }

    @Override
    public void release() {
        if (taxParams != null) {
            String tax_type = taxParams.get("TAX_TYPE");
            // "BACK_COMPLEX" forces credit card and hides the payment-type choice.
            if (tax_type != null && tax_type.equals("BACK_COMPLEX")){
                selectCreditCard();
                view.showProgress();
            }
            // Each value is pushed once and then removed, so the release that runs on every resume
            // does not overwrite what the user has typed.
            String paymentTypeData = taxParams.get("PAYMENT_TYPE");
            if (paymentTypeData != null) {
                taxParams.remove("PAYMENT_TYPE");
                view.setPaymentType(paymentTypeData);
            }

            String noticeNumberData = taxParams.get("TAX_NOTICE_NUMBER");
            if (noticeNumberData != null) {
                taxParams.remove("TAX_NOTICE_NUMBER");
                view.setNoticeNumber(noticeNumberData);
            }

            if (taxParams.get("TAX_AMOUNT") != null) {
                if (!taxParams.get("TAX_AMOUNT").isEmpty()) {
                    // Parsing and reprinting drops leading zeros, so "000150" shows as "150"; a
                    // non-numeric amount throws NumberFormatException. An empty amount stays in
                    // the map and is not shown.
                    String amount = String.valueOf(Long.parseLong(taxParams.get("TAX_AMOUNT")));
                    taxParams.remove("TAX_AMOUNT");
                    view.setAmount(amount);
                }
            }
            String deadline = taxParams.get("PAYMENT_DEADLINE");
            if (deadline != null) {
                taxParams.remove("PAYMENT_DEADLINE");
                view.setDeadline(deadline);
            }
            String taxMonth = taxParams.get("TAX_MONTH");
            if (taxMonth != null) {
                taxParams.remove("TAX_MONTH");
                view.setTaxMonth(taxMonth);
            }
        }
    }

    @Override
    public void selectBankAccount() {
        // submit sends the value "7160" to the bank-account screen.
        taxParams.put("FISC_COMMAND","7160");
    }
}
