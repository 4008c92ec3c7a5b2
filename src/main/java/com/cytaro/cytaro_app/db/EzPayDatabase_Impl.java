/*
 * Implements a Room database over ten tables of chat, user, bank, card, feedback, ATM, config and
 * withdrawal data. createOpenHelper gives SQLite a delegate that creates, drops and checks the
 * schema at version 3, and the framework calls it when the file is opened, created or migrated.
 * createInvalidationTracker registers the same ten table names so observers learn of writes.
 * clearAllTables empties every table in one transaction and then compacts the file. Each DAO
 * accessor builds its DAO once on first call, caches it in a volatile field under double-checked
 * locking, and hands this database to it.
 */
package com.cytaro.cytaro_app.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database returned to callers in place of the abstract EzPayDatabase; it relies on
 * inherited state such as mDatabase and mCallbacks, which the open callback fills in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EzPayDatabase_Impl extends EzPayDatabase {
  // Each DAO field stays null until its accessor first runs; volatile makes sure a thread that
  // reads the field outside the lock sees a fully built DAO.
  private volatile TalkMessageDao talkMessageDao;

  private volatile UserDao2 userDao;

  // Field named for the BIND_BANK table but typed ItemDao; itemDao() fills it with a
  // BindBankDaoImpl.
  private volatile ItemDao bindBankDao;

  private volatile CreditCardDao creditCardDao;

  private volatile CashFeedbackDao2 cashFeedbackDao;

  private volatile DepositAtmDao depositAtmDao;

  private volatile EdocResuDao edocResuDao;

  private volatile MyCardItemDao2 mycardItemDao;

  private volatile SystemConfigDao2 systemConfigDao;

  private volatile WithdrawBankDao2 withdrawBankDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The delegate declares schema version 3; RoomOpenHelper compares it, and the identity hash
    // passed after the delegate, with what is stored in the file to decide whether to create,
    // migrate or only validate.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(3) {
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every entity table is dropped with IF EXISTS, so a file that holds only some of them
        // does not make this fail; room_master_table is left alone and createAllTables rewrites
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `TALK_MESSAGES`");
        _db.execSQL("DROP TABLE IF EXISTS `USERS`");
        _db.execSQL("DROP TABLE IF EXISTS `BIND_BANK`");
        _db.execSQL("DROP TABLE IF EXISTS `CREDIT_CARD`");
        _db.execSQL("DROP TABLE IF EXISTS `CASH_FEEDBACK`");
        _db.execSQL("DROP TABLE IF EXISTS `DEPOSIT_ATM`");
        _db.execSQL("DROP TABLE IF EXISTS `EDOC_RESU`");
        _db.execSQL("DROP TABLE IF EXISTS `MYCARD_ITEMS`");
        _db.execSQL("DROP TABLE IF EXISTS `SYSTEM_CONFIG`");
        _db.execSQL("DROP TABLE IF EXISTS `WITHDRAW_BANKS`");
      }

      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so a row with a null field is rejected by SQLite itself;
        // AUTOINCREMENT on id means SQLite never reuses ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TALK_MESSAGES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systemId` TEXT NOT NULL, `createDatetime` INTEGER NOT NULL, `text` TEXT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `picture` TEXT NOT NULL, `amount` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `regId` TEXT NOT NULL, `type` INTEGER NOT NULL, `sendType` INTEGER NOT NULL)");
        // USERS is keyed by the text regId instead of a numeric id, so a second row with the same
        // regId breaks the key unless the DAO uses a replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USERS` (`regId` TEXT NOT NULL, `nickName` TEXT NOT NULL, `transfN` TEXT NOT NULL, `transfA` TEXT NOT NULL, `type` INTEGER NOT NULL, `picture` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `relationship` INTEGER NOT NULL, `level` TEXT NOT NULL, `memberId` TEXT NOT NULL, `badge` INTEGER NOT NULL, `chatRecord` INTEGER NOT NULL, `modifyDatetime` INTEGER NOT NULL, PRIMARY KEY(`regId`))");
        // BIND_BANK is keyed on account, so each account string can appear once; authStatus is the
        // only INTEGER besides useType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BIND_BANK` (`account` TEXT NOT NULL, `useType` INTEGER NOT NULL, `bankName` TEXT NOT NULL, `subBankName` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `authStatus` INTEGER NOT NULL, `value` TEXT NOT NULL, `pauseValue` TEXT NOT NULL, `deleteValue` TEXT NOT NULL, `refundValue` TEXT NOT NULL, `changeValue` TEXT NOT NULL, `enableValue` TEXT NOT NULL, `fundValue` TEXT NOT NULL, `withdrawReFundValue` TEXT NOT NULL, `cancelValue` TEXT NOT NULL, PRIMARY KEY(`account`))");
        // In CREDIT_CARD, authStatus is TEXT while BIND_BANK stores a column of the same name as
        // INTEGER, so the two cannot be compared without conversion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CREDIT_CARD` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `useStatus` TEXT NOT NULL, `authStatus` TEXT NOT NULL, `memberId` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, `lastFour` TEXT NOT NULL, `bankName` TEXT NOT NULL, `bankEnglishName` TEXT NOT NULL, `updateValue` TEXT NOT NULL, `deleteValue` TEXT NOT NULL)");
        // expireDatetime and successDatetime are stored as INTEGER, and isPass as an INTEGER flag
        // because SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CASH_FEEDBACK` (`serialNumber` TEXT NOT NULL, `activityId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `processId` TEXT NOT NULL, `expireDatetime` INTEGER NOT NULL, `successDatetime` INTEGER NOT NULL, `serialStatus` TEXT NOT NULL, `serialPassword` TEXT NOT NULL, `serialAmount` TEXT NOT NULL, `isPass` INTEGER NOT NULL, PRIMARY KEY(`serialNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DEPOSIT_ATM` (`systemId` TEXT NOT NULL, `bankCode` TEXT NOT NULL, `name` TEXT NOT NULL, `english` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EDOC_RESU` (`regId` TEXT NOT NULL, `transfN` TEXT NOT NULL, `transfA` TEXT NOT NULL, PRIMARY KEY(`regId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MYCARD_ITEMS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `status` TEXT NOT NULL, `amount` INTEGER NOT NULL, `telephone` TEXT NOT NULL, `fax` TEXT NOT NULL)");
        // The backticks around the column names matter here: desc is an SQL keyword, and without
        // quotes this statement would fail to parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SYSTEM_CONFIG` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `desc` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `dateText` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WITHDRAW_BANKS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // Room's bookkeeping table; it is created with the entity tables so a new file records its
        // schema identity in the same step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42 even when the statement runs again; the
        // stored hash must equal the first hash string passed to RoomOpenHelper below, or the next
        // open treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"65ddc282632853787435a60e7521e857\")");
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database handle is stored before the tracker and callbacks run, so code they trigger
        // can already reach the open database through this instance.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection; this must happen on each open, or
        // writes would not reach observers.
        internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callbacks were registered, and the loop is skipped; callbacks
        // run in the order they appear in the list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // onCreate callbacks fire only when the tables were just created, so seeding code placed
        // there runs once per new file and not on later opens.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after migrations: each expected table layout is built in memory, the real layout is
      // read from the file with TableInfo.read, and the first mismatch stops the open with an
      // IllegalStateException listing both. A missing table, or one with an extra, absent or
      // retyped column, fails the comparison.
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The map capacity of 12 matches the twelve columns put below; the Column arguments are
        // name, declared type, not-null flag and primary key position, so ("id", "INTEGER", true,
        // 1) means a NOT NULL integer that is the first column of the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTalkMessages = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsTalkMessages.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTalkMessages.put("systemId", new androidx.room.util.TableInfo.Column("systemId", "TEXT", true, 0));
        _columnsTalkMessages.put("createDatetime", new androidx.room.util.TableInfo.Column("createDatetime", "INTEGER", true, 0));
        _columnsTalkMessages.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 0));
        _columnsTalkMessages.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", true, 0));
        _columnsTalkMessages.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsTalkMessages.put("picture", new androidx.room.util.TableInfo.Column("picture", "TEXT", true, 0));
        _columnsTalkMessages.put("amount", new androidx.room.util.TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsTalkMessages.put("isOwner", new androidx.room.util.TableInfo.Column("isOwner", "INTEGER", true, 0));
        _columnsTalkMessages.put("regId", new androidx.room.util.TableInfo.Column("regId", "TEXT", true, 0));
        _columnsTalkMessages.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTalkMessages.put("sendType", new androidx.room.util.TableInfo.Column("sendType", "INTEGER", true, 0));
        // Both sets are empty, so the table in the file must have no foreign keys or indices
        // either; a migration that adds an index here would make the equality check throw.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTalkMessages = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTalkMessages = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTalkMessages = new androidx.room.util.TableInfo("TALK_MESSAGES", _columnsTalkMessages, _foreignKeysTalkMessages, _indicesTalkMessages);
        final androidx.room.util.TableInfo _existingTalkMessages = androidx.room.util.TableInfo.read(_db, "TALK_MESSAGES");
        // The message names both the table and its entity class, so a failed migration points
        // straight at the entity whose table drifted.
        if (! _infoTalkMessages.equals(_existingTalkMessages)) {
          throw new IllegalStateException("Migration didn't properly handle TALK_MESSAGES(com.cytaro.cytaro_app.db.TalkMessage).\n"
                  + " Expected:\n" + _infoTalkMessages + "\n"
                  + " Found:\n" + _existingTalkMessages);
        }
        // USERS check: regId carries position 1, matching its PRIMARY KEY clause in
        // createAllTables; the other twelve columns carry 0 because they are not part of the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUsers = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsUsers.put("regId", new androidx.room.util.TableInfo.Column("regId", "TEXT", true, 1));
        _columnsUsers.put("nickName", new androidx.room.util.TableInfo.Column("nickName", "TEXT", true, 0));
        _columnsUsers.put("transfN", new androidx.room.util.TableInfo.Column("transfN", "TEXT", true, 0));
        _columnsUsers.put("transfA", new androidx.room.util.TableInfo.Column("transfA", "TEXT", true, 0));
        _columnsUsers.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0));
        _columnsUsers.put("picture", new androidx.room.util.TableInfo.Column("picture", "TEXT", true, 0));
        _columnsUsers.put("lastMessage", new androidx.room.util.TableInfo.Column("lastMessage", "TEXT", true, 0));
        _columnsUsers.put("relationship", new androidx.room.util.TableInfo.Column("relationship", "INTEGER", true, 0));
        _columnsUsers.put("level", new androidx.room.util.TableInfo.Column("level", "TEXT", true, 0));
        _columnsUsers.put("memberId", new androidx.room.util.TableInfo.Column("memberId", "TEXT", true, 0));
        _columnsUsers.put("badge", new androidx.room.util.TableInfo.Column("badge", "INTEGER", true, 0));
        _columnsUsers.put("chatRecord", new androidx.room.util.TableInfo.Column("chatRecord", "INTEGER", true, 0));
        _columnsUsers.put("modifyDatetime", new androidx.room.util.TableInfo.Column("modifyDatetime", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUsers = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUsers = new androidx.room.util.TableInfo("USERS", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final androidx.room.util.TableInfo _existingUsers = androidx.room.util.TableInfo.read(_db, "USERS");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle USERS(com.cytaro.cytaro_app.db.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // BIND_BANK has 16 columns, account alone forms the key, and useType and authStatus are
        // the only INTEGER columns; the type strings here must stay in step with the CREATE
        // statement above.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBindBank = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
        _columnsBindBank.put("account", new androidx.room.util.TableInfo.Column("account", "TEXT", true, 1));
        _columnsBindBank.put("useType", new androidx.room.util.TableInfo.Column("useType", "INTEGER", true, 0));
        _columnsBindBank.put("bankName", new androidx.room.util.TableInfo.Column("bankName", "TEXT", true, 0));
        _columnsBindBank.put("subBankName", new androidx.room.util.TableInfo.Column("subBankName", "TEXT", true, 0));
        _columnsBindBank.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsBindBank.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsBindBank.put("authStatus", new androidx.room.util.TableInfo.Column("authStatus", "INTEGER", true, 0));
        _columnsBindBank.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0));
        _columnsBindBank.put("pauseValue", new androidx.room.util.TableInfo.Column("pauseValue", "TEXT", true, 0));
        _columnsBindBank.put("deleteValue", new androidx.room.util.TableInfo.Column("deleteValue", "TEXT", true, 0));
        _columnsBindBank.put("refundValue", new androidx.room.util.TableInfo.Column("refundValue", "TEXT", true, 0));
        _columnsBindBank.put("changeValue", new androidx.room.util.TableInfo.Column("changeValue", "TEXT", true, 0));
        _columnsBindBank.put("enableValue", new androidx.room.util.TableInfo.Column("enableValue", "TEXT", true, 0));
        _columnsBindBank.put("fundValue", new androidx.room.util.TableInfo.Column("fundValue", "TEXT", true, 0));
        _columnsBindBank.put("withdrawReFundValue", new androidx.room.util.TableInfo.Column("withdrawReFundValue", "TEXT", true, 0));
        _columnsBindBank.put("cancelValue", new androidx.room.util.TableInfo.Column("cancelValue", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBindBank = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBindBank = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBindBank = new androidx.room.util.TableInfo("BIND_BANK", _columnsBindBank, _foreignKeysBindBank, _indicesBindBank);
        final androidx.room.util.TableInfo _existingBindBank = androidx.room.util.TableInfo.read(_db, "BIND_BANK");
        if (! _infoBindBank.equals(_existingBindBank)) {
          throw new IllegalStateException("Migration didn't properly handle BIND_BANK(com.cytaro.cytaro_app.db.BindBank).\n"
                  + " Expected:\n" + _infoBindBank + "\n"
                  + " Found:\n" + _existingBindBank);
        }
        // CREDIT_CARD is checked the same way with id as its key; authStatus is expected as TEXT,
        // and a migration that stores it as INTEGER fails this check.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCreditCard = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsCreditCard.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCreditCard.put("useStatus", new androidx.room.util.TableInfo.Column("useStatus", "TEXT", true, 0));
        _columnsCreditCard.put("authStatus", new androidx.room.util.TableInfo.Column("authStatus", "TEXT", true, 0));
        _columnsCreditCard.put("memberId", new androidx.room.util.TableInfo.Column("memberId", "TEXT", true, 0));
        _columnsCreditCard.put("expiryDate", new androidx.room.util.TableInfo.Column("expiryDate", "TEXT", true, 0));
        _columnsCreditCard.put("lastFour", new androidx.room.util.TableInfo.Column("lastFour", "TEXT", true, 0));
        _columnsCreditCard.put("bankName", new androidx.room.util.TableInfo.Column("bankName", "TEXT", true, 0));
        _columnsCreditCard.put("bankEnglishName", new androidx.room.util.TableInfo.Column("bankEnglishName", "TEXT", true, 0));
        _columnsCreditCard.put("updateValue", new androidx.room.util.TableInfo.Column("updateValue", "TEXT", true, 0));
        _columnsCreditCard.put("deleteValue", new androidx.room.util.TableInfo.Column("deleteValue", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCreditCard = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCreditCard = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCreditCard = new androidx.room.util.TableInfo("CREDIT_CARD", _columnsCreditCard, _foreignKeysCreditCard, _indicesCreditCard);
        final androidx.room.util.TableInfo _existingCreditCard = androidx.room.util.TableInfo.read(_db, "CREDIT_CARD");
        if (! _infoCreditCard.equals(_existingCreditCard)) {
          throw new IllegalStateException("Migration didn't properly handle CREDIT_CARD(com.cytaro.cytaro_app.db.CreditCard).\n"
                  + " Expected:\n" + _infoCreditCard + "\n"
                  + " Found:\n" + _existingCreditCard);
        }
        // CASH_FEEDBACK uses serialNumber as its text key, so its rows are matched on the serial
        // string and not on a row id.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCashFeedback = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsCashFeedback.put("serialNumber", new androidx.room.util.TableInfo.Column("serialNumber", "TEXT", true, 1));
        _columnsCashFeedback.put("activityId", new androidx.room.util.TableInfo.Column("activityId", "TEXT", true, 0));
        _columnsCashFeedback.put("memberId", new androidx.room.util.TableInfo.Column("memberId", "TEXT", true, 0));
        _columnsCashFeedback.put("processId", new androidx.room.util.TableInfo.Column("processId", "TEXT", true, 0));
        _columnsCashFeedback.put("expireDatetime", new androidx.room.util.TableInfo.Column("expireDatetime", "INTEGER", true, 0));
        _columnsCashFeedback.put("successDatetime", new androidx.room.util.TableInfo.Column("successDatetime", "INTEGER", true, 0));
        _columnsCashFeedback.put("serialStatus", new androidx.room.util.TableInfo.Column("serialStatus", "TEXT", true, 0));
        _columnsCashFeedback.put("serialPassword", new androidx.room.util.TableInfo.Column("serialPassword", "TEXT", true, 0));
        _columnsCashFeedback.put("serialAmount", new androidx.room.util.TableInfo.Column("serialAmount", "TEXT", true, 0));
        _columnsCashFeedback.put("isPass", new androidx.room.util.TableInfo.Column("isPass", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCashFeedback = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCashFeedback = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCashFeedback = new androidx.room.util.TableInfo("CASH_FEEDBACK", _columnsCashFeedback, _foreignKeysCashFeedback, _indicesCashFeedback);
        final androidx.room.util.TableInfo _existingCashFeedback = androidx.room.util.TableInfo.read(_db, "CASH_FEEDBACK");
        if (! _infoCashFeedback.equals(_existingCashFeedback)) {
          throw new IllegalStateException("Migration didn't properly handle CASH_FEEDBACK(com.cytaro.cytaro_app.db.CashFeedback).\n"
                  + " Expected:\n" + _infoCashFeedback + "\n"
                  + " Found:\n" + _existingCashFeedback);
        }
        // DEPOSIT_ATM check: four text columns with systemId as key; the message reports the
        // entity class under the name DepositATM.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDepositAtm = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsDepositAtm.put("systemId", new androidx.room.util.TableInfo.Column("systemId", "TEXT", true, 1));
        _columnsDepositAtm.put("bankCode", new androidx.room.util.TableInfo.Column("bankCode", "TEXT", true, 0));
        _columnsDepositAtm.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsDepositAtm.put("english", new androidx.room.util.TableInfo.Column("english", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDepositAtm = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDepositAtm = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDepositAtm = new androidx.room.util.TableInfo("DEPOSIT_ATM", _columnsDepositAtm, _foreignKeysDepositAtm, _indicesDepositAtm);
        final androidx.room.util.TableInfo _existingDepositAtm = androidx.room.util.TableInfo.read(_db, "DEPOSIT_ATM");
        if (! _infoDepositAtm.equals(_existingDepositAtm)) {
          throw new IllegalStateException("Migration didn't properly handle DEPOSIT_ATM(com.cytaro.cytaro_app.db.DepositATM).\n"
                  + " Expected:\n" + _infoDepositAtm + "\n"
                  + " Found:\n" + _existingDepositAtm);
        }
        // EDOC_RESU holds the same regId, transfN and transfA columns as USERS but is a separate
        // table with its own regId key, so one table is not updated when the other changes.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsEdocResu = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsEdocResu.put("regId", new androidx.room.util.TableInfo.Column("regId", "TEXT", true, 1));
        _columnsEdocResu.put("transfN", new androidx.room.util.TableInfo.Column("transfN", "TEXT", true, 0));
        _columnsEdocResu.put("transfA", new androidx.room.util.TableInfo.Column("transfA", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysEdocResu = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesEdocResu = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoEdocResu = new androidx.room.util.TableInfo("EDOC_RESU", _columnsEdocResu, _foreignKeysEdocResu, _indicesEdocResu);
        final androidx.room.util.TableInfo _existingEdocResu = androidx.room.util.TableInfo.read(_db, "EDOC_RESU");
        if (! _infoEdocResu.equals(_existingEdocResu)) {
          throw new IllegalStateException("Migration didn't properly handle EDOC_RESU(com.cytaro.cytaro_app.db.EdocResu).\n"
                  + " Expected:\n" + _infoEdocResu + "\n"
                  + " Found:\n" + _existingEdocResu);
        }
        // MYCARD_ITEMS check: id is the key and amount is the only INTEGER among the other six
        // columns.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMycardItems = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsMycardItems.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMycardItems.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsMycardItems.put("code", new androidx.room.util.TableInfo.Column("code", "TEXT", true, 0));
        _columnsMycardItems.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsMycardItems.put("amount", new androidx.room.util.TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsMycardItems.put("telephone", new androidx.room.util.TableInfo.Column("telephone", "TEXT", true, 0));
        _columnsMycardItems.put("fax", new androidx.room.util.TableInfo.Column("fax", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMycardItems = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMycardItems = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMycardItems = new androidx.room.util.TableInfo("MYCARD_ITEMS", _columnsMycardItems, _foreignKeysMycardItems, _indicesMycardItems);
        final androidx.room.util.TableInfo _existingMycardItems = androidx.room.util.TableInfo.read(_db, "MYCARD_ITEMS");
        if (! _infoMycardItems.equals(_existingMycardItems)) {
          throw new IllegalStateException("Migration didn't properly handle MYCARD_ITEMS(com.cytaro.cytaro_app.db.MyCardItem).\n"
                  + " Expected:\n" + _infoMycardItems + "\n"
                  + " Found:\n" + _existingMycardItems);
        }
        // SYSTEM_CONFIG is keyed on key, so each setting name can hold one row; datetime is stored
        // as INTEGER while dateText is TEXT.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSystemConfig = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsSystemConfig.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1));
        _columnsSystemConfig.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0));
        _columnsSystemConfig.put("desc", new androidx.room.util.TableInfo.Column("desc", "TEXT", true, 0));
        _columnsSystemConfig.put("datetime", new androidx.room.util.TableInfo.Column("datetime", "INTEGER", true, 0));
        _columnsSystemConfig.put("dateText", new androidx.room.util.TableInfo.Column("dateText", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSystemConfig = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSystemConfig = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSystemConfig = new androidx.room.util.TableInfo("SYSTEM_CONFIG", _columnsSystemConfig, _foreignKeysSystemConfig, _indicesSystemConfig);
        final androidx.room.util.TableInfo _existingSystemConfig = androidx.room.util.TableInfo.read(_db, "SYSTEM_CONFIG");
        if (! _infoSystemConfig.equals(_existingSystemConfig)) {
          throw new IllegalStateException("Migration didn't properly handle SYSTEM_CONFIG(com.cytaro.cytaro_app.db.SystemConfig).\n"
                  + " Expected:\n" + _infoSystemConfig + "\n"
                  + " Found:\n" + _existingSystemConfig);
        }
        // WITHDRAW_BANKS is the last and smallest check: three columns with an auto-incremented id
        // key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWithdrawBanks = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsWithdrawBanks.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWithdrawBanks.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsWithdrawBanks.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysWithdrawBanks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesWithdrawBanks = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoWithdrawBanks = new androidx.room.util.TableInfo("WITHDRAW_BANKS", _columnsWithdrawBanks, _foreignKeysWithdrawBanks, _indicesWithdrawBanks);
        final androidx.room.util.TableInfo _existingWithdrawBanks = androidx.room.util.TableInfo.read(_db, "WITHDRAW_BANKS");
        if (! _infoWithdrawBanks.equals(_existingWithdrawBanks)) {
          throw new IllegalStateException("Migration didn't properly handle WITHDRAW_BANKS(com.cytaro.cytaro_app.db.WithdrawBank).\n"
                  + " Expected:\n" + _infoWithdrawBanks + "\n"
                  + " Found:\n" + _existingWithdrawBanks);
        }
      }

      // Removes Room's FTS sync triggers before any migration runs, so ALTER or DROP statements in
      // a migration are not blocked by triggers on the tables they touch.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrations, because validateMigration already checks the result.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "65ddc282632853787435a60e7521e857", "36029d93da24967b047fd92167a8bf8a");
    // The file name comes from the builder configuration, and the open callback set here is the
    // RoomOpenHelper above, so all create, migrate and open events pass through the delegate.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is taken from the configuration, so the SQLite implementation in use is chosen
    // where the database is built, not here.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS tables or views are declared, so each name below is
    // watched as a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables made in createAllTables; a write to a table left out of
    // this list would not notify observers of that table.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "TALK_MESSAGES","USERS","BIND_BANK","CREDIT_CARD","CASH_FEEDBACK","DEPOSIT_ATM","EDOC_RESU","MYCARD_ITEMS","SYSTEM_CONFIG","WITHDRAW_BANKS");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because
    // deleting ten tables and running VACUUM can block for a long time.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class, so the invalidation tracker sees it, and the
      // ten deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TALK_MESSAGES`");
      _db.execSQL("DELETE FROM `USERS`");
      _db.execSQL("DELETE FROM `BIND_BANK`");
      _db.execSQL("DELETE FROM `CREDIT_CARD`");
      _db.execSQL("DELETE FROM `CASH_FEEDBACK`");
      _db.execSQL("DELETE FROM `DEPOSIT_ATM`");
      _db.execSQL("DELETE FROM `EDOC_RESU`");
      _db.execSQL("DELETE FROM `MYCARD_ITEMS`");
      _db.execSQL("DELETE FROM `SYSTEM_CONFIG`");
      _db.execSQL("DELETE FROM `WITHDRAW_BANKS`");
      // Marks the deletes for commit; if any DELETE throws before this line, endTransaction rolls
      // every table back.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so a failed delete still closes the transaction instead of leaving the
      // connection inside it.
      super.endTransaction();
      // A full WAL checkpoint copies the logged deletes into the main file first, so the VACUUM
      // below can shrink it; the returned cursor is closed at once since only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When the caller already had an outer transaction open, endTransaction only closes the
      // nested one and inTransaction stays true; VACUUM cannot run inside a transaction, so it is
      // skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // First read has no lock, so calls after the first one cost one volatile read; the second null
  // check inside the lock stops two threads that both saw null from building two DAOs.
  @Override
  public TalkMessageDao talkMessageDao() {
    if (talkMessageDao != null) {
      return talkMessageDao;
    } else {
      synchronized(this) {
        if(talkMessageDao == null) {
          talkMessageDao = new TalkMessageDaoImpl(this);
        }
        return talkMessageDao;
      }
    }
  }

  @Override
  public UserDao2 userDao() {
    // Same lazy single-instance pattern as talkMessageDao(), building a UserDaoImpl on this
    // database the first time it is called.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    // Returns the ItemDao kept in bindBankDao and creates a BindBankDaoImpl on the first call; the
    // method name and field name differ, so a search for either finds only one of them.
    if (bindBankDao != null) {
      return bindBankDao;
    } else {
      synchronized(this) {
        if(bindBankDao == null) {
          bindBankDao = new BindBankDaoImpl(this);
        }
        return bindBankDao;
      }
    }
  }

  @Override
  public CreditCardDao creditCardDao() {
    // Creates the CreditCardDaoImpl once and reuses it; the lock is the database instance, which
    // every accessor here shares.
    if (creditCardDao != null) {
      return creditCardDao;
    } else {
      synchronized(this) {
        if(creditCardDao == null) {
          creditCardDao = new CreditCardDaoImpl(this);
        }
        return creditCardDao;
      }
    }
  }

  @Override
  public CashFeedbackDao2 cashFeedbackDao() {
    // Shares the database-wide lock, so the first calls to different DAO accessors from several
    // threads wait for each other briefly but build each DAO only once.
    if (cashFeedbackDao != null) {
      return cashFeedbackDao;
    } else {
      synchronized(this) {
        if(cashFeedbackDao == null) {
          cashFeedbackDao = new CashFeedbackDaoImpl(this);
        }
        return cashFeedbackDao;
      }
    }
  }

  @Override
  public DepositAtmDao depositAtmDao() {
    // Lazily builds the DepositAtmDaoImpl; after the first call the locked branch is never taken
    // again for this field.
    if (depositAtmDao != null) {
      return depositAtmDao;
    } else {
      synchronized(this) {
        if(depositAtmDao == null) {
          depositAtmDao = new DepositAtmDaoImpl(this);
        }
        return depositAtmDao;
      }
    }
  }

  @Override
  public EdocResuDao edocResuDao() {
    // Builds the EdocResuDaoImpl on first use and reuses it after that, with the same two null
    // checks.
    if (edocResuDao != null) {
      return edocResuDao;
    } else {
      synchronized(this) {
        if(edocResuDao == null) {
          edocResuDao = new EdocResuDaoImpl(this);
        }
        return edocResuDao;
      }
    }
  }

  @Override
  public MyCardItemDao2 myCardItemDao() {
    // The backing field is mycardItemDao while the accessor is myCardItemDao, and the class built
    // is MycardItemDaoImpl; each is used as it stands here.
    if (mycardItemDao != null) {
      return mycardItemDao;
    } else {
      synchronized(this) {
        if(mycardItemDao == null) {
          mycardItemDao = new MycardItemDaoImpl(this);
        }
        return mycardItemDao;
      }
    }
  }

  @Override
  public SystemConfigDao2 systemConfigDao() {
    // Caches the SystemConfigDaoImpl; a caller that keeps the returned reference gets the same
    // object this method returns later.
    if (systemConfigDao != null) {
      return systemConfigDao;
    } else {
      synchronized(this) {
        if(systemConfigDao == null) {
          systemConfigDao = new SystemConfigDaoImpl(this);
        }
        return systemConfigDao;
      }
    }
  }

  @Override
  public WithdrawBankDao2 withdrawBankDao() {
    // Last accessor, same double-checked pattern, creating the WithdrawBankDaoImpl on first use.
    if (withdrawBankDao != null) {
      return withdrawBankDao;
    } else {
      synchronized(this) {
        if(withdrawBankDao == null) {
          withdrawBankDao = new WithdrawBankDaoImpl(this);
        }
        return withdrawBankDao;
      }
    }
  }
}
