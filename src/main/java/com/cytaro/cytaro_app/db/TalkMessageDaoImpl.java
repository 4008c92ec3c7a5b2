package com.cytaro.cytaro_app.db;

import android.database.Cursor;

/**
 * Each write runs inside its own database transaction that is always ended, even when the
 * statement throws.
 */
public final class TalkMessageDaoImpl implements TalkMessageDao {
    private final androidx.room.j database;

    private final androidx.room.c_2 insertionAdapter;

    private final androidx.room.b_2 updateAdapter;

    private final androidx.room.n deleteAdapter;

    public TalkMessageDaoImpl(androidx.room.j database) {
        this.database = database;

        // an id of 0 is stored as NULL so that the database assigns a new one
        this.insertionAdapter = new androidx.room.c_2<TalkMessage>(database) {
            @Override
            public String a() {
                // INSERT OR REPLACE overwrites any row with the same id, and nullif(?, 0) turns an
                // id of 0 into NULL.
                return "INSERT OR REPLACE INTO `TALK_MESSAGES`(`id`,`systemId`,`createDatetime`,`text`,`link`,`title`,`picture`,`amount`,`isOwner`,`regId`,`type`,`sendType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(androidx.i.a.f_2 statement, TalkMessage tAlkMessage) {
                // The twelve bindings follow the column order of the INSERT text, so the SQL and
                // these indices must change together.
                statement.a(1, tAlkMessage.getId());
                if (tAlkMessage.getSystemId() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, tAlkMessage.getSystemId());
                }

                statement.a(3, tAlkMessage.getCreateDatetime());
                if (tAlkMessage.getText() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, tAlkMessage.getText());
                }

                if (tAlkMessage.getLink() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, tAlkMessage.getLink());
                }

