/*
 * Drives the pay-tax screen: it decides which tax categories are enabled, passes a chosen category
 * to the view as scan parameters, and keeps cached datasets fresh. attachView first disables the
 * main categories, then applies the flag string from memory, from the stored config entry if it
 * was written on today's day and month, or by asking the API for tax months. It also checks the
 * credit-bank and current-bank timestamps and reloads stale data through loadCredit or
 * loadCurrent. The view can be detached at any time, so every view call is null-guarded.
 */
package com.cytaro.cytaro_app.paytax;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.cytaro.storage.FileModel;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.TaxBankInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.SQLite;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class TaxPresenter extends BasePresenter implements PaytaxContract.Presenter {

    public static final Companion Companion;
    private final PaymentApi apiModule;
    private final UserData userData;
    private final FileModel fileModel;
    private final SQLite sqlite;
    /**
     * Scan parameters reused across calls: attachView sets Token, and selectCategory sets
     * TAX_TYPE, plus PAYMENT_TYPE for Complex. Keys are never removed.
     */
    private final HashMap<String, String> taxSourceData;
    /**
     * Null until attachView and after detachView.
     */
    private PaytaxContract.View2 view;
    /**
     * Set true after the credit-bank timestamp check in attachView, whether or not a reload was
     * started.
     */
    private boolean tableLoaded;
    private boolean creditLoaded;
    /**
     * Four or six comma-separated booleans; empty means not yet loaded, which sends attachView to
     * the stored config or the API.
     */
    private String flagsText;

    public TaxPresenter(PaymentApi mApiModule, UserData mUserData, FileModel mFileModel, SQLite mSQLite) {
        super(mUserData);
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        Intrinsics.checkParameterIsNotNull(mFileModel, "mFileModel");
        Intrinsics.checkParameterIsNotNull(mSQLite, "mSQLite");
        userData = mUserData;
        taxSourceData = new HashMap();
        apiModule = mApiModule;
        fileModel = mFileModel;
        sqlite = mSQLite;
        flagsText = "";
    }

    /**
     * These static accessors let the anonymous callbacks reach private fields.
     */
    public static final void access$setFlagsText$p(TaxPresenter $this, String text) {
        $this.flagsText = text;
    }

    public static final void access$setTableLoaded$p(TaxPresenter $this, boolean loaded) {
        $this.tableLoaded = loaded;
    }

    public static final PaytaxContract.View2 access$getView$p(TaxPresenter $this) {
        return $this.view;
    }

    public static final void access$setCreditLoaded$p(TaxPresenter $this, boolean loaded) {
        $this.creditLoaded = loaded;
    }

    @Override
    public void selectCategory(PaytaxContract.PaytaxCategory type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Only Complex adds PAYMENT_TYPE, and since the map is shared, a value put earlier stays
        // for later categories; a category not listed here leaves TAX_TYPE as it was.
        switch(type) {
            case House:
                taxSourceData.put("TAX_TYPE", "HOUSE");
                break;
            case Land:
                taxSourceData.put("TAX_TYPE", "LAND");
                break;
            case License:
                taxSourceData.put("TAX_TYPE", "LICENSE");
                break;
            case BackComplex:
                taxSourceData.put("TAX_TYPE", "BACK_COMPLEX");
                break;
            case Complex:
                taxSourceData.put("TAX_TYPE", "COMPLEX");
                taxSourceData.put("PAYMENT_TYPE", "15001");
        }

        Bundle params = new Bundle();
        params.putSerializable("TaxSourceData", (Serializable)taxSourceData);
        // Without a bound view the parameters are built but not delivered.
        PaytaxContract.View2 view2 = view;
        if (view2 != null) {
            view2.startScan(params);
        }

    }

    @Override
    public void attachView(PaytaxContract.View2 view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // The token is refreshed from the current user data on every attach.
        taxSourceData.put("Token", userData.getToken());
        PaytaxContract.View2 currentView = this.view;
        // The four main categories start disabled until flags are applied; BackComplex is not
        // touched here.
        if (currentView != null) {
            currentView.setComplexEnabled(false);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setLicenseEnabled(false);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setLandEnabled(false);
        }

        currentView = this.view;
        if (currentView != null) {
            currentView.setHouseEnabled(false);
        }

        // Flags already in memory skip the database; a malformed string makes parseTaxFlags throw
        // straight out of attachView.
        if (flagsText.length() > 0) {
            parseTaxFlags();
        } else {
            currentView = this.view;
            if (currentView != null) {
                // Progress is hidden before the asynchronous lookup starts; its result arrives
                // through the callback below.
                currentView.hideProgress();
            }

            sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxEnableKey(), new DbCallback2() {
                @Override
                public void onSystemConfig(DbConfig config) {
                    Intrinsics.checkParameterIsNotNull(config, "config");
                    Calendar now = Calendar.getInstance();
                    Calendar date = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(date, "date");
                    // Calendar field 5 is DAY_OF_MONTH and 2 is MONTH; the year is not compared,
                    // so a timestamp from the same date a year earlier also passes.
                    date.setTime(new Date(config.getDatetime()));
                    // cached flags are used only when stored on the same day of the same month
                    if (now.get(5) - date.get(5) == 0 && now.get(2) - date.get(2) == 0) {
                        try {
                            // Copying the stored text into flagsText lets later attaches take the
                            // in-memory path.
                            TaxPresenter.this.access$setFlagsText$p(TaxPresenter.this, config.getValue());
                            parseTaxFlags();
                            PaytaxContract.View2 boundView = TaxPresenter.this.access$getView$p(TaxPresenter.this);
                            if (boundView != null) {
                                boundView.refreshData();
                            }
                            // Returning skips the API request; only a parse failure falls through
                            // to fetchTaxMonths.
                            return;
                        } catch (Exception e) {
                            // A malformed stored string is reported to Answers together with its
                            // text, and then a fresh fetch follows.
                            Answers.getInstance().logCustom((new CustomEvent("Error.")).putCustomAttribute("exception", e.getMessage()).putCustomAttribute("from", "Paytax table").putCustomAttribute("text", config.getValue()));
                        }
                    }

                    // Reached when the stored flags come from another day or month, or fail to
                    // parse.
                    fetchTaxMonths();
                }

                @Override
                public void onText(String message) {
                    Intrinsics.checkParameterIsNotNull(message, "message");
                    // The onText path likewise requests tax months from the API.
                    fetchTaxMonths();
                }
            });
        }

        // Credit-bank data is reloaded when its timestamp, written by CurrentSaveCallback, is not
        // from today's day and month.
        sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxCreditCardBanksKey(), new DbCallback2() {
            @Override
            public void onSystemConfig(DbConfig config) {
                Intrinsics.checkParameterIsNotNull(config, "config");
                Calendar now = Calendar.getInstance();
                Calendar date = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(date, "date");
                date.setTime(new Date(config.getDatetime()));
                // A mismatch in either field starts loadCredit; for example, a stamp from the 3rd
                // fails on the 4th.
                if (now.get(5) - date.get(5) != 0 || now.get(2) - date.get(2) != 0) {
                    TaxPresenter.this.loadCredit();
                }

                // Set right after the check, whether or not loadCredit was called.
                TaxPresenter.this.access$setTableLoaded$p(TaxPresenter.this, true);
            }

            @Override
            public void onText(String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                // Only a reload happens here; tableLoaded is left unchanged.
                TaxPresenter.this.loadCredit();
            }
        });
        // Current-bank data follows the same rule; its timestamp is written by loadCurrent's save
        // callback, and creditLoaded marks the check as done.
        sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxCurrentBanksKey(), new DbCallback2() {
            @Override
            public void onSystemConfig(DbConfig config) {
                Intrinsics.checkParameterIsNotNull(config, "config");
                Calendar now = Calendar.getInstance();
                Calendar date = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(date, "date");
                date.setTime(new Date(config.getDatetime()));
                if (now.get(5) - date.get(5) != 0 || now.get(2) - date.get(2) != 0) {
                    TaxPresenter.this.loadCurrent();
                }

                TaxPresenter.this.access$setCreditLoaded$p(TaxPresenter.this, true);
            }

            @Override
            public void onText(String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                // As with credit data, only a reload happens here; creditLoaded is not set.
                TaxPresenter.this.loadCurrent();
            }
        });
    }

    @Override
    public void detachView() {
        // Callbacks that arrive later find no view, so their view updates are dropped.
        view = null;
    }

    private final void parseTaxFlags() {
        int shortLength = 4;
        // Kotlin split with limit 0 keeps empty parts, so "" gives one part and "a,,b" gives
        // three.
        List parts = StringsKt.split((CharSequence) this.flagsText, new String[]{","}, false, 0);
        // Four parts come from five to seven periods and six from eight or more, matching
        // TaxFlagsSaveCallback; any other count throws.
        if (parts.size() != shortLength) {
            if (parts.size() != 6) {
                throw new ArrayIndexOutOfBoundsException("The Lenght of array is error. len:" + parts.size());
            }

            PaytaxContract.View2 currentView = this.view;
            if (currentView != null) {
                currentView.setComplexEnabled(Boolean.parseBoolean((String) parts.get(0)));
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setLicenseEnabled(Boolean.parseBoolean((String) parts.get(1)));
            }

            currentView = this.view;
            if (currentView != null) {
                // Part 3 feeds Land and part 2 feeds House in both branches; parseBoolean yields
                // true only for "true" in any letter case.
                currentView.setLandEnabled(Boolean.parseBoolean((String) parts.get(3)));
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setHouseEnabled(Boolean.parseBoolean((String) parts.get(2)));
            }

            currentView = this.view;
            if (currentView != null) {
                // BackComplex is enabled when either of the last two flags is true, so a string
                // ending in "false,true" enables it.
                currentView.setBackComplexEnabled(Boolean.parseBoolean((String) parts.get(5)) || Boolean.parseBoolean((String) parts.get(4)));
            }
        } else {
            // A four-flag string leaves BackComplex untouched.
            PaytaxContract.View2 currentView = this.view;
            if (currentView != null) {
                currentView.setComplexEnabled(Boolean.parseBoolean((String) parts.get(0)));
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setLicenseEnabled(Boolean.parseBoolean((String) parts.get(1)));
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setLandEnabled(Boolean.parseBoolean((String) parts.get(3)));
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.setHouseEnabled(Boolean.parseBoolean((String) parts.get(2)));
            }
        }

    }

    private final void fetchTaxMonths() {
        // CreditCallback stores the month and the new flags in the database; flagsText itself is
        // not set on this path.
        PaymentApi api = this.apiModule;
        // The current view, possibly null, is given to the handler as its AsyncView.
        ApiCallback callback = (ApiCallback)(new CreditCallback(this, (AsyncView)view));
        api.requestTaxMonths(callback);
    }

    private final void loadCredit() {
        PaymentApi api = this.apiModule;
        // The Credit dataset is handled by CurrentCallback, which saves the JSON to a file and
        // restamps the credit-bank key.
        ApiCallback callback = (ApiCallback)(new CurrentCallback(this, (AsyncView)view));
        api.requestTaxData("Credit", callback);
    }

    private final void loadCurrent() {
        // Handler for the Current dataset: onJson writes the raw text to a file, and onSuccess
        // stamps the current-bank key so that attachView sees fresh data for the rest of the day.
        apiModule.requestTaxData("Current", new ApiResponseHandler((AsyncView)view, 0, null, 6, null) {
            @Override
            public void onJson(final String json) {
                Intrinsics.checkParameterIsNotNull(json, "json");
                // The file write runs on a new thread, and json is a final parameter, so each
                // thread writes the text it was given.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        TaxPresenter.this.getFileModel().saveCurrentJson(json);
                    }
                });
                thread.start();
            }

            @Override
            public void onSuccess(TaxBankInfo[] array) {
                Intrinsics.checkParameterIsNotNull(array, "array");

                sqlite.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getTaxCurrentBanksKey(), new DbCallback2() {
                    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

                    @Override
                    public void onSystemConfig(DbConfig config) {
                        Intrinsics.checkParameterIsNotNull(config, "config");
                        // The value stays empty because only the refresh time matters to the stale
                        // check in attachView.
                        config.setValue("");
                        config.setDatetime(System.currentTimeMillis());
                        String formatted = dateFormat.format(new Date(System.currentTimeMillis()));
                        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
                        config.setDateText(formatted);
                        sqlite.updateSystemConfig(config, null);
                    }

                    @Override
                    public void onText(String message) {
                        Intrinsics.checkParameterIsNotNull(message, "message");
                        String key = DbCallback.PrefKeyHolder.KEYS.getTaxCurrentBanksKey();
                        long now = System.currentTimeMillis();
                        SimpleDateFormat format = this.dateFormat;
                        long time = System.currentTimeMillis();
                        String formatted = format.format(new Date(time));
                        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(System.currentTimeMillis()))");
                        // A new record with an empty value and a fixed label is built, then passed
                        // to updateSystemConfig like the other path.
                        DbConfig save = new DbConfig(key, "", "TAX2更新時間(Current)", now, formatted);
                        sqlite.updateSystemConfig(save, null);
                    }
                });
            }
        });
    }

    /**
     * CurrentCallback, JsonPostRunnable and the save callbacks reach storage through these
     * accessors.
     */
    public final FileModel getFileModel() {
        return fileModel;
    }

    public final SQLite getSqlite() {
        return sqlite;
    }

    static {
        Companion = new TaxPresenter.Companion((DefaultConstructorMarker)null);
    }

    /**
     * Empty holder; its single instance lives in the static field Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
