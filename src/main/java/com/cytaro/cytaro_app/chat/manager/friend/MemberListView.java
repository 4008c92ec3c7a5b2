/*
 * Lets the presenter fill one member tab with users or replace it with an empty-state message.
 */
package com.cytaro.cytaro_app.chat.manager.friend;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.db.User;

public interface MemberListView extends AsyncView {
    void showMembers(User[] members);

    void showEmptyState(String message);
}
