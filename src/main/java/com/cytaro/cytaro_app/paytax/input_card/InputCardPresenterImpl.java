/*
 * Drives the credit card step of a tax payment. On attach it fills the view's identity and shows a
 * warning; on submit it checks the card's bank against the bank code in the tax data. The tax data
 * map is shared state: it comes from the constructor, is saved to and restored from a Bundle under
 * "PAYTAX", and gains the card fields on a match before being passed to the check page. The view
 * is set in attachView and cleared in detachView, and the asynchronous lookup callback checks for
 * a null view before using it.
 */
package com.cytaro.cytaro_app.paytax.input_card;

import android.os.Bundle;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.TaxBankAccount;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.HashMap;

/**
 * Presenter for PaytaxInputCardActivity.
 */
public class InputCardPresenterImpl extends BasePresenter implements PaytaxInputCardContract.InputCardPresenter {
    private final PaymentApi cardService;
    private final UserData userInfo;

    /**
     * The bank lookup callback tests this for null because the view can be detached before the
     * reply arrives.
     */
    private PaytaxInputCardContract.InputCardView view = null;
    private HashMap<String, String> taxData;

    public InputCardPresenterImpl(HashMap<String, String> taxData, UserData userInfo, PaymentApi cardService) {
        super(userInfo);

        this.cardService = cardService;
        this.userInfo = userInfo;
        this.taxData = taxData;
    }

    @Override public Bundle saveState(Bundle state) {
        state.putSerializable("PAYTAX", taxData);
        return super.saveState(state);
    }

    @Override public void restoreState(Bundle state) {
        super.restoreState(state);
        // Replaces the map given to the constructor with the saved one; the cast is unchecked
        // because getSerializable returns a plain Serializable.
        taxData = (HashMap<String, String>) state.getSerializable("PAYTAX");
    }

    @Override
    public void attachView(PaytaxInputCardContract.InputCardView view) {
        this.view = view;
        // The logged-in user's identity is shown first. A masked identity from the tax data
        // overrides it unless that value is missing or "-".
        this.view.setIdentity(userInfo.getIdentity());

        if (taxData.get("USER_IDENTITY") != null && !taxData.get("USER_IDENTITY").equals("-")) {
            this.view.setIdentity(AmountFormatter.maskString(6, 0, taxData.get("USER_IDENTITY"), "*"));
        }

        // Any TAX_TYPE other than COMPLEX leads to the simple warning.
        if (taxData.get("TAX_TYPE").equals("COMPLEX")) {
            this.view.showComplexWarning();
        } else {
            this.view.showSimpleWarning();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override public void submitCard(String cardNumber, String month, String year) {
        view.hideProgress();

        // Expiry is the last two characters of year followed by month. For example, year "2027"
        // and month "05" give "2705". year must be at least four characters long, or substring
        // throws.
        String expDate = year.substring(2,4) + month;

        // With no service or no card number it returns silently and shows no message.
        if (this.cardService == null || cardNumber == null) return;

        if (cardNumber.length() != 16) {
            view.showMessage("請填入完整卡號。");
            return;
        }

        // Only the first nine characters of a 16-character number are sent to look up banks; the
        // full number is used only once it is stored in the tax data.
        this.cardService.queryBankAccounts(cardNumber.substring(0, 9),
                new ApiResponseHandler(view, 0, "") {

            @Override public void onSuccess(TaxBankAccount[] options) {
                // An empty result goes through the handler's onFailure with the same mismatch
                // message used when no bank matches.
                if (options.length == 0) {
                    onFailure(new ApiResponse("TAX3", "FAIL", "此信用卡卡號與發卡機構不符。", null));
                    return;
                }

                boolean found = false;
                // Sets found if any returned bank number equals the tax data's BANK_CODE; the loop
                // keeps running after a match.
                for (TaxBankAccount option : options) {
                    if (taxData.get("BANK_CODE").equals(option.getBankNumber())) found = true;
                }

                if (found) {
                    // These entries go into the same map that saveState stores, so a later state
                    // save keeps the card details.
                    taxData.put("FISC_COMMAND", "7140");
                    taxData.put("CREDITCARD_NUMBER", cardNumber);
                    taxData.put("CREDITCARD_EXPDATE", expDate);

                    Bundle data = new Bundle();
                    // Sent under the key TaxSourceData, which the check page receives through the
                    // intent extras.
                    data.putSerializable("TaxSourceData", taxData);
                    if (InputCardPresenterImpl.this.view != null) InputCardPresenterImpl.this.view.openCheckPage(data);
                } else {
                    onFailure(new ApiResponse("TAX3", "FAIL", "此信用卡卡號與發卡機構不符。", null));
                }

                // Runs on match and on mismatch alike, and uses the current view, which is skipped if
                // the screen was paused during the request.
                if (InputCardPresenterImpl.this.view != null) InputCardPresenterImpl.this.view.refreshData();
            }
        });
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
