/*
 * Runs as a JobIntentService job driven by the MEMBER_ID extra of each queued intent. It reads
 * each old table through DbRepository, runs most text columns through one AesEncryptor built from
 * that id, and hands the resulting arrays to the sqlit helper. Every insert or delete on sqlit
 * reports back through a DbCallback2, and only onComplete deletes the old rows through
 * DaoProvider, so a failure reported through onText leaves them in place. Four tables (credit
 * cards, deposit ATMs, card items and withdraw banks) first empty their new table and build and
 * insert their rows only from that deletion's onComplete. Callers queue work through the static
 * HELPER, which always uses JOB_ID.
 */
package com.cytaro.cytaro_app.intent_service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.cytaro.cytaro_app.model.AesEncryptor;
import com.cytaro.cytaro_app.dao.DbRepository;
import com.cytaro.cytaro_app.db.BindBank;
import com.cytaro.cytaro_app.db.CashFeedback;
import com.cytaro.cytaro_app.db.CreditCard;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.DepositAtm;
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.db.WithdrawBank;
import com.cytaro.cytaro_app.greendao.gen.EdocResu;
import com.cytaro.cytaro_app.greendao.gen.HistoryRecordEntity;
import com.cytaro.cytaro_app.greendao.gen.KeyValueEntity;
import com.cytaro.cytaro_app.greendao.gen.MyCardItem;
import com.cytaro.cytaro_app.greendao.gen.NewMessage;
import com.cytaro.cytaro_app.greendao.gen.RecordEntity;
import com.cytaro.cytaro_app.greendao.gen.SmallRecordEntity;
import com.cytaro.cytaro_app.greendao.gen.User;
import com.cytaro.cytaro_app.library.DaoProvider;
import com.cytaro.cytaro_app.library.Logger;

import dagger.android.AndroidInjection;

import java.util.Date;
import java.util.List;

/**
 * Copies the rows of the old greenDAO tables of a member into the new SQLite tables and
 * clears each old table once its rows were written successfully.
 */
public final class UpdateSQLiteIntentService extends JobIntentService {
    /**
     * Helper that receives every converted array. onHandleWork and the nested callbacks use it
     * without a null check, so it has to be assigned before work is handled. If it is still null,
     * its first use in onHandleWork throws, and the catch there ends the job without copying
     * anything.
     */
    public SQLite sqlit;
    /**
     * Job id passed to JobIntentService.enqueueWork by EnqueueHelper. JobIntentService expects the
     * same id on every enqueue for this service class, so this value must not vary between calls.
     */
    public static final int JOB_ID = 1004;
    /**
     * Log tag for every Logger.debug call here, including the start line and the success or
     * failure line that each table block writes.
     */
    public static final String TAG = "UpdateSQLiteIntentService";
    /**
     * The shared EnqueueHelper. Its constructor is private and this field creates the only
     * instance, so callers go through HELPER.enqueueWork rather than calling JobIntentService
     * directly.
     */
    public static final UpdateSQLiteIntentService.EnqueueHelper HELPER = new UpdateSQLiteIntentService.EnqueueHelper();

    /**
     * Calls AndroidInjection.inject before super.onCreate, so whatever the injector assigns to
     * this service is in place before JobIntentService starts passing work to onHandleWork.
     */
    @Override
    public void onCreate() {
        AndroidInjection.inject((Service) this);
        super.onCreate();
    }

