package com.cytaro.cytaro_app.paytax;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores the latest tax month under the tax-month key together with its timestamp.
 */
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
    public void onSave(DbConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        config.setValue(this.taxMonth);
        config.setUpdateTime(System.currentTimeMillis());
        String formatted = format.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        config.setUpdateTimeText(formatted);
        DbCallback.DefaultImpls.update$default(outer.presenter.getSqlite(), config, null, 2, null);
    }

    /**
     * The entry is missing, so a new row is inserted with the tax month, the label and the time.
     * This path uses insert, while the current and credit save callbacks use update.
     */
    @Override
    public void onError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        String key = DbCallback.Keys.INSTANCE.getTaxMonthKey();
        String month = this.taxMonth;
        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = this.format;
        long time = System.currentTimeMillis();
        String formatted = dateFormat.format(new Date(time));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        DbConfig save = new DbConfig(key, month, "綜所稅月份", now, formatted);
        DbCallback.DefaultImpls.insert$default(outer.presenter.getSqlite(), save, null, 2, null);
    }
}
