/*
 * Static helpers that assign the fragment's public presenter and childFragmentInjector fields.
 * MemberCenterFragmentFactory uses them when building a fragment.
 */
package com.cytaro.cytaro_app.home.fragments.membercenter;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class MemberCenterFragmentInjector {
    public static void injectChildFragmentInjector(MemberCenterFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static void injectPresenter(MemberCenterFragment instance, MemberCenterContract.MemberCenterPresenter presenter) {
        instance.presenter = presenter;
    }
}