    /**
     * Called by JobIntentService on its background thread for each queued intent. With a null or
     * empty MEMBER_ID only the debug line is logged. Otherwise the old tables are handled in a
     * fixed order. For each one the rows are read through the repository, the block is skipped
     * when the list is null or empty, each row is converted into a new-model array, and the array
     * is passed to sqlit with a callback that clears the old table only on success. A failure
     * reported for one table through onText does not stop the tables that follow.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        try {
            // The member id drives the whole job. It gates the copy below, builds the encryptor
            // and is handed to sqlit before any table is written.
            String memberId = intent.getStringExtra("MEMBER_ID");
            Logger.debug(TAG, "MemberId: " + memberId);

            // A missing extra (null) and an empty id both skip every table, leaving all old data
            // untouched.
            if (memberId != null && memberId.length() > 0) {
                Context context = this;
                // One repository instance serves every list call below, as well as the per-user
                // chat record lookup in the user block.
                DbRepository repository = new DbRepository(context);
                // A single encryptor built from the member id is shared by every table block and
                // every nested callback below, so all values encrypted in this job go through this
                // one instance.
                AesEncryptor encryptor = new AesEncryptor(memberId);
                // sqlit receives the member id before any array is inserted. Every later insert
                // and delete in this job goes through the same helper.
                this.sqlit.recordText(memberId);

                // Each table block has the same shape. A null or empty list skips the block
                // entirely, so nothing is inserted into the new table and nothing is deleted from
                // the old one.
                List<com.cytaro.cytaro_app.greendao.gen.BindBank> oldBindBanks = repository.listBindBanks();
                if (oldBindBanks != null && !oldBindBanks.isEmpty()) {
                    Logger.debug(TAG, "Update the BindBanks is start.");
                    // The new array has one slot per old row, and index i maps row i to slot i, so
                    // the insert receives the rows in the order the repository returned them.
                    BindBank[] bindBankNews = new BindBank[oldBindBanks.size()];
                    int length = bindBankNews.length;
                    for (int i = 0; i < length; ++i) {
                        // These two plain values are saved before the setters below overwrite the
                        // entity's own fields. The integer columns are parsed from these copies
                        // because, after the setters run, the entity's getters return the
                        // encrypted replacements.
                        String oldUseType = oldBindBanks.get(i).getUseType();
                        String oldAuthStatus = oldBindBanks.get(i).getAuthStatus();
                        // Each setter replaces a field on the old entity itself. The field becomes
                        // its encrypted form, or an empty string when it was null or empty. The
                        // new BindBank is then built by reading those replaced fields back.
                        oldBindBanks.get(i).setUseType(oldBindBanks.get(i).getUseType() != null && oldBindBanks.get(i).getUseType().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getUseType()) : "");
                        oldBindBanks.get(i).setBankName(oldBindBanks.get(i).getBankName() != null && oldBindBanks.get(i).getBankName().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getBankName()) : "");
                        oldBindBanks.get(i).setBankSubName(oldBindBanks.get(i).getBankSubName() != null && oldBindBanks.get(i).getBankSubName().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getBankSubName()) : "");
                        oldBindBanks.get(i).setName(oldBindBanks.get(i).getName() != null && oldBindBanks.get(i).getName().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getName()) : "");
                        oldBindBanks.get(i).setBankAccount(oldBindBanks.get(i).getBankAccount() != null && oldBindBanks.get(i).getBankAccount().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getBankAccount()) : "");
                        oldBindBanks.get(i).setStatus(oldBindBanks.get(i).getStatus() != null && oldBindBanks.get(i).getStatus().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getStatus()) : "");
                        oldBindBanks.get(i).setAuthStatus(oldBindBanks.get(i).getAuthStatus() != null && oldBindBanks.get(i).getAuthStatus().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getAuthStatus()) : "");
                        oldBindBanks.get(i).setValue(oldBindBanks.get(i).getValue() != null && oldBindBanks.get(i).getValue().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getValue()) : "");
                        oldBindBanks.get(i).setPauseData(oldBindBanks.get(i).getPauseData() != null && oldBindBanks.get(i).getPauseData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getPauseData()) : "");
                        oldBindBanks.get(i).setDeleteData(oldBindBanks.get(i).getDeleteData() != null && oldBindBanks.get(i).getDeleteData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getDeleteData()) : "");
                        oldBindBanks.get(i).setRefundData(oldBindBanks.get(i).getRefundData() != null && oldBindBanks.get(i).getRefundData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getRefundData()) : "");
                        oldBindBanks.get(i).setChangeData(oldBindBanks.get(i).getChangeData() != null && oldBindBanks.get(i).getChangeData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getChangeData()) : "");
                        oldBindBanks.get(i).setFundData(oldBindBanks.get(i).getFundData() != null && oldBindBanks.get(i).getFundData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getFundData()) : "");
                        oldBindBanks.get(i).setRefFundData(oldBindBanks.get(i).getRefFundData() != null && oldBindBanks.get(i).getRefFundData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getRefFundData()) : "");
                        oldBindBanks.get(i).setEnableData(oldBindBanks.get(i).getEnableData() != null && oldBindBanks.get(i).getEnableData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getEnableData()) : "");
                        oldBindBanks.get(i).setCancelData(oldBindBanks.get(i).getCancelData() != null && oldBindBanks.get(i).getCancelData().length() > 0 ? encryptor.encrypt(oldBindBanks.get(i).getCancelData()) : "");

                        // From here on the getters return the replaced values, so every String
                        // passed to the new BindBank is already encrypted or empty.
                        String bankAccount = oldBindBanks.get(i).getBankAccount();
                        int useType;
                        // For example, a plain use type of "3" gives useType 3, and null or ""
                        // gives 0. A non-numeric value makes Integer.parseInt throw
                        // NumberFormatException. The outer catch swallows it, which ends this
                        // table and every later table in the job.
                        if (oldUseType != null && oldUseType.length() > 0) {
                            useType = Integer.parseInt(oldUseType);
                        } else {
                            useType = 0;
                        }

                        String bankName = oldBindBanks.get(i).getBankName();
                        String bankSubName = oldBindBanks.get(i).getBankSubName();
                        String name = oldBindBanks.get(i).getName();
                        String status = oldBindBanks.get(i).getStatus();
                        // Parsed the same way as useType, but a missing auth status defaults to 2
                        // instead of 0. For example, "" gives 2 and "1" gives 1.
                        int authStatus;
                        if (oldAuthStatus != null && oldAuthStatus.length() > 0) {
                            authStatus = Integer.parseInt(oldAuthStatus);
                        } else {
                            authStatus = 2;
                        }

                        String value = oldBindBanks.get(i).getValue();
                        String pauseData = oldBindBanks.get(i).getPauseData();
                        String deleteData = oldBindBanks.get(i).getDeleteData();
                        String refundData = oldBindBanks.get(i).getRefundData();
                        String changeData = oldBindBanks.get(i).getChangeData();
                        String enableData = oldBindBanks.get(i).getEnableData();
                        String fundData = oldBindBanks.get(i).getFundData();
                        String refFundData = oldBindBanks.get(i).getRefFundData();
                        String cancelData = oldBindBanks.get(i).getCancelData();
                        // The constructor takes the account first, then the parsed useType, so the
                        // argument order differs from the setter order above. Keep the two aligned
                        // with BindBank's constructor when adding columns.
                        bindBankNews[i] = new BindBank(bankAccount, useType, bankName, bankSubName, name, status, authStatus, value, pauseData, deleteData, refundData, changeData, enableData, fundData, refFundData, cancelData);
                    }

                    // The old BindBank rows are deleted only from onComplete. When onText reports
                    // a failure, the message is logged and the old rows are kept. The cash
                    // feedback block below runs in both cases.
                    this.sqlit.insertBindBankArray(bindBankNews, new DbCallback2() {
                        @Override
                        public void onComplete() {
                            // UpdateSQLiteIntentService.this is needed here because a plain this
                            // would be the anonymous DbCallback2, which is not a Context.
                            DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            dbHelper.getBindBankDao().deleteAll();
                            Logger.debug(TAG, "Update the BindBanks is end, and is successful.");
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the BindBanks is end, but is failure: " + message);
                        }
                    });
                }

                // Cash feedback rows are built straight into new objects. Unlike the BindBank
                // block, the old entities are not modified.
                List<com.cytaro.cytaro_app.greendao.gen.CashFeedback> oldCashFeedbacks = repository.listCashFeedbacks();
                if (oldCashFeedbacks != null && !oldCashFeedbacks.isEmpty()) {
                    Logger.debug(TAG, "Update the CashFeedback is start.");
                    CashFeedback[] cashFeedbackNews = new CashFeedback[oldCashFeedbacks.size()];
                    int length = cashFeedbackNews.length;
                    for (int i = 0; i < length; ++i) {
                        // Every string column follows one rule: null or empty becomes "", and
                        // anything else is encrypted. The member id stored on each row is that
                        // row's own value, not the job's memberId.
                        String activityId = oldCashFeedbacks.get(i).getActivityId() != null && oldCashFeedbacks.get(i).getActivityId().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getActivityId()) : "";
                        String feedbackMemberId = oldCashFeedbacks.get(i).getMemberId() != null && oldCashFeedbacks.get(i).getMemberId().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getMemberId()) : "";
                        String processId = oldCashFeedbacks.get(i).getProcessId() != null && oldCashFeedbacks.get(i).getProcessId().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getProcessId()) : "";
                        String serialStatus = oldCashFeedbacks.get(i).getSerialStatus() != null && oldCashFeedbacks.get(i).getSerialStatus().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getSerialStatus()) : "";
                        String serialNumber = oldCashFeedbacks.get(i).getSerialNo() != null && oldCashFeedbacks.get(i).getSerialNo().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getSerialNo()) : "";
                        String serialPassword = oldCashFeedbacks.get(i).getSerialPassword() != null && oldCashFeedbacks.get(i).getSerialPassword().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getSerialPassword()) : "";
                        String amount = oldCashFeedbacks.get(i).getAmount() != null && oldCashFeedbacks.get(i).getAmount().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getAmount()) : "";
                        String activeFlag = oldCashFeedbacks.get(i).getSerialPass() != null && oldCashFeedbacks.get(i).getSerialPass().length() > 0 ? encryptor.encrypt(oldCashFeedbacks.get(i).getSerialPass()) : "";

                        // A missing date maps to 0L, and a present date keeps its Date.getTime()
                        // milliseconds. The expiry date fills the argument named createdTime and
                        // the exchange date fills updatedTime.
                        Date createdDate = oldCashFeedbacks.get(i).getExpireDt();
                        long createdTime = createdDate != null ? createdDate.getTime() : 0L;
                        Date updatedDate = oldCashFeedbacks.get(i).getExchangeDt();
                        long updatedTime = updatedDate != null ? updatedDate.getTime() : 0L;
                        // activeFlag has already gone through the encryptor here, so this compares
                        // the plain old serial pass value with "1".
                        boolean active = "1".equals(oldCashFeedbacks.get(i).getSerialPass());
                        cashFeedbackNews[i] = new CashFeedback(serialNumber, activityId, feedbackMemberId, processId, createdTime, updatedTime, serialStatus, serialPassword, amount, active);
                    }

                    // Same success and failure split as the BindBank block: only onComplete
                    // empties the old cash feedback table.
                    this.sqlit.insertCashFeedbackArray(cashFeedbackNews, new DbCallback2() {
                        @Override
                        public void onComplete() {
                            DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            dbHelper.getCashFeedbackDao().deleteAll();
                            Logger.debug(TAG, "Update the CashFeedback is end, and is successful.");
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the CashFeedback is end, but is failure: " + message);
                        }
                    });
                }

                // User rows keep most fields as plain text. Only the email and phone go through
                // the encryptor, and the text fields checked for null become "" before
                // construction.
                List<User> oldUsers = repository.listUsers();
                if (oldUsers != null && !oldUsers.isEmpty()) {
                    Logger.debug(TAG, "Update the User is start.");
                    com.cytaro.cytaro_app.db.User[] userNews = new com.cytaro.cytaro_app.db.User[oldUsers.size()];
                    int length = userNews.length;
                    for (int i = 0; i < length; ++i) {
                        // hasMsg is looked up here, before this block's onComplete clears the old
                        // chat record table, so the fact that a chat record existed for this user
                        // id is carried into the new row before those records are deleted.
                        boolean hasMsg = repository.findChatRecord(oldUsers.get(i).getId()) != null;
                        // The encrypted email fills the constructor's rName slot and the encrypted
                        // phone fills rAccount.
                        String rName = oldUsers.get(i).getEmail() != null && oldUsers.get(i).getEmail().length() > 0 ? encryptor.encrypt(oldUsers.get(i).getEmail()) : "";
                        String rAccount = oldUsers.get(i).getPhone() != null && oldUsers.get(i).getPhone().length() > 0 ? encryptor.encrypt(oldUsers.get(i).getPhone()) : "";

                        // talkRegId and name are passed on as returned, without the null-to-""
                        // step applied to address, company, nickname and description below.
                        String talkRegId = oldUsers.get(i).getTalkRegId();
                        String name = oldUsers.get(i).getName();
                        int level = oldUsers.get(i).getLevel();
                        String address = oldUsers.get(i).getAddress();
                        if (address == null) {
                            address = "";
                        }

                        String company = oldUsers.get(i).getCompany();
                        if (company == null) {
                            company = "";
                        }

                        // A new converter is created for each row. A null relation is replaced by
                        // UNKNOW first, so convertToDatabaseValue always receives a non-null value
                        // and the new row stores its int result.
                        User.FriendStatusConverter converter = new User.FriendStatusConverter();
                        User.Relationship relationship = oldUsers.get(i).getRelation();
                        if (relationship == null) {
                            relationship = User.Relationship.UNKNOW;
                        }

                        int relation = converter.convertToDatabaseValue(relationship);
                        String nickname = oldUsers.get(i).getNickname();
                        if (nickname == null) {
                            nickname = "";
                        }

                        String description = oldUsers.get(i).getDescription();
                        if (description == null) {
                            description = "";
                        }

                        int loginCount = oldUsers.get(i).getLoginCount();
                        // getModifyDate is dereferenced without a null check. A row with no modify
                        // date throws, and the outer catch then ends the job before any user is
                        // inserted.
                        long modifyTime = oldUsers.get(i).getModifyDate().getTime();
                        userNews[i] = new com.cytaro.cytaro_app.db.User(talkRegId, name, rName, rAccount, level, address, company, relation, nickname, description, loginCount, hasMsg, modifyTime);
                    }

                    this.sqlit.insertUserArray(userNews, new DbCallback2() {
                        @Override
                        public void onComplete() {
                            // On success both the old user table and the old chat record table are
                            // cleared. The chat records are cleared only here, so they stay
                            // whenever the user insert reports a failure.
                            DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            dbHelper.getUserDao().deleteAll();
                            DaoProvider friendDbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            friendDbHelper.getChatRecordDao().deleteAll();
                            Logger.debug(TAG, "Update the User is end, and is successful.");
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the User is end, but is failure: " + message);
                        }
                    });
                }

                // The repository returns a raw List here, so each element is cast to RecordEntity
                // inside the callback. An element of any other type would throw ClassCastException
                // there.
                List oldCreditCards = repository.listCreditCards();
                if (oldCreditCards != null && !oldCreditCards.isEmpty()) {
                    Logger.debug(TAG, "Update the CreditCard is start.");
                    // The new table is cleared first, then filled with the old rows.
                    this.sqlit.deleteCreditCardArray(new DbCallback2() {
                        // Runs after the new credit card table has been emptied. oldCreditCards
                        // and encryptor are captured from the enclosing method, which Java allows
                        // because neither local is reassigned after it is set.
                        @Override
                        public void onComplete() {
                            CreditCard[] creditCardNews = new CreditCard[oldCreditCards.size()];
                            int length = creditCardNews.length;
                            for (int i = 0; i < length; ++i) {
                                // Each field reads row i twice: once through oldCreditCard for the
                                // null and empty check, and once through a fresh cast for the
                                // encrypt call. Both refer to the same list element.
                                RecordEntity oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String useStatus = oldCreditCard.getUseStatus() != null && oldCreditCard.getUseStatus().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getUseStatus()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String authStatus = oldCreditCard.getAuthStatus() != null && oldCreditCard.getAuthStatus().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getAuthStatus()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String cardMemberId = oldCreditCard.getMemberId() != null && oldCreditCard.getMemberId().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getMemberId()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String expiryDate = oldCreditCard.getExpiryDate() != null && oldCreditCard.getExpiryDate().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getExpiryDate()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String lastFour = oldCreditCard.getLastFour() != null && oldCreditCard.getLastFour().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getLastFour()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String bankName = oldCreditCard.getBankName() != null && oldCreditCard.getBankName().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getBankName()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String bankEnName = oldCreditCard.getBankEnName() != null && oldCreditCard.getBankEnName().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getBankEnName()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String updateData = oldCreditCard.getUpdateData() != null && oldCreditCard.getUpdateData().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getUpdateData()) : "";
                                oldCreditCard = (RecordEntity) oldCreditCards.get(i);
                                String deleteData = oldCreditCard.getDeleteData() != null && oldCreditCard.getDeleteData().length() > 0 ? encryptor.encrypt(((RecordEntity) oldCreditCards.get(i)).getDeleteData()) : "";
                                // useStatus and authStatus stay encrypted strings in the new
                                // credit card. In the BindBank block, by contrast, the auth status
                                // became a parsed int.
                                creditCardNews[i] = new CreditCard(0, useStatus, authStatus, cardMemberId, expiryDate, lastFour, bankName, bankEnName, updateData, deleteData);
                            }

                            // getSqlit reaches the outer field from inside the anonymous callback.
                            // Because the insert's callback is nested inside the clear's callback,
                            // old credit cards are deleted only after both the clear and the
                            // insert report onComplete.
                            UpdateSQLiteIntentService.this.getSqlit().insertCreditCardArray(creditCardNews, new DbCallback2() {
                                @Override
                                public void onComplete() {
                                    DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                                    dbHelper.getCreditCardDao().deleteAll();
                                    Logger.debug(TAG, "Update the CreditCard is end, and is successful.");
                                }

                                @Override
                                public void onText(String message) {
                                    Logger.debug(TAG, "Update the CreditCard is end, but is failure: " + message);
                                }
                            });
                        }

                        // The clear step failed. Nothing is built or inserted, and the old credit
                        // card rows stay. The log line matches the one used for a failed insert,
                        // so the two cases cannot be told apart in the log.
                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the CreditCard is end, but is failure: " + message);
                        }
                    });
                }

                // Deposit ATM rows arrive as a raw List of SmallRecordEntity and follow the same
                // clear-then-insert flow as the credit cards.
                List oldDepositATMs = repository.listDepositAtms();
                if (oldDepositATMs != null && !oldDepositATMs.isEmpty()) {
                    Logger.debug(TAG, "Update the DepositATMs is start.");
                    this.sqlit.deleteDepositAtmArray(new DbCallback2() {
                        // Builds the deposit ATM rows only after the new table has been emptied.
                        // The captured oldDepositATMs and encryptor are the same objects read at
                        // the start of the block.
                        @Override
                        public void onComplete() {
                            DepositAtm[] depositAtmNews = new DepositAtm[oldDepositATMs.size()];
                            int length = depositAtmNews.length;
                            for (int i = 0; i < length; ++i) {
                                SmallRecordEntity oldDepositAtm = (SmallRecordEntity) oldDepositATMs.get(i);
                                String bankCode = oldDepositAtm.getBankCode() != null && oldDepositAtm.getBankCode().length() > 0 ? encryptor.encrypt(((SmallRecordEntity) oldDepositATMs.get(i)).getBankCode()) : "";
                                oldDepositAtm = (SmallRecordEntity) oldDepositATMs.get(i);
                                String englishName = oldDepositAtm.getEnglishName() != null && oldDepositAtm.getEnglishName().length() > 0 ? encryptor.encrypt(((SmallRecordEntity) oldDepositATMs.get(i)).getEnglishName()) : "";
                                oldDepositAtm = (SmallRecordEntity) oldDepositATMs.get(i);
                                String name = oldDepositAtm.getName() != null && oldDepositAtm.getName().length() > 0 ? encryptor.encrypt(((SmallRecordEntity) oldDepositATMs.get(i)).getName()) : "";
                                // systemId is copied unencrypted and without a null check, and it
                                // becomes the constructor's first argument.
                                String systemId = ((SmallRecordEntity) oldDepositATMs.get(i)).getSystemId();
                                depositAtmNews[i] = new DepositAtm(systemId, bankCode, name, englishName);
                            }

                            // The old deposit ATM table is cleared only when this nested insert
                            // reports onComplete.
                            UpdateSQLiteIntentService.this.getSqlit().insertDepositAtmArray(depositAtmNews, new DbCallback2() {
                                @Override
                                public void onComplete() {
                                    DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                                    dbHelper.getDepositATMDao().deleteAll();
                                    Logger.debug(TAG, "Update the DepositATMs is end, and is successful.");
                                }

                                @Override
                                public void onText(String message) {
                                    Logger.debug(TAG, "Update the DepositATMs is end, but is failure: " + message);
                                }
                            });
                        }

                        // The clear step failed, so no deposit ATM row is inserted and the old
                        // ones stay.
                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the DepositATMs is end, but is failure: " + message);
                        }
                    });
                }

                // EdocResu rows are inserted directly, with no clear step beforehand, like the
                // BindBank, cash feedback and user blocks.
                List<EdocResu> oldEdocResus = repository.listEdocResus();
                if (oldEdocResus != null && !oldEdocResus.isEmpty()) {
                    Logger.debug(TAG, "Update the EdocResu is start.");
                    com.cytaro.cytaro_app.db.EdocResu[] edocResuNews = new com.cytaro.cytaro_app.db.EdocResu[oldEdocResus.size()];
                    int length = edocResuNews.length;
                    for (int i = 0; i < length; ++i) {
                        // The transfer number is encrypted into rName and the transfer amount into
                        // rAccount. regId is kept plain, with null turned into "".
                        String rName = oldEdocResus.get(i).getTransferNo() != null && oldEdocResus.get(i).getTransferNo().length() > 0 ? encryptor.encrypt(oldEdocResus.get(i).getTransferNo()) : "";
                        String rAccount = oldEdocResus.get(i).getTransferAmount() != null && oldEdocResus.get(i).getTransferAmount().length() > 0 ? encryptor.encrypt(oldEdocResus.get(i).getTransferAmount()) : "";
                        String regId = oldEdocResus.get(i).getRegId();
                        if (regId == null) {
                            regId = "";
                        }

                        edocResuNews[i] = new com.cytaro.cytaro_app.db.EdocResu(regId, rName, rAccount);
                    }

                    // Only onComplete clears the old EdocResu table. On failure the old rows
                    // remain and the card item block still runs.
                    this.sqlit.insertEdocResuArray(edocResuNews, new DbCallback2() {
                        @Override
                        public void onComplete() {
                            DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            dbHelper.getEdocResuDao().deleteAll();
                            Logger.debug(TAG, "Update the EdocResu is end, and is successful.");
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the EdocResu is end, but is failure: " + message);
                        }
                    });
                }

                // Card items arrive as a raw List of MyCardItem and go through the
                // clear-then-insert flow into MyCardItem2.
                List oldMyCardItems = repository.listMyCardItems();
                if (oldMyCardItems != null && !oldMyCardItems.isEmpty()) {
                    Logger.debug(TAG, "Update the MyCardItem is start.");
                    this.sqlit.deleteMyCardItemArray(new DbCallback2() {
                        @Override
                        public void onComplete() {
                            MyCardItem2[] myCardItemNews = new MyCardItem2[oldMyCardItems.size()];
                            int length = myCardItemNews.length;
                            for (int i = 0; i < length; ++i) {
                                MyCardItem oldMyCardItem = (MyCardItem) oldMyCardItems.get(i);
                                String itemName = oldMyCardItem.getItemName() != null && oldMyCardItem.getItemName().length() > 0 ? encryptor.encrypt(((MyCardItem) oldMyCardItems.get(i)).getItemName()) : "";
                                oldMyCardItem = (MyCardItem) oldMyCardItems.get(i);
                                String itemCode = oldMyCardItem.getItemCode() != null && oldMyCardItem.getItemCode().length() > 0 ? encryptor.encrypt(((MyCardItem) oldMyCardItems.get(i)).getItemCode()) : "";
                                oldMyCardItem = (MyCardItem) oldMyCardItems.get(i);
                                String itemStatus = oldMyCardItem.getItemStatus() != null && oldMyCardItem.getItemStatus().length() > 0 ? encryptor.encrypt(((MyCardItem) oldMyCardItems.get(i)).getItemStatus()) : "";
                                oldMyCardItem = (MyCardItem) oldMyCardItems.get(i);
                                String itemTel = oldMyCardItem.getItemTel() != null && oldMyCardItem.getItemTel().length() > 0 ? encryptor.encrypt(((MyCardItem) oldMyCardItems.get(i)).getItemTel()) : "";
                                oldMyCardItem = (MyCardItem) oldMyCardItems.get(i);
                                String itemFAX = oldMyCardItem.getItemFax() != null && oldMyCardItem.getItemFax().length() > 0 ? encryptor.encrypt(((MyCardItem) oldMyCardItems.get(i)).getItemFax()) : "";
                                // itemCount is copied as a number and is not encrypted, while
                                // every text column of the card item is.
                                int itemCount = ((MyCardItem) oldMyCardItems.get(i)).getItemCount();
                                // MyCardItem2 takes itemCount between itemStatus and itemTel, so
                                // the argument order differs from the order in which the fields
                                // are read above.
                                myCardItemNews[i] = new MyCardItem2(0, itemName, itemCode, itemStatus, itemCount, itemTel, itemFAX);
                            }

                            // The old card items are deleted only after both the clear and this
                            // insert report onComplete.
                            UpdateSQLiteIntentService.this.getSqlit().insertMyCardItemArray(myCardItemNews, new DbCallback2() {
                                @Override
                                public void onComplete() {
                                    DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                                    dbHelper.getMyCardItemDao().deleteAll();
                                    Logger.debug(TAG, "Update the MyCardItem is end, and is successful.");
                                }

                                @Override
                                public void onText(String message) {
                                    Logger.debug(TAG, "Update the MyCardItem is end, but is failure: " + message);
                                }
                            });
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the MyCardItem is end, but is failure: " + message);
                        }
                    });
                }

                // NewMessage rows are converted into TalkMessage rows and inserted directly, with
                // no clear step.
                List<NewMessage> oldMessages = repository.listNewMessages();
                if (oldMessages != null && !oldMessages.isEmpty()) {
                    Logger.debug(TAG, "Update the TalkMessage is start.");
                    TalkMessage[] talkMessageNews = new TalkMessage[oldMessages.size()];
                    int length = talkMessageNews.length;
                    for (int i = 0; i < length; ++i) {
                        // Only the sender is encrypted, and it is held in the variable named text.
                        // The receiver, body, link and tag are copied as plain text, with null
                        // turned into "".
                        String text = oldMessages.get(i).getSender() != null && oldMessages.get(i).getSender().length() > 0 ? encryptor.encrypt(oldMessages.get(i).getSender()) : "";
                        String msgSysId = oldMessages.get(i).getMsgSysId();
                        // getDate is dereferenced without a null check, unlike the cash feedback
                        // dates, which fall back to 0L.
                        long createTime = oldMessages.get(i).getDate().getTime();
                        String receiver = oldMessages.get(i).getReceiver();
                        if (receiver == null) {
                            receiver = "";
                        }

                        String body = oldMessages.get(i).getBody();
                        if (body == null) {
                            body = "";
                        }

                        String link = oldMessages.get(i).getLink();
                        if (link == null) {
                            link = "";
                        }

                        // The long timestamp is narrowed to int, and Java keeps only its low 32
                        // bits. For example, 4294967297 becomes 1, and values from 2147483648 to
                        // 4294967295 come out negative.
                        int timestamp = (int) oldMessages.get(i).getTimestamp();
                        boolean isRead = oldMessages.get(i).isRead();
                        // The old tag becomes the new message's category.
                        String category = oldMessages.get(i).getTag();
                        if (category == null) {
                            category = "";
                        }

                        int priority = oldMessages.get(i).getPriority();
                        int count = oldMessages.get(i).getCount();
                        talkMessageNews[i] = new TalkMessage(0, msgSysId, createTime, text, receiver, body, link, timestamp, isRead, category, priority, count);
                    }

                    // Only onComplete empties the old NewMessage table.
                    this.sqlit.insertTalkMessageArray(talkMessageNews, new DbCallback2() {
                        @Override
                        public void onComplete() {
                            DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            dbHelper.getNewMessageDao().deleteAll();
                            Logger.debug(TAG, "Update the TalkMessage is end, and is successful.");
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the TalkMessage is end, but is failure: " + message);
                        }
                    });
                }

                // System config rows come from a list typed as HistoryRecordEntity. Only the value
                // is encrypted, while the name, description and remark stay plain text with null
                // turned into "".
                List<HistoryRecordEntity> oldSystemConfigs = repository.listSystemConfigs();
                if (oldSystemConfigs != null && !oldSystemConfigs.isEmpty()) {
                    Logger.debug(TAG, "Update the SystemConfig is start.");
                    DbConfig[] systemConfigNews = new DbConfig[oldSystemConfigs.size()];
                    int length = systemConfigNews.length;
                    for (int i = 0; i < length; ++i) {
                        String value = oldSystemConfigs.get(i).getValue() != null && oldSystemConfigs.get(i).getValue().length() > 0 ? encryptor.encrypt(oldSystemConfigs.get(i).getValue()) : "";
                        String name = oldSystemConfigs.get(i).getName();
                        if (name == null) {
                            name = "";
                        }

                        String description = oldSystemConfigs.get(i).getDescription();
                        if (description == null) {
                            description = "";
                        }

                        // getModifyDate is dereferenced without a null check, as in the user
                        // block. A missing date throws and ends the job through the outer catch.
                        long modifyTime = oldSystemConfigs.get(i).getModifyDate().getTime();
                        String remark = oldSystemConfigs.get(i).getRemark();
                        if (remark == null) {
                            remark = "";
                        }

                        systemConfigNews[i] = new DbConfig(name, value, description, modifyTime, remark);
                    }

                    // The old system config table is cleared only when this insert reports
                    // onComplete.
                    this.sqlit.insertSystemConfigArray(systemConfigNews, new DbCallback2() {
                        @Override
                        public void onComplete() {
                            DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                            dbHelper.getSystemConfigDao().deleteAll();
                            Logger.debug(TAG, "Update the SystemConfig is end, and is successful.");
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the SystemConfig is end, but is failure: " + message);
                        }
                    });
                }

                // Withdraw banks arrive as a raw List of KeyValueEntity and are the last table
                // handled, using the clear-then-insert flow.
                List oldWithdrawBanks = repository.listWithdrawBanks();
                if (oldWithdrawBanks != null && !oldWithdrawBanks.isEmpty()) {
                    Logger.debug(TAG, "Update the WithdrawBank is start.");
                    this.sqlit.deleteWithdrawBankArray(new DbCallback2() {
                        @Override
                        public void onComplete() {
                            // Built only after the new withdraw bank table has been emptied. Each
                            // row keeps only a name and a value.
                            WithdrawBank[] withdrawBankNews = new WithdrawBank[oldWithdrawBanks.size()];
                            int length = withdrawBankNews.length;
                            for (int i = 0; i < length; ++i) {
                                KeyValueEntity oldWithdrawBank = (KeyValueEntity) oldWithdrawBanks.get(i);
                                // Both the name and the value are encrypted, and a null or empty
                                // field becomes "".
                                String name = oldWithdrawBank.getName() != null && oldWithdrawBank.getName().length() > 0 ? encryptor.encrypt(((KeyValueEntity) oldWithdrawBanks.get(i)).getName()) : "";
                                oldWithdrawBank = (KeyValueEntity) oldWithdrawBanks.get(i);
                                String value = oldWithdrawBank.getValue() != null && oldWithdrawBank.getValue().length() > 0 ? encryptor.encrypt(((KeyValueEntity) oldWithdrawBanks.get(i)).getValue()) : "";
                                withdrawBankNews[i] = new WithdrawBank(0, name, value);
                            }

                            // The old withdraw bank table is deleted only after both the clear and
                            // this insert report onComplete.
                            UpdateSQLiteIntentService.this.getSqlit().insertWithdrawBankArray(withdrawBankNews, new DbCallback2() {
                                @Override
                                public void onComplete() {
                                    DaoProvider dbHelper = DaoProvider.getInstance(UpdateSQLiteIntentService.this);
                                    dbHelper.getWithdrawBankDao().deleteAll();
                                    Logger.debug(TAG, "Update the WithdrawBank is end, and is successful.");
                                }

                                @Override
                                public void onText(String message) {
                                    Logger.debug(TAG, "Update the WithdrawBank is end, but is failure: " + message);
                                }
                            });
                        }

                        @Override
                        public void onText(String message) {
                            Logger.debug(TAG, "Update the WithdrawBank is end, but is failure: " + message);
                        }
                    });
                }
            }
        } catch (Exception ignored) {
            // Any failure stops the remaining updates silently.
        }
    }

    /**
     * Lets the nested callbacks reach sqlit. It returns the field as it is, so it is null whenever
     * sqlit has not been assigned.
     */
    public final SQLite getSqlit() {
        return sqlit;
    }

    /**
     * Wraps the enqueue call so callers need neither JOB_ID nor the service class. It is reached
     * through the static HELPER.
     */
    public static final class EnqueueHelper {
        private EnqueueHelper() {
        }

        /**
         * Delegates to JobIntentService.enqueueWork with this service class and JOB_ID. The work
         * intent should carry the member id under MEMBER_ID, because onHandleWork copies nothing
         * without it.
         */
        public final void enqueueWork(Context context, Intent work) {
            JobIntentService.enqueueWork(context, UpdateSQLiteIntentService.class, JOB_ID, work);
        }
    }
}
