/*
 * Holds the complex tax payment state: the tax data map, the user data and whether the stored
 * identity is used. release pushes year, saved amount and identity state to the view; onConfirm
 * validates input, writes it into the map and sends the map to the credit card step.
 */
package com.cytaro.cytaro_app.paytax.complex;

import android.os.Bundle;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.library.AmountFormatter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class PaytaxComplexPresenterImpl extends BasePresenter implements PaytaxComplexContract.PaytaxComplexPresenter {
    /**
     * Starts true, so the masked stored identity is shown and no identity check runs until the box
     * is unchecked.
     */
    private boolean identityChecked;
    private HashMap<String, String> extras;
    private final UserData merchant;
    private final PaytaxComplexContract.PaytaxComplexView view;

    public PaytaxComplexPresenterImpl(HashMap<String, String> hashMap, UserData userData, PaytaxComplexContract.PaytaxComplexView paytaxComplexView) {
        super(userData);
        this.identityChecked = true;
        this.extras = hashMap;
        this.merchant = userData;
        this.view = paytaxComplexView;
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        bundle.putSerializable("PAYTAX", this.extras);
        return super.saveState(bundle);
    }

    @Override
    public void onIdentityToggled(Boolean checked) {
        this.identityChecked = checked;
        // XOR with true negates the flag: checked disables the field and shows the stored identity
        // masked by AmountFormatter.mask, unchecked enables an empty field.
        this.view.setIdentityField(AmountFormatter.mask(6, 0, this.merchant.getIdentity(), "*"), this.identityChecked ^ true);
    }

    @Override
    public void onConfirm(String amount, String identity) {
        if (!amount.isEmpty()) {
            // Only a typed identity is checked; with the box checked the placeholder passes
            // straight through.
            if (!this.identityChecked && !AmountFormatter.isValidIdNumber(identity)) {
                this.view.showMessage("身分證格式錯誤");
                return;
            }
            this.extras.put("TAX_AMOUNT", amount);
            this.extras.put("USER_IDENTITY", identity.toUpperCase());
            Bundle bundle = new Bundle();
            bundle.putSerializable("TaxSourceData", this.extras);
            this.view.openCreditCard(bundle);
            return;
        }
        this.view.showMessage("請輸入繳納金額");
    }

    @Override
    public void release() {
        // Previous year in the ROC calendar
        String format = String.format(Locale.TAIWAN, "%d年", Integer.valueOf(Calendar.getInstance(Locale.TAIWAN).get(Calendar.YEAR) - 1912));
        String amount = this.extras.get("TAX_AMOUNT");
        if (amount != null) {
            // Parsing and reprinting strips leading zeros, so a saved "007" shows as "7"; a
            // non-numeric value throws NumberFormatException.
            this.view.setMoney(String.valueOf(Integer.parseInt(amount)));
        }
        if (!format.isEmpty()) {
            this.view.setYear(format);
        }
        onIdentityToggled(Boolean.valueOf(this.identityChecked));
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.extras = (HashMap) bundle.getSerializable("PAYTAX");
    }
}
