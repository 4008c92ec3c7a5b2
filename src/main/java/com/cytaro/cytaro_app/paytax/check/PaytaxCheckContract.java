/*
 * Defines the two sides of the tax-check screen. The presenter refreshes the captcha, confirms and
 * masks the identity. The view receives the captcha image, one of three detail panels chosen by
 * tax type, and the final result bundle.
 */
package com.cytaro.cytaro_app.paytax.check;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import java.util.HashMap;

public interface PaytaxCheckContract {
    interface Presenter extends MvpPresenter<View2> {
        void refreshCaptcha();

        void confirm(String code, boolean checked);

        String getMaskedIdentity();

    }

    interface View2 extends AsyncView {
        void showCaptcha(Bitmap bitmap);

        void openResult(Bundle data);

        void showComplexTax(HashMap<String, String> data);

        void showCreditCardTax(HashMap<String, String> data);

        void showBankAccountTax(HashMap<String, String> data);
    }

}
