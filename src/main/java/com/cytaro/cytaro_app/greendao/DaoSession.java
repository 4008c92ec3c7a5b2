package com.cytaro.cytaro_app.greendao;

import java.util.Map;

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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig edocResuDaoConfig;
    private final DaoConfig newMessageDaoConfig;
    private final DaoConfig chatRecordDaoConfig;
    private final DaoConfig cashFeedbackDaoConfig;
    private final DaoConfig creditCardDaoConfig;
    private final DaoConfig bindBankDaoConfig;
    private final DaoConfig systemConfigDaoConfig;
    private final DaoConfig depositATMDaoConfig;
    private final DaoConfig withdrawBankDaoConfig;
    private final DaoConfig myCardItemDaoConfig;

    private final UserDao userDao;
    private final EdocResuDao edocResuDao;
    private final NewMessageDao newMessageDao;
    private final ChatRecordDao chatRecordDao;
    private final CashFeedbackDao cashFeedbackDao;
    private final CreditCardDao creditCardDao;
    private final BindBankDao bindBankDao;
    private final SystemConfigDao systemConfigDao;
    private final DepositATMDao depositATMDao;
    private final WithdrawBankDao withdrawBankDao;
    private final MyCardItemDao myCardItemDao;

    /**
     * The given type applies to every DAO of this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database for the session's transactions.
        super(db);

        // Cloned because the master's configs are shared by all sessions. Each session needs its
        // own identity scope.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // IdentityScopeType.None gives this DAO no entity cache.
        userDaoConfig.initIdentityScope(type);

        edocResuDaoConfig = daoConfigMap.get(EdocResuDao.class).clone();
        edocResuDaoConfig.initIdentityScope(type);

        newMessageDaoConfig = daoConfigMap.get(NewMessageDao.class).clone();
        newMessageDaoConfig.initIdentityScope(type);

        chatRecordDaoConfig = daoConfigMap.get(ChatRecordDao.class).clone();
        chatRecordDaoConfig.initIdentityScope(type);

        cashFeedbackDaoConfig = daoConfigMap.get(CashFeedbackDao.class).clone();
        cashFeedbackDaoConfig.initIdentityScope(type);

        creditCardDaoConfig = daoConfigMap.get(CreditCardDao.class).clone();
        creditCardDaoConfig.initIdentityScope(type);

        bindBankDaoConfig = daoConfigMap.get(BindBankDao.class).clone();
        bindBankDaoConfig.initIdentityScope(type);

        systemConfigDaoConfig = daoConfigMap.get(SystemConfigDao.class).clone();
        systemConfigDaoConfig.initIdentityScope(type);

        depositATMDaoConfig = daoConfigMap.get(DepositATMDao.class).clone();
        depositATMDaoConfig.initIdentityScope(type);

        withdrawBankDaoConfig = daoConfigMap.get(WithdrawBankDao.class).clone();
        withdrawBankDaoConfig.initIdentityScope(type);

        myCardItemDaoConfig = daoConfigMap.get(MyCardItemDao.class).clone();
        myCardItemDaoConfig.initIdentityScope(type);

        // Each DAO is built from its own cloned config, after all configs are ready.
        userDao = new UserDao(userDaoConfig, this);
        edocResuDao = new EdocResuDao(edocResuDaoConfig, this);
        newMessageDao = new NewMessageDao(newMessageDaoConfig, this);
        chatRecordDao = new ChatRecordDao(chatRecordDaoConfig, this);
        cashFeedbackDao = new CashFeedbackDao(cashFeedbackDaoConfig, this);
        creditCardDao = new CreditCardDao(creditCardDaoConfig, this);
        bindBankDao = new BindBankDao(bindBankDaoConfig, this);
        systemConfigDao = new SystemConfigDao(systemConfigDaoConfig, this);
        depositATMDao = new DepositATMDao(depositATMDaoConfig, this);
        withdrawBankDao = new WithdrawBankDao(withdrawBankDaoConfig, this);
        myCardItemDao = new MyCardItemDao(myCardItemDaoConfig, this);

        // Keyed by entity class: session-level insert, update, load and delete choose the DAO by
        // the class of the object passed. Each class maps to exactly one DAO.
        registerDao(User.class, userDao);
        registerDao(EdocResu.class, edocResuDao);
        registerDao(NewMessage.class, newMessageDao);
        registerDao(ChatRecord.class, chatRecordDao);
        registerDao(CashFeedback.class, cashFeedbackDao);
        registerDao(RecordEntity.class, creditCardDao);
        registerDao(BindBank.class, bindBankDao);
        registerDao(HistoryRecordEntity.class, systemConfigDao);
        registerDao(SmallRecordEntity.class, depositATMDao);
        registerDao(KeyValueEntity.class, withdrawBankDao);
        registerDao(MyCardItem.class, myCardItemDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public EdocResuDao getEdocResuDao() {
        return edocResuDao;
    }

    public NewMessageDao getNewMessageDao() {
        return newMessageDao;
    }

    public ChatRecordDao getChatRecordDao() {
        return chatRecordDao;
    }

    public CashFeedbackDao getCashFeedbackDao() {
        return cashFeedbackDao;
    }

    public CreditCardDao getCreditCardDao() {
        return creditCardDao;
    }

    public BindBankDao getBindBankDao() {
        return bindBankDao;
    }

    public SystemConfigDao getSystemConfigDao() {
        return systemConfigDao;
    }

    public DepositATMDao getDepositATMDao() {
        return depositATMDao;
    }

    public WithdrawBankDao getWithdrawBankDao() {
        return withdrawBankDao;
    }

    public MyCardItemDao getMyCardItemDao() {
        return myCardItemDao;
    }
}
