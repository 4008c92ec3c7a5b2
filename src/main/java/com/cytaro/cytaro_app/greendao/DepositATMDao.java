package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity;

import org.greenrobot.a.b.c_2;
import org.greenrobot.a.g;

/**
 * DAO for DEPOSIT_ATM, mapped to SmallRecordEntity. Every column except the key is NOT NULL.
 */
public class DepositATMDao extends org.greenrobot.a.a_2 {

    public static final String TABLENAME = "DEPOSIT_ATM";

    /**
     * Properties of entity SmallRecordEntity.
     */
    public static class Properties {
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        public final static g SystemId = new g(1, String.class, "systemId", false, "SYSTEM_ID");
        public final static g BankCode = new g(2, String.class, "bankCode", false, "BANK_CODE");
        public final static g Name = new g(3, String.class, "name", false, "NAME");
        public final static g EnglishName = new g(4, String.class, "englishName", false, "ENGLISH_NAME");
    }


    public DepositATMDao(org.greenrobot.a.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.b.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SYSTEM_ID is UNIQUE, so inserting a second row with the same system id fails.
        db.a("CREATE TABLE " + constraint + "\"DEPOSIT_ATM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SYSTEM_ID\" TEXT NOT NULL UNIQUE ," + // 1: systemId
                "\"BANK_CODE\" TEXT NOT NULL ," + // 2: bankCode
                "\"NAME\" TEXT NOT NULL ," + // 3: name
                "\"ENGLISH_NAME\" TEXT NOT NULL );"); // 4: englishName
    }

    protected final void bindValues(SQLiteStatement stmt, com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity) {
        // Resets the reused statement. Here only the id position can be left unbound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id lets SQLite assign the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // All four text columns are NOT NULL and are bound unconditionally.
        stmt.bindString(2, entity.getSystemId());
        stmt.bindString(3, entity.getBankCode());
        stmt.bindString(4, entity.getName());
        stmt.bindString(5, entity.getEnglishName());
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (SmallRecordEntity) entity);
    }

    /**
     * Same binding for the library's statement wrapper. Keep it identical to the overload above.
     */
    protected final void bindValues(org.greenrobot.a.b.c_2 stmt, com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getSystemId());
        stmt.a(3, entity.getBankCode());
        stmt.a(4, entity.getName());
        stmt.a(5, entity.getEnglishName());
    }

    @Override
    protected void a(c_2 stmt, Object entity) {
        bindValues(stmt, (SmallRecordEntity) entity);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /**
     * Reads five columns from offset. Only the id is checked for NULL, because the schema forbids
     * NULL in the rest.
     */
    public com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity readEntity(Cursor cursor, int offset) {
        com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity = new com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // systemId
            cursor.getString(offset + 2), // bankCode
            cursor.getString(offset + 3), // name
            cursor.getString(offset + 4) // englishName
        );
        return entity;
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
     
    /**
     * Updates an existing entity in place from the cursor row.
     */
    public void readEntity(Cursor cursor, com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSystemId(cursor.getString(offset + 1));
        entity.setBankCode(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
        entity.setEnglishName(cursor.getString(offset + 4));
     }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (SmallRecordEntity) entity, offset);
    }
    
    /**
     * Copies the row id assigned by SQLite into the entity after insert.
     */
    protected final Long updateKeyAfterInsert(com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((SmallRecordEntity) entity, rowId);
    }
    
    public Long getKey(com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Object a(Object entity) {
        return getKey((SmallRecordEntity) entity);
    }

    /** Entities of this table can be updated. */
    @Override    
    protected final boolean a() {
        return true;
    }
    
}