                if (tAlkMessage.getTitle() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, tAlkMessage.getTitle());
                }

                if (tAlkMessage.getPicture() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, tAlkMessage.getPicture());
                }

                statement.a(8, tAlkMessage.getAmount());
                // The boolean is stored as 1 or 0; the read side treats any value other than 0 as
                // true.
                statement.a(9, tAlkMessage.isOwner() ? 1L : 0L);
                if (tAlkMessage.getRegId() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, tAlkMessage.getRegId());
                }

                statement.a(11, tAlkMessage.getType());
                statement.a(12, tAlkMessage.getSendType());
            }
        };
        this.updateAdapter = new androidx.room.b_2<TalkMessage>(database) {
            @Override
            public String a() {
                // The row is located by the object's current id, bound again as the 13th
                // parameter, so the id must match an existing row.
                return "UPDATE OR ABORT `TALK_MESSAGES` SET `id` = ?,`systemId` = ?,`createDatetime` = ?,`text` = ?,`link` = ?,`title` = ?,`picture` = ?,`amount` = ?,`isOwner` = ?,`regId` = ?,`type` = ?,`sendType` = ? WHERE `id` = ?";
            }

            @Override
            public void a(androidx.i.a.f_2 statement, TalkMessage tAlkMessage) {
                statement.a(1, tAlkMessage.getId());
                if (tAlkMessage.getSystemId() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, tAlkMessage.getSystemId());
                }

                statement.a(3, tAlkMessage.getCreateDatetime());
                if (tAlkMessage.getText() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, tAlkMessage.getText());
                }

                if (tAlkMessage.getLink() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, tAlkMessage.getLink());
                }

                if (tAlkMessage.getTitle() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, tAlkMessage.getTitle());
                }

                if (tAlkMessage.getPicture() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, tAlkMessage.getPicture());
                }

                statement.a(8, tAlkMessage.getAmount());
                statement.a(9, tAlkMessage.isOwner() ? 1L : 0L);
                if (tAlkMessage.getRegId() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, tAlkMessage.getRegId());
                }

                statement.a(11, tAlkMessage.getType());
                statement.a(12, tAlkMessage.getSendType());
                // The 13th parameter repeats the id to fill the WHERE clause, separate from the
                // value set in the first column.
                statement.a(13, tAlkMessage.getId());
            }
        };
        deleteAdapter = new androidx.room.n(database) {
            @Override
            public String a() {
                return "DELETE FROM TALK_MESSAGES WHERE TALK_MESSAGES.regId = ?";
            }
        };
    }

    @Override
    public void insert(TalkMessage it) {
        this.database.g();

        try {
            this.insertionAdapter.a(it);
            // The transaction is marked successful only after the insert returns, so an exception
            // leaves it unmarked when h() closes it.
            this.database.j();
        } finally {
            this.database.h();
        }

    }

    @Override
    public void deleteByRegId(String it) {
        // The statement is taken before the transaction starts and handed back in the finally
        // block, after the transaction ends.
        androidx.i.a.f_2 statement = this.deleteAdapter.c();
        this.database.g();
        try {


            // A null regId is bound as NULL, and regId = NULL matches no row, so nothing is
            // deleted.
            if (it== null) {
                statement.a(1);
            } else {
                statement.a(1, it);
            }

            statement.a();

            this.database.j();
        } finally {
            this.database.h();
            this.deleteAdapter.a(statement);
        }

    }

    @Override
    public void insertAll(TalkMessage[] it) {
        this.database.g();

        try {
            // All messages go in within one transaction, so the whole batch shares a single
            // success mark.
            this.insertionAdapter.a(it);
            this.database.j();
        } finally {
            this.database.h();
        }

    }

    @Override
    public void update(TalkMessage it) {
        this.database.g();

        try {
            this.updateAdapter.a(it);
            this.database.j();
        } finally {
            this.database.h();
        }

    }

    @Override
    public TalkMessage[] findByRegId(String it) {
        // Newest messages come first because rows are ordered by createDatetime, descending.
        androidx.room.m query = androidx.room.m.a("SELECT * FROM TALK_MESSAGES WHERE TALK_MESSAGES.regId = ? ORDER BY TALK_MESSAGES.createDatetime DESC", 1);

        // A null regId is bound as NULL and the query returns an empty array, never null.
        if (it == null) {
            query.a(1);
        } else {
            query.a(1, it);
        }

        Cursor cursor = androidx.room.b.b_2.a(this.database, query, false);

        TalkMessage[] result;
        try {
            int idIndex = androidx.room.b.a_2.a(cursor, "id");
            int systemIdIndex = androidx.room.b.a_2.a(cursor, "systemId");
            int createDatetimeIndex = androidx.room.b.a_2.a(cursor, "createDatetime");
            int textIndex = androidx.room.b.a_2.a(cursor, "text");
            int linkIndex = androidx.room.b.a_2.a(cursor, "link");
            int titleIndex = androidx.room.b.a_2.a(cursor, "title");
            int pictureIndex = androidx.room.b.a_2.a(cursor, "picture");
            int amountIndex = androidx.room.b.a_2.a(cursor, "amount");
            int isOwnerIndex = androidx.room.b.a_2.a(cursor, "isOwner");
            int regIdIndex = androidx.room.b.a_2.a(cursor, "regId");
            int typeIndex = androidx.room.b.a_2.a(cursor, "type");
            int sendTypeIndex = androidx.room.b.a_2.a(cursor, "sendType");
            // The array is sized from the row count before the loop, and each row fills the next
            // position.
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
            // The cursor is closed and the query released even if reading a column throws.
            cursor.close();
            query.a();
        }

        return result;
    }

    @Override
    public TalkMessage findBySystemId(String it) {
        androidx.room.m query = androidx.room.m.a("SELECT * FROM TALK_MESSAGES WHERE TALK_MESSAGES.systemId = ?", 1);

        if (it == null) {
            query.a(1);
        } else {
            query.a(1, it);
        }

        Cursor cursor = androidx.room.b.b_2.a(this.database, query, false);

        TalkMessage result;
        try {
            int idIndex = androidx.room.b.a_2.a(cursor, "id");
            int systemIdIndex = androidx.room.b.a_2.a(cursor, "systemId");
            int createDatetimeIndex = androidx.room.b.a_2.a(cursor, "createDatetime");
            int textIndex = androidx.room.b.a_2.a(cursor, "text");
            int linkIndex = androidx.room.b.a_2.a(cursor, "link");
            int titleIndex = androidx.room.b.a_2.a(cursor, "title");
            int pictureIndex = androidx.room.b.a_2.a(cursor, "picture");
            int amountIndex = androidx.room.b.a_2.a(cursor, "amount");
            int isOwnerIndex = androidx.room.b.a_2.a(cursor, "isOwner");
            int regIdIndex = androidx.room.b.a_2.a(cursor, "regId");
            int typeIndex = androidx.room.b.a_2.a(cursor, "type");
            int sendTypeIndex = androidx.room.b.a_2.a(cursor, "sendType");
            TalkMessage message;
            // Only the first row is read; more rows sharing a systemId are ignored, and no row
            // gives null.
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
                message = null;
            }

            result = message;
        } finally {
            cursor.close();
            query.a();
        }

        return result;
    }
}
