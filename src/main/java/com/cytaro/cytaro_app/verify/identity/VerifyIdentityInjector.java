/*
 * Stores the given presenter in the activity's package-private field that onCreate uses.
 */
package com.cytaro.cytaro_app.verify.identity;

public final class VerifyIdentityInjector {

    public static void injectPresenter(VerifyIdentityActivity activity, VerifyIdentityContract.VerifyIdentityPresenter presenter) {
        activity.presenter = presenter;
    }
}
