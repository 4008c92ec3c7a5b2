/*
 * Injection factory that builds a FileModel from the tax activity each time get is called.
 * provideService wraps PaytaxModule.createService and throws NullPointerException with the given
 * message if it returns null.
 */
package com.cytaro.cytaro_app.paytax;

import dagger.internal.Preconditions;

import com.cytaro.storage.FileModel;

public final class PaytaxModule_ProvideFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<PaytaxMainActivity> activityProvider;
    public static FileModel provideService(PaytaxMainActivity activity) {return (FileModel) Preconditions.checkNotNull(PaytaxModule.createService(activity), "Cannot return null from a non-@Nullable @Provides method");}

    /**
     * Resolves the activity provider at call time, so each call uses the activity that is current
     * then.
     */
    public static FileModel proxyProvideService(javax.inject.Provider<PaytaxMainActivity> activity) {return provideService(activity.get());}

    public PaytaxModule_ProvideFactory(javax.inject.Provider<PaytaxMainActivity> activity) {this.activityProvider = activity;}

    public static PaytaxModule_ProvideFactory create(javax.inject.Provider<PaytaxMainActivity> activity) {
        return new PaytaxModule_ProvideFactory(activity);
    }

    public FileModel get() {
        return proxyProvideService(activityProvider);
    }

}
