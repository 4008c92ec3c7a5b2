package com.cytaro.cytaro_app.db;

import android.database.Cursor;

/**
 * Maps BindBank rows to and from the BIND_BANK table; column order in every SQL string here must
 * match the numbered parameters bound below.
 */
public final class BindBankDaoImpl implements BindBankDao {
   private final androidx.room.j __db;
   private final androidx.room.c_2<BindBank> __insertionAdapterOfBindBank;
   private final androidx.room.b_2<BindBank> __updateAdapterOfBindBank;
   private final androidx.room.n __preparedStmtOfDeleteAll;

   public BindBankDaoImpl(final androidx.room.j __db) {
      this.__db = __db;
      // A row whose account matches an existing one is replaced, not duplicated, because of INSERT
      // OR REPLACE.
      this.__insertionAdapterOfBindBank = new androidx.room.c_2<BindBank>(__db) {
         @Override
         public String a() {
            // Sixteen placeholders; parameter 1 is account and 16 is cancelValue, so adding a
            // column means renumbering every later index.
            return "INSERT OR REPLACE INTO `BIND_BANK`(`account`,`useType`,`bankName`,`subBankName`,`name`,`status`,`authStatus`,`value`,`pauseValue`,`deleteValue`,`refundValue`,`changeValue`,`enableValue`,`fundValue`,`withdrawReFundValue`,`cancelValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void a(androidx.i.a.f_2 statement, BindBank bindBank) {
            if (bindBank.getAccount() == null) {
               statement.a(1);
            } else {
               statement.a(1, bindBank.getAccount());
            }

            // useType and authStatus are bound without a null check, unlike the string columns.
            statement.a(2, bindBank.getUseType());
            if (bindBank.getBankName() == null) {
               statement.a(3);
            } else {
               statement.a(3, bindBank.getBankName());
            }

            if (bindBank.getSubBankName() == null) {
               statement.a(4);
            } else {
               statement.a(4, bindBank.getSubBankName());
            }

            if (bindBank.getName() == null) {
               statement.a(5);
            } else {
               statement.a(5, bindBank.getName());
            }

            if (bindBank.getStatus() == null) {
               statement.a(6);
            } else {
               statement.a(6, bindBank.getStatus());
            }

            statement.a(7, bindBank.getAuthStatus());
            if (bindBank.getValue() == null) {
               statement.a(8);
            } else {
               statement.a(8, bindBank.getValue());
            }

            if (bindBank.getPauseValue() == null) {
               statement.a(9);
            } else {
               statement.a(9, bindBank.getPauseValue());
            }

            if (bindBank.getDeleteValue() == null) {
               statement.a(10);
            } else {
               statement.a(10, bindBank.getDeleteValue());
            }

            if (bindBank.getRefundValue() == null) {
               statement.a(11);
            } else {
               statement.a(11, bindBank.getRefundValue());
            }

            if (bindBank.getChangeValue() == null) {
               statement.a(12);
            } else {
               statement.a(12, bindBank.getChangeValue());
            }

            if (bindBank.getEnableValue() == null) {
               statement.a(13);
            } else {
               statement.a(13, bindBank.getEnableValue());
            }

            if (bindBank.getFundValue() == null) {
               statement.a(14);
            } else {
               statement.a(14, bindBank.getFundValue());
            }

            if (bindBank.getWithdrawReFundValue() == null) {
               statement.a(15);
            } else {
               statement.a(15, bindBank.getWithdrawReFundValue());
            }

            if (bindBank.getCancelValue() == null) {
               statement.a(16);
            } else {
               statement.a(16, bindBank.getCancelValue());
            }

         }
      };
      // Writes every column, account included, and matches the row by its account value.
      this.__updateAdapterOfBindBank = new androidx.room.b_2<BindBank>(__db) {
         @Override
         public String a() {
            // Seventeen placeholders: sixteen SET values followed by the account for the WHERE
            // clause.
            return "UPDATE OR ABORT `BIND_BANK` SET `account` = ?,`useType` = ?,`bankName` = ?,`subBankName` = ?,`name` = ?,`status` = ?,`authStatus` = ?,`value` = ?,`pauseValue` = ?,`deleteValue` = ?,`refundValue` = ?,`changeValue` = ?,`enableValue` = ?,`fundValue` = ?,`withdrawReFundValue` = ?,`cancelValue` = ? WHERE `account` = ?";
         }

         @Override
         public void a(androidx.i.a.f_2 statement, BindBank bindBank) {
            if (bindBank.getAccount() == null) {
               statement.a(1);
            } else {
               statement.a(1, bindBank.getAccount());
            }

            statement.a(2, bindBank.getUseType());
            if (bindBank.getBankName() == null) {
               statement.a(3);
            } else {
               statement.a(3, bindBank.getBankName());
            }

            if (bindBank.getSubBankName() == null) {
               statement.a(4);
            } else {
               statement.a(4, bindBank.getSubBankName());
            }

            if (bindBank.getName() == null) {
               statement.a(5);
            } else {
               statement.a(5, bindBank.getName());
            }

            if (bindBank.getStatus() == null) {
               statement.a(6);
            } else {
               statement.a(6, bindBank.getStatus());
            }

            statement.a(7, bindBank.getAuthStatus());
            if (bindBank.getValue() == null) {
               statement.a(8);
            } else {
               statement.a(8, bindBank.getValue());
            }

            if (bindBank.getPauseValue() == null) {
               statement.a(9);
            } else {
               statement.a(9, bindBank.getPauseValue());
            }

            if (bindBank.getDeleteValue() == null) {
               statement.a(10);
            } else {
               statement.a(10, bindBank.getDeleteValue());
            }

            if (bindBank.getRefundValue() == null) {
               statement.a(11);
            } else {
               statement.a(11, bindBank.getRefundValue());
            }

            if (bindBank.getChangeValue() == null) {
               statement.a(12);
            } else {
               statement.a(12, bindBank.getChangeValue());
            }

            if (bindBank.getEnableValue() == null) {
               statement.a(13);
            } else {
               statement.a(13, bindBank.getEnableValue());
            }

            if (bindBank.getFundValue() == null) {
               statement.a(14);
            } else {
               statement.a(14, bindBank.getFundValue());
            }

            if (bindBank.getWithdrawReFundValue() == null) {
               statement.a(15);
            } else {
               statement.a(15, bindBank.getWithdrawReFundValue());
            }

            if (bindBank.getCancelValue() == null) {
               statement.a(16);
            } else {
               statement.a(16, bindBank.getCancelValue());
            }

            // Key for the WHERE clause
            if (bindBank.getAccount() == null) {
               statement.a(17);
            } else {
               statement.a(17, bindBank.getAccount());
            }

         }
      };
      // The statement text has no parameters, so one prepared instance can serve every deleteAll
      // call.
      this.__preparedStmtOfDeleteAll = new androidx.room.n(__db) {
         @Override
         public String a() {
            return "DELETE FROM BIND_BANK";
         }
      };
   }

