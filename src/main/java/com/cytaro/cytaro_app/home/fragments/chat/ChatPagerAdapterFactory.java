/*
 * Dagger factory that builds a ChatListFragment and fills its presenter and child-fragment
 * injector through ChatFragmentInjector. get delegates to the static provideInstance, so each call
 * yields a new fragment and asks each provider for a value once; create only wraps the two
 * providers.
 */
package com.cytaro.cytaro_app.home.fragments.chat;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPagerAdapterFactory implements Factory<ChatListFragment> {
    private final Provider<ChatContract.ChatPresenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentsProvider;

    public ChatPagerAdapterFactory(Provider<ChatContract.ChatPresenter> presenterProvider,
        Provider<DispatchingAndroidInjector<Fragment>> fragmentsProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentsProvider = fragmentsProvider;
    }

    public static ChatListFragment provideInstance(Provider<ChatContract.ChatPresenter> presenterProvider,
        Provider<DispatchingAndroidInjector<Fragment>> fragmentsProvider) {
        // Injection happens after construction, so the fragment's fields stay unset until both
        // inject calls return.
        ChatListFragment chatPagerAdapter = new ChatListFragment();
        ChatFragmentInjector.injectPresenter(chatPagerAdapter, presenterProvider.get());
        ChatFragmentInjector.injectFragments(chatPagerAdapter, fragmentsProvider.get());
        return chatPagerAdapter;
    }

    public static ChatPagerAdapterFactory create(Provider<ChatContract.ChatPresenter> presenterProvider,
        Provider<DispatchingAndroidInjector<Fragment>> fragmentsProvider) {
        return new ChatPagerAdapterFactory(presenterProvider, fragmentsProvider);
    }

    @Override
    public ChatListFragment get() {
        return provideInstance(presenterProvider, fragmentsProvider);
    }
}
