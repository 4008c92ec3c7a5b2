/*
 * Builds InvitedFragment instances and fills their child-fragment injector and presenter through
 * BaseFriendListInjector. get() delegates to createInstance, which reads each stored provider once
 * per call, so every call returns a new fragment. create() skips both setters, leaving
 * getPresenter() null until something else injects the fragment.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

public final class InvitedFragmentFactory implements dagger.internal.Factory {
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private javax.inject.Provider<MemberManagerContract.Presenter> presenterProvider;

    public InvitedFragmentFactory(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, javax.inject.Provider<MemberManagerContract.Presenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public InvitedFragment createInstance() {
        return newInstance(fragmentInjectorProvider, presenterProvider);
    }

    /**
     * Static, so a caller holding its own providers can build an injected fragment; the injector
     * is set before the presenter.
     */
    public static InvitedFragment newInstance(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<MemberManagerContract.Presenter> presenter) {
        InvitedFragment instance = new InvitedFragment();
        BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector.get());
        BaseFriendListInjector.setPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * The returned fragment has no presenter yet, and onResume would fail until injection fills
     * it.
     */
    public static InvitedFragment create() {
        return new InvitedFragment();
    }
}
