/*
 * Stores the tax month string from the API reply under the tax-month config key. onSystemConfig
 * overwrites the value and timestamps of the record it is given and updates it, while onText
 * builds a new record and inserts it. Neither path passes a completion callback, so no event
 * follows this write.
 */
package com.cytaro.cytaro_app.paytax;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TaxMonthSaveCallback extends DbCallback2 {

    final CreditCallback outer;
    final String taxMonth;
    final SimpleDateFormat format;

    TaxMonthSaveCallback(CreditCallback outer, String taxMonth, SimpleDateFormat format) {
        this.outer = outer;
        this.taxMonth = taxMonth;
        this.format = format;
    }

    @Override
    public void onSystemConfig(DbConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        // The time is stored twice: as epoch milliseconds for comparisons and as text in the
        // shared formatter's pattern.
        config.setValue(this.taxMonth);
        config.setDatetime(System.currentTimeMillis());
        String formatted = format.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        config.setDateText(formatted);
        outer.presenter.getSqlite().updateSystemConfig(config, null);
    }

    @Override
    public void onText(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        String key = DbCallback.PrefKeyHolder.KEYS.getTaxMonthKey();
        String month = this.taxMonth;
        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = this.format;
        long time = System.currentTimeMillis();
        String formatted = dateFormat.format(new Date(time));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        // The new record carries the key, the month, a fixed description label and the current
        // time in both forms.
        DbConfig save = new DbConfig(key, month, "綜所稅月份", now, formatted);
        outer.presenter.getSqlite().insertSystemConfig(save, null);
    }
}
