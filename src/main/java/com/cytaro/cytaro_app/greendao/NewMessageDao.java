package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.NewMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEW_MESSAGE".
 */
public class NewMessageDao extends AbstractDao<NewMessage, Long> {

    /**
     * Must match the quoted table name in createTable.
     */
    public static final String TABLENAME = "NEW_MESSAGE";

    /**
     * Properties of entity NewMessage.
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable, and the bind index is ordinal + 1, so
         * Count (11) binds at slot 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgSysId = new Property(1, String.class, "msgSysId", false, "MSG_SYS_ID");
        public final static Property Sender = new Property(2, String.class, "sender", false, "SENDER");
        public final static Property Receiver = new Property(3, String.class, "receiver", false, "RECEIVER");
        public final static Property Body = new Property(4, String.class, "body", false, "BODY");
        public final static Property Link = new Property(5, String.class, "link", false, "LINK");
        /**
         * The Date is stored as epoch milliseconds in an INTEGER column. new Date(1000) is stored
         * as 1000 and read back as the same instant.
         */
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * The boolean is stored as 1 or 0 in an INTEGER NOT NULL column.
         */
        public final static Property IsRead = new Property(8, boolean.class, "isRead", false, "IS_READ");
        public final static Property Tag = new Property(9, String.class, "tag", false, "TAG");
        public final static Property Priority = new Property(10, int.class, "priority", false, "PRIORITY");
        public final static Property Count = new Property(11, int.class, "count", false, "COUNT");
    }

    public NewMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, a repeated call fails once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (timestamp, isRead, priority, count) map to NOT NULL columns; object
        // fields map to nullable ones.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SYS_ID\" TEXT ," + // 1: msgSysId
                "\"SENDER\" TEXT ," + // 2: sender
                "\"RECEIVER\" TEXT ," + // 3: receiver
                "\"BODY\" TEXT ," + // 4: body
                "\"LINK\" TEXT ," + // 5: link
                "\"DATE\" INTEGER ," + // 6: date
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"IS_READ\" INTEGER NOT NULL ," + // 8: isRead
                "\"TAG\" TEXT ," + // 9: tag
                "\"PRIORITY\" INTEGER NOT NULL ," + // 10: priority
                "\"COUNT\" INTEGER NOT NULL);"); // 11: count
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewMessage entity) {
        // The statement is reused and null fields skip their bind, so clearing stops a stale value
        // from the previous entity being written. Cleared slots become NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgSysId = entity.getMsgSysId();
        if (msgSysId != null) {
            stmt.bindString(2, msgSysId);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(3, sender);
        }
        String receiver = entity.getReceiver();
        if (receiver != null) {
            stmt.bindString(4, receiver);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Only the millisecond value is kept, so time zone information on the Date is not
            // stored.
            stmt.bindLong(7, date.getTime());
        }
        // timestamp is a primitive and always bound, unlike the nullable date in slot 7.
        stmt.bindLong(8, entity.getTimestamp());
        // Stored as 1 for true and 0 for false.
        stmt.bindLong(9, entity.isRead() ? 1L : 0L);
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(10, tag);
        }
        stmt.bindLong(11, entity.getPriority());
        stmt.bindLong(12, entity.getCount());
    }

    /**
     * This binds exactly as the SQLiteStatement overload does, and the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewMessage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgSysId = entity.getMsgSysId();
        if (msgSysId != null) {
            stmt.bindString(2, msgSysId);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(3, sender);
        }
        String receiver = entity.getReceiver();
        if (receiver != null) {
            stmt.bindString(4, receiver);
        }
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindLong(9, entity.isRead() ? 1L : 0L);
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(10, tag);
        }
        stmt.bindLong(11, entity.getPriority());
        stmt.bindLong(12, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewMessage readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so NULL becomes null. IS_READ counts any
        // non-zero value as true, so a stored 2 reads as true. Offsets must follow the Properties
        // ordinals.
        NewMessage entity = new NewMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgSysId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sender
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // receiver
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // body
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // link
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // date
            cursor.getLong(offset + 7), // timestamp
            cursor.getShort(offset + 8) != 0, // isRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tag
            cursor.getInt(offset + 10), // priority
            cursor.getInt(offset + 11) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgSysId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSender(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReceiver(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTimestamp(cursor.getLong(offset + 7));
        // Any non-zero stored value reads as true.
        entity.setRead(cursor.getShort(offset + 8) != 0);
        entity.setTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPriority(cursor.getInt(offset + 10));
        entity.setCount(cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewMessage entity, long rowId) {
        // rowId is the value SQLite gave _id and becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewMessage entity) {
        // The entity must be non-null; getKey is the null-tolerant variant.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
