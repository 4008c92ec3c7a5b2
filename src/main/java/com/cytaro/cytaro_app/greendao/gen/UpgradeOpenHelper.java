package com.cytaro.cytaro_app.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytaro.cytaro_app.greendao.DaoMaster;

/**
 * Opens the old greenDAO database; its rows are only read and moved into the Room tables.
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {
    /**
     * Adds nothing to DaoMaster.OpenHelper; the name and cursor factory go straight through.
     */
    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
