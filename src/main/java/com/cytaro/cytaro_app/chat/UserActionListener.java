package com.cytaro.cytaro_app.chat;

import com.cytaro.cytaro_app.db.User;

/** What a member row reports (each list handles the tap or the action button, not both) to its list: a tap on the row, the reject (or delete) action, and the row's action button. */
public interface UserActionListener {
    default void onUserClick(User user) {
    }

    /**
     * This is the only method without a default, so every list must handle the reject or delete
     * action.
     */
    void rejectInvite(User user);

    default void onUserAction(User user) {
    }
}
