/*
 * Implements the card DAO on a Room database over the CREDIT_CARD table. It reads the whole table
 * into an array, inserts arrays of cards, and deletes either every row or one row by id. The
 * constructor prebuilds an insertion adapter, an update adapter and two reusable delete
 * statements, all bound to the same database. Each write runs in its own transaction, which
 * commits only if the statement returns normally. Each read runs a pooled query, and a finally
 * block closes the cursor and returns the query to the pool.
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

public final class CreditCardDaoImpl
  implements CreditCardDao
{
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfCreditCard;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCreditCard;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  
  public CreditCardDaoImpl(RoomDatabase database)
  {
    this.__db = database;
    this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(database)
    {
      @Override
      public String createQuery()
      {
        // INSERT OR REPLACE lets a row that clashes on a unique or primary key replace the stored
        // row instead of failing. nullif(?, 0) stores an id of 0 as NULL. For an INTEGER PRIMARY
        // KEY column, SQLite then assigns the next rowid, so a card built with id 0 gets a fresh
        // id, while any other id overwrites or creates that exact row.
        return "INSERT OR REPLACE INTO `CREDIT_CARD`(`id`,`useStatus`,`authStatus`,`memberId`,`expiryDate`,`lastFour`,`bankName`,`bankEnglishName`,`updateValue`,`deleteValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, CreditCard card)
      {
        // Positions 1 to 10 follow the column list in the query. The id is always bound as a
        // number. Each null string is bound explicitly as NULL, because bindString needs a
        // non-null value.
        statement.bindLong(1, card.getCardId());
        if (card.getUseStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, card.getUseStatus());
        }
        if (card.getAuthStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, card.getAuthStatus());
        }
        if (card.getMemberId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, card.getMemberId());
        }
        if (card.getExpiryDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, card.getExpiryDate());
        }
        if (card.getLastFour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, card.getLastFour());
        }
        if (card.getBankName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, card.getBankName());
        }
        if (card.getBankEnglishName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, card.getBankEnglishName());
        }
        if (card.getUpdateValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, card.getUpdateValue());
        }
        if (card.getDeleteValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, card.getDeleteValue());
        }
      }
    };
    this.__updateAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(database)
    {
      @Override
      public String createQuery()
      {
        // Sets all ten columns on the row matched by the card's id. The id is bound twice, as the
        // new value at position 1 and as the WHERE key at position 11, so the row keeps its key.
        // OR ABORT stops this statement with an error on a constraint violation.
        return "UPDATE OR ABORT `CREDIT_CARD` SET `id` = ?,`useStatus` = ?,`authStatus` = ?,`memberId` = ?,`expiryDate` = ?,`lastFour` = ?,`bankName` = ?,`bankEnglishName` = ?,`updateValue` = ?,`deleteValue` = ? WHERE `id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, CreditCard card)
      {
        statement.bindLong(1, card.getCardId());
        if (card.getUseStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, card.getUseStatus());
        }
        if (card.getAuthStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, card.getAuthStatus());
        }
        if (card.getMemberId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, card.getMemberId());
        }
        if (card.getExpiryDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, card.getExpiryDate());
        }
        if (card.getLastFour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, card.getLastFour());
        }
        if (card.getBankName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, card.getBankName());
        }
        if (card.getBankEnglishName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, card.getBankEnglishName());
        }
        if (card.getUpdateValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, card.getUpdateValue());
        }
        if (card.getDeleteValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, card.getDeleteValue());
        }
        statement.bindLong(11, card.getCardId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM CREDIT_CARD";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM CREDIT_CARD WHERE CREDIT_CARD.id = ?";
      }
    };
  }
  
  @Override
  public void deleteAll()
  {
    // acquire hands out the shared compiled statement. The release call in the finally block gives
    // it back, so the next call can reuse it even when the delete throws.
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try
    {
      // There is nothing to bind, because the statement removes every row. The delete commits only
      // because setTransactionSuccessful is reached. An exception skips that call, and
      // endTransaction then rolls back.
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
  public void deleteById(int id)
  {
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
    this.__db.beginTransaction();
    try
    {
      // The id fills the single placeholder. An id with no matching row deletes nothing and raises
      // no error.
      statement.bindLong(1, id);
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteById.release(statement);
    }
  }
  
  @Override
  public CreditCard[] getAll()
  {
    // The query has no parameters, so the pooled query is acquired with 0 arguments. It is
    // released only after the cursor closes.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CREDIT_CARD", 0);
    Cursor cursor = DBUtil.query(this.__db, query, false);
    try
    {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of the ten columns, so a schema mismatch fails here instead of
      // producing misread fields.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int useStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useStatus");
      int authStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authStatus");
      int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
      int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
      int lastFourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastFour");
      int bankNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
      int bankEnglishNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankEnglishName");
      int updateValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateValue");
      int deleteValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteValue");
      // The array is sized from the row count before reading, so an empty table returns a
      // zero-length array, not null. Rows fill the array in cursor order, and a NULL text column
      // comes back as a null string.
      CreditCard[] cards = new CreditCard[cursor.getCount()];
      int i = 0;
      while (cursor.moveToNext()) {
        cards[i] = new CreditCard(cursor.getInt(idIndex), cursor.getString(useStatusIndex), cursor.getString(authStatusIndex), cursor.getString(memberIdIndex), cursor.getString(expiryDateIndex), cursor.getString(lastFourIndex), cursor.getString(bankNameIndex), cursor.getString(bankEnglishNameIndex), cursor.getString(updateValueIndex), cursor.getString(deleteValueIndex));
        i++;
      }
      return cards;
    }
    finally
    {
      cursor.close();
      query.release();
    }
  }
  
  @Override
  public void insertAll(CreditCard[] cards)
  {
    // All cards go in under one transaction: either every row is written or, if one insert throws,
    // none is. An empty array still opens and commits an empty transaction.
    this.__db.beginTransaction();
    try
    {
      this.__insertionAdapterOfCreditCard.insert(cards);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
}
