/*
 * Pairs a presenter and a view for member search: the view forwards searches, invites and chat
 * requests, and the presenter answers with results, invite confirmation, refreshes or a chat to
 * open. SearchType gives each search mode a fixed integer, read through getValue.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.db.User;

import java.util.ArrayList;

public interface MemberSearchContract {
  public interface MemberSearchPresenter extends MvpPresenter<MemberSearchView> {
    void addFriend(User user);

    void search(SearchType via, String filter);

    void startChat(User user);
  }

  public interface MemberSearchView extends AsyncView {
    void showMembers(ArrayList<User> members);

    void onInviteSent(User user);

    void refreshResults();

    void openChat(String regId);
  }

  enum SearchType {
    ACCOUNT(4),
    NICKNAME(2),
    MEMBER_ID(3);

    private final int value;

    SearchType(int value) {
      this.value = value;
    }

    public final int getValue() {
      return value;
    }
  }
}
