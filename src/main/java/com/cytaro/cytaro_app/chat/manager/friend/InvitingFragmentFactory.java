package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

/**
 * Builds InvitingFragment and injects its child fragment injector and presenter through the
 * providers.
 */
public final class InvitingFragmentFactory implements a.b.c_2 {
    private javax.a.a_2<a.a.e_2<Fragment>> fragmentInjectorProvider;

    private javax.a.a_2<MemberManagerContract.Presenter> presenterProvider;

    @Override
    public Object b() {
        return createInstance();
    }

    public InvitingFragment createInstance() {
        return newInstance(fragmentInjectorProvider, presenterProvider);
    }

    /**
     * Each call reads both providers once and sets the fields before returning.
     */
    public static InvitingFragment newInstance(javax.a.a_2<a.a.e_2<Fragment>> fragmentInjector, javax.a.a_2<MemberManagerContract.Presenter> presenter) {
        InvitingFragment instance = new InvitingFragment();
        BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector.b());
        BaseFriendListInjector.setPresenter(instance, presenter.b());
        return instance;
    }

    /**
     * Returns a fragment with no injected fields; its presenter stays null until it is set
     * elsewhere.
     */
    public static InvitingFragment create() {
        return new InvitingFragment();
    }
}
