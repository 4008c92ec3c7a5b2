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

/**
 * Runs fixed SQL against EDOC_RESU. Each write happens in its own transaction.
 */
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
      public String a()
      {
        // The column names are transfN and transfA. Bind order must be regId, transferNo,
        // transferAmount.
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
      public String a()
      {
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
        // Parameter 4 is the WHERE regId. It reuses the entity's own key, so an update never
        // changes a row's regId.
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
      public String a()
      {
        return "DELETE FROM EDOC_RESU";
      }
    };
  }
  
  @Override
  public void deleteAll()
  {
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.c();
    this.__db.g();
    try
    {
      statement.a();
      this.__db.j();
      return;
    }
    finally
    {
      this.__db.h();
      this.__preparedStmtOfDeleteAll.release(statement);
    }
  }
  
  @Override
  public EdocResu findByRegId(String regId)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EDOC_RESU WHERE EDOC_RESU.regId = ?", 1);
    // A null regId is bound as NULL, and "= NULL" never matches, so the call returns null.
    if (regId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, regId);
    }
    Cursor cursor = DBUtil.query(this.__db, query, false);
    try
    {
      int regIdIndex = CursorUtil.a(cursor, "regId");
      int transferNoIndex = CursorUtil.a(cursor, "transfN");
      int transferAmountIndex = CursorUtil.a(cursor, "transfA");
      EdocResu result;
      // Only the first row is read. If several rows shared a regId, the rest would be ignored.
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
      query.a();
    }
  }
  
  @Override
  public void insert(EdocResu edocResu)
  {
    this.__db.g();
    try
    {
      this.__insertionAdapterOfEdocResu.a(edocResu);
      this.__db.j();
      return;
    }
    finally
    {
      this.__db.h();
    }
  }
  
  @Override
  public void insertAll(EdocResu[] edocResus)
  {
    this.__db.g();
    try
    {
      this.__insertionAdapterOfEdocResu.a(edocResus);
      this.__db.j();
      return;
    }
    finally
    {
      this.__db.h();
    }
  }
  
  @Override
  public void update(EdocResu edocResu)
  {
    this.__db.g();
    try
    {
      // handle runs the UPDATE OR ABORT statement. A constraint violation throws before j() is
      // reached, so the transaction rolls back.
      this.__updateAdapterOfEdocResu.handle(edocResu);
      this.__db.j();
      return;
    }
    finally
    {
      this.__db.h();
    }
  }
}
