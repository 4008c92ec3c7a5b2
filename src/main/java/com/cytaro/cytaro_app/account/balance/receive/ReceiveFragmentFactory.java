package com.cytaro.cytaro_app.account.balance.receive;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.account.balance.BalanceFragmentInjector;

/**
 * Builds fully injected ReceiveFragment instances from the two providers.
 */
public final class ReceiveFragmentFactory implements a.b.c_2 {
    private javax.a.a_2<a.a.e_2<Fragment>> fragmentProvider;
    private javax.a.a_2<ReceiveContract.Presenter> presenterProvider;

    /**
     * Fragment injector first, then the presenter; each provider is asked for a fresh value on
     * every call.
     */
    public static ReceiveFragment newInstance(javax.a.a_2<a.a.e_2<Fragment>> fragmentProvider, javax.a.a_2<ReceiveContract.Presenter> mPresenter) {
        ReceiveFragment mReceiveFragment = new ReceiveFragment();
        BalanceFragmentInjector.setChildFragmentInjector(mReceiveFragment, fragmentProvider.b());
        ReceiveFragmentInjector.injectPresenter(mReceiveFragment, mPresenter.b());
        return mReceiveFragment;
    }

    /**
     * Returns a bare fragment with no injection, so getPresenter on it takes the null-presenter
     * path.
     */
    public static ReceiveFragment create() {
        ReceiveFragment receiveFragment = new ReceiveFragment();
        return receiveFragment;
    }


    public ReceiveFragment get() {
        // Both provider fields are never assigned in this class, so this call relies on them being
        // set elsewhere.
        return newInstance(fragmentProvider, presenterProvider);
    }

    @Override
    public Object b() {
        return get();
    }

}
