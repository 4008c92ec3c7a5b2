/*
 * Assigns injected dependencies straight onto a ChatListFragment's fields, the presenter and the
 * child-fragment injector; ChatPagerAdapterFactory calls both right after constructing the
 * fragment.
 */
package com.cytaro.cytaro_app.home.fragments.chat;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ChatFragmentInjector {
    public static void injectPresenter(ChatListFragment instance, ChatContract.ChatPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFragments(ChatListFragment instance,
        DispatchingAndroidInjector<Fragment> fragments) {
        instance.childFragmentInjector = fragments;
    }
}
