/*
 * Holds the registration token and member id and runs the two network steps that follow sign-up.
 * The card check stores the returned post data in a system config row and then opens card
 * verification. The member fetch copies the response into the shared UserData, clears the local
 * database, marks the user logged in and opens home. Results reach the screen only through the
 * view field, which attachView sets and detachView clears, so every callback null-checks it and
 * skips UI work while no view is attached. A token failure clears the login flag and shows the
 * expiry notice in both flows.
 */
package com.cytaro.cytaro_app.register.registered_result;

import android.os.Bundle;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.CreditCardInfo;
import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.AuthorityInfo;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserProfile;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.DbConfig;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RegisterFinishedPresenter extends BasePresenter implements RegisterFinishedContract.Presenter {
    /**
     * Null while detached. It is read afresh in each callback, because network and database
     * replies can arrive after detachView.
     */
    private RegisterFinishedContract.ResultView view;
    /**
     * Starts as the injected intent token, and restoreState may replace it. Both API calls and
     * getToken use its current value.
     */
    private String token;
    /**
     * Used only by attachView, which records it in the database.
     */
    private String memId;
    private final SQLite sqlite;
    private final UserData userData;
    private final PrefsStore prefs;
    private final PaymentApi apiModule;

    /**
     * The same UserData is passed to BasePresenter and kept here. The member sync writes into this
     * object rather than replacing it.
     */
    public RegisterFinishedPresenter(String mToken, String mMemId, PaymentApi mApiModule, PrefsStore mPref, SQLite mSQLite, UserData mUserData) {
        super(mUserData);
        this.apiModule = mApiModule;
        this.prefs = mPref;
        this.sqlite = mSQLite;
        this.userData = mUserData;
        this.token = mToken;
        this.memId = mMemId;
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        // Only the token is saved here. restoreState reads it back and falls back to the session
        // token when the key is missing.
        bundle.putString("TOKEN", this.token);
        return super.saveState(bundle);
    }

    @Override
    public void syncMemberData() {
        final RegisterFinishedContract.ResultView currentView = this.view;
        if (currentView != null) {
            currentView.hideProgress();
        }

        this.apiModule.fetchMemberData(this.token, ((ApiCallback) (new ApiResponseHandler((AsyncView) this.view) {
            @Override
            public void onSuccess(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {
                // Rebuilds the account, chat and authority objects from the five response parts
                // before their values are copied into the session.
                AccountBalance accountBalance = new AccountBalance(account.getStoreAmt(), account.getAccountAmt(),
                        account.getUsedPay(), account.getLimitPay(), account.getUsedIncome(),
                        account.getLimitIncome(), account.getUsedTransferPay(), account.getLimitTransferPay(),
                        account.getUsedTransferIncome(), account.getLimitTransferIncome());
                UserProfile talkData = new UserProfile(talk.getRegId(), talk.getNickName(),
                        String.valueOf(talk.getType()), talk.getPictureUrl());
                TalkData talkGroup = new TalkData(data.getTalkKey(), data.getTalkIv(),
                        kotlin.collections.CollectionsKt.arrayListOf(new UserProfile[]{talkData}));
                AuthorityInfo authority = new AuthorityInfo();
                // Maps the server status code to an AccountStatus: for example, "8" gives
                // SUSPENDED_8. Any unlisted code leaves the status at whatever AuthorityInfo's
                // constructor set.
                switch (data.getStatus()) {
                    case "0":
                        authority.setStatus(AuthorityInfo.AccountStatus.REVIEWING);
                        break;
                    case "1":
                        authority.setStatus(AuthorityInfo.AccountStatus.NORMAL);
                        break;
                    case "8":
                        authority.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_8);
                        break;
                    case "9":
                        authority.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_9);
                        break;
                    case "C":
                        authority.setStatus(AuthorityInfo.AccountStatus.CANCEL);
                        break;
                    case "S":
                        authority.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_S);
                        break;
                    case "Z":
                        authority.setStatus(AuthorityInfo.AccountStatus.NULL);
                        break;
                    default:
                        break;
                }
                authority.setLogin(auth.isLogin());
                authority.setWithdraw(auth.isWithdraw());
                authority.setPayment(auth.isPayment());
                // Temporary object whose fields are copied below. The session UserData itself is
                // kept, so anything else holding that object sees the new values.
                final UserData member = new UserData(data.getToken(), data.getName(), data.getMemberId(),
                        data.getEAccount(), data.getMobile(), data.getEmail(), data.getAccount(),
                        data.getIdentity(), data.getZip(), data.getAddress(), data.getCity(), data.getTown(),
                        data.getLevel(), data.getRestoreCode(), accountBalance, talkGroup, authority);

                // copy the fetched member data into the current session
                RegisterFinishedPresenter.this.getUserData().setCity(member.getCity());
                RegisterFinishedPresenter.this.getUserData().setAddress(member.getAddress());
                RegisterFinishedPresenter.this.getUserData().setTown(member.getTown());
                RegisterFinishedPresenter.this.getUserData().setIdentity(member.getIdentity());
                RegisterFinishedPresenter.this.getUserData().setTalkData(member.getTalkData());
                RegisterFinishedPresenter.this.getUserData().setZip(member.getZip());
                RegisterFinishedPresenter.this.getUserData().setPhone(member.getPhone());
                RegisterFinishedPresenter.this.getUserData().setLevel(member.getLevel());
                RegisterFinishedPresenter.this.getUserData().setName(member.getName());
                RegisterFinishedPresenter.this.getUserData().setManager(member.getManager());
                RegisterFinishedPresenter.this.getUserData().setRestoreCode(member.getRestoreCode());
                RegisterFinishedPresenter.this.getUserData().setEmail(member.getEmail());
                RegisterFinishedPresenter.this.getUserData().setMemId(member.getMemId());
                RegisterFinishedPresenter.this.getUserData().setAccount(member.getAccount());
                RegisterFinishedPresenter.this.getUserData().setAccCode(member.getAccCode());
                RegisterFinishedPresenter.this.getUserData().setAuth(member.getAuth());
                // keep the current token when the response has none
                if (member.getToken().length() > 0) {
                    RegisterFinishedPresenter.this.getUserData().setToken(member.getToken());
                }
                RegisterFinishedPresenter.this.getUserData().setManager(accountBalance);
                RegisterFinishedPresenter.this.getUserData().setTalkData(talkGroup);
                RegisterFinishedPresenter.this.getUserData().setAuth(authority);
                RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                if (resultView != null) {
                    resultView.hideProgress();
                }
                // Clears all local tables before marking the session logged in. Home opens only
                // after the drop completes, and not at all if the view has been detached by then.
                RegisterFinishedPresenter.this.getSqlite().dropAllTables((DbCallback.Callback) new DbCallback2() {
                    @Override
                    public void onComplete() {
                        // The fetched account is stored as both the logged and the member
                        // username.
                        RegisterFinishedPresenter.this.getPrefs().setLoginState(true);
                        RegisterFinishedPresenter.this.getPrefs().setLoggedUsername(member.getAccount());
                        RegisterFinishedPresenter.this.getPrefs().setMemberUsername(member.getAccount());
                        RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                        if (resultView != null) {
                            resultView.openHome();
                        }
                    }
                });
            }

            @Override
            public void onRetry(String api, Runnable task) {
                // A retry request is never retried. It becomes a failure built from the api name
                // with empty strings, which ends in the expiry notice.
                onFailure(new ApiResponse(api, "", "", null));
            }

            @Override
            public void onFailure(ApiResponse response) {
                RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                if (resultView != null) {
                    resultView.hideProgress();
                }
                // Any failure of the member fetch is treated as an expired session: the login flag
                // is cleared and the expiry dialog shown.
                RegisterFinishedPresenter.this.getPrefs().setLoginState(false);
                RegisterFinishedContract.ResultView expiredView = RegisterFinishedPresenter.this.view;
                if (expiredView != null) {
                    expiredView.showTokenExpired();
                }
            }
        })));
    }

    @Override
    public void checkCardBinding() {
        final RegisterFinishedContract.ResultView currentView = this.view;
        if (currentView != null) {
            currentView.hideProgress();
        }

        this.apiModule.fetchCreditCards(this.token, ((ApiCallback) (new ApiResponseHandler((AsyncView) this.view) {
            @Override
            public void onSuccess(CreditCardInfo[] array, final String data) {
                // The base handler runs first. The card array itself is not kept; only the data
                // string is saved, under the credit-card post-data key.
                super.onSuccess(array, data);
                // store the card POSTDATA, creating the config entry when it does not exist yet
                RegisterFinishedPresenter.this.getSqlite().getSystemConfig(DbCallback.PrefKeyHolder.KEYS.getCreditCardPostDataKey(), (DbCallback.Callback) new DbCallback2() {
                    // Shared by the update and insert paths. On completion it hides progress and
                    // opens card verification; a text reply only hides progress, so the user stays
                    // on this screen.
                    private final DbCallback2 saveCallback = new DbCallback2() {
                        @Override
                        public void onComplete() {
                            RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                            if (resultView != null) {
                                resultView.hideProgress();
                            }
                            RegisterFinishedContract.ResultView nextView = RegisterFinishedPresenter.this.view;
                            if (nextView != null) {
                                nextView.openCreditCardVerify();
                            }
                        }

                        @Override
                        public void onText(String message) {
                            RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                            if (resultView != null) {
                                resultView.hideProgress();
                            }
                        }
                    };
                    // Gives the stored date text, with 24-hour time, next to the millisecond
                    // timestamp.
                    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

                    @Override
                    public void onSystemConfig(DbConfig config) {
                        config.setValue(data);
                        String date = sdf.format(new Date(System.currentTimeMillis()));
                        config.setDateText(date);
                        config.setDatetime(System.currentTimeMillis());
                        config.setDesc("取得信用卡資訊時的POSTDATA,執行EXC12時必需代入的值");
                        RegisterFinishedPresenter.this.getSqlite().updateSystemConfig(config, (DbCallback.Callback) saveCallback);
                    }

                    // A text reply from the lookup leads to an insert carrying the same value and
                    // description that the update path writes.
                    @Override
                    public void onText(String message) {
                        String key = DbCallback.PrefKeyHolder.KEYS.getCreditCardPostDataKey();
                        long currentTimeMillis = System.currentTimeMillis();
                        String date = sdf.format(new Date(System.currentTimeMillis()));
                        DbConfig newConfig = new DbConfig(key, data,
                                "取得信用卡資訊時的POSTDATA,執行EXC12時必需代入的值",
                                currentTimeMillis, date);
                        RegisterFinishedPresenter.this.getSqlite().insertSystemConfig(newConfig, (DbCallback.Callback) saveCallback);
                    }
                });
                // Clears the stored cards straight away, without waiting for the config save to
                // finish; the card screens store the list again when they load it.
                RegisterFinishedPresenter.this.getSqlite().deleteCreditCardArray(null);
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Only the two codes below get special handling; every other status shows the
                // server message while the screen stays open.
                String code = response.getStatus();
                switch (code) {
                    // Handled like an expired token: progress is hidden, the login flag cleared
                    // and the expiry dialog shown.
                    case "APP10002": {
                        RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                        if (resultView != null) {
                            resultView.hideProgress();
                        }
                        RegisterFinishedPresenter.this.getPrefs().setLoginState(false);
                        RegisterFinishedContract.ResultView expiredView = RegisterFinishedPresenter.this.view;
                        if (expiredView != null) {
                            expiredView.showTokenExpired();
                        }
                        return;
                    }
                    // CDB00006 clears the local card list. Progress is not hidden on this path.
                    case "CDB00006":
                        RegisterFinishedPresenter.this.getSqlite().deleteCreditCardArray(null);
                        return;
                    default:
                        break;
                }
                RegisterFinishedContract.ResultView resultView = RegisterFinishedPresenter.this.view;
                if (resultView != null) {
                    resultView.showMessage(response.getMessage());
                }
            }
        })));
    }

    @Override
    public void attachView(RegisterFinishedContract.ResultView view) {
        // Each attach also records the member id in the database and writes this presenter's token
        // into the session, so a token restored by restoreState reaches UserData on the next
        // resume.
        this.view = view;
        this.sqlite.recordText(this.memId);
        this.userData.setToken(this.token);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // When the bundle has no TOKEN, the session's token is used in place of the injected one.
        String savedToken = bundle.getString("TOKEN", this.userData.getToken());
        this.token = savedToken;
    }

    @Override
    public void detachView() {
        this.view = (RegisterFinishedContract.ResultView) null;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    /**
     * These accessors serve the anonymous callbacks in this class.
     */
    public final PrefsStore getPrefs() {
        return this.prefs;
    }

    public final SQLite getSqlite() {
        return this.sqlite;
    }

    public final UserData getUserData() {
        return this.userData;
    }
}
