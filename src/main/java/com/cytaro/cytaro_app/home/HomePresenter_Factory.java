/*
 * Dagger factory that builds a new HomePresenter from six providers each time get is called; it
 * holds no presenter of its own.
 */
package com.cytaro.cytaro_app.home;

import android.content.Context;

import com.google.gson.Gson;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory
{
    private final Provider<UserData> userDataProvider;
    private final Provider<PrefsStore> prefModelProvider;
    private final Provider<SQLite> sqliteProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PaymentApi> apiModuleProvider;
    
    /**
     * Only stores the providers; none of them is called until a presenter is built.
     */
    public HomePresenter_Factory(final Provider<UserData> userDataProvider, final Provider<PrefsStore> prefModelProvider, final Provider<SQLite> sqliteProvider, final Provider<Context> contextProvider, final Provider<Gson> gsonProvider, final Provider<PaymentApi> apiModuleProvider) {
        this.userDataProvider = userDataProvider;
        this.prefModelProvider = prefModelProvider;
        this.sqliteProvider = sqliteProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.apiModuleProvider = apiModuleProvider;
    }
    
    /**
     * Calls each provider's get once, in constructor order, so every presenter receives what the
     * providers return at that moment.
     */
    public static HomePresenter newHomePresenter(final Provider<UserData> userDataProvider, final Provider<PrefsStore> prefModelProvider, final Provider<SQLite> sqliteProvider, final Provider<Context> contextProvider, final Provider<Gson> gsonProvider, final Provider<PaymentApi> apiModuleProvider) {
        return new HomePresenter(userDataProvider.get(), prefModelProvider.get(), sqliteProvider.get(), contextProvider.get(), gsonProvider.get(), apiModuleProvider.get());
    }
    
    /**
     * Static entry point that wraps the providers in a factory without creating any presenter.
     */
    public static HomePresenter_Factory create(final Provider<UserData> userDataProvider, final Provider<PrefsStore> prefModelProvider, final Provider<SQLite> sqliteProvider, final Provider<Context> contextProvider, final Provider<Gson> gsonProvider, final Provider<PaymentApi> apiModuleProvider) {
        return new HomePresenter_Factory(userDataProvider, prefModelProvider, sqliteProvider, contextProvider, gsonProvider, apiModuleProvider);
    }
    
    public HomePresenter createPresenter() {
        return newHomePresenter(this.userDataProvider, this.prefModelProvider, this.sqliteProvider, this.contextProvider, this.gsonProvider, this.apiModuleProvider);
    }
    
    @Override
    public Object get() {
        return this.createPresenter();
    }
}
