package com.cytaro.cytaro_app.db;

import android.database.Cursor;

public final class WithdrawBankDaoImpl implements WithdrawBankDao2 {
    private final androidx.room.j __db;
    private final androidx.room.c_2 __insertionAdapterOfWithdrawBank;
    private final androidx.room.b_2 __updateAdapterOfWithdrawBank;
    private final androidx.room.n __preparedStmtOfDeleteAll;

    public WithdrawBankDaoImpl(androidx.room.j __db) {
        this.__db = __db;
        this.__insertionAdapterOfWithdrawBank = new androidx.room.c_2<WithdrawBank>(__db) {
            @Override
            public String a() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key. A
                // nonzero id replaces any existing row with that id.
                return "INSERT OR REPLACE INTO `WITHDRAW_BANKS`(`id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(androidx.i.a.f_2 stmt, WithdrawBank value) {
                stmt.a(1, value.getId());
                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getValue());
                }
            }
        };
        this.__updateAdapterOfWithdrawBank = new androidx.room.b_2<WithdrawBank>(__db) {
            @Override
            public String a() {
                // Parameter 4 repeats the id for the WHERE clause, so update matches the row by
                // its own id.
                return "UPDATE OR ABORT `WITHDRAW_BANKS` SET `id` = ?,`name` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void a(androidx.i.a.f_2 stmt, WithdrawBank value) {
                stmt.a(1, value.getId());
                if (value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getValue());
                }
                stmt.a(4, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.n(__db) {
            @Override
            public String a() {
                final String _query = "DELETE FROM WITHDRAW_BANKS";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(WithdrawBank[] banks) {
        // The whole batch is inserted in one transaction and committed only if every row succeeds.
        __db.g();
        try {
            __insertionAdapterOfWithdrawBank.a(banks);
            __db.j();
        } finally {
            __db.h();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is released in finally, after the transaction has ended, whether or not
        // the delete succeeds.
        final androidx.i.a.f_2 _stmt = __preparedStmtOfDeleteAll.c();
        __db.g();
        try {
            _stmt.a();
            __db.j();
        } finally {
            __db.h();
            __preparedStmtOfDeleteAll.a(_stmt);
        }
    }

    @Override
    public WithdrawBank[] getAll() {
        // Returns all rows in storage order, or an empty array when the table is empty.
        final androidx.room.m _statement = androidx.room.m.a("SELECT * FROM WITHDRAW_BANKS", 0);
        final Cursor _cursor = androidx.room.b.b_2.a(__db, _statement, false);
        try {
            final int _cursorIndexOfId = androidx.room.b.a_2.a(_cursor, "id");
            final int _cursorIndexOfName = androidx.room.b.a_2.a(_cursor, "name");
            final int _cursorIndexOfValue = androidx.room.b.a_2.a(_cursor, "value");
            final WithdrawBank[] _result = new WithdrawBank[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                final WithdrawBank _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _item = new WithdrawBank(_tmpId,_tmpName,_tmpValue);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }
}
