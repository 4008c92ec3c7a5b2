/*
 * Static helpers that write injected dependencies straight into MemberManagerActivity's fields:
 * the support and framework fragment injectors, the four tab fragments and the presenter. They
 * assign fields directly, so those fields must stay visible to this package and not be private.
 * Each call overwrites any earlier value, with no null check.
 */
package com.cytaro.cytaro_app.chat.manager;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.chat.manager.friend.BannedListFragment;
import com.cytaro.cytaro_app.chat.manager.friend.FriendListFragment;
import com.cytaro.cytaro_app.chat.manager.friend.InvitedFragment;
import com.cytaro.cytaro_app.chat.manager.friend.InvitingFragment;

import dagger.android.DispatchingAndroidInjector;

public final class MemberManagerInjector {
    public static void injectSupportFragmentInjector(MemberManagerActivity activity,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        activity.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectBannedListFragment(MemberManagerActivity activity, BannedListFragment bannedListFragment) {
        activity.bannedListFragment = bannedListFragment;
    }

    public static void injectFriendListFragment(MemberManagerActivity activity, FriendListFragment friendListFragment) {
        activity.friendListFragment = friendListFragment;
    }

    /**
     * The InvitedFragment goes into invitedListFragment and the InvitingFragment below into
     * invitingListFragment; keep these pairs aligned when renaming fields.
     */
    public static void injectInvitedFragment(MemberManagerActivity activity, InvitedFragment invitedFragment) {
        activity.invitedListFragment = invitedFragment;
    }

    public static void injectInvitingFragment(MemberManagerActivity activity, InvitingFragment invitingFragment) {
        activity.invitingListFragment = invitingFragment;
    }

    public static void injectPresenter(MemberManagerActivity activity, MemberManagerContract.Presenter presenter) {
        activity.mPresenter = presenter;
    }

    /**
     * Takes the platform android.app.Fragment injector, separate from the androidx one set by
     * injectSupportFragmentInjector.
     */
    public static void injectFrameworkFragmentInjector(MemberManagerActivity activity,
            DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
        activity.frameworkFragmentInjector = frameworkFragmentInjector;
    }
}
