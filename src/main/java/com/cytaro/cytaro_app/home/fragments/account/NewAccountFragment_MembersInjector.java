/*
 * Static helpers that assign injected values straight into NewAccountFragment's public presenter
 * and childFragmentInjector fields, used by NewAccountFragment_Factory.
 */
package com.cytaro.cytaro_app.home.fragments.account;

import androidx.fragment.app.Fragment;

public final class NewAccountFragment_MembersInjector
{

    public static void injectChildFragmentInjector(NewAccountFragment instance, dagger.android.DispatchingAndroidInjector<Fragment> childFragmentInjector)
    {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static void injectPresenter(NewAccountFragment instance, NewAccountContract.Presenter presenter)
    {
        instance.presenter = presenter;
    }

}
