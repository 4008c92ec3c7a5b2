/*
 * Sets LoveCodeActivity's public presenter field directly for injection.
 */
package com.cytaro.cytaro_app.mycard.donate;

public final class LoveCodeActivity_MembersInjector {
    public static void injectPresenter(LoveCodeActivity instance, LoveCodeContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
