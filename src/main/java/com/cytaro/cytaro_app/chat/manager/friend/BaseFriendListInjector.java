/*
 * Holds static setters that write the two injectable fields of a BaseFriendListFragment directly,
 * and both fragment factories call them right after constructing a fragment.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.chat.manager.MemberManagerContract;

public final class BaseFriendListInjector {
    public static void setChildFragmentInjector(BaseFriendListFragment instance, dagger.android.DispatchingAndroidInjector<Fragment> _i_to_be_injected) {
        instance.childFragmentInjector = _i_to_be_injected;
    }

    public static void setPresenter(BaseFriendListFragment instance, MemberManagerContract.Presenter _i_to_be_injected) {
        instance.presenter = _i_to_be_injected;
    }
}
