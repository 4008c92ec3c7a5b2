/*
 * Reads entities from the local greenDAO tables, getting each DAO from DaoProvider for the stored
 * Context on every call. Every method calls detachAll on its DAO first, which in greenDAO clears
 * the DAO's identity scope, so the query builds entities from current rows instead of returning
 * instances loaded earlier. findChatRecord filters by user id and returns one record,
 * listNewMessages sorts by date, and the other methods return all rows of their table with no
 * ordering.
 */
package com.cytaro.cytaro_app.dao;

import com.cytaro.cytaro_app.greendao.BindBankDao;
import com.cytaro.cytaro_app.greendao.CashFeedbackDao;
import com.cytaro.cytaro_app.greendao.ChatRecordDao;
import com.cytaro.cytaro_app.greendao.CreditCardDao;
import com.cytaro.cytaro_app.greendao.DepositATMDao;
import com.cytaro.cytaro_app.greendao.EdocResuDao;
import com.cytaro.cytaro_app.greendao.MyCardItemDao;
import com.cytaro.cytaro_app.greendao.NewMessageDao;
import com.cytaro.cytaro_app.greendao.SystemConfigDao;
import com.cytaro.cytaro_app.greendao.UserDao;
import com.cytaro.cytaro_app.greendao.WithdrawBankDao;
import com.cytaro.cytaro_app.greendao.gen.BindBank;
import com.cytaro.cytaro_app.greendao.gen.CashFeedback;
import com.cytaro.cytaro_app.greendao.gen.ChatRecord;
import com.cytaro.cytaro_app.greendao.gen.EdocResu;
import com.cytaro.cytaro_app.greendao.gen.HistoryRecordEntity;
import com.cytaro.cytaro_app.greendao.gen.KeyValueEntity;
import com.cytaro.cytaro_app.greendao.gen.MyCardItem;
import com.cytaro.cytaro_app.greendao.gen.NewMessage;
import com.cytaro.cytaro_app.greendao.gen.RecordEntity;
import com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity;
import com.cytaro.cytaro_app.greendao.gen.User;
import com.cytaro.cytaro_app.library.DaoProvider;

import java.util.List;

import com.cytaro.cytaro_app.greendao.DaoSession;

public class DbRepository {
    private final DaoSession session;
    private final android.content.Context context;
    private boolean cacheReady = false;
    private boolean cacheDirty = false;

    public DbRepository(android.content.Context context) {
        // Fetched once here, while each method below asks DaoProvider for its DAO again on every
        // call.
        this.session = com.cytaro.cytaro_app.library.DaoProvider.getInstance(context).getSession();
        this.context = context;
    }

    /**
     * Returns the first row whose userId equals regId, or null when none match; the query sets no
     * order, so the database decides which of several matching rows comes first.
     */
    public ChatRecord findChatRecord(Long regId) {
        // The first call repeats the detachAll() done on the next DAO and has no other use here.
        DaoProvider.getInstance(context).getChatRecordDao().detachAll();
        ChatRecordDao dao = DaoProvider.getInstance(context).getChatRecordDao();

        dao.detachAll();
        List<ChatRecord> list = dao.queryBuilder().where(ChatRecordDao.Properties.userId.eq(regId)).build().list();
        // Handles both a null and an empty result before reading element 0.
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    public List<NewMessage> listNewMessages() {
        NewMessageDao dao = DaoProvider.getInstance(context).getNewMessageDao();
        dao.detachAll();
        // Ascending on the Date property, so rows with earlier values come first.
        return dao.queryBuilder().orderAsc(NewMessageDao.Properties.Date).list();
    }

    public List<BindBank> listBindBanks() {
        BindBankDao dao = DaoProvider.getInstance(context).getBindBankDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }


    public List<EdocResu> listEdocResus() {
        EdocResuDao dao = DaoProvider.getInstance(context).getEdocResuDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }

    /**
     * The element type is KeyValueEntity although the DAO is WithdrawBankDao; listSystemConfigs,
     * listDepositAtms and listCreditCards likewise return types named unlike their DAOs.
     */
    public List<KeyValueEntity> listWithdrawBanks() {
        WithdrawBankDao dao = DaoProvider.getInstance(context).getWithdrawBankDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }

    public List<CashFeedback> listCashFeedbacks() {
        CashFeedbackDao dao =  DaoProvider.getInstance(context).getCashFeedbackDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }

    public List<HistoryRecordEntity> listSystemConfigs() {
        SystemConfigDao dao = DaoProvider.getInstance(context).getSystemConfigDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }


    public List<SmallRecordEntity> listDepositAtms() {
        DepositATMDao dao = DaoProvider.getInstance(context).getDepositATMDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }

    public List<RecordEntity> listCreditCards(){
        CreditCardDao dao = DaoProvider.getInstance(context).getCreditCardDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }

    public List<MyCardItem> listMyCardItems() {
        MyCardItemDao dao = DaoProvider.getInstance(context).getMyCardItemDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }

    /**
     * Returns greendao.gen.User entities, a different class from the Parcelable db.User.
     */
    public List<User> listUsers() {
        UserDao dao = DaoProvider.getInstance(context).getUserDao();
        dao.detachAll();
        return dao.queryBuilder().list();
    }
}
