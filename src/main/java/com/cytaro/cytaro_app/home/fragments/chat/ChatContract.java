/*
 * Declares the contract between the chat list's presenter and view: the presenter supplies,
 * filters, removes and selects User entries, and the view receives the resulting list, selection,
 * counts, title, member message and alerts.
 */
package com.cytaro.cytaro_app.home.fragments.chat;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.User;

import java.util.ArrayList;

public interface ChatContract {

    /**
     * 聊天presenter
     */
    interface ChatPresenter extends MvpPresenter<ChatView> {
        User[] getUsers();

        ArrayList<User> filterUsers(CharSequence filter);

        void removeUser(User user);

        void selectUser(User user);
    }

    /**
     * 聊天view
     */
    interface ChatView extends AsyncView {
        void setSelectedPosition(int position);

        void showUser(User user);

        void showAlert();

        void showCount(int count);

        void showTitle(String title);

        void showMemberMessage(String id);

        void showUsers(User[] selected, ArrayList<User> users);
    }
}
