/*
 * Handles the tax-month API reply: on success it saves the returned month and the availability
 * flags derived from the periods into two system-config entries. Each entry is saved through its
 * own database callback, and both callbacks share one timestamp formatter.
 */
package com.cytaro.cytaro_app.paytax;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.data.TaxPeriod;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CreditCallback extends ApiResponseHandler {

    final TaxPresenter presenter;

    CreditCallback(TaxPresenter presenter, AsyncView view) {
        super((AsyncView)view, 0, null, 6, null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final TaxPeriod[] array, String taxMonth) {
        Intrinsics.checkParameterIsNotNull(array, "array");
        Intrinsics.checkParameterIsNotNull(taxMonth, "taxMonth");

        // One formatter is handed to both save callbacks, so both entries get their date text in
        // the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        presenter.getSqlite().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxMonthKey(), new TaxMonthSaveCallback(this, taxMonth, sdf));
        presenter.getSqlite().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxEnableKey(), new TaxFlagsSaveCallback(this, sdf, array));
    }
}
