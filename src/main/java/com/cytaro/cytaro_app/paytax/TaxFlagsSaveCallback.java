/*
 * Turns the tax periods into a comma-separated list of true/false availability flags and saves it
 * under the tax-enable config key. It either edits a returned record or inserts a new one, and
 * both writes notify EventPostCallback, which posts a DataUpdateEvent. TaxPresenter.parseTaxFlags
 * reads this string back.
 */
package com.cytaro.cytaro_app.paytax;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.data.TaxPeriod;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TaxFlagsSaveCallback extends DbCallback2 {

    final CreditCallback outer;
    final SimpleDateFormat format;
    final TaxPeriod[] periods;
    /**
     * Built once in the constructor; it stays empty when fewer than five periods are given, and an
     * empty string splits into one part, which parseTaxFlags rejects.
     */
    private String flags;

    private final EventPostCallback completeListener = new EventPostCallback();

    TaxFlagsSaveCallback(CreditCallback outer, SimpleDateFormat format, TaxPeriod[] periods) {
        this.outer = outer;
        this.format = format;
        this.periods = periods;
        this.flags = "";
        // Eight or more periods give six flags: p0, p1 or p2, p3, p4, p5 or p6, p7. For example,
        // availability 1,0,1,0,0,0,0,1 gives "true,true,false,false,false,true". Five to seven
        // periods give only the first four of these, and periods past index 7 are ignored.
        if (periods.length >= 8) {
            flags += (periods[0].getAvailable() == 1) + ",";
            flags += (periods[1].getAvailable() == 1 || periods[2].getAvailable() == 1) + ",";
            flags += (periods[3].getAvailable() == 1) + ",";
            flags += (periods[4].getAvailable() == 1) + ",";
            flags += (periods[5].getAvailable() == 1 || periods[6].getAvailable() == 1 ) + ",";
            flags += (periods[7].getAvailable() == 1);
        } else if (periods.length >= 5) {
            flags += (periods[0].getAvailable() == 1) + ",";
            flags += (periods[1].getAvailable() == 1 || periods[2].getAvailable() == 1) + ",";
            flags += (periods[3].getAvailable() == 1) + ",";
            flags += (periods[4].getAvailable() == 1);
        }
    }

    @Override
    public void onSystemConfig(DbConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");

        // The same precomputed string is written whichever path runs.
        config.setValue(flags);
        config.setDatetime(System.currentTimeMillis());
        String formatted = format.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        config.setDateText(formatted);
        outer.presenter.getSqlite().updateSystemConfig(config, completeListener);
    }

    @Override
    public void onText(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        String key = DbCallback.PrefKeyHolder.KEYS.getTaxEnableKey();
        String value = this.flags;
        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = this.format;
        long time = System.currentTimeMillis();
        String formatted = dateFormat.format(new Date(time));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        // Unlike onSystemConfig, this path inserts a new record instead of updating one.
        DbConfig save = new DbConfig(key, value, "繳稅是否開徵 [綜所稅,牌照稅,房屋稅,地價稅,補綜所稅,補綜所稅]", now, formatted);
        outer.presenter.getSqlite().insertSystemConfig(save, completeListener);
    }
}
