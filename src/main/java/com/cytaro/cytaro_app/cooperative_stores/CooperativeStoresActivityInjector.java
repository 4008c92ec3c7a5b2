/*
 * Sets the activity's presenter field directly, so that field must be reachable from this package.
 */
package com.cytaro.cytaro_app.cooperative_stores;

public final class CooperativeStoresActivityInjector {
    public static void injectListener(CooperativeStoresMainActivity instance, CooperativeStoresContract.Presenter listener) {
        instance.presenter = listener;
    }
}
