/*
 * Builds InvitingFragment instances and fills their child-fragment injector and presenter through
 * BaseFriendListInjector. get() goes through createInstance, which reads each stored provider once
 * per call and returns a new fragment every time. create() returns an uninjected fragment whose
 * presenter stays null until something else sets it.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

public final class InvitingFragmentFactory implements dagger.internal.Factory {
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private javax.inject.Provider<MemberManagerContract.Presenter> presenterProvider;

    public InvitingFragmentFactory(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, javax.inject.Provider<MemberManagerContract.Presenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public InvitingFragment createInstance() {
        return newInstance(fragmentInjectorProvider, presenterProvider);
    }

    /**
     * Static, so it needs no factory instance; the injector is set first, then the presenter.
     */
    public static InvitingFragment newInstance(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<MemberManagerContract.Presenter> presenter) {
        InvitingFragment instance = new InvitingFragment();
        BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector.get());
        BaseFriendListInjector.setPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Neither field is set here, so getPresenter() in onResume returns null unless injection runs
     * first.
     */
    public static InvitingFragment create() {
        return new InvitingFragment();
    }
}
