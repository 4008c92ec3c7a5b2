package com.cytaro.cytaro_app.chat.friend_setting.friend_list;

import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.module.objects.UserData;

/**
 * The signed-in member's friends for the friend list: the local chat rows of relationship 2.
 */
public final class FriendListPresenterImpl {
    private final UserData userData;
    private final SQLite database;

    public FriendListPresenterImpl(UserData userData, SQLite database) {
        this.userData = userData;
        this.database = database;
    }

    /** The friends reach the callback's onUsers. */
    public void loadFriends(DbCallback2 callback) {
        database.getUserArrayByRelationship(2, callback);
    }
}
