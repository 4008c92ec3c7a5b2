/*
 * Records when the credit-bank data was last refreshed. The config value is left empty; only the
 * millisecond time and its formatted text matter. TaxPresenter.attachView compares that time's day
 * and month with today's to decide whether to call loadCredit again.
 */
package com.cytaro.cytaro_app.paytax;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CurrentSaveCallback extends DbCallback2 {
    final CurrentCallback outer;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

    CurrentSaveCallback(CurrentCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSystemConfig(DbConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        // The value is cleared because the entry serves only as a refresh timestamp.
        config.setValue("");
        config.setDatetime(System.currentTimeMillis());
        String formatted = dateFormat.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        config.setDateText(formatted);
        outer.presenter.getSqlite().updateSystemConfig(config, null);
    }

    @Override
    public void onText(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        String key = DbCallback.PrefKeyHolder.KEYS.getTaxCreditCardBanksKey();
        long now = System.currentTimeMillis();
        SimpleDateFormat format = this.dateFormat;
        long time = System.currentTimeMillis();
        String formatted = format.format(new Date(time));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
        // The onText path has no config object to edit, so it builds a new record from the key, an
        // empty value, a fixed label and the current time in both forms, then hands it to
        // updateSystemConfig.
        DbConfig save = new DbConfig(key, "", "TAX2更新時間(Credit)", now, formatted);
        outer.presenter.getSqlite().updateSystemConfig(save, null);
    }
}
