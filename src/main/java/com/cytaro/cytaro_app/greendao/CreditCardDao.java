/*
 * Maps RecordEntity objects to the CREDIT_CARD table for greenDAO. createTable defines ten
 * columns, the bindValues overloads write an entity's fields into insert and update statements,
 * and the readEntity overloads rebuild or refresh entities from cursor rows at a column offset.
 * Apart from the id, every column is text. Only UPDATE_DATA and DELETE_DATA may be NULL, and they
 * are the only fields the binders and readers treat as optional. The id assigned on insert is
 * copied back into the entity, and save() then uses it through hasKey to tell new rows from stored
 * ones.
 */
package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.RecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CreditCardDao extends AbstractDao<RecordEntity, Long> {

    public static final String TABLENAME = "CREDIT_CARD";

    /**
     * Properties of entity RecordEntity.
     */
    public static class Properties {
        /**
         * The first argument is the column position, which readEntity reads at offset + position.
         * The statement parameter is one higher, so Id binds to parameter 1 and DeleteData to
         * parameter 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UseStatus = new Property(1, String.class, "useStatus", false, "USE_STATUS");
        public final static Property AuthStatus = new Property(2, String.class, "authStatus", false, "AUTH_STATUS");
        public final static Property MemberId = new Property(3, String.class, "memberId", false, "MEMBER_ID");
        public final static Property ExpiryDate = new Property(4, String.class, "expiryDate", false, "EXPIRY_DATE");
        public final static Property LastFour = new Property(5, String.class, "lastFour", false, "LAST_FOUR");
        public final static Property BankName = new Property(6, String.class, "bankName", false, "BANK_NAME");
        public final static Property BankEnName = new Property(7, String.class, "bankEnName", false, "BANK_ENGLISG_NAME");
        public final static Property UpdateData = new Property(8, String.class, "updateData", false, "UPDATE_DATA");
        public final static Property DeleteData = new Property(9, String.class, "deleteData", false, "DELETE_DATA");
    }


    public CreditCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement adds IF NOT EXISTS, so repeated calls leave an
        // existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the binding order below. Besides
        // _id, UPDATE_DATA and DELETE_DATA are the only columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CREDIT_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USE_STATUS\" TEXT NOT NULL ," + // 1: useStatus
                "\"AUTH_STATUS\" TEXT NOT NULL ," + // 2: authStatus
                "\"MEMBER_ID\" TEXT NOT NULL ," + // 3: memberId
                "\"EXPIRY_DATE\" TEXT NOT NULL ," + // 4: expiryDate
                "\"LAST_FOUR\" TEXT NOT NULL ," + // 5: lastFour
                "\"BANK_NAME\" TEXT NOT NULL ," + // 6: bankName
                "\"BANK_ENGLISG_NAME\" TEXT NOT NULL ," + // 7: bankEnName
                "\"UPDATE_DATA\" TEXT," + // 8: updateData
                "\"DELETE_DATA\" TEXT);"); // 9: deleteData
    }

    protected final void bindValues(SQLiteStatement stmt, com.cytaro.cytaro_app.greendao.gen.RecordEntity entity) {
        // Clears earlier bindings so that an optional field that is null here is stored as NULL
        // rather than inheriting the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These seven fields are bound unchecked, so each getter must return a non-null value.
        // Android's bindString throws IllegalArgumentException on null, and the NOT NULL columns
        // would reject it as well.
        stmt.bindString(2, entity.getUseStatus());
        stmt.bindString(3, entity.getAuthStatus());
        stmt.bindString(4, entity.getMemberId());
        stmt.bindString(5, entity.getExpiryDate());
        stmt.bindString(6, entity.getLastFour());
        stmt.bindString(7, entity.getBankName());
        stmt.bindString(8, entity.getBankEnName());
 
        // The parameter is left unbound when the value is null, so after clearBindings the column
        // receives NULL.
        String updateData = entity.getUpdateData();
        if (updateData != null) {
            stmt.bindString(9, updateData);
        }
 
        String deleteData = entity.getDeleteData();
        if (deleteData != null) {
            stmt.bindString(10, deleteData);
        }
    }


    /**
     * This overload mirrors the SQLiteStatement one for greenDAO's DatabaseStatement, and both
     * must be kept in step.
     */
    protected final void bindValues(DatabaseStatement stmt, com.cytaro.cytaro_app.greendao.gen.RecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUseStatus());
        stmt.bindString(3, entity.getAuthStatus());
        stmt.bindString(4, entity.getMemberId());
        stmt.bindString(5, entity.getExpiryDate());
        stmt.bindString(6, entity.getLastFour());
        stmt.bindString(7, entity.getBankName());
        stmt.bindString(8, entity.getBankEnName());
 
        String updateData = entity.getUpdateData();
        if (updateData != null) {
            stmt.bindString(9, updateData);
        }
 
        String deleteData = entity.getDeleteData();
        if (deleteData != null) {
            stmt.bindString(10, deleteData);
        }
    }


    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    /**
     * Only the nullable columns at positions 8 and 9 are tested with isNull, so they come back as
     * null. For example, with offset 2, deleteData is read from cursor column 11.
     */
    public com.cytaro.cytaro_app.greendao.gen.RecordEntity readEntity(Cursor cursor, int offset) {
        com.cytaro.cytaro_app.greendao.gen.RecordEntity entity = new com.cytaro.cytaro_app.greendao.gen.RecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // useStatus
            cursor.getString(offset + 2), // authStatus
            cursor.getString(offset + 3), // memberId
            cursor.getString(offset + 4), // expiryDate
            cursor.getString(offset + 5), // lastFour
            cursor.getString(offset + 6), // bankName
            cursor.getString(offset + 7), // bankEnName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateData
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // deleteData
        );
        return entity;
    }

     
    /**
     * Overwrites every field of the given entity from the row, including the id, using the same
     * offsets as the constructing form.
     */
    public void readEntity(Cursor cursor, com.cytaro.cytaro_app.greendao.gen.RecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUseStatus(cursor.getString(offset + 1));
        entity.setAuthStatus(cursor.getString(offset + 2));
        entity.setMemberId(cursor.getString(offset + 3));
        entity.setExpiryDate(cursor.getString(offset + 4));
        entity.setLastFour(cursor.getString(offset + 5));
        entity.setBankName(cursor.getString(offset + 6));
        entity.setBankEnName(cursor.getString(offset + 7));
        entity.setUpdateData(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeleteData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    
    /**
     * The row id from the insert becomes the entity id. AUTOINCREMENT makes it larger than any id
     * the table has handed out before.
     */
    protected final Long updateKeyAfterInsert(com.cytaro.cytaro_app.greendao.gen.RecordEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    
    public Long getKey(com.cytaro.cytaro_app.greendao.gen.RecordEntity entity) {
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
    protected boolean hasKey(RecordEntity entity) {
        // A non-null id marks the entity as stored, so save() updates it instead of inserting it.
        return entity.getId() != null;
    }

}
