/*
 * Implements the EdocResu DAO on Room over the EDOC_RESU table, whose columns regId, transfN and
 * transfA map to the three fields. Single and bulk inserts share one INSERT OR REPLACE adapter.
 * update goes through an UPDATE OR ABORT adapter keyed on regId. findByRegId reads at most one
 * row, and deleteAll empties the table. Every write is wrapped in its own transaction, which
 * commits only when the call returns normally.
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

public final class EdocResuDaoImpl
  implements EdocResuDao
{
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<EdocResu> __insertionAdapterOfEdocResu;
  private final EntityDeletionOrUpdateAdapter<EdocResu> __updateAdapterOfEdocResu;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public EdocResuDaoImpl(RoomDatabase database)
  {
    this.__db = database;
    this.__insertionAdapterOfEdocResu = new EntityInsertionAdapter<EdocResu>(database)
    {
      @Override
      public String createQuery()
      {
        // The column names differ from the field names: transfN holds transferNo and transfA holds
        // transferAmount. A clash on a unique or primary key replaces the stored row.
        return "INSERT OR REPLACE INTO `EDOC_RESU`(`regId`,`transfN`,`transfA`) VALUES (?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, EdocResu edocResu)
      {
        if (edocResu.getRegId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, edocResu.getRegId());
        }
        if (edocResu.getTransferNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, edocResu.getTransferNo());
        }
        if (edocResu.getTransferAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, edocResu.getTransferAmount());
        }
      }
    };
    this.__updateAdapterOfEdocResu = new EntityDeletionOrUpdateAdapter<EdocResu>(database)
    {
      @Override
      public String createQuery()
      {
        // regId is bound twice, as the new value at position 1 and as the WHERE key at position 4,
        // so the row is found and kept under the same regId.
        return "UPDATE OR ABORT `EDOC_RESU` SET `regId` = ?,`transfN` = ?,`transfA` = ? WHERE `regId` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, EdocResu edocResu)
      {
        if (edocResu.getRegId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, edocResu.getRegId());
        }
        if (edocResu.getTransferNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, edocResu.getTransferNo());
        }
        if (edocResu.getTransferAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, edocResu.getTransferAmount());
        }
        if (edocResu.getRegId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, edocResu.getRegId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM EDOC_RESU";
      }
    };
  }
  
  @Override
  public void deleteAll()
  {
    // Follows the same acquire, transaction and release order as the other deleteAll methods: the
    // statement is returned in finally after the transaction ends.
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
  public EdocResu findByRegId(String regId)
  {
    // The query has one placeholder. A null regId is bound as NULL, and regId = NULL is never true
    // in SQL, so such a call always returns null.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EDOC_RESU WHERE EDOC_RESU.regId = ?", 1);
    if (regId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, regId);
    }
    Cursor cursor = DBUtil.query(this.__db, query, false);
    try
    {
      int regIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regId");
      int transferNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transfN");
      int transferAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transfA");
      EdocResu result;
      // Only the first row is read, and any further matches are ignored. No match gives null, so
      // callers must handle a null result.
      if (cursor.moveToFirst()) {
        result = new EdocResu(cursor.getString(regIdIndex), cursor.getString(transferNoIndex), cursor.getString(transferAmountIndex));
      } else {
        result = null;
      }
      return result;
    }
    finally
    {
      cursor.close();
      query.release();
    }
  }
  
  @Override
  public void insert(EdocResu edocResu)
  {
    this.__db.beginTransaction();
    try
    {
      // A single insert still gets its own transaction, so it commits or rolls back on its own.
      this.__insertionAdapterOfEdocResu.insert(edocResu);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public void insertAll(EdocResu[] edocResus)
  {
    this.__db.beginTransaction();
    try
    {
      // The whole array is written in one transaction: one failing row rolls back every row before
      // it, and an empty array writes nothing.
      this.__insertionAdapterOfEdocResu.insert(edocResus);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public void update(EdocResu edocResu)
  {
    // A record whose regId matches no stored row changes nothing and is not inserted; new records
    // have to go through insert.
    this.__db.beginTransaction();
    try
    {
      // handle runs the UPDATE OR ABORT statement. A constraint violation throws before setTransactionSuccessful() is
      // reached, so the transaction rolls back.
      this.__updateAdapterOfEdocResu.handle(edocResu);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
}
