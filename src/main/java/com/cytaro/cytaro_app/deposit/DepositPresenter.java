/*
 * Presenter for a deposit screen. It loads the depositable quota and a list of ATM transfer banks
 * from PaymentApi, caches both in the SQLite store, validates the amount and bank the user picks,
 * and submits the deposit. One DepositParms instance holds the shared state that every method
 * reads or writes: tab index, banks, selected position, quota, amount and way label. attachView
 * must come first: it binds the nullable view, starts the first server load, and, when no banks
 * are in memory, restores banks and quota from the database, falling back to the server load when
 * a lookup answers through onText. The view then drives setDepositWay, setPosition, setAmount
 * (validate and confirm) and setDepositParms (call the deposit API), while detachView clears the
 * view so every callback null-checks it.
 */
package com.cytaro.cytaro_app.deposit;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.BalanceDetail;
import com.cytaro.module.data.BankInfo;
import com.cytaro.module.data.EXC09;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.DepositAtm;
import com.cytaro.cytaro_app.db.SQLite;

import kotlin.collections.ArraysKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DepositPresenter extends BasePresenter implements DepositContract.DepositPresenter {
    /**
     * Null while detached; every callback re-checks it because API and database replies can arrive
     * after detachView.
     */
    private DepositContract.DepositView view;
    /**
     * Set on the first attachView so the server load is started by attach once per presenter, not
     * on every reattach.
     */
    private boolean loaded;
    /**
     * True while a quota request is in flight; loadInitialData does nothing while it is set, so
     * the fallback paths in attachView cannot start a second request. Both onSuccess and onFailure
     * clear it.
     */
    private boolean loading;
    private final PaymentApi apiModule;
    private final SQLite sqliteStore;
    private final PrefsStore prefModel;
    private final UserData userData;
    /**
     * The single mutable deposit state shared by all methods and callbacks; it is changed in place
     * and never replaced.
     */
    private final DepositContract.DepositParms depositParams;

    public DepositPresenter(PaymentApi mApiModule, SQLite mSQLite, PrefsStore mPrefModel, UserData mUserData) {
        super(mUserData);
        apiModule = mApiModule;
        sqliteStore = mSQLite;
        prefModel = mPrefModel;
        userData = mUserData;
        // Kotlin default-arguments constructor, every parameter left at its default
        depositParams = new DepositContract.DepositParms(0, 0, null, null, 0, 0, 63, null);
    }

    // Fetches the deposit quota and bank list from the server and caches them in the local database
    private final void loadInitialData() {
        if (!loading) {
            loading = true;
            if (view != null) {
                view.hideProgress();
            }
            apiModule.queryDepositQuota(userData.getToken(), new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onSuccess(BalanceDetail data) {
                    DepositPresenter.this.loading = false;
                    // Created once here and captured by the insert path below to stamp the new
                    // row's formatted time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
                    // Upsert of the quota: an existing config row gets its value overwritten in
                    // onSystemConfig, while the onText path inserts a new row under the same key,
                    // with the current time both in millis and as a formatted string.
                    getSqliteStore().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getDepositRemainQuotaKey(), new DbCallback2() {
                        @Override
                        public void onSystemConfig(DbConfig config) {
                            config.setValue(data.getQuoatDepositAmount());
                            DbCallback.DefaultImpls.update(getSqliteStore(), config, null, 2, null);
                        }

                        @Override
                        public void onText(String message) {
                            String key = DbCallback.PrefKeyHolder.KEYS.getDepositRemainQuotaKey();
                            String quota = data.getQuoatDepositAmount();
                            long currentTimeMillis = System.currentTimeMillis();
                            String date = sdf.format(new Date(System.currentTimeMillis()));
                            DbConfig newConfig = new DbConfig(key, quota, "\u76ee\u524d\u53ef\u5132\u503c\u91d1\u984d", currentTimeMillis, date);
                            DbCallback.DefaultImpls.insert(getSqliteStore(), newConfig, null, 2, null);
                        }
                    });
                    // Bank rows are rebuilt only after deleteDepositAtmArray completes, so the
                    // delete cannot wipe the new insert and the cache mirrors exactly the server's
                    // bank list.
                    getSqliteStore().deleteDepositAtmArray(new DbCallback2() {
                        @Override
                        public void onComplete() {
                            DepositAtm[] atms = new DepositAtm[data.getBanks().length];
                            int length = atms.length;
                            for (int i = 0; i < length; i++) {
                                atms[i] = new DepositAtm(data.getBanks()[i].getSystemId(), data.getBanks()[i].getBankCode(),
                                        data.getBanks()[i].getName(), data.getBanks()[i].getEnName());
                            }
                            DbCallback.DefaultImpls.insert(getSqliteStore(), atms, null, 2, null);
                        }
                    });
                    // The in-memory banks are set at once, without waiting for the database writes
                    // above.
                    DepositPresenter.this.depositParams.setBanks(data.getBanks());
                    boolean shiftEnabled = false;
                    // An empty way list leaves shift disabled without calling the lookup.
                    // setAmount later reads this stored flag to block deposit way 0.
                    if (data.getShift().length != 0) {
                        shiftEnabled = ArraysKt.contains(data.getShift(), "SHIFT");
                    }
                    getPrefModel().setCanDepositByReceive(shiftEnabled);
                    // The quota arrives as a string and is parsed here; e.g. "50000" becomes
                    // 50000, the limit that setAmount checks against.
                    DepositPresenter.this.depositParams.setCanDepositQuota(Integer.parseInt(data.getQuoatDepositAmount()));
                    if (DepositPresenter.this.view != null) {
                        DepositPresenter.this.view.showQuota(DepositPresenter.this.depositParams.getCanDepositQuota());
                    }
                    if (DepositPresenter.this.view != null) {
                        DepositPresenter.this.view.refreshData();
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    // Clearing the flag lets a later fallback in attachView retry the request.
                    DepositPresenter.this.loading = false;
                    if (DepositPresenter.this.view != null) {
                        DepositPresenter.this.view.refreshData();
                    }
                    // Only this status has its server message shown; any other failure just
                    // refreshes the view.
                    if ("STG00005".equals(response.getStatus())) {
                        if (DepositPresenter.this.view != null) {
                            DepositPresenter.this.view.showMessage(response.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setPosition(int index) {
        // A bank can only be chosen for the ATM transfer way
        if (depositParams.getTabIndex() == 1) {
            // A negative index passes this check and is stored as is, which setDepositParms and
            // setAmount treat as no bank chosen; an index at or past the end, or an empty list,
            // resets to -1. E.g. with 3 banks, 2 is kept and 3 becomes -1.
            if (depositParams.getBanks().length != 0 && index < depositParams.getBanks().length) {
                depositParams.setPosition(index);
            } else {
                depositParams.setPosition(-1);
            }
        }
    }

    /**
     * Amount, tab index, banks and position are all read from p, not from the presenter's own
     * params, but a success updates the presenter's quota.
     */
    @Override
    public void setDepositParms(DepositContract.DepositParms p) {
        String bankCode = "";
        // A zero or negative amount stops here with a toast and no request.
        if (p.getAmount() <= 0) {
            if (view != null) {
                view.showToastMessage("\u8acb\u8f38\u5165\u91d1\u984d\u3002");
            }
            return;
        }
        // ATM transfer needs a loaded bank list and a chosen bank; bankCode stays empty for every
        // other way.
        if (p.getTabIndex() == 1) {
            if (p.getBanks().length == 0) {
                if (view != null) {
                    view.showToastMessage("\u5132\u503c\u932f\u8aa4\uff0c\u8acb\u7a0d\u5019\u518d\u5617\u8a66\u3002");
                }
                return;
            }
            if (p.getPosition() < 0) {
                if (view != null) {
                    view.showToastMessage("\u8acb\u9078\u64c7ATM\u8f49\u5e33\u9280\u884c\u3002");
                }
                return;
            }
            bankCode = p.getBanks()[p.getPosition()].getBankCode();
        }
        String progressMessage;
        // Tabs 0 and 1 get their own progress text and way code ("Shift" and "Vacc"); any other
        // index gets a generic message and an empty way code, and the request is still sent.
        switch (p.getTabIndex()) {
            case 0:
                progressMessage = "\u5132\u503c\u4e2d(\u8acb\u52ff\u4e2d\u65b7)...";
                break;
            case 1:
                progressMessage = "\u53d6\u865f\u4e2d(\u8acb\u52ff\u4e2d\u65b7)...";
                break;
            default:
                progressMessage = "\u8acb\u7a0d\u5019(\u8acb\u52ff\u4e2d\u65b7)...";
                break;
        }
        String wayCode;
        switch (p.getTabIndex()) {
            case 0:
                wayCode = "Shift";
                break;
            case 1:
                wayCode = "Vacc";
                break;
            default:
                wayCode = "";
                break;
        }
        if (view != null) {
            view.showProgressMsg(progressMessage);
        }
        apiModule.deposit(userData.getToken(), wayCode, bankCode, p.getAmount(), new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
            @Override
            public void onSuccess(EXC09 data) {
                DepositContract.DepositParms params = DepositPresenter.this.depositParams;
                // The quota drops by the deposited amount, e.g. 10000 - 3000 leaves 7000, which is
                // written as a string to the same config row, or inserted when the lookup takes
                // the onText path.
                params.setCanDepositQuota(params.getCanDepositQuota() - p.getAmount());
                getSqliteStore().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getDepositRemainQuotaKey(), new DbCallback2() {
                    @Override
                    public void onSystemConfig(DbConfig config) {
                        config.setValue(String.valueOf(DepositPresenter.this.depositParams.getCanDepositQuota()));
                        DbCallback.DefaultImpls.update(getSqliteStore(), config, null, 2, null);
                    }

                    @Override
                    public void onText(String message) {
                        Locale locale = Locale.TAIWAN;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                        String key = DbCallback.PrefKeyHolder.KEYS.getDepositRemainQuotaKey();
                        String quota = String.valueOf(DepositPresenter.this.depositParams.getCanDepositQuota());
                        long currentTimeMillis = System.currentTimeMillis();
                        String date = format.format(new Date(System.currentTimeMillis()));
                        DbConfig newConfig = new DbConfig(key, quota, "\u76ee\u524d\u53ef\u5132\u503c\u91d1\u984d", currentTimeMillis, date);
                        DbCallback.DefaultImpls.insert(getSqliteStore(), newConfig, null, 2, null);
                    }
                });
                if (DepositPresenter.this.view != null) {
                    DepositPresenter.this.view.showQuota(DepositPresenter.this.depositParams.getCanDepositQuota());
                }
                if (DepositPresenter.this.view != null) {
                    DepositPresenter.this.view.refreshData();
                }
                // Tab 0 draws from the receive account, so its cached balance is reduced locally
                // (e.g. 8000 - 3000 = 5000) and shown; tab 1 shows the returned detail data
                // instead.
                switch (p.getTabIndex()) {
                    case 0:
                        {
                            if (getUserData().getManager() != null) {
                                AccountBalance balance = getUserData().getManager();
                                balance.setReceiveBalance(balance.getReceiveBalance() - p.getAmount());
                                if (DepositPresenter.this.view != null) {
                                    DepositPresenter.this.view.showAccountBalance(getUserData().getManager().getReceiveBalance());
                                }
                            }
                            if (DepositPresenter.this.view != null) {
                                DepositPresenter.this.view.showDepositSuccess();
                            }
                            break;
                        }
                    case 1:
                        {
                            if (DepositPresenter.this.view != null) {
                                DepositPresenter.this.view.showDepositDetail(data);
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void attachView(DepositContract.DepositView view) {
        this.view = view;
        if (this.view != null) {
            this.view.showTab(depositParams.getTabIndex());
        }
        if (this.view != null) {
            AccountBalance balance = userData.getManager();
            // -1 is shown when the user has no manager balance object.
            this.view.showAccountBalance(balance != null ? balance.getReceiveBalance() : -1);
        }
        if (!loaded) {
            loaded = true;
            loadInitialData();
        }
        // Without a bank list, restore the cached banks and quota from the local database
        if (depositParams.getBanks().length == 0) {
            if (this.view != null) {
                this.view.hideProgress();
            }
            sqliteStore.recordText(userData.getMemId());
            // Cached ATM rows are mapped back to BankInfo in the same order and an empty table
            // yields an empty array; the onText path falls back to the server load, which the
            // loading flag keeps from running twice.
            sqliteStore.getDepositAtmArray(new DbCallback2() {
                @Override
                public void onText(String message) {
                    loadInitialData();
                }

                @Override
                public void onTransactions(DepositAtm[] array) {
                    if (array.length != 0) {
                        BankInfo[] banks = new BankInfo[array.length];
                        int length = banks.length;
                        for (int i = 0; i < length; i++) {
                            banks[i] = new BankInfo(array[i].getSystemId(), array[i].getBankCode(), array[i].getName(), array[i].getEnglish());
                        }
                        depositParams.setBanks(banks);
                    } else {
                        depositParams.setBanks(new BankInfo[0]);
                    }
                }
            });
            sqliteStore.getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getDepositRemainQuotaKey(), new DbCallback2() {
                @Override
                public void onSystemConfig(DbConfig config) {
                    // The cached quota is stored as text and parsed back to an int before it is
                    // shown.
                    depositParams.setCanDepositQuota(Integer.parseInt(config.getValue()));
                    if (DepositPresenter.this.view != null) {
                        DepositPresenter.this.view.showQuota(depositParams.getCanDepositQuota());
                    }
                    if (DepositPresenter.this.view != null) {
                        DepositPresenter.this.view.refreshData();
                    }
                }

                @Override
                public void onText(String message) {
                    loadInitialData();
                }
            });
        }
    }

    /**
     * Checks run in this order, each ending with a toast: receive-account way not allowed, empty
     * text, non-positive amount, above the quota, above the receive balance for tab 0, no bank
     * chosen for tab 1. Only when all pass are the amount and a way label stored and the confirm
     * dialog shown.
     */
    @Override
    public void setAmount(String amount) {
        try {
            // The flag is the one loadInitialData saved from the server's way list; it is checked
            // before the amount is parsed.
            if (depositParams.getTabIndex() == 0 && !prefModel.canDepositByReceive()) {
                if (view != null) {
                    view.showToastMessage("\u6b64\u5e33\u6236\u7121\u6cd5\u4f7f\u7528\u6536\u6b3e\u5e33\u6236\u5132\u503c\u3002");
                }
                return;
            }
            if (amount.length() > 0) {
                // Text that is not an int, including values beyond int range such as "3000000000",
                // throws NumberFormatException and lands in the catch below.
                int parsedAmount = Integer.parseInt(amount);
                if (parsedAmount <= 0) {
                    if (view != null) {
                        view.showToastMessage("\u8acb\u8f38\u5165\u91d1\u984d\u3002");
                    }
                    return;
                }
                // E.g. with a quota of 5000, "6000" is rejected and "5000" passes, since the test
                // is strictly greater.
                if (parsedAmount > depositParams.getCanDepositQuota()) {
                    if (view != null) {
                        view.showToastMessage("\u5132\u503c\u91d1\u984d\u5927\u65bc\u53ef\u5132\u503c\u9918\u984d\u3002");
                    }
                    return;
                }
                if (depositParams.getTabIndex() == 0) {
                    AccountBalance balance = userData.getManager();
                    // With no manager balance the limit is 0, so every positive amount is rejected
                    // for this way.
                    if (parsedAmount > (balance != null ? balance.getReceiveBalance() : 0)) {
                        if (view != null) {
                            view.showToastMessage("\u5132\u503c\u91d1\u984d\u5927\u65bc\u6536\u6b3e\u5e33\u6236\u9918\u984d\u3002");
                        }
                        return;
                    }
                }
                if (depositParams.getTabIndex() == 1 && depositParams.getPosition() < 0) {
                    if (view != null) {
                        view.showToastMessage("\u8acb\u9078\u64c7ATM\u8f49\u5e33\u9280\u884c\u3002");
                    }
                    return;
                }
                // The amount is stored only after every check, so a rejected attempt leaves the
                // last valid amount in place.
                depositParams.setAmount(parsedAmount);
                if (depositParams.getTabIndex() == 0) {
                    depositParams.setDepositWay("\u6536\u6b3e\u5e33\u6236");
                } else {
                    depositParams.setDepositWay("ATM\u8f49\u5e33");
                }
                if (view != null) {
                    view.showDepositConfirm(depositParams);
                }
            } else {
                if (view != null) {
                    view.showToastMessage("\u8acb\u8f38\u5165\u91d1\u984d\u3002");
                }
            }
        } catch (NumberFormatException e) {
            if (view != null) {
                view.showToastMessage("\u91d1\u984d\u932f\u8aa4\u3002");
            }
        }
    }

    @Override
    public String[] getBankNames() {
        // Names come in bank-list order, matching the indexes setPosition accepts; the array is
        // empty when no banks are loaded.
        String[] names = new String[depositParams.getBanks().length];
        int length = names.length;
        for (int i = 0; i < length; i++) {
            names[i] = depositParams.getBanks()[i].getName();
        }
        return names;
    }

    @Override
    public void setDepositWay(int index) {
        // Only the tab index changes; the selected position and the amount stay as they were.
        depositParams.setTabIndex(index);
        if (view != null) {
            view.showTab(index);
        }
    }

    @Override
    public void detachView() {
        // Pending API and database callbacks still run after this but skip every view call.
        view = null;
    }

    /**
     * The anonymous callbacks reach the stores and user data through these getters.
     */
    public final SQLite getSqliteStore() {
        return sqliteStore;
    }

    public final PrefsStore getPrefModel() {
        return prefModel;
    }

    public final UserData getUserData() {
        return userData;
    }
}
