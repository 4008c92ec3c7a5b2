package com.cytaro.cytaro_app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaro.cytaro_app.greendao.gen.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must match the quoted table name in createTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.
     */
    public static class Properties {
        /**
         * Ordinals follow the column order in createTable, and the bind index is ordinal + 1, so
         * ModifyDate (12) binds at slot 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkRegId = new Property(1, String.class, "talkRegId", false, "TALK_REG_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Company = new Property(7, String.class, "company", false, "COMPANY");
        /**
         * The Relationship is stored through relationConverter as an INTEGER, not by name or
         * ordinal here.
         */
        public final static Property Relation = new Property(8, User.Relationship.class, "relation", false, "RELATION");
        public final static Property Nickname = new Property(9, String.class, "nickname", false, "NICKNAME");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public final static Property LoginCount = new Property(11, int.class, "loginCount", false, "LOGIN_COUNT");
        public final static Property ModifyDate = new Property(12, java.util.Date.class, "modifyDate", false, "MODIFY_DATE");
    }

    /**
     * One converter per DAO serves both bindValues overloads and both readEntity overloads, so
     * reads and writes use the same mapping.
     */
    private final User.FriendStatusConverter relationConverter = new User.FriendStatusConverter();

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, a repeated call fails once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LEVEL and LOGIN_COUNT are NOT NULL because their fields are primitive ints; RELATION and
        // MODIFY_DATE are nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_REG_ID\" TEXT ," + // 1: talkRegId
                "\"NAME\" TEXT ," + // 2: name
                "\"EMAIL\" TEXT ," + // 3: email
                "\"PHONE\" TEXT ," + // 4: phone
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"ADDRESS\" TEXT ," + // 6: address
                "\"COMPANY\" TEXT ," + // 7: company
                "\"RELATION\" INTEGER ," + // 8: relation
                "\"NICKNAME\" TEXT ," + // 9: nickname
                "\"DESCRIPTION\" TEXT ," + // 10: description
                "\"LOGIN_COUNT\" INTEGER NOT NULL ," + // 11: loginCount
                "\"MODIFY_DATE\" INTEGER);"); // 12: modifyDate
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused and null fields skip their bind, so clearing stops the previous
        // user's values from being written. Cleared slots become NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String talkRegId = entity.getTalkRegId();
        if (talkRegId != null) {
            stmt.bindString(2, talkRegId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        // level is a primitive int and is always bound.
        stmt.bindLong(6, entity.getLevel());
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }
        User.Relationship relation = entity.getRelation();
        // The converter is only called for a non-null relation, and a null relation is stored as
        // NULL.
        if (relation != null) {
            stmt.bindLong(9, relationConverter.convertToDatabaseValue(relation));
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(10, nickname);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        // loginCount is a primitive int and is always bound.
        stmt.bindLong(12, entity.getLoginCount());
        java.util.Date modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            // Stored as epoch milliseconds, so new Date(2000) becomes 2000.
            stmt.bindLong(13, modifyDate.getTime());
        }
    }

    /**
     * This binds exactly as the SQLiteStatement overload does, and the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String talkRegId = entity.getTalkRegId();
        if (talkRegId != null) {
            stmt.bindString(2, talkRegId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getLevel());
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }
        User.Relationship relation = entity.getRelation();
        if (relation != null) {
            stmt.bindLong(9, relationConverter.convertToDatabaseValue(relation));
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(10, nickname);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getLoginCount());
        java.util.Date modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindLong(13, modifyDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // NULL columns are checked with isNull first, so a NULL RELATION gives null without
        // calling the converter. LEVEL and LOGIN_COUNT are NOT NULL and read directly. Offsets
        // must follow the Properties ordinals.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkRegId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.getInt(offset + 5), // level
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company
            cursor.isNull(offset + 8) ? null : relationConverter.convertToEntityProperty(cursor.getInt(offset + 8)), // relation
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
            cursor.getInt(offset + 11), // loginCount
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)) // modifyDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTalkRegId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The converter sees only non-null stored integers.
        entity.setRelation(cursor.isNull(offset + 8) ? null : relationConverter.convertToEntityProperty(cursor.getInt(offset + 8)));
        entity.setNickname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLoginCount(cursor.getInt(offset + 11));
        entity.setModifyDate(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the value SQLite gave _id and becomes the user's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // The entity must be non-null; getKey is the variant that accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
