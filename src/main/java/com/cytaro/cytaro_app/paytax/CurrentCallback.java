/*
 * Handles the Credit tax-data reply. onJson keeps the raw JSON text. onSuccess writes that text to
 * a file on a new thread and restamps the credit-bank config entry, so the next attachView treats
 * that data as fresh.
 */
package com.cytaro.cytaro_app.paytax;

import kotlin.jvm.internal.Intrinsics;

import com.cytaro.module.data.TaxBankInfo;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback;

public final class CurrentCallback extends ApiResponseHandler {
    final TaxPresenter presenter;
    private String json;

    CurrentCallback(TaxPresenter presenter, AsyncView view) {
        super(view,0, null, 6, null);
        this.presenter = presenter;
        this.json = "";
    }

    public static final String access$getJson$p(CurrentCallback $this) {
        return $this.json;
    }

    @Override
    public void onJson(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        this.json = json;
    }

    @Override
    public void onSuccess(TaxBankInfo[] array) {
        Intrinsics.checkParameterIsNotNull(array, "array");

        // The thread writes whatever json holds when it runs; if onJson has not run yet, that is
        // the initial empty string.
        Thread thread = new Thread(new JsonPostRunnable(this));
        thread.start();

        presenter.getSqlite().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxCreditCardBanksKey(), new CurrentSaveCallback(this));
    }
}
