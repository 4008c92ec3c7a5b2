/*
 * Builds ReceiveFragment instances for the injection graph. get() passes both providers to
 * newInstance, which creates a fragment and fills in its child fragment injector and its
 * presenter. Each get() call reads both providers again and returns a new fragment. create() skips
 * injection and returns a bare fragment, whose getPresenter() throws until a presenter is
 * assigned.
 */
package com.cytaro.cytaro_app.account.balance.receive;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.account.balance.BalanceFragmentInjector;

public final class ReceiveFragmentFactory implements dagger.internal.Factory {
    private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentProvider;
    private javax.inject.Provider<ReceiveContract.Presenter> presenterProvider;

    public ReceiveFragmentFactory(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentProvider, javax.inject.Provider<ReceiveContract.Presenter> presenterProvider) {
        this.fragmentProvider = fragmentProvider;
        this.presenterProvider = presenterProvider;
    }

    public static ReceiveFragment newInstance(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentProvider, javax.inject.Provider<ReceiveContract.Presenter> mPresenter) {
        ReceiveFragment mReceiveFragment = new ReceiveFragment();
        // The child injector is set before the presenter; each provider is read exactly once per
        // fragment built.
        BalanceFragmentInjector.setChildFragmentInjector(mReceiveFragment, fragmentProvider.get());
        ReceiveFragmentInjector.injectPresenter(mReceiveFragment, mPresenter.get());
        return mReceiveFragment;
    }

    public static ReceiveFragment create() {
        ReceiveFragment receiveFragment = new ReceiveFragment();
        return receiveFragment;
    }


    public ReceiveFragment get() {
        return newInstance(fragmentProvider, presenterProvider);
    }

}
