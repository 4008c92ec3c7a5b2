/*
 * Defines how the member-manager screen and its presenter talk to each other. The presenter is
 * attached to a View2 and takes MemberListView instances by tab index through attachTab. It
 * reports back through titles, refresh state and messages at four levels.
 */
package com.cytaro.cytaro_app.chat.manager;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.chat.manager.friend.MemberListView;
import com.cytaro.cytaro_app.db.User;

public interface MemberManagerContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadMembers();

        void setSearchQuery(CharSequence query);

        void addMember(String text);

        void onMemberClick(User user);

        void selectTab(int tab);

        /**
         * Fragments shown here call this from onResume with their own tab index, 0 for
         * FriendListFragment and 3 for BannedListFragment, passing themselves as the list view.
         */
        void attachTab(int tab, MemberListView view);

        void openChat(User user);

        void showMemberDetail(User user);

        void deleteFriend(User user);

        void banFriend(User user);

        void unbanFriend(User user);

        void addFriend(User user);
    }

    interface View2 extends AsyncView {
        void showTitle(String text);

        void showSubtitle(String text);

        void setRefreshing(boolean... refreshing);

        void showSuccessMessage(String message);

        void showInfoMessage(String message);

        void showWarningMessage(String message);

        void showErrorMessage(String message);
    }
}
