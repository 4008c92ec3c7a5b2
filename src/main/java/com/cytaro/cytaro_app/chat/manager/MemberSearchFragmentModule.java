package com.cytaro.cytaro_app.chat.manager;

import com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment;

import dagger.android.AndroidInjector;

/**
 * Despite its name, this subcomponent injects InvitingFragment.
 */
public abstract class MemberSearchFragmentModule {
    public interface MemberSearchFragmentSubcomponent extends AndroidInjector<InvitingFragment> {
        abstract class MemberSearchFragmentSubcomponentBuilder extends AndroidInjector.Builder<InvitingFragment> {
        }
    }
}
