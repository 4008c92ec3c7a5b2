/*
 * Declares the Dagger Android subcomponent type, with its builder, that performs member injection
 * into BannedListFragment; the class holds no bindings itself.
 */
package com.cytaro.cytaro_app.chat.manager;

import com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment;

import dagger.android.AndroidInjector;

public abstract class BannedListFragmentModule {
    public interface BannedListFragmentSubcomponent extends AndroidInjector<BannedListFragment> {
        abstract class BannedListFragmentSubcomponentBuilder extends AndroidInjector.Builder<BannedListFragment> {
        }
    }
}
