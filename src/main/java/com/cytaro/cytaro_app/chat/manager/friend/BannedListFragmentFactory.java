/*
 * Constructs BannedListFragment instances for injection: get() calls provideFragment, which hands
 * the stored providers to the static provideInstance.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BannedListFragment with its child fragment injector and presenter from the providers
 * given to the constructor.
 */
public final class BannedListFragmentFactory implements Factory {
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<MemberManagerContract.Presenter> presenterProvider;

    public BannedListFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MemberManagerContract.Presenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static BannedListFragment provideInstance(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MemberManagerContract.Presenter> presenterProvider) {
        // The fragment is created first, then its fields are set through BaseFriendListInjector,
        // child fragment injector before presenter. Each provider is asked once per call, so each
        // get() yields a new fragment.
        BannedListFragment fragment = new BannedListFragment();
        BaseFriendListInjector.setChildFragmentInjector(fragment, childFragmentInjectorProvider.get());
        BaseFriendListInjector.setPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    /**
     * Creates a bare fragment with neither injector nor presenter set; it must be injected before
     * it resumes, since onResume calls getPresenter().
     */
    public static BannedListFragment newBannedListFragment() {
        return new BannedListFragment();
    }

    public BannedListFragment provideFragment() {
        return provideInstance(childFragmentInjectorProvider, presenterProvider);
    }

    /**
     * Factory is used raw, so get() returns Object.
     */
    @Override
    public Object get() {
        return provideFragment();
    }
}
