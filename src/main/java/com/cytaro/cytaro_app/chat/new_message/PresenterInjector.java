/*
 * Assigns a presenter straight into the non-private presenter field of NMemberMessageActivity.
 */
package com.cytaro.cytaro_app.chat.new_message;

public final class PresenterInjector {

    public static void injectPresenter(NMemberMessageActivity instance, MessageContract.MessagePresenter presenter) {
        instance.presenter = presenter;
    }
}
