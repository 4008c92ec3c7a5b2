/*
 * Maps BindBank objects to rows of the BIND_BANK SQLite table for greenDAO's AbstractDao.
 * Properties gives each field an ordinal that serves as its cursor column (offset + ordinal) and,
 * plus one, as its statement bind position. createTable, the two bindValues overloads and both
 * readEntity methods all follow that same order, so a column change must be made in every one of
 * them. The Long _id is the key: it may be null before insert, is filled by SQLite's AUTOINCREMENT
 * and is written back into the entity by updateKeyAfterInsert.
 */
package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.BindBank;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIND_BANK".
*/
public class BindBankDao extends AbstractDao<BindBank, Long> {

    /**
     * Must match the table name quoted in createTable's SQL.
     */
    public static final String TABLENAME = "BIND_BANK";

    /**
     * Properties of entity BindBank.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * Id is the key, and its column keeps the name _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 8 are the NOT NULL text columns, which the binders bind without a null
         * check.
         */
        public final static Property UseType = new Property(1, String.class, "useType", false, "USE_TYPE");
        public final static Property BankName = new Property(2, String.class, "bankName", false, "BANK_NAME");
        public final static Property BankSubName = new Property(3, String.class, "bankSubName", false, "BANK_SUB_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property BankAccount = new Property(5, String.class, "bankAccount", false, "BANK_ACCOUNT");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property AuthStatus = new Property(7, String.class, "authStatus", false, "AUTH_STATUS");
        public final static Property Value = new Property(8, String.class, "value", false, "VALUE");
        /**
         * Ordinals 9 to 16 are optional; a null field leaves its column NULL.
         */
        public final static Property PauseData = new Property(9, String.class, "pauseData", false, "PAUSE_DATA");
        public final static Property DeleteData = new Property(10, String.class, "deleteData", false, "DELETE_DATA");
        public final static Property RefundData = new Property(11, String.class, "refundData", false, "REFUND_DATA");
        public final static Property ChangeData = new Property(12, String.class, "changeData", false, "CHANGE_DATA");
        public final static Property EnableData = new Property(13, String.class, "enableData", false, "ENABLE_DATA");
        public final static Property FundData = new Property(14, String.class, "fundData", false, "FUND_DATA");
        public final static Property RefFundData = new Property(15, String.class, "refFundData", false, "REF_FUND_DATA");
        public final static Property CancelData = new Property(16, String.class, "cancelData", false, "CANCEL_DATA");
    }


