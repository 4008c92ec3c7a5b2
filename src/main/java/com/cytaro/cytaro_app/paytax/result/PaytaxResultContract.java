/*
 * Pairs the result presenter, which adds nothing to StatefulCallbacks, with the view operations it
 * drives. These are a toast naming the tax type and five panel-drawing calls, all but showProgress
 * taking the same string map of result fields.
 */
package com.cytaro.cytaro_app.paytax.result;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

import java.util.HashMap;

public interface PaytaxResultContract {

    interface PaytaxResultPresenter extends StatefulCallbacks {

    }

    interface PaytaxResultView extends MessageView {
        void showToast(String message);

        void showComplexResult(HashMap<String, String> paytaxResultMap);

        void showCreditCardResult(HashMap<String, String> paytaxResultMap);

        void showBankAccountResult(HashMap<String, String> paytaxResultMap);

        void showFailResult(HashMap<String, String> paytaxResultMap);

        void showProgress();
    }
}
