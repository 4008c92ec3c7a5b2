package com.cytaro.cytaro_app.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cytaro.cytaro_app.dao.PaymentRecord;

import java.util.ArrayList;
import java.util.List;

/** The older screens' local store of pushed order counts (PAYMENT_RECORD), queried by a WHERE clause with ? values. */
public class Database extends SQLiteOpenHelper {
    private Database(Context context) {
        super(context, "legacy.db", null, 1);
    }

    public static Database getInstance(Context context) {
        // Each call builds a new helper on the application context, so no activity is held.
        return new Database(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PAYMENT_RECORD (_id INTEGER PRIMARY KEY AUTOINCREMENT, MER_ID TEXT, DATE TEXT, COUNT INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The where text follows the table name directly. It must begin with WHERE or ORDER BY, or be
     * empty to read every row, and args fill its ? marks in order.
     */
    public List<PaymentRecord> queryRecords(String where, String... args) {
        List<PaymentRecord> records = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _id, MER_ID, DATE, COUNT FROM PAYMENT_RECORD " + where, args)) {
            while (c.moveToNext()) records.add(new PaymentRecord(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3)));
        }
        // Closes the helper's database after every call; the next call opens it again.
        close();
        return records;
    }

    public PaymentRecord findRecord(String where, String... args) {
        List<PaymentRecord> records = queryRecords(where, args);
        // The first row in query order, or null when no row matches.
        return records.isEmpty() ? null : records.get(0);
    }

    public void saveRecord(PaymentRecord record) {
        ContentValues values = new ContentValues();
        values.put("MER_ID", record.getMerId());
        values.put("DATE", record.getDate());
        values.put("COUNT", record.getCount());
        // A null id inserts a row whose AUTOINCREMENT id is not put back into record; otherwise
        // the row with that id is overwritten.
        if (record.getId() == null) getWritableDatabase().insert("PAYMENT_RECORD", null, values);
        else getWritableDatabase().update("PAYMENT_RECORD", values, "_id = ?", new String[] {String.valueOf(record.getId())});
        close();
    }
}
