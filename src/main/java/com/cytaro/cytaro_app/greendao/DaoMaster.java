package com.cytaro.cytaro_app.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Changing it makes existing databases count as another version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are independent, so the order only affects which table is created first.
        UserDao.createTable(db, ifNotExists);
        EdocResuDao.createTable(db, ifNotExists);
        NewMessageDao.createTable(db, ifNotExists);
        ChatRecordDao.createTable(db, ifNotExists);
        CashFeedbackDao.createTable(db, ifNotExists);
        CreditCardDao.createTable(db, ifNotExists);
        BindBankDao.createTable(db, ifNotExists);
        SystemConfigDao.createTable(db, ifNotExists);
        DepositATMDao.createTable(db, ifNotExists);
        WithdrawBankDao.createTable(db, ifNotExists);
        MyCardItemDao.createTable(db, ifNotExists);
    }

    /**
     * Wraps the platform database in greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession reads from daoConfigMap must be registered here. Without it,
        // get() returns null and clone() throws.
        registerDaoClass(UserDao.class);
        registerDaoClass(EdocResuDao.class);
        registerDaoClass(NewMessageDao.class);
        registerDaoClass(ChatRecordDao.class);
        registerDaoClass(CashFeedbackDao.class);
        registerDaoClass(CreditCardDao.class);
        registerDaoClass(BindBankDao.class);
        registerDaoClass(SystemConfigDao.class);
        registerDaoClass(DepositATMDao.class);
        registerDaoClass(WithdrawBankDao.class);
        registerDaoClass(MyCardItemDao.class);
    }

    public DaoSession newSession() {
        // A session-scoped identity scope caches entities per session, so the same row loaded
        // twice gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // With false, an existing table is an error rather than skipped. This runs only on a
            // fresh database file.
            createAllTables(db, false);
        }
    }
}
