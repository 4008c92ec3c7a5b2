/*
 * Feeds a ViewPager with 500 virtual pages backed by six ChatOfficialFragment slots, so swiping
 * seems nearly endless. Each virtual position maps to a slot by modulo six, and slots 3–5 hold
 * separate fragments for the same three users as slots 0–2. setUsers rebuilds the slots, and
 * because getItemPosition reports every page as gone, the pager then recreates the visible pages.
 */
package com.cytaro.cytaro_app.home.fragments.chat;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cytaro.cytaro_app.chat.official.ChatOfficialFragment;
import com.cytaro.cytaro_app.db.User;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPagerAdapter extends FragmentStatePagerAdapter {
    private final ChatOfficialFragment[] fragments;

    @Override
    public Fragment getItem(int position) {
        // Example: position 13 gives 13 % 6 = 1, the fragment for the second user.
        return (Fragment)this.fragments[position % this.fragments.length];
    }

    @Override
    public int getCount() {
        return 500;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // The superclass tracks fragments by the position it is given, so passing the reduced
        // position keeps that to six slots; destroyItem reduces the same way so the two agree.
        Object item = super.instantiateItem(container, position % this.fragments.length);
        Intrinsics.checkExpressionValueIsNotNull(item, "super.instantiateItem(container, virtualPosition)");
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        super.destroyItem(container, position % this.fragments.length, object);
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        // -2 is PagerAdapter.POSITION_NONE, which makes ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so fragments from setUsers appear.
        return -2;
    }

    public final void setUsers(User[] users) {
        // A null array keeps the current fragments but still notifies; a non-null one needs at
        // least three entries, and only indices 0–2 are read.
        if (users != null) {
            this.fragments[0] = ChatOfficialFragment.Companion.newInstance(users[0]);
            this.fragments[1] = ChatOfficialFragment.Companion.newInstance(users[1]);
            this.fragments[2] = ChatOfficialFragment.Companion.newInstance(users[2]);
            this.fragments[3] = ChatOfficialFragment.Companion.newInstance(users[0]);
            this.fragments[4] = ChatOfficialFragment.Companion.newInstance(users[1]);
            this.fragments[5] = ChatOfficialFragment.Companion.newInstance(users[2]);
        }

        super.notifyDataSetChanged();
    }

    public ChatPagerAdapter(FragmentManager manager, User[] userList) {
        super(manager);
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(userList, "userList");
        this.fragments = new ChatOfficialFragment[] {ChatOfficialFragment.Companion.newInstance(userList[0]), ChatOfficialFragment.Companion.newInstance(userList[1]), ChatOfficialFragment.Companion.newInstance(userList[2]), ChatOfficialFragment.Companion.newInstance(userList[0]), ChatOfficialFragment.Companion.newInstance(userList[1]), ChatOfficialFragment.Companion.newInstance(userList[2])};
    }
}
