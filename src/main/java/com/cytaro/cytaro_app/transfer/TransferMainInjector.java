package com.cytaro.cytaro_app.transfer;

/**
 * Sets the presenter on the activity, which has no constructor injection.
 */
public final class TransferMainInjector {
    public static void setPresenter(TransferMainActivity activity, TransferContract.TransferPresenter value) {activity.presenter = value;}
}
