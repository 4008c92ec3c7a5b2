/*
 * Abstract Room database that exposes ten DAO accessors for a concrete subclass to implement.
 * Several DAO types here, such as CreditCardDao and EdocResuDao, are db-package classes that share
 * simple names with the greendao DAOs, and the fully qualified names tell them apart.
 */
package com.cytaro.cytaro_app.db;

public abstract class EzPayDatabase extends androidx.room.RoomDatabase {

    public abstract com.cytaro.cytaro_app.db.TalkMessageDao talkMessageDao();

    public abstract com.cytaro.cytaro_app.db.UserDao2 userDao();

    public abstract com.cytaro.cytaro_app.db.ItemDao itemDao();

    public abstract com.cytaro.cytaro_app.db.CreditCardDao creditCardDao();

    public abstract com.cytaro.cytaro_app.db.CashFeedbackDao2 cashFeedbackDao();

    public abstract com.cytaro.cytaro_app.db.DepositAtmDao depositAtmDao();

    public abstract com.cytaro.cytaro_app.db.EdocResuDao edocResuDao();

    public abstract com.cytaro.cytaro_app.db.MyCardItemDao2 myCardItemDao();

    public abstract com.cytaro.cytaro_app.db.SystemConfigDao2 systemConfigDao();

    public abstract com.cytaro.cytaro_app.db.WithdrawBankDao2 withdrawBankDao();
}