   @Override
   public void insertAll(BindBank[] binds) {
      this.__db.g();

      try {
         this.__insertionAdapterOfBindBank.a(binds);
         // This call sits after the adapter and is skipped when the adapter throws.
         this.__db.j();
      } finally {
         this.__db.h();
      }

   }

   @Override
   public BindBank[] getAll() {
      // The second argument is 0 because the query has no parameters.
      androidx.room.m query = androidx.room.m.a("SELECT * FROM BIND_BANK", 0);
      Cursor cursor = androidx.room.b.b_2.a(this.__db, query, false);

      BindBank[] result;
      try {
         // Columns are looked up by name, so a change in the table's column order does not break
         // the reads below.
         int accountIndex = androidx.room.b.a_2.a(cursor, "account");
         int useTypeIndex = androidx.room.b.a_2.a(cursor, "useType");
         int bankNameIndex = androidx.room.b.a_2.a(cursor, "bankName");
         int subBankNameIndex = androidx.room.b.a_2.a(cursor, "subBankName");
         int nameIndex = androidx.room.b.a_2.a(cursor, "name");
         int statusIndex = androidx.room.b.a_2.a(cursor, "status");
         int authStatusIndex = androidx.room.b.a_2.a(cursor, "authStatus");
         int valueIndex = androidx.room.b.a_2.a(cursor, "value");
         int pauseValueIndex = androidx.room.b.a_2.a(cursor, "pauseValue");
         int deleteValueIndex = androidx.room.b.a_2.a(cursor, "deleteValue");
         int refundValueIndex = androidx.room.b.a_2.a(cursor, "refundValue");
         int changeValueIndex = androidx.room.b.a_2.a(cursor, "changeValue");
         int enableValueIndex = androidx.room.b.a_2.a(cursor, "enableValue");
         int fundValueIndex = androidx.room.b.a_2.a(cursor, "fundValue");
         int withdrawReFundValueIndex = androidx.room.b.a_2.a(cursor, "withdrawReFundValue");
         int cancelValueIndex = androidx.room.b.a_2.a(cursor, "cancelValue");
         // The array is sized from the row count up front; an empty table gives a zero-length
         // array, never null.
         BindBank[] binds = new BindBank[cursor.getCount()];
         int index = 0;

         while(cursor.moveToNext()) {
            String account = cursor.getString(accountIndex);
            // useType and authStatus are read as ints, and the string columns may come back null.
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
            BindBank bindBank = new BindBank(account, useType, bankName, subBankName, name, status, authStatus, value, pauseValue, deleteValue, refundValue, changeValue, enableValue, fundValue, withdrawReFundValue, cancelValue);
            binds[index] = bindBank;
            ++index;
         }

         result = binds;
      } finally {
         cursor.close();
         query.a();
      }

      return result;
   }

   @Override
   public void deleteAll() {
      // The statement is obtained before the try, and the finally hands it back to the
      // prepared-statement holder after the closing call.
      androidx.i.a.f_2 statement = this.__preparedStmtOfDeleteAll.c();
      this.__db.g();

      try {
         statement.a();
         this.__db.j();
      } finally {
         this.__db.h();
         this.__preparedStmtOfDeleteAll.a(statement);
      }

   }
}
