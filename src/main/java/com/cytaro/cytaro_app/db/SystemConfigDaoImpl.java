/*
 * Implements SystemConfigDao2 against a RoomDatabase. findByKey reads at most one row through a
 * pooled query and cursor that are always released. Each write runs in its own transaction that
 * commits only if the statement succeeds. The constructor builds three things: an INSERT OR
 * REPLACE adapter that overwrites a whole row with a matching key, an update adapter that rewrites
 * the row whose key matches, and the shared delete statement.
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

public final class SystemConfigDaoImpl implements SystemConfigDao2 {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DbConfig> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DbConfig> updateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    @Nullable
    public DbConfig findByKey(@Nullable String key) {
        String _sql = "SELECT * FROM SYSTEM_CONFIG WHERE SYSTEM_CONFIG.`key` = ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(key == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, key);
        }

        Cursor cursor = DBUtil.query(this.database, statement, false);

        DbConfig config;
        try {
            // Column indexes are looked up before checking for a row, so a missing column throws
            // even when no row matches the key.
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int _cursorIndexOfDateText = CursorUtil.getColumnIndexOrThrow(cursor, "dateText");
            if(cursor.moveToFirst()) {
                String configKey = cursor.getString(_cursorIndexOfKey);
                String value = cursor.getString(_cursorIndexOfValue);
                String desc = cursor.getString(_cursorIndexOfDesc);
                long datetime = cursor.getLong(_cursorIndexOfDatetime);
                String dateText = cursor.getString(_cursorIndexOfDateText);
                config = new DbConfig(configKey, value, desc, datetime, dateText);
            } else {
                config = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return config;
    }

    /**
     * handle runs the UPDATE defined below. A key with no row updates nothing and inserts nothing,
     * so new keys must go through insert.
     */
    public void update(DbConfig item) {
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * All items go in one transaction, so a failure on any item leaves none of them stored. A
     * later item with the same key as an earlier one replaces it.
     */
    public void insertAll(DbConfig[] items) {
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Replaces any existing row with the same key, so a single insert also works as an upsert.
     */
    public void insert(DbConfig item) {
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * The shared statement is released in the finally block after the transaction ends, so it
     * returns to the pool even when the delete fails.
     */
    public void deleteAll() {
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

    public SystemConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DbConfig>(database) {
            @NotNull
            public String createQuery() {
                // OR REPLACE means inserting an existing key removes the old row and stores the
                // new values in full; nothing is merged.
                return "INSERT OR REPLACE INTO `SYSTEM_CONFIG`(`key`,`value`,`desc`,`datetime`,`dateText`) VALUES (?,?,?,?,?)";
            }

            public void bind(@NotNull SupportSQLiteStatement stmt, DbConfig item) {
                if(item.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, item.getKey());
                }

                if(item.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, item.getValue());
                }

                if(item.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, item.getDesc());
                }

                stmt.bindLong(4, item.getDatetime());
                if(item.getDateText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, item.getDateText());
                }

            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DbConfig>(database) {
            @NotNull
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its change on a constraint
                // violation.
                return "UPDATE OR ABORT `SYSTEM_CONFIG` SET `key` = ?,`value` = ?,`desc` = ?,`datetime` = ?,`dateText` = ? WHERE `key` = ?";
            }

            public void bind(@NotNull SupportSQLiteStatement stmt, DbConfig item) {
                if(item.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, item.getKey());
                }

                if(item.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, item.getValue());
                }

                if(item.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, item.getDesc());
                }

                stmt.bindLong(4, item.getDatetime());
                if(item.getDateText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, item.getDateText());
                }

                // Parameter 6 is the WHERE key. The same key is also bound in the SET clause, so
                // an update never changes a row's key.
                if(item.getKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, item.getKey());
                }

            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @NotNull
            public String createQuery() {
                return "DELETE FROM SYSTEM_CONFIG";
            }
        };
    }
}
