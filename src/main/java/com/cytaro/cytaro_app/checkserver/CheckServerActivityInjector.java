/*
 * A static setter that puts a given presenter into a CheckServerActivity's presenter field, the
 * field onResume fills.
 */
package com.cytaro.cytaro_app.checkserver;

public final class CheckServerActivityInjector {
    public static final void setPresenter(final CheckServerActivity instance, final CheckServerContract.CheckServerPresenter presenter) {
        instance.presenter = presenter;
    }
}
