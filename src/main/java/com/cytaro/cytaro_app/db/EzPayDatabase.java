package com.cytaro.cytaro_app.db;

/**
 * Room database exposing one DAO accessor per table.
 */
public abstract class EzPayDatabase extends androidx.room.RoomDatabase {

    public abstract com.cytaro.cytaro_app.db.TalkMessageDao talkMessageDao();

    public abstract com.cytaro.cytaro_app.greendao.UserDao userDao();

    public abstract com.cytaro.cytaro_app.db.ItemDao itemDao();

    public abstract com.cytaro.cytaro_app.greendao.CreditCardDao creditCardDao();

    public abstract com.cytaro.cytaro_app.greendao.CashFeedbackDao cashFeedbackDao();

    public abstract com.cytaro.cytaro_app.db.DepositAtmDao depositAtmDao();

    public abstract com.cytaro.cytaro_app.greendao.EdocResuDao edocResuDao();

    public abstract com.cytaro.cytaro_app.greendao.MyCardItemDao myCardItemDao();

    public abstract com.cytaro.cytaro_app.greendao.SystemConfigDao systemConfigDao();

    public abstract com.cytaro.cytaro_app.greendao.WithdrawBankDao withdrawBankDao();
}
