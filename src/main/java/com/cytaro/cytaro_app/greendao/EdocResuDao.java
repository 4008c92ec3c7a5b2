package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.EdocResu;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EDOC_RESU".
 */
public class EdocResuDao extends AbstractDao<EdocResu, Long> {

    public static final String TABLENAME = "EDOC_RESU";

    /**
     * Properties of entity EdocResu.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the CREATE statement and its offset in the
         * cursor. Reorder both together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RegId = new Property(1, String.class, "regId", false, "REG_ID");
        public final static Property TransferNo = new Property(2, String.class, "transferNo", false, "TRANSFER_NO");
        public final static Property TransferAmount = new Property(3, String.class, "transferAmount", false, "TRANSFER_AMOUNT");
    }

    public EdocResuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is skipped instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EDOC_RESU\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REG_ID\" TEXT ," + // 1: regId
                "\"TRANSFER_NO\" TEXT ," + // 2: transferNo
                "\"TRANSFER_AMOUNT\" TEXT);"); // 3: transferAmount
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EdocResu entity) {
        // Null fields are not bound. Clearing first stops a value from the previous entity from
        // staying on the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the column NULL, so SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }
        String regId = entity.getRegId();
        if (regId != null) {
            stmt.bindString(2, regId);
        }
        String transferNo = entity.getTransferNo();
        if (transferNo != null) {
            stmt.bindString(3, transferNo);
        }
        String transferAmount = entity.getTransferAmount();
        if (transferAmount != null) {
            stmt.bindString(4, transferAmount);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EdocResu entity) {
        // Same binding as above, through greenDAO's statement wrapper.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String regId = entity.getRegId();
        if (regId != null) {
            stmt.bindString(2, regId);
        }
        String transferNo = entity.getTransferNo();
        if (transferNo != null) {
            stmt.bindString(3, transferNo);
        }
        String transferAmount = entity.getTransferAmount();
        if (transferAmount != null) {
            stmt.bindString(4, transferAmount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, e.g. after another table's
        // columns in a join. Column 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EdocResu readEntity(Cursor cursor, int offset) {
        EdocResu entity = new EdocResu(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // regId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // transferNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // transferAmount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EdocResu entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTransferNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTransferAmount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(EdocResu entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the rowid SQLite returns is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EdocResu entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EdocResu entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this DAO can be updated after insert.
        return true;
    }
}
