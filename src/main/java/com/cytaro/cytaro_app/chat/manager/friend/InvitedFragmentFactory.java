package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

/**
 * Builds InvitedFragment and injects its child fragment injector and presenter through the
 * providers.
 */
public final class InvitedFragmentFactory implements a.b.c_2 {
    private javax.a.a_2<a.a.e_2<Fragment>> fragmentInjectorProvider;

    private javax.a.a_2<MemberManagerContract.Presenter> presenterProvider;

    @Override
    public Object b() {
        return createInstance();
    }

    public InvitedFragment createInstance() {
        return newInstance(fragmentInjectorProvider, presenterProvider);
    }

    /**
     * Both providers are read once per instance, so each fragment gets whatever those providers
     * return at creation time.
     */
    public static InvitedFragment newInstance(javax.a.a_2<a.a.e_2<Fragment>> fragmentInjector, javax.a.a_2<MemberManagerContract.Presenter> presenter) {
        InvitedFragment instance = new InvitedFragment();
        BaseFriendListInjector.setChildFragmentInjector(instance, fragmentInjector.b());
        BaseFriendListInjector.setPresenter(instance, presenter.b());
        return instance;
    }

    /**
     * Returns a fragment with no injected fields; its presenter stays null until it is set
     * elsewhere.
     */
    public static InvitedFragment create() {
        return new InvitedFragment();
    }
}
