/*
 * Maps SmallRecordEntity objects to the DEPOSIT_ATM table for greenDAO, with a generated id and
 * four required text columns. Of those columns, SYSTEM_ID is UNIQUE. The bindValues overloads
 * write an entity into a statement, and the readEntity overloads read it back at a column offset.
 * updateKeyAfterInsert stores the generated id so that hasKey and getKey can report it.
 */
package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DepositATMDao extends AbstractDao<SmallRecordEntity, Long> {

    public static final String TABLENAME = "DEPOSIT_ATM";

    /**
     * Properties of entity SmallRecordEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. readEntity reads property n from cursor column offset + n, and the
         * binders use parameter n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SystemId = new Property(1, String.class, "systemId", false, "SYSTEM_ID");
        public final static Property BankCode = new Property(2, String.class, "bankCode", false, "BANK_CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property EnglishName = new Property(4, String.class, "englishName", false, "ENGLISH_NAME");
    }


    public DepositATMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because SYSTEM_ID is UNIQUE, inserting a second row with an existing system id fails
        // with a constraint error. greenDAO's insertOrReplace replaces the existing row instead.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPOSIT_ATM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SYSTEM_ID\" TEXT NOT NULL UNIQUE ," + // 1: systemId
                "\"BANK_CODE\" TEXT NOT NULL ," + // 2: bankCode
                "\"NAME\" TEXT NOT NULL ," + // 3: name
                "\"ENGLISH_NAME\" TEXT NOT NULL );"); // 4: englishName
    }

    protected final void bindValues(SQLiteStatement stmt, com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity) {
        // Resets the parameters so that an unset id on this entity does not pick up the id bound
        // for an earlier one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // The parameter stays NULL when the id is unset, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // All four text fields are NOT NULL and bound unchecked, so a null from any getter makes
        // bindString throw.
        stmt.bindString(2, entity.getSystemId());
        stmt.bindString(3, entity.getBankCode());
        stmt.bindString(4, entity.getName());
        stmt.bindString(5, entity.getEnglishName());
    }


    /**
     * This overload has the same bindings for greenDAO's DatabaseStatement, so both overloads must
     * change together.
     */
    protected final void bindValues(DatabaseStatement stmt, com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getSystemId());
        stmt.bindString(3, entity.getBankCode());
        stmt.bindString(4, entity.getName());
        stmt.bindString(5, entity.getEnglishName());
    }


    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    public com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity readEntity(Cursor cursor, int offset) {
        // No column except the id can be NULL, so only the id is checked. With offset 0,
        // englishName comes from column 4.
        com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity = new com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // systemId
            cursor.getString(offset + 2), // bankCode
            cursor.getString(offset + 3), // name
            cursor.getString(offset + 4) // englishName
        );
        return entity;
    }

     
    public void readEntity(Cursor cursor, com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSystemId(cursor.getString(offset + 1));
        entity.setBankCode(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
        entity.setEnglishName(cursor.getString(offset + 4));
     }

    
    protected final Long updateKeyAfterInsert(com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity, long rowId) {
        // Writes the inserted row id back into the entity, so hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }

    
    public Long getKey(com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity entity) {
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
    
    @Override
    protected boolean hasKey(SmallRecordEntity entity) {
        // save() updates entities that have an id and inserts those that do not.
        return entity.getId() != null;
    }

}
