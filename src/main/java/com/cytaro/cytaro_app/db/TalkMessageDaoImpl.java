/*
 * Implements TalkMessageDao with Room against the TALK_MESSAGES table. The constructor builds
 * three reusable statement helpers on the given RoomDatabase: an INSERT OR REPLACE adapter, an
 * UPDATE OR ABORT adapter keyed on id, and a shared DELETE by regId. Each write method wraps its
 * work in beginTransaction, setTransactionSuccessful and endTransaction. Each finder acquires a
 * RoomSQLiteQuery, runs it through DBUtil.query, maps cursor rows into TalkMessage objects by
 * column name, and closes the cursor and releases the query in finally. Both bind methods and both
 * finders use the same twelve columns in the same order.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;

public final class TalkMessageDaoImpl implements TalkMessageDao {
    /**
     * The single database that every adapter, transaction and query in this class runs against.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Shared by insert and insertAll. Its SQL from createQuery is fixed, and only bind changes per
     * message.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Used only by deleteByRegId, which acquires its statement and gives it back on every call.
     */
    private final androidx.room.SharedSQLiteStatement deleteAdapter;

    public TalkMessageDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;

        // an id of 0 is stored as NULL so that the database assigns a new one
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<TalkMessage>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that hits a unique constraint replace the existing row
                // instead of failing. The twelve placeholders line up with bind indices 1 to 12
                // below.
                return "INSERT OR REPLACE INTO `TALK_MESSAGES`(`id`,`systemId`,`createDatetime`,`text`,`link`,`title`,`picture`,`amount`,`isOwner`,`regId`,`type`,`sendType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TalkMessage tAlkMessage) {
                // Index order must match the column list in createQuery: 1 id, 2 systemId, 3
                // createDatetime, and so on through 12 sendType.
                statement.bindLong(1, tAlkMessage.getId());
                // Nullable String columns bind NULL explicitly so that bindString is never handed
                // null. The same pattern repeats for text, link, title, picture and regId.
                if (tAlkMessage.getSystemId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tAlkMessage.getSystemId());
                }

                statement.bindLong(3, tAlkMessage.getCreateDatetime());
                if (tAlkMessage.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tAlkMessage.getText());
                }

                if (tAlkMessage.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tAlkMessage.getLink());
                }

                if (tAlkMessage.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tAlkMessage.getTitle());
                }

                if (tAlkMessage.getPicture() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tAlkMessage.getPicture());
                }

                statement.bindLong(8, tAlkMessage.getAmount());
                // isOwner is stored as 1 or 0. The finders read any nonzero value back as true.
                statement.bindLong(9, tAlkMessage.isOwner() ? 1L : 0L);
                if (tAlkMessage.getRegId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tAlkMessage.getRegId());
                }

                statement.bindLong(11, tAlkMessage.getType());
                statement.bindLong(12, tAlkMessage.getSendType());
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<TalkMessage>(database) {
            @Override
            public String createQuery() {
                // Rewrites every column, including id, of the row matched by WHERE id = ?. A
                // constraint conflict aborts the statement. Unlike the insert, there is no nullif
                // here, so id 0 is matched literally.
                return "UPDATE OR ABORT `TALK_MESSAGES` SET `id` = ?,`systemId` = ?,`createDatetime` = ?,`text` = ?,`link` = ?,`title` = ?,`picture` = ?,`amount` = ?,`isOwner` = ?,`regId` = ?,`type` = ?,`sendType` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TalkMessage tAlkMessage) {
                statement.bindLong(1, tAlkMessage.getId());
                if (tAlkMessage.getSystemId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tAlkMessage.getSystemId());
                }

                statement.bindLong(3, tAlkMessage.getCreateDatetime());
                if (tAlkMessage.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tAlkMessage.getText());
                }

                if (tAlkMessage.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tAlkMessage.getLink());
                }

                if (tAlkMessage.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tAlkMessage.getTitle());
                }

                if (tAlkMessage.getPicture() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tAlkMessage.getPicture());
                }

                statement.bindLong(8, tAlkMessage.getAmount());
                statement.bindLong(9, tAlkMessage.isOwner() ? 1L : 0L);
                if (tAlkMessage.getRegId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tAlkMessage.getRegId());
                }

                statement.bindLong(11, tAlkMessage.getType());
                statement.bindLong(12, tAlkMessage.getSendType());
                // Index 13 feeds the WHERE clause with the same id, so the matched row keeps its
                // id. A message whose id matches no row changes nothing.
                statement.bindLong(13, tAlkMessage.getId());
            }
        };
        deleteAdapter = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row with the bound regId. A null regId binds NULL, and regId =
                // NULL is never true in SQL, so nothing is deleted in that case.
                return "DELETE FROM TALK_MESSAGES WHERE TALK_MESSAGES.regId = ?";
            }
        };
    }

    @Override
    public void insert(TalkMessage it) {
        this.database.beginTransaction();

        try {
            // A message with id 0 receives a database-assigned id. A nonzero id is written as
            // given.
            this.insertionAdapter.insert(it);
            // The transaction is marked successful only after the insert returns, so an exception
            // leaves it unmarked when endTransaction() closes it.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteByRegId(String it) {
        // The statement is acquired before the transaction opens and released in finally after
        // endTransaction. This returns it to deleteAdapter even when binding or executing throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {


            if (it== null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, it);
            }

            // executeUpdateDelete returns the number of deleted rows, which is discarded here.
            statement.executeUpdateDelete();

            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }

    }

    @Override
    public void insertAll(TalkMessage[] it) {
        this.database.beginTransaction();

        try {
            // The whole array goes in under one transaction. If any element's insert throws,
            // setTransactionSuccessful is skipped and none of the rows are kept when
            // endTransaction runs.
            this.insertionAdapter.insert(it);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(TalkMessage it) {
        this.database.beginTransaction();

        try {
            // handle binds the message, runs the UPDATE, and returns an affected-row count that is
            // dropped here.
            this.updateAdapter.handle(it);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public TalkMessage[] findByRegId(String it) {
        // Rows for the regId come back newest first, ordered by createDatetime descending. The
        // second argument, 1, is the number of bind arguments in the SQL.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM TALK_MESSAGES WHERE TALK_MESSAGES.regId = ? ORDER BY TALK_MESSAGES.createDatetime DESC", 1);

        if (it == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, it);
        }

        // false is passed as DBUtil.query's copy flag, so the live cursor is returned, and it must
        // be closed in finally.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        TalkMessage[] result;
        try {
            // Columns are looked up by name, so the mapping does not depend on the table's column
            // order. getColumnIndexOrThrow throws before any row is read if a column is missing.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int systemIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "systemId");
            int createDatetimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createDatetime");
            int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int pictureIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int amountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int isOwnerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            int regIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regId");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sendTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sendType");
            // The array is sized from getCount() up front and filled by position as moveToNext
            // walks the rows. A regId with no rows, including a null regId, yields a zero-length
            // array rather than null.
            TalkMessage[] messages = new TalkMessage[cursor.getCount()];

            for (int position = 0; cursor.moveToNext(); ++position) {
                int id = cursor.getInt(idIndex);
                String systemId = cursor.getString(systemIdIndex);
                long createDatetime = cursor.getLong(createDatetimeIndex);
                String text = cursor.getString(textIndex);
                String link = cursor.getString(linkIndex);
                String title = cursor.getString(titleIndex);
                String picture = cursor.getString(pictureIndex);
                int amount = cursor.getInt(amountIndex);
                boolean owner;
                // Any nonzero stored value maps to true, matching the 1 or 0 that both adapters
                // write.
                if (cursor.getInt(isOwnerIndex) != 0) {
                    owner = true;
                } else {
                    owner = false;
                }

                String regId = cursor.getString(regIdIndex);
                int type = cursor.getInt(typeIndex);
                int sendType = cursor.getInt(sendTypeIndex);
                messages[position] = new TalkMessage(id, systemId, createDatetime, text, link, title, picture, amount, owner, regId, type, sendType);

            }

            result = messages;
        } finally {
            // Runs even if mapping throws: the cursor is closed first, then the query object goes
            // back to Room's pool, and the caller must not touch it afterwards.
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public TalkMessage findBySystemId(String it) {
        // There is no ORDER BY, so if several rows share a systemId, which one moveToFirst lands
        // on is not fixed, and only that row is mapped.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM TALK_MESSAGES WHERE TALK_MESSAGES.systemId = ?", 1);

        if (it == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, it);
        }

        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);

        TalkMessage result;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int systemIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "systemId");
            int createDatetimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createDatetime");
            int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int pictureIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int amountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int isOwnerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
            int regIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regId");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int sendTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sendType");
            TalkMessage message;
            // moveToFirst returns false on an empty result, which sends control to the null branch
            // instead of reading columns.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String systemId = cursor.getString(systemIdIndex);
                long createDatetime = cursor.getLong(createDatetimeIndex);
                String text = cursor.getString(textIndex);
                String link = cursor.getString(linkIndex);
                String title = cursor.getString(titleIndex);
                String picture = cursor.getString(pictureIndex);
                int amount = cursor.getInt(amountIndex);
                boolean owner;
                if (cursor.getInt(isOwnerIndex) != 0) {
                    owner = true;
                } else {
                    owner = false;
                }

                String regId = cursor.getString(regIdIndex);
                int type = cursor.getInt(typeIndex);
                int sendType = cursor.getInt(sendTypeIndex);
                message = new TalkMessage(id, systemId, createDatetime, text, link, title, picture, amount, owner, regId, type, sendType);
            } else {
                // No matching row yields null rather than an exception. This includes a null
                // systemId, which binds NULL and matches nothing.
                message = null;
            }

            result = message;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }
}
