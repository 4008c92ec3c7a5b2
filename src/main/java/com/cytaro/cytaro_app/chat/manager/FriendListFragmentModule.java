/*
 * Declares the Dagger Android subcomponent type and its builder that inject FriendListFragment;
 * the enclosing abstract class adds nothing beyond that nested declaration.
 */
package com.cytaro.cytaro_app.chat.manager;

import com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment;

import dagger.android.AndroidInjector;

public abstract class FriendListFragmentModule {
    public interface FriendListFragmentSubcomponent extends AndroidInjector<FriendListFragment> {
        abstract class FriendListFragmentSubcomponentBuilder extends AndroidInjector.Builder<FriendListFragment> {
        }
    }
}
