package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.MyCardItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_CARD_ITEM".
 */
public class MyCardItemDao extends AbstractDao<MyCardItem, Long> {

    /**
     * Must match the quoted table name in createTable, because statements built from Properties
     * target this table.
     */
    public static final String TABLENAME = "MY_CARD_ITEM";

    /**
     * Properties of entity MyCardItem.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its cursor offset in
         * readEntity. The bind index is ordinal + 1, so ItemCount (6) binds at slot 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemName = new Property(1, String.class, "itemName", false, "ITEM_NAME");
        public final static Property ItemCode = new Property(2, String.class, "itemCode", false, "ITEM_CODE");
        public final static Property ItemStatus = new Property(3, String.class, "itemStatus", false, "ITEM_STATUS");
        public final static Property ItemTel = new Property(4, String.class, "itemTel", false, "ITEM_TEL");
        public final static Property ItemFax = new Property(5, String.class, "itemFax", false, "ITEM_FAX");
        public final static Property ItemCount = new Property(6, int.class, "itemCount", false, "ITEM_COUNT");
    }

    public MyCardItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, calling this on a database that already has the table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, and AUTOINCREMENT stops ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_CARD_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_NAME\" TEXT ," + // 1: itemName
                "\"ITEM_CODE\" TEXT ," + // 2: itemCode
                "\"ITEM_STATUS\" TEXT ," + // 3: itemStatus
                "\"ITEM_TEL\" TEXT ," + // 4: itemTel
                "\"ITEM_FAX\" TEXT ," + // 5: itemFax
                "\"ITEM_COUNT\" INTEGER NOT NULL);"); // 6: itemCount
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCardItem entity) {
        // The statement is reused and null fields are skipped below, so clearing stops a previous
        // entity's value from staying bound. A cleared slot is written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(2, itemName);
        }
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(3, itemCode);
        }
        String itemStatus = entity.getItemStatus();
        if (itemStatus != null) {
            stmt.bindString(4, itemStatus);
        }
        String itemTel = entity.getItemTel();
        if (itemTel != null) {
            stmt.bindString(5, itemTel);
        }
        String itemFax = entity.getItemFax();
        if (itemFax != null) {
            stmt.bindString(6, itemFax);
        }
        // itemCount is a primitive and ITEM_COUNT is NOT NULL, so it is always bound.
        stmt.bindLong(7, entity.getItemCount());
    }

    /**
     * This binds exactly as the SQLiteStatement overload does, and the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCardItem entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(2, itemName);
        }
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(3, itemCode);
        }
        String itemStatus = entity.getItemStatus();
        if (itemStatus != null) {
            stmt.bindString(4, itemStatus);
        }
        String itemTel = entity.getItemTel();
        if (itemTel != null) {
            stmt.bindString(5, itemTel);
        }
        String itemFax = entity.getItemFax();
        if (itemFax != null) {
            stmt.bindString(6, itemFax);
        }
        stmt.bindLong(7, entity.getItemCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyCardItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits, so the row may carry other columns
        // before it. Nullable columns go through isNull so NULL becomes null; ITEM_COUNT is NOT
        // NULL and skips the check.
        MyCardItem entity = new MyCardItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemTel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // itemFax
            cursor.getInt(offset + 6) // itemCount
        );
        return entity;
    }

    /**
     * Refills an existing instance and must use the same offsets as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, MyCardItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemFax(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemCount(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyCardItem entity, long rowId) {
        // rowId is the value SQLite gave _id, and writing it back lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyCardItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyCardItem entity) {
        // The entity must be non-null, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
