/*
 * Injection helper that assigns the given presenter directly to the activity's presenter field,
 * with no null checks.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.cytaro_app.login.credit_card.CreditCardContract.Presenter;

/**
 * 注入 VerifyCreditCardActivity 的 presenter
 */
public final class CreditCardActivityInjector {

    public static void injectPresenter(VerifyCreditCardActivity target,
                                Presenter presenter) {
        target.presenter = presenter;
    }
}
