/*
 * Stores and reads CashFeedback records in the CASH_FEEDBACK table through Room. The constructor
 * prepares an insert adapter, an update adapter keyed on serialNumber and a shared delete
 * statement over one RoomDatabase. insert writes an array in one transaction, getAll rebuilds
 * every row into a CashFeedback array, and deleteAll empties the table in its own transaction. The
 * isPass flag is stored as the integer 1 or 0 and turned back into a boolean on read.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;

/**
 * Implements CashFeedbackDao2; its methods share only the final fields below and keep no state
 * between calls.
 */
public final class CashFeedbackDaoImpl implements CashFeedbackDao2 {
   private final androidx.room.RoomDatabase __db;
   private final androidx.room.EntityInsertionAdapter<CashFeedback> __insertionAdapterOfCashFeedback;
   private final androidx.room.EntityDeletionOrUpdateAdapter<CashFeedback> __updateAdapterOfCashFeedback;
   /**
    * Reusable DELETE for deleteAll; every acquire must be matched by a release.
    */
   private final androidx.room.SharedSQLiteStatement __preparedStmtOfClear;

   public CashFeedbackDaoImpl(final androidx.room.RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCashFeedback = new androidx.room.EntityInsertionAdapter<CashFeedback>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE lets a row whose key collides with a stored one replace it, so inserting
            // a feedback with an existing key overwrites that row instead of failing.
            return "INSERT OR REPLACE INTO `CASH_FEEDBACK`(`serialNumber`,`activityId`,`memberId`,`processId`,`expireDatetime`,`successDatetime`,`serialStatus`,`serialPassword`,`serialAmount`,`isPass`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CashFeedback feedback) {
            if (feedback.getSerialNumber() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, feedback.getSerialNumber());
            }

            if (feedback.getActivityId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, feedback.getActivityId());
            }

            if (feedback.getMemberId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, feedback.getMemberId());
            }

            if (feedback.getProcessId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, feedback.getProcessId());
            }

            statement.bindLong(5, feedback.getExpireDatetime());
            statement.bindLong(6, feedback.getSuccessDatetime());
            if (feedback.getSerialStatus() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, feedback.getSerialStatus());
            }

            if (feedback.getSerialPassword() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, feedback.getSerialPassword());
            }

            if (feedback.getSerialAmount() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, feedback.getSerialAmount());
            }

            // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reverses
            // this with a non-zero test.
            statement.bindLong(10, (long)(feedback.isPass() ? 1 : 0));
         }
      };
      this.__updateAdapterOfCashFeedback = new androidx.room.EntityDeletionOrUpdateAdapter<CashFeedback>(__db) {
         @Override
         public String createQuery() {
            // UPDATE OR ABORT undoes the statement on a constraint violation. The WHERE uses
            // serialNumber, bound again as parameter 11, so the row matched is the one whose
            // serialNumber equals the object's current value.
            return "UPDATE OR ABORT `CASH_FEEDBACK` SET `serialNumber` = ?,`activityId` = ?,`memberId` = ?,`processId` = ?,`expireDatetime` = ?,`successDatetime` = ?,`serialStatus` = ?,`serialPassword` = ?,`serialAmount` = ?,`isPass` = ? WHERE `serialNumber` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CashFeedback feedback) {
            if (feedback.getSerialNumber() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, feedback.getSerialNumber());
            }

            if (feedback.getActivityId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, feedback.getActivityId());
            }

            if (feedback.getMemberId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, feedback.getMemberId());
            }

            if (feedback.getProcessId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, feedback.getProcessId());
            }

            statement.bindLong(5, feedback.getExpireDatetime());
            statement.bindLong(6, feedback.getSuccessDatetime());
            if (feedback.getSerialStatus() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, feedback.getSerialStatus());
            }

            if (feedback.getSerialPassword() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, feedback.getSerialPassword());
            }

            if (feedback.getSerialAmount() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, feedback.getSerialAmount());
            }

            statement.bindLong(10, (long)(feedback.isPass() ? 1 : 0));
            // Key for the WHERE clause
            if (feedback.getSerialNumber() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, feedback.getSerialNumber());
            }

         }
      };
      this.__preparedStmtOfClear = new androidx.room.SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM CASH_FEEDBACK";
         }
      };
   }

   @Override
   public void insert(CashFeedback[] temps) {
      // One transaction around the whole array: if any element fails, none of the batch remains in
      // the table; an empty array commits without writing.
      this.__db.beginTransaction();

      try {
         // Rows are inserted in array order on one compiled statement.
         this.__insertionAdapterOfCashFeedback.insert(temps);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public CashFeedback[] getAll() {
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CASH_FEEDBACK", 0);
      Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);

      CashFeedback[] result;
      try {
         // Lookup by column name throws if the table lacks a column, before any object is built.
         int serialNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
         int activityIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
         int memberIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
         int processIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "processId");
         int expireDatetimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expireDatetime");
         int successDatetimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "successDatetime");
         int serialStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serialStatus");
         int serialPasswordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serialPassword");
         int serialAmountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serialAmount");
         int isPassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPass");
         // Sized from the cursor's row count; an empty table gives a zero-length array.
         CashFeedback[] feedbacks = new CashFeedback[cursor.getCount()];
         int index = 0;

         while(cursor.moveToNext()) {
            String serialNumber = cursor.getString(serialNumberIndex);
            String activityId = cursor.getString(activityIdIndex);
            String memberId = cursor.getString(memberIdIndex);
            String processId = cursor.getString(processIdIndex);
            long expireDatetime = cursor.getLong(expireDatetimeIndex);
            long successDatetime = cursor.getLong(successDatetimeIndex);
            String serialStatus = cursor.getString(serialStatusIndex);
            String serialPassword = cursor.getString(serialPasswordIndex);
            String serialAmount = cursor.getString(serialAmountIndex);
            // Any non-zero stored value reads back as true, e.g. 1 gives true and 0 gives false.
            boolean isPass = cursor.getInt(isPassIndex) != 0;
            // The constructor null-checks the seven text values, so a null read from any text
            // column makes it throw; the finally block below still closes the cursor and releases
            // the query.
            CashFeedback feedback = new CashFeedback(serialNumber, activityId, memberId, processId, expireDatetime, successDatetime, serialStatus, serialPassword, serialAmount, isPass);
            feedbacks[index] = feedback;
            ++index;
         }

         result = feedbacks;
      } finally {
         // Cleanup in finally returns the cursor and the pooled query even when reading throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void deleteAll() {
      // The shared statement is released in finally after the transaction ends, on success or
      // failure, so the next deleteAll can reuse it.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
      this.__db.beginTransaction();

      try {
         // Removes every row; the count it returns is discarded.
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClear.release(statement);
      }

   }
}
