/*
 * Produces FriendListFragment instances: get() goes through provideFragment to the static
 * provideInstance. That method resolves both providers on each call, so it returns a new fragment
 * every time.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FriendListFragment from the providers given to the constructor, the same as the
 * banned-list factory.
 */
public final class FriendListFragmentFactory implements Factory {
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<MemberManagerContract.Presenter> presenterProvider;

    public FriendListFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MemberManagerContract.Presenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static FriendListFragment provideInstance(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MemberManagerContract.Presenter> presenterProvider) {
        // Field injection goes through BaseFriendListInjector after construction: child fragment
        // injector first, then presenter.
        FriendListFragment fragment = new FriendListFragment();
        BaseFriendListInjector.setChildFragmentInjector(fragment, childFragmentInjectorProvider.get());
        BaseFriendListInjector.setPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    /**
     * Returns an uninjected fragment; its onResume calls getPresenter(), so it must be injected
     * before resuming.
     */
    public static FriendListFragment newFriendListFragment() {
        return new FriendListFragment();
    }

    public FriendListFragment provideFragment() {
        return provideInstance(childFragmentInjectorProvider, presenterProvider);
    }

    /**
     * get() returns Object because Factory is used raw.
     */
    @Override
    public Object get() {
        return provideFragment();
    }
}
