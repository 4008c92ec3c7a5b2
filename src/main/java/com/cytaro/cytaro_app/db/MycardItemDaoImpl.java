/*
 * Implements MyCardItemDao2 against a RoomDatabase using fixed SQL strings. Each query acquires a
 * pooled RoomSQLiteQuery, binds its single argument, reads through a cursor and releases both in a
 * finally block. Each write runs in a transaction that is marked successful only after the
 * statement completes, so a failure rolls the change back. The constructor prepares the insert
 * adapter and the shared delete statement that the write methods reuse.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MycardItemDaoImpl implements MyCardItemDao2 {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<MyCardItem2> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<MyCardItem2> updateAdapter;
    /**
     * Shared so that repeated deleteAll calls reuse one compiled statement; each acquire must be
     * paired with a release.
     */
    private final SharedSQLiteStatement deleteStatement;

    @Nullable
    public String findNameByCode(@Nullable String code) {
        String _sql = "SELECT MYCARD_ITEMS.name FROM MYCARD_ITEMS WHERE MYCARD_ITEMS.code = ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(code == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, code);
        }

        Cursor cursor = DBUtil.query(this.database, statement, false);

        try {
            // getString(0) reads the only selected column, name.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed before the query object goes back to its pool, and both steps
            // run even if reading throws.
            cursor.close();
            statement.release();
        }
    }

    @Nullable
    public MyCardItem2[] findByStatus(@Nullable String status) {
        String _sql = "SELECT * FROM MYCARD_ITEMS WHERE MYCARD_ITEMS.status = ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(status == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, status);
        }

        int _index = 0;
        Cursor cursor = DBUtil.query(this.database, statement, false);

        MyCardItem2[] items;
        try {
            // Column indexes are resolved once by name and throw if a column is missing, so the
            // loop below can read by index.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
            int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(cursor, "fax");
            // Sized from the row count up front; _index advances once per row, filling each slot
            // from 0 to count - 1.
            items = new MyCardItem2[cursor.getCount()];

            for(; cursor.moveToNext(); ++_index) {
                int id = cursor.getInt(_cursorIndexOfId);
                String name = cursor.getString(_cursorIndexOfName);
                String code = cursor.getString(_cursorIndexOfCode);
                String itemStatus = cursor.getString(_cursorIndexOfStatus);
                int amount = cursor.getInt(_cursorIndexOfAmount);
                String telephone = cursor.getString(_cursorIndexOfTelephone);
                String fax = cursor.getString(_cursorIndexOfFax);
                MyCardItem2 item = new MyCardItem2(id, name, code, itemStatus, amount, telephone, fax);
                items[_index] = item;
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return items;
    }

    public void insert(@NotNull MyCardItem2[] item) {
        // The whole array goes in one transaction. If any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls every row back.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public void deleteAll() {
        // The statement is acquired before the transaction and released in the finally block after
        // it ends, so it is returned even on failure.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }

    }

    public MycardItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MyCardItem2>(database) {
            @NotNull
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound id is 0, so SQLite assigns a fresh id.
                // For example, id 0 inserts a new row, while id 12 replaces the existing row with
                // id 12.
                return "INSERT OR REPLACE INTO `MYCARD_ITEMS`(`id`,`name`,`code`,`status`,`amount`,`telephone`,`fax`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 7 must follow the column order in the query above; each
            // string is bound as NULL when absent.
            public void bind(@NotNull SupportSQLiteStatement stmt, MyCardItem2 item) {
                stmt.bindLong(1, item.getId());
                if(item.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, item.getName());
                }

                if(item.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, item.getCode());
                }

                if(item.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, item.getStatus());
                }

                stmt.bindLong(5, item.getAmount());
                if(item.getTelephone() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, item.getTelephone());
                }

                if(item.getFax() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, item.getFax());
                }

            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MyCardItem2>(database) {
            @NotNull
            public String createQuery() {
                return "UPDATE OR ABORT `MYCARD_ITEMS` SET `id` = ?,`name` = ?,`code` = ?,`status` = ?,`amount` = ?,`telephone` = ?,`fax` = ? WHERE `id` = ?";
            }

            public void bind(@NotNull SupportSQLiteStatement stmt, MyCardItem2 item) {
                stmt.bindLong(1, item.getId());
                if(item.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, item.getName());
                }

                if(item.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, item.getCode());
                }

                if(item.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, item.getStatus());
                }

                stmt.bindLong(5, item.getAmount());
                if(item.getTelephone() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, item.getTelephone());
                }

                if(item.getFax() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, item.getFax());
                }

                stmt.bindLong(8, item.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @NotNull
            public String createQuery() {
                return "DELETE FROM MYCARD_ITEMS";
            }
        };
    }
}
