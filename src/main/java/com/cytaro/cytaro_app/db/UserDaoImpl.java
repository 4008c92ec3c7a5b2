package com.cytaro.cytaro_app.db;

import android.database.Cursor;

/**
 * Room data access for the USERS table, keyed by regId. Each write runs in its own transaction and
 * each read closes its cursor and releases its query in a finally block.
 */
public final class UserDaoImpl implements UserDao2 {
    private final androidx.room.j db;
    private final androidx.room.c_2 userInsertionAdapter;
    private final androidx.room.b_2 userUpdateAdapter;
    private final androidx.room.n deleteByRegIdQuery;
    private final androidx.room.n deleteNullRegIdQuery;

    public UserDaoImpl(androidx.room.j roomDatabase) {
        this.db = roomDatabase;
        this.userInsertionAdapter = new androidx.room.c_2<User>(roomDatabase) {
            @Override
            public String a() {
                // REPLACE means inserting a user whose regId already exists swaps out the whole
                // row, so every column comes from the new object and none are merged.
                return "INSERT OR REPLACE INTO `USERS`(`regId`,`nickName`,`transfN`,`transfA`,`type`,`picture`,`lastMessage`,`relationship`,`level`,`memberId`,`badge`,`chatRecord`,`modifyDatetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(androidx.i.a.f_2 statement, User value) {
                // Nullable strings are bound as SQL NULL instead of being passed through.
                // Primitive columns such as type, relationship, badge and modifyDatetime are bound
                // directly and cannot be null.
                if (value.getRegId() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getRegId());
                }
                if (value.getNickName() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getNickName());
                }
                if (value.getTransfN() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getTransfN());
                }
                if (value.getTransfA() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getTransfA());
                }
                statement.a(5, value.getType());
                if (value.getPicture() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.getPicture());
                }
                if (value.getLastMessage() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, value.getLastMessage());
                }
                statement.a(8, value.getRelationship());
                if (value.getLevel() == null) {
                    statement.a(9);
                } else {
                    statement.a(9, value.getLevel());
                }
                if (value.getMemberId() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, value.getMemberId());
                }
                statement.a(11, value.getBadge());
                // The boolean is stored as 1 or 0. getAll filters on chatRecord = 1, so this
                // encoding and that query have to change together.
                statement.a(12, (long) (value.getChatRecord() ? 1 : 0));
                statement.a(13, value.getModifyDatetime());
            }
        };
        this.userUpdateAdapter = new androidx.room.b_2<User>(roomDatabase) {
            @Override
            public String a() {
                // OR ABORT rolls back only the failing statement on a constraint violation. The
                // WHERE clause matches the row by its current regId.
                return "UPDATE OR ABORT `USERS` SET `regId` = ?,`nickName` = ?,`transfN` = ?,`transfA` = ?,`type` = ?,`picture` = ?,`lastMessage` = ?,`relationship` = ?,`level` = ?,`memberId` = ?,`badge` = ?,`chatRecord` = ?,`modifyDatetime` = ? WHERE `regId` = ?";
            }

            @Override
            public void a(androidx.i.a.f_2 statement, User value) {
                if (value.getRegId() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getRegId());
                }
                if (value.getNickName() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getNickName());
                }
                if (value.getTransfN() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getTransfN());
                }
                if (value.getTransfA() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getTransfA());
                }
                statement.a(5, value.getType());
                if (value.getPicture() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.getPicture());
                }
                if (value.getLastMessage() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, value.getLastMessage());
                }
                statement.a(8, value.getRelationship());
                if (value.getLevel() == null) {
                    statement.a(9);
                } else {
                    statement.a(9, value.getLevel());
                }
                if (value.getMemberId() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, value.getMemberId());
                }
                statement.a(11, value.getBadge());
                statement.a(12, (long) (value.getChatRecord() ? 1 : 0));
                statement.a(13, value.getModifyDatetime());
                // Parameter 14 feeds the WHERE clause. It is the same regId as parameter 1, so
                // update cannot rename a row's key. A null regId is bound as NULL, and "= NULL"
                // matches no row.
                if (value.getRegId() == null) {
                    statement.a(14);
                } else {
                    statement.a(14, value.getRegId());
                }
            }
        };
        this.deleteByRegIdQuery = new androidx.room.n(roomDatabase) {
            @Override
            public String a() {
                return "DELETE FROM USERS WHERE USERS.regId = ?";
            }
        };
        // "= ?" with a bound NULL never matches. Rows whose regId is NULL can only be removed by
        // this separate IS NULL statement.
        this.deleteNullRegIdQuery = new androidx.room.n(roomDatabase) {
            @Override
            public String a() {
                return "DELETE FROM USERS WHERE USERS.regId is NULL";
            }
        };
    }

    @Override
    public void insert(User user) {
        // Opening the transaction, marking it successful, then ending it in finally commits only
        // when the adapter does not throw. Otherwise the write is rolled back.
        this.db.g();
        try {
            this.userInsertionAdapter.a(user);
            this.db.j();
        } finally {
            this.db.h();
        }
    }

    @Override
    public void update(User user) {
        this.db.g();
        try {
            this.userUpdateAdapter.a(user);
            this.db.j();
        } finally {
            this.db.h();
        }
    }

    @Override
    public void insertAll(User[] users) {
        this.db.g();
        try {
            // All users are written inside one transaction, so a failure partway through leaves
            // none of the batch stored.
            this.userInsertionAdapter.a(users);
            this.db.j();
        } finally {
            this.db.h();
        }
    }

    /**
     * A null account binds NULL and deletes nothing. Use deleteNullRegIdQuery to remove rows with
     * a NULL regId.
     */
    @Override
    public void deleteByAccount(String account) {
        // The shared prepared statement is acquired before the transaction and handed back in
        // finally, after the transaction ends, so it is released even if execution throws.
        androidx.i.a.f_2 stmt = this.deleteByRegIdQuery.c();
        this.db.g();
        try {
            if (account == null) {
                stmt.a(1);
            } else {
                stmt.a(1, account);
            }
            stmt.a();
            this.db.j();
        } finally {
            this.db.h();
            this.deleteByRegIdQuery.a(stmt);
        }
    }

    @Override
    public User[] getAll() {
        // Only users with chatRecord set, newest modifyDatetime first. Returns an empty array when
        // no row matches.
        final androidx.room.m _statement = androidx.room.m.a("SELECT * FROM USERS WHERE USERS.chatRecord = 1 ORDER BY USERS.modifyDatetime DESC", 0);
        Cursor _cursor = androidx.room.b.b_2.a(this.db, _statement, false);
        try {
            int _cursorIndexOfRegId = androidx.room.b.a_2.a(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.b.a_2.a(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.b.a_2.a(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.b.a_2.a(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.b.a_2.a(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.b.a_2.a(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.b.a_2.a(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.b.a_2.a(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.b.a_2.a(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.b.a_2.a(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.b.a_2.a(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.b.a_2.a(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.b.a_2.a(_cursor, "modifyDatetime");
            // The array is sized from the row count before iteration, so every slot is filled
            // exactly once.
            User[] userArr = new User[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                // chatRecord is read back as any nonzero int meaning true, which mirrors the 1/0
                // encoding used on write.
                userArr[_index] = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _index++;
            }
            return userArr;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }

    /**
     * Returns the first row for this regId, or null when there is none.
     */
    @Override
    public User findByAccount(String account) {
        User _result;
        androidx.room.m _sql = androidx.room.m.a("SELECT * FROM USERS WHERE USERS.regId = ?", 1);
        if (account == null) {
            _sql.a(1);
        } else {
            _sql.a(1, account);
        }
        Cursor _cursor = androidx.room.b.b_2.a(this.db, _sql, false);
        try {
            int _cursorIndexOfRegId = androidx.room.b.a_2.a(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.b.a_2.a(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.b.a_2.a(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.b.a_2.a(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.b.a_2.a(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.b.a_2.a(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.b.a_2.a(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.b.a_2.a(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.b.a_2.a(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.b.a_2.a(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.b.a_2.a(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.b.a_2.a(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.b.a_2.a(_cursor, "modifyDatetime");
            if (_cursor.moveToFirst()) {
                User user = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _result = user;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.a();
        }
    }

    @Override
    public User[] getAllUsers() {
        // Selects rows whose type is above 96, with no ordering guaranteed.
        final androidx.room.m _statement = androidx.room.m.a("SELECT * FROM USERS WHERE USERS.type > 96", 0);
        Cursor _cursor = androidx.room.b.b_2.a(this.db, _statement, false);
        try {
            int _cursorIndexOfRegId = androidx.room.b.a_2.a(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.b.a_2.a(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.b.a_2.a(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.b.a_2.a(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.b.a_2.a(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.b.a_2.a(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.b.a_2.a(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.b.a_2.a(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.b.a_2.a(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.b.a_2.a(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.b.a_2.a(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.b.a_2.a(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.b.a_2.a(_cursor, "modifyDatetime");
            User[] userArr = new User[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                userArr[_index] = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _index++;
            }
            return userArr;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }

    /**
     * The parameter is compared against relationship, not type. Type is fixed at 1, and rows are
     * sorted by nickName in descending order.
     */
    @Override
    public User[] getByUseType(int type) {
        androidx.room.m _sql = androidx.room.m.a("SELECT * FROM USERS WHERE USERS.relationship = ? and USERS.type = 1 ORDER BY USERS.nickName DESC", 1);
        _sql.a(1, type);
        Cursor _cursor = androidx.room.b.b_2.a(this.db, _sql, false);
        try {
            int _cursorIndexOfRegId = androidx.room.b.a_2.a(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.b.a_2.a(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.b.a_2.a(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.b.a_2.a(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.b.a_2.a(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.b.a_2.a(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.b.a_2.a(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.b.a_2.a(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.b.a_2.a(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.b.a_2.a(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.b.a_2.a(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.b.a_2.a(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.b.a_2.a(_cursor, "modifyDatetime");
            User[] userArr = new User[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                userArr[_index] = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _index++;
            }
            return userArr;
        } finally {
            _cursor.close();
            _sql.a();
        }
    }

    /**
     * Returns the total of all badge values, not a row count. On an empty table SUM yields NULL,
     * which getInt reads as 0 here.
     */
    @Override
    public int count() {
        int _result = 0;
        androidx.room.m _sql = androidx.room.m.a("SELECT SUM(USERS.badge) FROM USERS", 0);
        Cursor _cursor = androidx.room.b.b_2.a(this.db, _sql, false);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.a();
        }
    }

    /**
     * Returns every regId. Entries are null for rows whose regId is NULL.
     */
    @Override
    public String[] getAccounts() {
        androidx.room.m _sql = androidx.room.m.a("SELECT USERS.regId FROM USERS", 0);
        Cursor _cursor = androidx.room.b.b_2.a(this.db, _sql, false);
        try {
            String[] strArr = new String[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                strArr[_index] = _cursor.getString(0);
                _index++;
            }
            return strArr;
        } finally {
            _cursor.close();
            _sql.a();
        }
    }
}
