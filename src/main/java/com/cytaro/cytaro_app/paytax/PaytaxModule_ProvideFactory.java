package com.cytaro.cytaro_app.paytax;

import a.b.i;

import com.cytaro.service.FileModel;

public final class PaytaxModule_ProvideFactory implements a.b.c_2 {

    private final javax.a.a_2<PaytaxMainActivity> activityProvider;
    /**
     * The null check makes a null service fail here with the given message rather than later.
     */
    public static FileModel provideService(PaytaxMainActivity activity) {return (FileModel) i.a(PaytaxModule.createService(activity), "Cannot return null from a non-@Nullable @Provides method");}

    public static FileModel proxyProvideService(javax.a.a_2<PaytaxMainActivity> activity) {return provideService(activity.b());}

    public PaytaxModule_ProvideFactory(javax.a.a_2<PaytaxMainActivity> activity) {this.activityProvider = activity;}

    public static PaytaxModule_ProvideFactory create(javax.a.a_2<PaytaxMainActivity> activity) {
        return new PaytaxModule_ProvideFactory(activity);
    }

    public FileModel get() {
        // Reads the activity from the provider each time and builds a new service.
        return proxyProvideService(activityProvider);
    }

    @Override
    public Object b() {
        return get();
    }
}
