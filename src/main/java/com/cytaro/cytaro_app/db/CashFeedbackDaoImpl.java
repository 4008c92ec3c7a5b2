package com.cytaro.cytaro_app.db;

import android.database.Cursor;

/**
 * Maps CashFeedback rows to and from CASH_FEEDBACK; the SQL column order fixes the bind indexes 1
 * to 10.
 */
public final class CashFeedbackDaoImpl implements CashFeedbackDao2 {
   private final androidx.room.j __db;
   private final androidx.room.c_2<CashFeedback> __insertionAdapterOfCashFeedback;
   private final androidx.room.b_2<CashFeedback> __updateAdapterOfCashFeedback;
   private final androidx.room.n __preparedStmtOfClear;

   public CashFeedbackDaoImpl(final androidx.room.j __db) {
      this.__db = __db;
      // A feedback with an existing serialNumber replaces that row through INSERT OR REPLACE.
      this.__insertionAdapterOfCashFeedback = new androidx.room.c_2<CashFeedback>(__db) {
         @Override
         public String a() {
            return "INSERT OR REPLACE INTO `CASH_FEEDBACK`(`serialNumber`,`activityId`,`memberId`,`processId`,`expireDatetime`,`successDatetime`,`serialStatus`,`serialPassword`,`serialAmount`,`isPass`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void a(androidx.i.a.f_2 statement, CashFeedback feedback) {
            if (feedback.getSerialNumber() == null) {
               statement.a(1);
            } else {
               statement.a(1, feedback.getSerialNumber());
            }

            if (feedback.getActivityId() == null) {
               statement.a(2);
            } else {
               statement.a(2, feedback.getActivityId());
            }

            if (feedback.getMemberId() == null) {
               statement.a(3);
            } else {
               statement.a(3, feedback.getMemberId());
            }

            if (feedback.getProcessId() == null) {
               statement.a(4);
            } else {
               statement.a(4, feedback.getProcessId());
            }

            statement.a(5, feedback.getExpireDatetime());
            statement.a(6, feedback.getSuccessDatetime());
            if (feedback.getSerialStatus() == null) {
               statement.a(7);
            } else {
               statement.a(7, feedback.getSerialStatus());
            }

            if (feedback.getSerialPassword() == null) {
               statement.a(8);
            } else {
               statement.a(8, feedback.getSerialPassword());
            }

            if (feedback.getSerialAmount() == null) {
               statement.a(9);
            } else {
               statement.a(9, feedback.getSerialAmount());
            }

            // isPass is stored as 1 or 0, and getAll reads any nonzero value back as true.
            statement.a(10, (long)(feedback.isPass() ? 1 : 0));
         }
      };
      // The key parameter 11 repeats serialNumber, so a serial number cannot be renamed through
      // this statement.
      this.__updateAdapterOfCashFeedback = new androidx.room.b_2<CashFeedback>(__db) {
         @Override
         public String a() {
            // Eleven placeholders: ten SET values and the WHERE key.
            return "UPDATE OR ABORT `CASH_FEEDBACK` SET `serialNumber` = ?,`activityId` = ?,`memberId` = ?,`processId` = ?,`expireDatetime` = ?,`successDatetime` = ?,`serialStatus` = ?,`serialPassword` = ?,`serialAmount` = ?,`isPass` = ? WHERE `serialNumber` = ?";
         }

         @Override
         public void a(androidx.i.a.f_2 statement, CashFeedback feedback) {
            if (feedback.getSerialNumber() == null) {
               statement.a(1);
            } else {
               statement.a(1, feedback.getSerialNumber());
            }

            if (feedback.getActivityId() == null) {
               statement.a(2);
            } else {
               statement.a(2, feedback.getActivityId());
            }

            if (feedback.getMemberId() == null) {
               statement.a(3);
            } else {
               statement.a(3, feedback.getMemberId());
            }

            if (feedback.getProcessId() == null) {
               statement.a(4);
            } else {
               statement.a(4, feedback.getProcessId());
            }

            statement.a(5, feedback.getExpireDatetime());
            statement.a(6, feedback.getSuccessDatetime());
            if (feedback.getSerialStatus() == null) {
               statement.a(7);
            } else {
               statement.a(7, feedback.getSerialStatus());
            }

            if (feedback.getSerialPassword() == null) {
               statement.a(8);
            } else {
               statement.a(8, feedback.getSerialPassword());
            }

            if (feedback.getSerialAmount() == null) {
               statement.a(9);
            } else {
               statement.a(9, feedback.getSerialAmount());
            }

            statement.a(10, (long)(feedback.isPass() ? 1 : 0));
            // Key for the WHERE clause
            if (feedback.getSerialNumber() == null) {
               statement.a(11);
            } else {
               statement.a(11, feedback.getSerialNumber());
            }

         }
      };
      // Fixed text with no parameters, reused for every deleteAll call.
      this.__preparedStmtOfClear = new androidx.room.n(__db) {
         @Override
         public String a() {
            return "DELETE FROM CASH_FEEDBACK";
         }
      };
   }

   @Override
   public void insert(CashFeedback[] temps) {
      this.__db.g();

      try {
         this.__insertionAdapterOfCashFeedback.a(temps);
         // This call sits after the adapter and is skipped when the adapter throws.
         this.__db.j();
      } finally {
         this.__db.h();
      }

   }

   @Override
   public CashFeedback[] getAll() {
      androidx.room.m query = androidx.room.m.a("SELECT * FROM CASH_FEEDBACK", 0);
      Cursor cursor = androidx.room.b.b_2.a(this.__db, query, false);

      CashFeedback[] result;
      try {
         int serialNumberIndex = androidx.room.b.a_2.a(cursor, "serialNumber");
         int activityIdIndex = androidx.room.b.a_2.a(cursor, "activityId");
         int memberIdIndex = androidx.room.b.a_2.a(cursor, "memberId");
         int processIdIndex = androidx.room.b.a_2.a(cursor, "processId");
         int expireDatetimeIndex = androidx.room.b.a_2.a(cursor, "expireDatetime");
         int successDatetimeIndex = androidx.room.b.a_2.a(cursor, "successDatetime");
         int serialStatusIndex = androidx.room.b.a_2.a(cursor, "serialStatus");
         int serialPasswordIndex = androidx.room.b.a_2.a(cursor, "serialPassword");
         int serialAmountIndex = androidx.room.b.a_2.a(cursor, "serialAmount");
         int isPassIndex = androidx.room.b.a_2.a(cursor, "isPass");
         // An empty table yields a zero-length array, never null.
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
            boolean isPass = cursor.getInt(isPassIndex) != 0;
            // This constructor throws on any null string, so a NULL in a text column fails the
            // whole read.
            CashFeedback feedback = new CashFeedback(serialNumber, activityId, memberId, processId, expireDatetime, successDatetime, serialStatus, serialPassword, serialAmount, isPass);
            feedbacks[index] = feedback;
            ++index;
         }

         result = feedbacks;
      } finally {
         cursor.close();
         query.a();
      }

      return result;
   }

   @Override
   public void deleteAll() {
      // The statement is obtained before the try and handed back in the finally, after the closing
      // call.
      androidx.i.a.f_2 statement = this.__preparedStmtOfClear.c();
      this.__db.g();

      try {
         statement.a();
         this.__db.j();
      } finally {
         this.__db.h();
         this.__preparedStmtOfClear.a(statement);
      }

   }
}
