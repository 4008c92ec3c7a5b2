/*
 * Maps User objects to and from rows of the USERS table through Room's statement helpers. The four
 * write methods (insert, insertAll, update, deleteByAccount) each run in their own transaction.
 * That transaction commits only when setTransactionSuccessful is reached, so a thrown error rolls
 * the change back. The reads compile a query, run it through DBUtil, resolve every column index by
 * name once, and turn each cursor row into a User with the same thirteen-argument constructor
 * order. Statements and queries are acquired per call and released in finally blocks, so they are
 * handed back for reuse even when a call throws.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;

public final class UserDaoImpl implements UserDao2 {
    /**
     * Database that every read below is run against and whose transaction methods wrap every
     * write.
     */
    private final androidx.room.RoomDatabase db;
    /**
     * Binds a User into the INSERT OR REPLACE statement; shared by insert and insertAll.
     */
    private final androidx.room.EntityInsertionAdapter userInsertionAdapter;
    /**
     * Binds a User into the UPDATE statement used by update.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter userUpdateAdapter;
    /**
     * Reusable compiled DELETE by regId, acquired and released by deleteByAccount.
     */
    private final androidx.room.SharedSQLiteStatement deleteByRegIdQuery;
    private final androidx.room.SharedSQLiteStatement deleteNullRegIdQuery;

    public UserDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.userInsertionAdapter = new androidx.room.EntityInsertionAdapter<User>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that would break a unique or primary key
                // constraint and writes the new row in its place, so re-inserting a known user
                // overwrites it instead of failing. The thirteen placeholders follow this column
                // list, and bind must fill them in the same order.
                return "INSERT OR REPLACE INTO `USERS`(`regId`,`nickName`,`transfN`,`transfA`,`type`,`picture`,`lastMessage`,`relationship`,`level`,`memberId`,`badge`,`chatRecord`,`modifyDatetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, User value) {
                // Placeholder positions are 1-based and match the column list above; each nullable
                // string goes through bindNull, so a null field is stored as SQL NULL.
                if (value.getRegId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRegId());
                }
                if (value.getNickName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNickName());
                }
                if (value.getTransfN() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTransfN());
                }
                if (value.getTransfA() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTransfA());
                }
                // type is bound directly as an integer, with no null branch.
                statement.bindLong(5, value.getType());
                if (value.getPicture() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPicture());
                }
                if (value.getLastMessage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLastMessage());
                }
                // relationship is stored as an integer, which getByUseType later matches against
                // its argument.
                statement.bindLong(8, value.getRelationship());
                if (value.getLevel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLevel());
                }
                if (value.getMemberId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getMemberId());
                }
                // badge is stored as an integer, which count sums across all rows.
                statement.bindLong(11, value.getBadge());
                // The boolean chatRecord is stored as 1 or 0; getAll's filter chatRecord = 1 and
                // the readers' != 0 test both depend on this encoding.
                statement.bindLong(12, (long) (value.getChatRecord() ? 1 : 0));
                // modifyDatetime is stored as an integer, so getAll's ORDER BY compares it
                // numerically.
                statement.bindLong(13, value.getModifyDatetime());
            }
        };
        this.userUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<User>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement with an error on a constraint violation; update
                // then never reaches setTransactionSuccessful, so its transaction rolls back.
                return "UPDATE OR ABORT `USERS` SET `regId` = ?,`nickName` = ?,`transfN` = ?,`transfA` = ?,`type` = ?,`picture` = ?,`lastMessage` = ?,`relationship` = ?,`level` = ?,`memberId` = ?,`badge` = ?,`chatRecord` = ?,`modifyDatetime` = ? WHERE `regId` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, User value) {
                // Placeholders 1 to 13 are bound exactly as in the insert adapter; only
                // placeholder 14, the WHERE key, is added.
                if (value.getRegId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRegId());
                }
                if (value.getNickName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNickName());
                }
                if (value.getTransfN() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTransfN());
                }
                if (value.getTransfA() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTransfA());
                }
                statement.bindLong(5, value.getType());
                if (value.getPicture() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPicture());
                }
                if (value.getLastMessage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLastMessage());
                }
                statement.bindLong(8, value.getRelationship());
                if (value.getLevel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLevel());
                }
                if (value.getMemberId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getMemberId());
                }
                statement.bindLong(11, value.getBadge());
                statement.bindLong(12, (long) (value.getChatRecord() ? 1 : 0));
                statement.bindLong(13, value.getModifyDatetime());
                // The WHERE key takes the same regId as placeholder 1, so this update cannot move
                // a row to a different regId. A null regId binds NULL, and regId = NULL is never
                // true in SQL, so no row changes.
                if (value.getRegId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getRegId());
                }
            }
        };
        this.deleteByRegIdQuery = new androidx.room.SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM USERS WHERE USERS.regId = ?";
            }
        };
        this.deleteNullRegIdQuery = new androidx.room.SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM USERS WHERE USERS.regId is NULL";
            }
        };
    }

    @Override
    public void insert(User user) {
        this.db.beginTransaction();
        try {
            // The adapter acquires its statement, binds this User through the bind method above,
            // executes it and releases it.
            this.userInsertionAdapter.insert(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(User user) {
        this.db.beginTransaction();
        try {
            // handle binds and runs the UPDATE for this User; if no row has its regId, the table
            // is left unchanged and no error is raised.
            this.userUpdateAdapter.handle(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertAll(User[] users) {
        this.db.beginTransaction();
        try {
            // Every user is written inside the one transaction, so a failure on any element rolls
            // back the rows already written in this call.
            this.userInsertionAdapter.insert(users);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteByAccount(String account) {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even if binding or execution throws.
        androidx.sqlite.db.SupportSQLiteStatement stmt = this.deleteByRegIdQuery.acquire();
        this.db.beginTransaction();
        try {
            // A null account binds NULL, and regId = NULL matches nothing in SQL, so a null
            // argument deletes no rows.
            if (account == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, account);
            }
            // Deletes every row whose regId equals account; zero matches is not an error.
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteByRegIdQuery.release(stmt);
        }
    }

    @Override
    public User[] getAll() {
        // Only rows whose chatRecord is stored as 1 are returned, newest first: rows with
        // modifyDatetime 100, 300 and 200 come back as 300, 200, 100.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM USERS WHERE USERS.chatRecord = 1 ORDER BY USERS.modifyDatetime DESC", 0);
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);
        try {
            // Each index is resolved by name once, before the loop; getColumnIndexOrThrow throws
            // if the column is absent instead of returning -1.
            int _cursorIndexOfRegId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDatetime");
            // The array is sized from the row count up front and filled in cursor order, so its
            // length equals the number of matches, and no match gives an empty array rather than
            // null.
            User[] userArr = new User[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                // The constructor arguments follow the INSERT column order; chatRecord reads back
                // as true for any nonzero value.
                userArr[_index] = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _index++;
            }
            return userArr;
        } finally {
            // The cursor is closed before the query is released, on both the return path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public User findByAccount(String account) {
        User _result;
        // One bind slot is declared, for the single ? in the SQL.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM USERS WHERE USERS.regId = ?", 1);
        // A null account binds NULL, which regId = ? can never match, so the method then returns
        // null.
        if (account == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, account);
        }
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _sql, false);
        try {
            int _cursorIndexOfRegId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDatetime");
            // Only the first row becomes the result; an empty cursor gives null.
            if (_cursor.moveToFirst()) {
                User user = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _result = user;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public User[] getAllUsers() {
        // Selects rows whose type is greater than 96; with no ORDER BY, the order is whatever
        // SQLite returns.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM USERS WHERE USERS.type > 96", 0);
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false);
        try {
            int _cursorIndexOfRegId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDatetime");
            // Sized and filled in the same way as getAll: one slot per row, and an empty array
            // when nothing matches.
            User[] userArr = new User[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                userArr[_index] = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _index++;
            }
            return userArr;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public User[] getByUseType(int type) {
        // The type argument is bound to the relationship column while the type column is fixed at
        // 1. Matches are ordered by nickName descending, so names Bo, Al and Cy come back as Cy,
        // Bo, Al.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM USERS WHERE USERS.relationship = ? and USERS.type = 1 ORDER BY USERS.nickName DESC", 1);
        _sql.bindLong(1, type);
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _sql, false);
        try {
            int _cursorIndexOfRegId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "regId");
            int _cursorIndexOfNickName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfTransfN = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfN");
            int _cursorIndexOfTransfA = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transfA");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfLastMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            int _cursorIndexOfRelationship = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
            int _cursorIndexOfLevel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            int _cursorIndexOfMemberId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            int _cursorIndexOfBadge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
            int _cursorIndexOfChatRecord = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chatRecord");
            int _cursorIndexOfModifyDatetime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDatetime");
            User[] userArr = new User[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                userArr[_index] = new User(_cursor.getString(_cursorIndexOfRegId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfTransfN), _cursor.getString(_cursorIndexOfTransfA), _cursor.getInt(_cursorIndexOfType), _cursor.getString(_cursorIndexOfPicture), _cursor.getString(_cursorIndexOfLastMessage), _cursor.getInt(_cursorIndexOfRelationship), _cursor.getString(_cursorIndexOfLevel), _cursor.getString(_cursorIndexOfMemberId), _cursor.getInt(_cursorIndexOfBadge), _cursor.getInt(_cursorIndexOfChatRecord) != 0, _cursor.getLong(_cursorIndexOfModifyDatetime));
                _index++;
            }
            return userArr;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public int count() {
        int _result = 0;
        // Returns the sum of badge over all rows, not a row count: badges 2, 0 and 5 give 7. An
        // aggregate without GROUP BY returns exactly one row, and on an empty table that row holds
        // NULL.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT SUM(USERS.badge) FROM USERS", 0);
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _sql, false);
        try {
            // _result keeps its starting 0 only if the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public String[] getAccounts() {
        // Only regId is selected, so column 0 read below is regId.
        androidx.room.RoomSQLiteQuery _sql = androidx.room.RoomSQLiteQuery.acquire("SELECT USERS.regId FROM USERS", 0);
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _sql, false);
        try {
            // Sized from the row count and filled in cursor order; an empty table gives an empty
            // array.
            String[] strArr = new String[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                strArr[_index] = _cursor.getString(0);
                _index++;
            }
            return strArr;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }
}
