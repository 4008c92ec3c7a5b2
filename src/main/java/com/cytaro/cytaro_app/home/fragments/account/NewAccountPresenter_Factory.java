package com.cytaro.cytaro_app.home.fragments.account;

import com.cytaro.module.objects.UserData;

public final class NewAccountPresenter_Factory implements a.b.c_2
{

    private final javax.a.a_2<UserData> userDataProvider;

    /**
     * Each call takes a new user data value from the provider and builds a new presenter.
     */
    public static final NewAccountPresenter newPresenter(javax.a.a_2<UserData> userDataProvider)
    {
        return new NewAccountPresenter(userDataProvider.b());
    }

    public static NewAccountPresenter_Factory create(javax.a.a_2<UserData> userDataProvider)
    {
        return new NewAccountPresenter_Factory(userDataProvider);
    }

    public final NewAccountPresenter newPresenter()
    {
        return newPresenter(this.userDataProvider);
    }

    /**
     * The provider entry point returns a new presenter per call, so any sharing depends on how
     * this factory is bound.
     */
    @Override
    public Object b()
    {
        return this.newPresenter();
    }

    public NewAccountPresenter_Factory(javax.a.a_2<UserData> userDataProvider)
    {
        this.userDataProvider = userDataProvider;
    }

}
