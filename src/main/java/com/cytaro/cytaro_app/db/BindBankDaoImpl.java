/*
 * Stores and reads BindBank records in the BIND_BANK table through Room. The constructor builds
 * three reusable SQL objects over one RoomDatabase: an insert adapter, an update adapter and a
 * shared delete statement. insertAll writes a whole array inside one transaction, getAll maps
 * every row of the table back into a BindBank array, and deleteAll empties the table inside its
 * own transaction. Insert and update bind the sixteen columns in the same fixed order, so the
 * column lists in the SQL and the bind positions must change together.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;

/**
 * Room-backed implementation of ItemDao for BIND_BANK; each public method opens and closes its own
 * database access, so the object keeps no state between calls.
 */
public final class BindBankDaoImpl implements ItemDao {
   /**
    * Database shared by all three prepared statements and the read query; transactions begun on it
    * wrap each write.
    */
   private final androidx.room.RoomDatabase __db;
   /**
    * Insert adapter: its SQL is compiled once and the same statement is rebound for each entity.
    */
   private final androidx.room.EntityInsertionAdapter<BindBank> __insertionAdapterOfBindBank;
   /**
    * Update adapter keyed on account; its SET list mirrors the insert column order, with a
    * seventeenth parameter for the WHERE clause.
    */
   private final androidx.room.EntityDeletionOrUpdateAdapter<BindBank> __updateAdapterOfBindBank;
   /**
    * Prepared DELETE reused across deleteAll calls; each acquire must be paired with a release so
    * the next call can take it.
    */
   private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public BindBankDaoImpl(final androidx.room.RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBindBank = new androidx.room.EntityInsertionAdapter<BindBank>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE means a new row that conflicts with an existing one on a unique or
            // primary key removes that row first, so inserting the same key twice leaves one row
            // holding the later values instead of failing.
            return "INSERT OR REPLACE INTO `BIND_BANK`(`account`,`useType`,`bankName`,`subBankName`,`name`,`status`,`authStatus`,`value`,`pauseValue`,`deleteValue`,`refundValue`,`changeValue`,`enableValue`,`fundValue`,`withdrawReFundValue`,`cancelValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BindBank bindBank) {
            if (bindBank.getAccount() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, bindBank.getAccount());
            }

