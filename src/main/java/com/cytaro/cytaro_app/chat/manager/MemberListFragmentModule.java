/*
 * Declares the Dagger Android subcomponent type and its builder for InvitedFragment; the enclosing
 * abstract class adds nothing beyond that nested declaration.
 */
package com.cytaro.cytaro_app.chat.manager;

import com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment;

import dagger.android.AndroidInjector;

public abstract class MemberListFragmentModule {
    public interface MemberListFragmentSubcomponent extends AndroidInjector<InvitedFragment> {
        abstract class MemberListFragmentSubcomponentBuilder extends AndroidInjector.Builder<InvitedFragment> {
        }
    }
}
