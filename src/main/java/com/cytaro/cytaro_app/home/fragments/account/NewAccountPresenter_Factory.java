/*
 * Dagger factory for NewAccountPresenter: create stores a UserData provider, and each get calls
 * newPresenter, which builds a new presenter from one provider.get() result.
 */
package com.cytaro.cytaro_app.home.fragments.account;

import com.cytaro.module.objects.UserData;

public final class NewAccountPresenter_Factory implements dagger.internal.Factory
{

    private final javax.inject.Provider<UserData> userDataProvider;

    public static final NewAccountPresenter newPresenter(javax.inject.Provider<UserData> userDataProvider)
    {
        // Provider.get is called once per presenter, so each presenter holds whatever UserData
        // instance the provider returns at that moment.
        return new NewAccountPresenter(userDataProvider.get());
    }

    public static NewAccountPresenter_Factory create(javax.inject.Provider<UserData> userDataProvider)
    {
        return new NewAccountPresenter_Factory(userDataProvider);
    }

    public final NewAccountPresenter newPresenter()
    {
        return newPresenter(this.userDataProvider);
    }

    @Override
    public Object get()
    {
        return this.newPresenter();
    }

    public NewAccountPresenter_Factory(javax.inject.Provider<UserData> userDataProvider)
    {
        this.userDataProvider = userDataProvider;
    }

}
