/*
 * Implements the deposit machine DAO on Room over the DEPOSIT_ATM table, using the same pattern as
 * the card DAO. Reads use a pooled SELECT, and each write gets its own transaction. The update
 * statement matches rows by the systemId string. Inserts replace rows they clash with, getAll maps
 * every row to a DepositAtm, and deleteAll empties the table.
 */
package com.cytaro.cytaro_app.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DepositAtmDaoImpl
  implements DepositAtmDao
{
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfDepositAtm;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDepositAtm;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public DepositAtmDaoImpl(RoomDatabase database)
  {
    this.__db = database;
    this.__insertionAdapterOfDepositAtm = new EntityInsertionAdapter<DepositAtm>(database)
    {
      @Override
      public String createQuery()
      {
        // There is no nullif here: all four values, the key included, are bound as given, and a
        // null is bound as NULL. A clash on a unique or primary key replaces the stored row.
        return "INSERT OR REPLACE INTO `DEPOSIT_ATM`(`systemId`,`bankCode`,`name`,`english`) VALUES (?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, DepositAtm depositAtm)
      {
        if (depositAtm.getSystemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, depositAtm.getSystemId());
        }
        if (depositAtm.getBankCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, depositAtm.getBankCode());
        }
        if (depositAtm.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, depositAtm.getName());
        }
        if (depositAtm.getEnglish() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, depositAtm.getEnglish());
        }
      }
    };
    this.__updateAdapterOfDepositAtm = new EntityDeletionOrUpdateAdapter<DepositAtm>(database)
    {
      @Override
      public String createQuery()
      {
        // Rewrites all four columns of the row whose systemId equals the record's, binding
        // systemId again at position 5 for the WHERE clause. A null systemId matches no row,
        // because = NULL is never true in SQL.
        return "UPDATE OR ABORT `DEPOSIT_ATM` SET `systemId` = ?,`bankCode` = ?,`name` = ?,`english` = ? WHERE `systemId` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, DepositAtm depositAtm)
      {
        if (depositAtm.getSystemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, depositAtm.getSystemId());
        }
        if (depositAtm.getBankCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, depositAtm.getBankCode());
        }
        if (depositAtm.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, depositAtm.getName());
        }
        if (depositAtm.getEnglish() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, depositAtm.getEnglish());
        }
        if (depositAtm.getSystemId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, depositAtm.getSystemId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM DEPOSIT_ATM";
      }
    };
  }
  
  @Override
  public void deleteAll()
  {
    // The shared delete statement is reused across calls and returned in finally even if the
    // delete fails. endTransaction commits only after setTransactionSuccessful has run.
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try
    {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(statement);
    }
  }
  
  @Override
  public DepositAtm[] getAll()
  {
    // Reads the whole table with no parameters. The cursor and the pooled query are both freed in
    // the finally block.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DEPOSIT_ATM", 0);
    Cursor cursor = DBUtil.query(this.__db, query, false);
    try
    {
      int systemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "systemId");
      int bankCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankCode");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int englishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "english");
      // The array is sized by the row count, so an empty table yields a zero-length array. Each
      // row becomes one DepositAtm, with NULL columns read as null strings.
      DepositAtm[] depositAtms = new DepositAtm[cursor.getCount()];
      int i = 0;
      while (cursor.moveToNext()) {
        depositAtms[i] = new DepositAtm(cursor.getString(systemIdIndex), cursor.getString(bankCodeIndex), cursor.getString(nameIndex), cursor.getString(englishIndex));
        i++;
      }
      return depositAtms;
    }
    finally
    {
      cursor.close();
      query.release();
    }
  }
  
  @Override
  public void insertAll(DepositAtm[] depositAtms)
  {
    // One transaction covers the whole array, so a failure on any element rolls back the elements
    // already inserted.
    this.__db.beginTransaction();
    try
    {
      this.__insertionAdapterOfDepositAtm.insert(depositAtms);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
}
