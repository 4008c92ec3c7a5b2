/*
 * Writes injected values straight into VerifyFragment's public presenter and childFragmentInjector
 * fields. VerifyFragmentFactory calls both right after it constructs a fragment.
 */
package com.cytaro.cytaro_app.verify;

import androidx.fragment.app.Fragment;

public final class VerifyFragmentMembersInjector {
    public static void injectPresenter(VerifyFragment verifyFragment, VerifyContract.VerifyPresenter verifyPresenter) {
        verifyFragment.presenter = verifyPresenter;
    }

    public static void injectChildFragmentInjector(VerifyFragment verifyFragment, dagger.android.DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        verifyFragment.childFragmentInjector = dispatchingAndroidInjector;
    }
}
