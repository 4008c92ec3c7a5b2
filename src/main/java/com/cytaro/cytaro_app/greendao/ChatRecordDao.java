/*
 * Maps ChatRecord objects to the CHAT_RECORD table for greenDAO. It stores the entity's sequence
 * in USER_ID and its created-at Date as epoch milliseconds in MODIFY_DATE. Both columns are NOT
 * NULL, and USER_ID is UNIQUE, so each sequence value can occupy only one row. The DAO also keeps
 * its DaoSession and hands it to every entity passed through attachEntity.
 */
package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.ChatRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatRecordDao extends AbstractDao<ChatRecord, Long> {

    public static final String TABLENAME = "CHAT_RECORD";

    /**
     * Properties of entity ChatRecord.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property modifyDate = new Property(2, java.util.Date.class, "modifyDate", false, "MODIFY_DATE");
    }

    /**
     * Kept so that attachEntity can give entities the session this DAO was built with.
     */
    private DaoSession daoSession;


    public ChatRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"MODIFY_DATE\" INTEGER NOT NULL );"); // 2: modifyDate
    }

    protected final void bindValues(SQLiteStatement stmt, ChatRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSequence());
        // getCreatedAt() must not be null, or this throws a NullPointerException. A value whose
        // getTime() is 1000 is stored as 1000.
        stmt.bindLong(3, entity.getCreatedAt().getTime());
    }


    protected final void bindValues(DatabaseStatement stmt, ChatRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSequence());
        stmt.bindLong(3, entity.getCreatedAt().getTime());
    }


    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    public ChatRecord readEntity(Cursor cursor, int offset) {
        ChatRecord entity = new ChatRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            new java.util.Date(cursor.getLong(offset + 2)) // modifyDate
        );
        return entity;
    }

     
    public void readEntity(Cursor cursor, ChatRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSequence(cursor.getLong(offset + 1));
        entity.setCreatedAt(new java.util.Date(cursor.getLong(offset + 2)));
     }

    
    protected final Long updateKeyAfterInsert(ChatRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    
    public Long getKey(ChatRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }


    /** Entities of this table can be updated. */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Attaches the entity and hands it the session. */
    protected final void attachEntity(ChatRecord entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    
    @Override
    protected boolean hasKey(ChatRecord entity) {
        return entity.getId() != null;
    }

}