            // useType is a primitive int, so it has no null case and is bound as a long.
            statement.bindLong(2, bindBank.getUseType());
            if (bindBank.getBankName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, bindBank.getBankName());
            }

            if (bindBank.getSubBankName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, bindBank.getSubBankName());
            }

            if (bindBank.getName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, bindBank.getName());
            }

            if (bindBank.getStatus() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, bindBank.getStatus());
            }

            statement.bindLong(7, bindBank.getAuthStatus());
            if (bindBank.getValue() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, bindBank.getValue());
            }

            if (bindBank.getPauseValue() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, bindBank.getPauseValue());
            }

            if (bindBank.getDeleteValue() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, bindBank.getDeleteValue());
            }

            if (bindBank.getRefundValue() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, bindBank.getRefundValue());
            }

            if (bindBank.getChangeValue() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, bindBank.getChangeValue());
            }

            if (bindBank.getEnableValue() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, bindBank.getEnableValue());
            }

            if (bindBank.getFundValue() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, bindBank.getFundValue());
            }

            if (bindBank.getWithdrawReFundValue() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, bindBank.getWithdrawReFundValue());
            }

            if (bindBank.getCancelValue() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, bindBank.getCancelValue());
            }

         }
      };
      this.__updateAdapterOfBindBank = new androidx.room.EntityDeletionOrUpdateAdapter<BindBank>(__db) {
         @Override
         public String createQuery() {
            // UPDATE OR ABORT makes a constraint violation abort the statement and undo its
            // changes rather than replace other rows. The WHERE uses the account value currently
            // in the object, so the row matched is the one whose account equals that value.
            return "UPDATE OR ABORT `BIND_BANK` SET `account` = ?,`useType` = ?,`bankName` = ?,`subBankName` = ?,`name` = ?,`status` = ?,`authStatus` = ?,`value` = ?,`pauseValue` = ?,`deleteValue` = ?,`refundValue` = ?,`changeValue` = ?,`enableValue` = ?,`fundValue` = ?,`withdrawReFundValue` = ?,`cancelValue` = ? WHERE `account` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BindBank bindBank) {
            if (bindBank.getAccount() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, bindBank.getAccount());
            }

            statement.bindLong(2, bindBank.getUseType());
            if (bindBank.getBankName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, bindBank.getBankName());
            }

            if (bindBank.getSubBankName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, bindBank.getSubBankName());
            }

            if (bindBank.getName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, bindBank.getName());
            }

            if (bindBank.getStatus() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, bindBank.getStatus());
            }

            statement.bindLong(7, bindBank.getAuthStatus());
            if (bindBank.getValue() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, bindBank.getValue());
            }

            if (bindBank.getPauseValue() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, bindBank.getPauseValue());
            }

            if (bindBank.getDeleteValue() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, bindBank.getDeleteValue());
            }

            if (bindBank.getRefundValue() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, bindBank.getRefundValue());
            }

            if (bindBank.getChangeValue() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, bindBank.getChangeValue());
            }

            if (bindBank.getEnableValue() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, bindBank.getEnableValue());
            }

            if (bindBank.getFundValue() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, bindBank.getFundValue());
            }

            if (bindBank.getWithdrawReFundValue() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, bindBank.getWithdrawReFundValue());
            }

            if (bindBank.getCancelValue() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, bindBank.getCancelValue());
            }

            // Key for the WHERE clause
            if (bindBank.getAccount() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, bindBank.getAccount());
            }

         }
      };
      // Deletes every row with no WHERE clause, so the statement takes no parameters and needs no
      // binding before execution.
      this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM BIND_BANK";
         }
      };
   }

   @Override
   public void insertAll(BindBank[] binds) {
      // One transaction makes the array all-or-nothing: if any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // written.
      this.__db.beginTransaction();

      try {
         // Each element is bound and executed on the same compiled statement in array order; an
         // empty array executes nothing and commits an empty transaction.
         this.__insertionAdapterOfBindBank.insert(binds);
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs in finally so the transaction is always closed, committing only when it was marked
         // successful above.
         this.__db.endTransaction();
      }

   }

   @Override
   public BindBank[] getAll() {
      // The 0 is the number of bind arguments; this query has none.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM BIND_BANK", 0);
      Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);

      BindBank[] result;
      try {
         // Columns are found by name, not position, so their order in the table does not matter; a
         // missing column throws before any row is read.
         int accountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
         int useTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "useType");
         int bankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
         int subBankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subBankName");
         int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
         int authStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authStatus");
         int valueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "value");
         int pauseValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pauseValue");
         int deleteValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteValue");
         int refundValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "refundValue");
         int changeValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "changeValue");
         int enableValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enableValue");
         int fundValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fundValue");
         int withdrawReFundValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "withdrawReFundValue");
         int cancelValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cancelValue");
         // The array is sized from the row count up front and filled in cursor order; an empty
         // table yields a zero-length array, not null.
         BindBank[] binds = new BindBank[cursor.getCount()];
         int index = 0;

         while(cursor.moveToNext()) {
            String account = cursor.getString(accountIndex);
            int useType = cursor.getInt(useTypeIndex);
            String bankName = cursor.getString(bankNameIndex);
            String subBankName = cursor.getString(subBankNameIndex);
            String name = cursor.getString(nameIndex);
            String status = cursor.getString(statusIndex);
            int authStatus = cursor.getInt(authStatusIndex);
            String value = cursor.getString(valueIndex);
            String pauseValue = cursor.getString(pauseValueIndex);
            String deleteValue = cursor.getString(deleteValueIndex);
            String refundValue = cursor.getString(refundValueIndex);
            String changeValue = cursor.getString(changeValueIndex);
            String enableValue = cursor.getString(enableValueIndex);
            String fundValue = cursor.getString(fundValueIndex);
            String withdrawReFundValue = cursor.getString(withdrawReFundValueIndex);
            String cancelValue = cursor.getString(cancelValueIndex);
            // Each row becomes a new BindBank built from its sixteen values in the same order as
            // the insert column list.
            BindBank bindBank = new BindBank(account, useType, bankName, subBankName, name, status, authStatus, value, pauseValue, deleteValue, refundValue, changeValue, enableValue, fundValue, withdrawReFundValue, cancelValue);
            binds[index] = bindBank;
            ++index;
         }

         result = binds;
      } finally {
         // Closing the cursor and releasing the pooled query happen in finally, so both are
         // returned even when a column lookup throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void deleteAll() {
      // The shared statement is taken before the transaction and returned in finally after
      // endTransaction, so it is released on success and on failure.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // executeUpdateDelete returns the number of rows removed, which this method does not pass
         // on.
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(statement);
      }

   }
}
