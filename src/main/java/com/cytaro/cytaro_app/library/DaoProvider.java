/*
 * Lazily creates one shared greenDAO session over the "DB_CYTARO" database and hands its DAOs to
 * callers. The first getInstance call opens the database for writing. Later calls return that same
 * object and ignore their context. Each getter returns a DAO cached by the session, and
 * clearAllTables empties the same eleven tables the getters expose.
 */
package com.cytaro.cytaro_app.library;

import android.content.Context;

import com.cytaro.cytaro_app.greendao.BindBankDao;
import com.cytaro.cytaro_app.greendao.CashFeedbackDao;
import com.cytaro.cytaro_app.greendao.ChatRecordDao;
import com.cytaro.cytaro_app.greendao.CreditCardDao;
import com.cytaro.cytaro_app.greendao.DaoMaster;
import com.cytaro.cytaro_app.greendao.DaoSession;
import com.cytaro.cytaro_app.greendao.DepositATMDao;
import com.cytaro.cytaro_app.greendao.EdocResuDao;
import com.cytaro.cytaro_app.greendao.MyCardItemDao;
import com.cytaro.cytaro_app.greendao.NewMessageDao;
import com.cytaro.cytaro_app.greendao.SystemConfigDao;
import com.cytaro.cytaro_app.greendao.UserDao;
import com.cytaro.cytaro_app.greendao.WithdrawBankDao;
import com.cytaro.cytaro_app.greendao.gen.UpgradeOpenHelper;

import org.greenrobot.greendao.database.Database;

public class DaoProvider {
    private static DaoProvider instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Database database;

    /**
     * The writable database is opened here rather than on the first query, so the first
     * getInstance call carries that cost on its calling thread.
     */
    private DaoProvider(Context context) {
        UpgradeOpenHelper helper = new UpgradeOpenHelper(context, "DB_CYTARO", null);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        database = daoSession.getDatabase();
    }

    public static DaoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DaoProvider(context);
        }

        return instance;
    }


    /**
     * Returns the session's own Database, so raw SQL or transactions run on the same connection
     * the DAOs use.
     */
    public Database getDatabase() {
        return database;
    }

    public DaoSession getSession() {
        return daoSession;
    }

    public UserDao getUserDao() {
        return daoSession.getUserDao();
    }

    public EdocResuDao getEdocResuDao() {
        return daoSession.getEdocResuDao();
    }

    public NewMessageDao getNewMessageDao() {
        return daoSession.getNewMessageDao();
    }

    public ChatRecordDao getChatRecordDao() {
        return daoSession.getChatRecordDao();
    }

    public CashFeedbackDao getCashFeedbackDao() {
        return daoSession.getCashFeedbackDao();
    }

    /**
     * No transaction is opened around these calls here, so an exception partway leaves the tables
     * before it already emptied and the ones after it untouched. The order of the calls matters
     * only in that case.
     */
    public void clearAllTables() {
        daoSession.getUserDao().deleteAll();
        daoSession.getNewMessageDao().deleteAll();
        daoSession.getChatRecordDao().deleteAll();
        daoSession.getEdocResuDao().deleteAll();
        daoSession.getMyCardItemDao().deleteAll();
        daoSession.getCreditCardDao().deleteAll();
        daoSession.getBindBankDao().deleteAll();
        daoSession.getCashFeedbackDao().deleteAll();
        daoSession.getSystemConfigDao().deleteAll();
        daoSession.getDepositATMDao().deleteAll();
        daoSession.getWithdrawBankDao().deleteAll();
    }


    /**
     * Like every getter here, this is a thin pass-through; the session creates its DAOs once, so
     * repeated calls hand back the same object.
     */
    public SystemConfigDao getSystemConfigDao() {
        return daoSession.getSystemConfigDao();
    }


    public DepositATMDao getDepositATMDao() {
        return daoSession.getDepositATMDao();
    }

    public CreditCardDao getCreditCardDao() {
        return daoSession.getCreditCardDao();
    }

    public BindBankDao getBindBankDao() {
        return daoSession.getBindBankDao();
    }

    public WithdrawBankDao getWithdrawBankDao() {
        return daoSession.getWithdrawBankDao();
    }

    public MyCardItemDao getMyCardItemDao() {
        return daoSession.getMyCardItemDao();
    }
}