    /**
     * Both arguments are passed straight to AbstractDao.
     */
    public BindBankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the ordinal order that the binders and readers use; the eight
        // columns after _id are NOT NULL, and the last eight allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_BANK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USE_TYPE\" TEXT NOT NULL ," + // 1: useType
                "\"BANK_NAME\" TEXT NOT NULL ," + // 2: bankName
                "\"BANK_SUB_NAME\" TEXT NOT NULL ," + // 3: bankSubName
                "\"NAME\" TEXT NOT NULL ," + // 4: name
                "\"BANK_ACCOUNT\" TEXT NOT NULL ," + // 5: bankAccount
                "\"STATUS\" TEXT NOT NULL ," + // 6: status
                "\"AUTH_STATUS\" TEXT NOT NULL ," + // 7: authStatus
                "\"VALUE\" TEXT NOT NULL ," + // 8: value
                "\"PAUSE_DATA\" TEXT," + // 9: pauseData
                "\"DELETE_DATA\" TEXT," + // 10: deleteData
                "\"REFUND_DATA\" TEXT," + // 11: refundData
                "\"CHANGE_DATA\" TEXT," + // 12: changeData
                "\"ENABLE_DATA\" TEXT," + // 13: enableData
                "\"FUND_DATA\" TEXT," + // 14: fundData
                "\"REF_FUND_DATA\" TEXT," + // 15: refFundData
                "\"CANCEL_DATA\" TEXT);"); // 16: cancelData
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BindBank entity) {
        // Bindings left by the previous entity are cleared first; without this, a skipped null
        // field would reuse the last row's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Positions are ordinal + 1, so useType (ordinal 1) binds at 2 and cancelData (16) binds
        // at 17. These eight required fields have no null check and must be non-null, because the
        // schema declares them NOT NULL.
        stmt.bindString(2, entity.getUseType());
        stmt.bindString(3, entity.getBankName());
        stmt.bindString(4, entity.getBankSubName());
        stmt.bindString(5, entity.getName());
        stmt.bindString(6, entity.getBankAccount());
        stmt.bindString(7, entity.getStatus());
        stmt.bindString(8, entity.getAuthStatus());
        stmt.bindString(9, entity.getValue());
 
        String pauseData = entity.getPauseData();
        // Optional field: a null value leaves position 10 unbound, which is NULL after
        // clearBindings.
        if (pauseData != null) {
            stmt.bindString(10, pauseData);
        }
 
        String deleteData = entity.getDeleteData();
        if (deleteData != null) {
            stmt.bindString(11, deleteData);
        }
 
        String refundData = entity.getRefundData();
        if (refundData != null) {
            stmt.bindString(12, refundData);
        }
 
        String changeData = entity.getChangeData();
        if (changeData != null) {
            stmt.bindString(13, changeData);
        }
 
        String enableData = entity.getEnableData();
        if (enableData != null) {
            stmt.bindString(14, enableData);
        }
 
        String fundData = entity.getFundData();
        if (fundData != null) {
            stmt.bindString(15, fundData);
        }
 
        String refFundData = entity.getRefFundData();
        if (refFundData != null) {
            stmt.bindString(16, refFundData);
        }
 
        String cancelData = entity.getCancelData();
        if (cancelData != null) {
            // The highest position is 17, one more than the table's 16 non-key columns.
            stmt.bindString(17, cancelData);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindBank entity) {
        // Same binding as the SQLiteStatement overload, done through greenDAO's statement wrapper;
        // both overloads must change together when fields change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUseType());
        stmt.bindString(3, entity.getBankName());
        stmt.bindString(4, entity.getBankSubName());
        stmt.bindString(5, entity.getName());
        stmt.bindString(6, entity.getBankAccount());
        stmt.bindString(7, entity.getStatus());
        stmt.bindString(8, entity.getAuthStatus());
        stmt.bindString(9, entity.getValue());
 
        String pauseData = entity.getPauseData();
        if (pauseData != null) {
            stmt.bindString(10, pauseData);
        }
 
        String deleteData = entity.getDeleteData();
        if (deleteData != null) {
            stmt.bindString(11, deleteData);
        }
 
        String refundData = entity.getRefundData();
        if (refundData != null) {
            stmt.bindString(12, refundData);
        }
 
        String changeData = entity.getChangeData();
        if (changeData != null) {
            stmt.bindString(13, changeData);
        }
 
        String enableData = entity.getEnableData();
        if (enableData != null) {
            stmt.bindString(14, enableData);
        }
 
        String fundData = entity.getFundData();
        if (fundData != null) {
            stmt.bindString(15, fundData);
        }
 
        String refFundData = entity.getRefFundData();
        if (refFundData != null) {
            stmt.bindString(16, refFundData);
        }
 
        String cancelData = entity.getCancelData();
        if (cancelData != null) {
            stmt.bindString(17, cancelData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; the key sits at offset +
        // 0 and may be NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BindBank readEntity(Cursor cursor, int offset) {
        // Required columns are read with getString directly, while optional ones check isNull
        // first and yield null; with offset 0, bankAccount comes from column 5.
        BindBank entity = new BindBank(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // useType
            cursor.getString(offset + 2), // bankName
            cursor.getString(offset + 3), // bankSubName
            cursor.getString(offset + 4), // name
            cursor.getString(offset + 5), // bankAccount
            cursor.getString(offset + 6), // status
            cursor.getString(offset + 7), // authStatus
            cursor.getString(offset + 8), // value
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pauseData
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deleteData
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // refundData
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // changeData
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // enableData
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fundData
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // refFundData
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // cancelData
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BindBank entity, int offset) {
        // Overwrites every field of an existing instance in place from the row, using the same
        // offsets as the constructing form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUseType(cursor.getString(offset + 1));
        entity.setBankName(cursor.getString(offset + 2));
        entity.setBankSubName(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setBankAccount(cursor.getString(offset + 5));
        entity.setStatus(cursor.getString(offset + 6));
        entity.setAuthStatus(cursor.getString(offset + 7));
        entity.setValue(cursor.getString(offset + 8));
        entity.setPauseData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeleteData(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRefundData(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChangeData(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEnableData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFundData(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRefFundData(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCancelData(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BindBank entity, long rowId) {
        // Copies the row id SQLite produced into the entity, so hasKey then returns true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BindBank entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected boolean hasKey(BindBank entity) {
        // Unlike getKey, this dereferences entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

}
