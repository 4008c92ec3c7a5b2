package com.cytaro.cytaro_app.chat.manager.friend;

import com.cytaro.cytaro_app.BaseContext;
import com.cytaro.cytaro_app.db.User;

/**
 * View for a single member tab; each array passed to showMembers replaces the whole list.
 */
public interface MemberListView extends BaseContext {
    void showMembers(User[] members);

    void showEmptyState(String message);
}
