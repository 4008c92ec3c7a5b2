/*
 * Assigns the given presenter to the activity's mPresenter field, acting as the member-injection
 * step for VerifyCreditCard2Activity.
 */
package com.cytaro.cytaro_app.login.credit_card;

public final class PresenterInjector {
    public static void injectPresenter(VerifyCreditCard2Activity instance, VerifyCreditCardContract.VerifyCreditCardPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
