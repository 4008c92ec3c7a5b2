/*
 * Stores WithdrawBank objects in the WITHDRAW_BANKS table through Room's statement helpers.
 * insertAll and deleteAll each run in a single transaction that commits only after the statement
 * finishes, so a failure rolls the change back. getAll reads every row into an array without
 * opening a transaction. Each acquired statement or query is released in a finally block, so it is
 * handed back for reuse even when the call throws.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;

public final class WithdrawBankDaoImpl implements WithdrawBankDao2 {
    private final androidx.room.RoomDatabase __db;
    /**
     * Binds each WithdrawBank into the INSERT statement; used by insertAll.
     */
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfWithdrawBank;
    private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfWithdrawBank;
    /**
     * Reusable compiled DELETE of every row, acquired and released by deleteAll.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WithdrawBankDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWithdrawBank = new androidx.room.EntityInsertionAdapter<WithdrawBank>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) maps a bound id of 0 to NULL and passes any other id through, so 0
                // becomes NULL and 7 stays 7. OR REPLACE then overwrites a row that clashes on a
                // unique or primary key instead of failing.
                return "INSERT OR REPLACE INTO `WITHDRAW_BANKS`(`id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WithdrawBank value) {
                // The id is bound as a long even when it is 0, because the 0-to-NULL step happens
                // in the SQL, not here.
                stmt.bindLong(1, value.getId());
                // A null name or value is stored as SQL NULL through bindNull.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
            }
        };
        this.__updateAdapterOfWithdrawBank = new androidx.room.EntityDeletionOrUpdateAdapter<WithdrawBank>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `WITHDRAW_BANKS` SET `id` = ?,`name` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WithdrawBank value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                stmt.bindLong(4, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed.
                final String _query = "DELETE FROM WITHDRAW_BANKS";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(WithdrawBank[] banks) {
        __db.beginTransaction();
        try {
            // The whole array is written in one transaction, so a failure on any element also
            // rolls back the elements written before it.
            __insertionAdapterOfWithdrawBank.insert(banks);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public WithdrawBank[] getAll() {
        // With no ORDER BY, the array follows the order in which SQLite returns the rows.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM WITHDRAW_BANKS", 0);
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Sized from the row count up front and filled in cursor order; an empty table gives
            // an empty array, not null.
            final WithdrawBank[] _result = new WithdrawBank[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                final WithdrawBank _item;
                final int _tmpId;
                // The id column is read with getInt to match the int id field.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _item = new WithdrawBank(_tmpId,_tmpName,_tmpValue);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
