/*
 * Maps CashFeedback objects to rows of the CASH_FEEDBACK SQLite table for greenDAO's AbstractDao,
 * which decides when each method is called. createTable builds the table, and the two bindValues
 * overloads fill insert and update statements from one entity. readKey and the readEntity
 * overloads turn cursor rows back into objects. Every method relies on the same column positions:
 * each Property ordinal is the cursor offset used when reading and is one less than the parameter
 * index used when binding. After an insert the generated row id is written back into the entity,
 * and hasKey and getKey then report it.
 */
package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.CashFeedback;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CashFeedbackDao extends AbstractDao<CashFeedback, Long> {

    public static final String TABLENAME = "CASH_FEEDBACK";

    /**
     * Properties of entity CashFeedback.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and readEntity reads this property at cursor
         * index offset + that number. Reordering these constants without changing createTable, the
         * binders and the readers breaks every mapping.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property MemberId = new Property(2, String.class, "memberId", false, "MEMBER_ID");
        public final static Property ProcessId = new Property(3, String.class, "processId", false, "PROCESS_ID");
        public final static Property SerialPass = new Property(4, String.class, "serialPass", false, "SERIAL_PASS");
        public final static Property ExpireDt = new Property(5, java.util.Date.class, "expireDt", false, "EXPIRE_DT");
        public final static Property ExchangeDt = new Property(6, java.util.Date.class, "exchangeDt", false, "EXCHANGE_DT");
        public final static Property SerialStatus = new Property(7, String.class, "serialStatus", false, "SERIAL_STATUS");
        public final static Property SerialNo = new Property(8, String.class, "serialNo", false, "SERIAL_No");
        public final static Property SerialPassword = new Property(9, String.class, "serialPassword", false, "SERIAL_PASSWORD");
        public final static Property Amount = new Property(10, String.class, "amount", false, "AMOUNT");
    }


    public CashFeedbackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone. With false, creating a table that already exists makes SQLite
        // raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Dates are kept as INTEGER epoch milliseconds. The UNIQUE on SERIAL_No makes a plain
        // insert of a second row with the same serial number fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CASH_FEEDBACK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTIVITY_ID\" TEXT NOT NULL ," + // 1: activityId
                "\"MEMBER_ID\" TEXT NOT NULL ," + // 2: memberId
                "\"PROCESS_ID\" TEXT NOT NULL ," + // 3: processId
                "\"SERIAL_PASS\" TEXT," + // 4: serialPass
                "\"EXPIRE_DT\" INTEGER," + // 5: expireDt
                "\"EXCHANGE_DT\" INTEGER," + // 6: exchangeDt
                "\"SERIAL_STATUS\" TEXT NOT NULL ," + // 7: serialStatus
                "\"SERIAL_No\" TEXT NOT NULL UNIQUE ," + // 8: serialNo
                "\"SERIAL_PASSWORD\" TEXT," + // 9: serialPassword
                "\"AMOUNT\" TEXT NOT NULL );"); // 10: amount
    }

    protected final void bindValues(SQLiteStatement stmt, com.cytaro.cytaro_app.greendao.gen.CashFeedback entity) {
        // A statement may be reused across entities, so every parameter is reset to NULL first.
        // Otherwise a nullable field that is null here would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT
        // column pick a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // NOT NULL columns are bound without a null check, so their getters must return non-null
        // values. Android's bindString rejects a null argument with an IllegalArgumentException.
        stmt.bindString(2, entity.getActivityId());
        stmt.bindString(3, entity.getMemberId());
        stmt.bindString(4, entity.getProcessId());
 
        String serialPass = entity.getSerialPass();
        if (serialPass != null) {
            stmt.bindString(5, serialPass);
        }
 
        java.util.Date expireDt = entity.getExpireDt();
        if (expireDt != null) {
            // The date is stored as milliseconds since the epoch. For example, a Date whose
            // getTime() is 86400000 is written as 86400000 and read back by readEntity as new
            // Date(86400000).
            stmt.bindLong(6, expireDt.getTime());
        }
 
        java.util.Date exchangeDt = entity.getExchangeDt();
        if (exchangeDt != null) {
            stmt.bindLong(7, exchangeDt.getTime());
        }
        stmt.bindString(8, entity.getSerialStatus());
        stmt.bindString(9, entity.getSerialNo());
 
        String serialPassword = entity.getSerialPassword();
        if (serialPassword != null) {
            stmt.bindString(10, serialPassword);
        }
        stmt.bindString(11, entity.getAmount());
    }


    /**
     * This overload has the same mapping as the SQLiteStatement one, written against greenDAO's
     * DatabaseStatement. The two must change together so both statement kinds bind identical
     * columns.
     */
    protected final void bindValues(DatabaseStatement stmt, com.cytaro.cytaro_app.greendao.gen.CashFeedback entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getActivityId());
        stmt.bindString(3, entity.getMemberId());
        stmt.bindString(4, entity.getProcessId());
 
        String serialPass = entity.getSerialPass();
        if (serialPass != null) {
            stmt.bindString(5, serialPass);
        }
 
        java.util.Date expireDt = entity.getExpireDt();
        if (expireDt != null) {
            stmt.bindLong(6, expireDt.getTime());
        }
 
        java.util.Date exchangeDt = entity.getExchangeDt();
        if (exchangeDt != null) {
            stmt.bindLong(7, exchangeDt.getTime());
        }
        stmt.bindString(8, entity.getSerialStatus());
        stmt.bindString(9, entity.getSerialNo());
 
        String serialPassword = entity.getSerialPassword();
        if (serialPassword != null) {
            stmt.bindString(10, serialPassword);
        }
        stmt.bindString(11, entity.getAmount());
    }


    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    


    /**
     * offset is the index of this table's first column in the cursor, which is non-zero when a
     * query selects other columns first; with offset 3, for example, amount is read from column
     * 13. Only nullable columns are tested with isNull, so a NULL there becomes null instead of a
     * converted value.
     */
    public com.cytaro.cytaro_app.greendao.gen.CashFeedback readEntity(Cursor cursor, int offset) {
        com.cytaro.cytaro_app.greendao.gen.CashFeedback entity = new com.cytaro.cytaro_app.greendao.gen.CashFeedback(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // activityId
            cursor.getString(offset + 2), // memberId
            cursor.getString(offset + 3), // processId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serialPass
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // expireDt
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // exchangeDt
            cursor.getString(offset + 7), // serialStatus
            cursor.getString(offset + 8), // serialNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // serialPassword
            cursor.getString(offset + 10) // amount
        );
        return entity;
    }

     
    /**
     * Refreshes an existing object in place, using the same column order and null handling as the
     * constructing readEntity.
     */
    public void readEntity(Cursor cursor, com.cytaro.cytaro_app.greendao.gen.CashFeedback entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.getString(offset + 1));
        entity.setMemberId(cursor.getString(offset + 2));
        entity.setProcessId(cursor.getString(offset + 3));
        entity.setSerialPass(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpireDt(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setExchangeDt(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setSerialStatus(cursor.getString(offset + 7));
        entity.setSerialNo(cursor.getString(offset + 8));
        entity.setSerialPassword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAmount(cursor.getString(offset + 10));
     }

    
    /**
     * Called after an insert with the row id SQLite assigned. Copying it into the entity is what
     * later makes hasKey true.
     */
    protected final Long updateKeyAfterInsert(com.cytaro.cytaro_app.greendao.gen.CashFeedback entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    
    /**
     * A null entity yields null instead of throwing.
     */
    public Long getKey(com.cytaro.cytaro_app.greendao.gen.CashFeedback entity) {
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
    protected boolean hasKey(CashFeedback entity) {
        // greenDAO's save() uses this to choose an update when the id is present and an insert
        // when it is null.
        return entity.getId() != null;
    }

}
