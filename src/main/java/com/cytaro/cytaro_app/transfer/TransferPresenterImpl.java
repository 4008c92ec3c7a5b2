/*
 * Fetches the member's monthly received and paid transfer amounts, keeps them in memory, pushes
 * them to the attached view and caches them in a local config row. If both amounts are already
 * held, attachView shows them directly. Otherwise it starts loadData and also reads the cached
 * row, so older figures can appear while the request runs. A successful request overwrites the
 * fields, updates the view and writes "month,income,pay" back under the same config key. The view
 * can be detached at any moment, so every push checks it for null.
 */
package com.cytaro.cytaro_app.transfer;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.MonthlyTransferRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.SQLite;

import java.util.List;

import kotlin.text.StringsKt;

public final class TransferPresenterImpl
        extends BasePresenter implements TransferContract.TransferPresenter {

    /**
     * Income and pay start empty, which makes the first attachView fetch from the network.
     */
    public TransferPresenterImpl(PaymentApi mApiModule, SQLite mSQLite, com.cytaro.module.objects.UserData mUserData) {
        super(mUserData);
        this.apiModule = mApiModule;
        this.sqlite = mSQLite;
        this.userData = mUserData;

        this.income = "";
        this.pay = "";
    }

    /**
     * These static accessors let the anonymous callbacks below read and write the private state.
     */
    public static final String getIncome(TransferPresenterImpl presenter) {
        return presenter.income;
    }

    public static final void setIncome(TransferPresenterImpl presenter, String income) {
        presenter.income = income;
    }

    public static final String getPay(TransferPresenterImpl presenter) {
        return presenter.pay;
    }

    public static final void setPay(TransferPresenterImpl presenter, String pay) {
        presenter.pay = pay;
    }

    public static final TransferContract.TransferView getView(TransferPresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * Delegates to the inherited formatNow with the given pattern. It serves both the display date
     * and the config row timestamp.
     */
    public static final String formatDate(TransferPresenterImpl presenter, String pattern) {
        return presenter.formatNow(pattern);
    }

    @Override
    public void loadData() {
        // The request runs even with no view attached; only the loading bar is skipped.
        TransferContract.TransferView currentView = this.view;
        if (currentView != null) {
            currentView.hideProgress();
        }
        PaymentApi apiModule = this.apiModule;
        apiModule.getMonthlyTransferAmount(userData.getMemId(), new ApiResponseHandler((AsyncView)view, 0, null, 6, null)
        {
            @Override
            public void onSuccess(MonthlyTransferRecord data) {
                // Fields are updated even when no view is attached, so the next attachView shows
                // these values without fetching again.
                TransferPresenterImpl.setIncome(TransferPresenterImpl.this, data.getIncomeAmount());
                TransferPresenterImpl.setPay(TransferPresenterImpl.this, data.getPayAmount());
                TransferContract.TransferView transferView = TransferPresenterImpl.getView(TransferPresenterImpl.this);
                if (transferView != null){
                    // Example: income "1200" is shown as "NT$" followed by formatAmount("1200"),
                    // next to today's date in yyyy.MM.dd form.
                    transferView.showTransferAmounts(TransferPresenterImpl.formatDate(TransferPresenterImpl.this,"yyyy.MM.dd"),"NT$" + TransferPresenterImpl.this.formatAmount(TransferPresenterImpl.getIncome(TransferPresenterImpl.this)),"NT$" + TransferPresenterImpl.this.formatAmount(TransferPresenterImpl.getPay(TransferPresenterImpl.this)));
                }
                TransferContract.TransferView refreshView = TransferPresenterImpl.getView(TransferPresenterImpl.this);
                if (refreshView != null) {
                    // Hides the loading bar shown at the start of loadData.
                    refreshView.refreshData();
                }
                // Cache "month,income,pay" in the local config table
                String statement = data.getMonth() + "," + data.getIncomeAmount() + "," + data.getPayAmount();
                // If the lookup delivers an existing row, its value is replaced and updated. If it
                // answers through onText instead, a new row is inserted under the same key.
                TransferPresenterImpl.this.getSQLite().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTransferIoMonthKey(), new DbCallback2()
                {
                    @Override
                    public void onSystemConfig(DbConfig config) {
                        config.setValue(statement);
                        DbCallback.DefaultImpls.update(TransferPresenterImpl.this.getSQLite(),config, (DbCallback.Callback)null, 2, null);
                    }

                    @Override
                    public void onText(String message)
                    {
                        // Builds the row from the key, the cached statement, a fixed description,
                        // the current time in milliseconds and the same moment formatted as
                        // yyyy-MM-dd HH:mm:ss.
                        String 匣編號 = DbCallback.PrefKeyHolder.KEYS.getTransferIoMonthKey();
                        String 匣子 = "當月轉入轉出金額 : 月份,轉入,轉出";
                        long l = System.currentTimeMillis();
                        String str = TransferPresenterImpl.formatDate(TransferPresenterImpl.this,"yyyy-MM-dd HH:mm:ss");
                        DbConfig newConfig = new DbConfig(匣編號, statement, 匣子, l, str);
                        DbCallback.DefaultImpls.insert(TransferPresenterImpl.this.getSQLite(), newConfig, (DbCallback.Callback)null, 2, null);
                    }
                });
            }
        });
    }

    public final SQLite getSQLite() {
        return this.sqlite;
    }

    @Override
    public void attachView(TransferContract.TransferView view) {
        this.view = view;
        // Show the amounts already loaded; otherwise fetch them and show the cached values meanwhile
        if (((CharSequence)income).length() != 0 && ((CharSequence)pay).length() != 0) {
            TransferContract.TransferView transferView = this.view;
            if (transferView != null) {
                transferView.showTransferAmounts(formatNow("yyyy.MM.dd"),"NT$" + formatAmount(income),"NT$" + formatAmount(pay));
            }
        }
        else{
            // The network request and the cache read both update the fields and the screen, so
            // whichever callback runs last decides what is shown.
            loadData();
            TransferPresenterImpl.this.getSQLite().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTransferIoMonthKey(), new DbCallback2()
            {
                @Override
                public void onSystemConfig(DbConfig config)
                {
                    // A stored value such as month,1200,300 splits into three parts, giving income
                    // "1200" and pay "300". Any other count, for example from an amount that
                    // itself contains a comma, leaves the fields and the screen untouched.
                    List list = StringsKt.split((CharSequence)config.getValue(), new String[] { "," }, false, 0);
                    if (list.size() == 3) {
                        TransferPresenterImpl.setIncome(TransferPresenterImpl.this,(String)list.get(1));
                        TransferPresenterImpl.setPay(TransferPresenterImpl.this,(String)list.get(2));
                        TransferContract.TransferView transferView = TransferPresenterImpl.getView(TransferPresenterImpl.this);
                        if (transferView != null){
                            transferView.showTransferAmounts(TransferPresenterImpl.formatDate(TransferPresenterImpl.this,"yyyy.MM.dd"),"NT$" + TransferPresenterImpl.this.formatAmount(TransferPresenterImpl.getIncome(TransferPresenterImpl.this)),"NT$" + TransferPresenterImpl.this.formatAmount(TransferPresenterImpl.getPay(TransferPresenterImpl.this))) ;
                        }
                    }
                }
            });
        }
    }

    /**
     * Later callbacks then skip the UI but still update the fields and the database.
     */
    @Override
    public void detachView() {
        this.view = null;
    }

    private final SQLite sqlite;
    private final PaymentApi apiModule;
    private final com.cytaro.module.objects.UserData userData;
    /**
     * Null while detached; set by attachView and cleared by detachView.
     */
    private TransferContract.TransferView view;
    /**
     * Raw, unformatted amount strings from the API or the cache. Empty means not loaded yet.
     */
    private String income;
    private String pay;

}
