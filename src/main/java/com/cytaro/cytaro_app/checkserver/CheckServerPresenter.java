/*
 * Drives the startup check screen. attachView first stops on a compromised device. In a trusted
 * environment it reads an access key and either shows maintenance, shows an error, or asks the
 * server for version info. Outside a trusted environment it opens MOTP, or schedules a repeat of
 * attachView when no member username is stored. A server version newer than the app leads to
 * update dialogs; otherwise startCheck verifies a merchant QR code when the view gives a merchant
 * code, and routeNextScreen picks home, introduction, login or NLogin2. The view is the only
 * mutable shared state, and callbacks re-read it so UI calls are skipped after detachView.
 */
package com.cytaro.cytaro_app.checkserver;

import android.text.TextUtils;

import com.getaccesskey.GetACCESSKey;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.QrPaymentResponse;
import com.cytaro.module.data.VersionInfo;
import com.cytaro.module.network.CryptoHelper;
import com.cytaro.module.network.WebSocketConnection;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.util.RandomStrings;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.CytaroApplication;
import com.cytaro.cytaro_app.SettingPreferences;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.pref.PrefsStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CheckServerPresenter extends BasePresenter implements CheckServerContract.CheckServerPresenter {

    /**
     * The attached screen, null before attachView and after detachView. Every UI call null-checks
     * it because network callbacks may arrive after detaching.
     */
    private CheckServerContract.CheckServerCallback view;

    private final PaymentApi apiModule;

    private final PrefsStore prefModel;

    private final SQLite sqlite;

    private final UserData userData;

    private final DeviceChecker checkModule;

    /**
     * Re-runs attachView with the current view. It is handed to runInBackground when no member
     * username is stored, so the whole check repeats later; it does nothing if the view was
     * detached in the meantime.
     */
    private final Runnable callbackTask = new Runnable() {
        @Override
        public void run() {
            if (getView(CheckServerPresenter.this) != null) {
                CheckServerContract.CheckServerCallback taskView = getView(CheckServerPresenter.this);
                if (taskView == null) {
                    Intrinsics.throwNpe();
                }
                attachView(taskView);
            }
        }
    };

    /**
     * Each dependency is required: the Kotlin checks reject null before any field is assigned.
     */
    public CheckServerPresenter(PaymentApi mApiModule,
                                PrefsStore mPrefModel,
                                SQLite mSQLite,
                                UserData mUserData,
                                DeviceChecker mCheckModule) {
        super();
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(mPrefModel, "mPrefModel");
        Intrinsics.checkParameterIsNotNull(mSQLite, "mSQLite");
        Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        Intrinsics.checkParameterIsNotNull(mCheckModule, "mCheckModule");
        this.apiModule = mApiModule;
        this.prefModel = mPrefModel;
        this.sqlite = mSQLite;
        this.userData = mUserData;
        this.checkModule = mCheckModule;
    }

    /**
     * Static accessor the anonymous response handlers use to read the view when they are called
     * back, rather than the view that was set when the request was sent.
     */
    public static final CheckServerContract.CheckServerCallback getView(CheckServerPresenter p) {
        return p.view;
    }

    private final Runnable getCallbackTask() {
        return this.callbackTask;
    }

    public final DeviceChecker getCheckModule() {
        return this.checkModule;
    }

    /**
     * Verifies the merchant only when the view reports a non-null, non-empty merId. Otherwise it
     * closes the progress and routes straight on.
     */
    @Override
    public void startCheck() {
        // Example: a merchant code of "M01" goes to verifyMerchant, which routes only after the QR
        // status check. Both "" and null fail one of the two tests below and fall through to
        // refreshData and routing.
        CheckServerContract.CheckServerCallback v = this.view;
        if (!Intrinsics.areEqual(v != null ? v.getMerCode() : null, "")) {
            v = this.view;
            if ((v != null ? v.getMerCode() : null) != null) {
                CheckServerContract.CheckServerCallback v1 = this.view;
                verifyMerchant(v1 != null ? v1.getMerCode() : null);
                return;
            }
        }

        v = this.view;
        if (v != null) {
            v.refreshData();
        }
        routeNextScreen();
    }

    @Override
    public void attachView(CheckServerContract.CheckServerCallback view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Stored before any check, so callbacks started from this call, including the repeat task,
        // see the new view.
        this.view = view;

        // Leaving this block still runs the WebSocket logout below
        serverCheck:
        if (this.view != null) {
            // A compromised device returns at once, which also skips the WebSocket logout at the
            // end of this method.
            if (this.checkModule.isCompromised()) {
                CheckServerContract.CheckServerCallback v = this.view;
                if (v != null) {
                    v.showEmulatorWarning();
                }
                return;
            }

            if (this.checkModule.isTrustedEnvironment()) {
                try {
                    // Any exception in this try block, including a short array from getACCESSKey,
                    // ends in showServerErrorDialog.
                    String[] sACCESSKey = new GetACCESSKey().getACCESSKey();
                    Logger.log("###OCEAN###", "sACCESSKey :" + sACCESSKey[0] + ".");

                    // Only the first element selects a case. The hashCode switch followed by
                    // equals matches exactly two literal codes; any other code, including null,
                    // falls through to the server version request.
                    String accessKeyCode = sACCESSKey[0];
                    if (accessKeyCode != null) {
                        switch (accessKeyCode.hashCode()) {
                            case 501897609:
                                if (accessKeyCode.equals("0999999999")) {
                                    CheckServerContract.CheckServerCallback v = this.view;
                                    if (v != null) {
                                        String firstKey;
                                        firstKey = sACCESSKey[1];
                                        Intrinsics.checkExpressionValueIsNotNull(firstKey, "sACCESSKey[1]");
                                        String secondKey;
                                        secondKey = sACCESSKey[2];
                                        Intrinsics.checkExpressionValueIsNotNull(secondKey, "sACCESSKey[2]");
                                        v.showMaintenance(firstKey, secondKey);
                                    }
                                    break serverCheck;
                                }
                                break;
                            case 1419845120:
                                if (accessKeyCode.equals("0000000000")) {
                                    // Asks the WebSocket layer to refresh its access key before
                                    // showing the error dialog; the check itself is not repeated
                                    // here.
                                    WebSocketConnection.Companion.refreshAccessKey();
                                    Logger.log("###OCEAN###", "sACCESSKey 0000000000.");
                                    CheckServerContract.CheckServerCallback v = this.view;
                                    if (v != null) {
                                        v.showServerErrorDialog();
                                    }
                                    break serverCheck;
                                }
                        }
                    }

                    // The request is asynchronous. This call returns at once, so control reaches
                    // the logout below before any of these callbacks run.
                    this.apiModule.checkServer(new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
                        @Override
                        public void onFailure(ApiResponse response) {
                            Intrinsics.checkParameterIsNotNull(response, "response");
                            Logger.log("###OCEAN###", "runMEM10 onFailure.");
                            CheckServerContract.CheckServerCallback v = CheckServerPresenter.getView(CheckServerPresenter.this);
                            if (v != null) {
                                v.showServerErrorDialog();
                            }
                        }

                        @Override
                        public void onRetry(String api, Runnable task) {
                            Intrinsics.checkParameterIsNotNull(api, "api");
                            Intrinsics.checkParameterIsNotNull(task, "task");
                            Logger.log("###OCEAN###", "runMEM10 onDisconnect.");
                            CheckServerContract.CheckServerCallback v = CheckServerPresenter.getView(CheckServerPresenter.this);
                            if (v != null) {
                                v.showServerErrorDialog();
                            }
                        }

                        @Override
                        public void onSuccess(VersionInfo data) {
                            Intrinsics.checkParameterIsNotNull(data, "data");
                            CheckServerContract.CheckServerCallback v;
                            v = CheckServerPresenter.getView(CheckServerPresenter.this);
                            if (v != null) {
                                v.showProgress();
                            }

                            // Example: server version 12 against local 11 with update 1 shows the
                            // remind dialog and returns. With any other update value it shows the
                            // update dialog, and version 11 or lower goes on to startCheck. If the
                            // view is gone, the remind branch falls through to a second null check
                            // and nothing is shown.
                            if (data.getVersion() > getCheckModule().getVersionCode()) {
                                if (data.getUpdate() == 1) {
                                    v = CheckServerPresenter.getView(CheckServerPresenter.this);
                                    if (v != null) {
                                        v.showRemindUpdateDialog();
                                        return;
                                    }
                                }

                                v = CheckServerPresenter.getView(CheckServerPresenter.this);
                                if (v != null) {
                                    v.showUpdateDialog();
                                }
                            } else {
                                startCheck();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("###OCEAN###", "runMEM10 Exception: " + e.getMessage() + ".");
                    CheckServerContract.CheckServerCallback v = this.view;
                    if (v != null) {
                        v.showServerErrorDialog();
                    }
                }
            } else {
                // Untrusted environment: a stored username opens MOTP, while an empty one
                // schedules callbackTask to run the whole check again.
                if (!Intrinsics.areEqual(this.prefModel.getMemberUsername(), "")) {
                    CheckServerContract.CheckServerCallback v = this.view;
                    if (v != null) {
                        v.openMotp();
                    }
                } else {
                    CheckServerContract.CheckServerCallback v = this.view;
                    if (v != null) {
                        v.runInBackground(this.getCallbackTask());
                    }
                }
            }
        }

        // Builds the chat WebSocket logout message. It holds the uid from the first registration
        // entry, a five-character random string and the time in whole seconds, and is encrypted
        // with the second key before sending.
        TalkData data = userData.getTalkData();
        String log;
        if (data != null) {
            try {
                Map params = new HashMap<String, Object>();
                params.put("type", "logout");
                // An empty info list throws here and is caught below, so no message is sent.
                params.put("uid", data.getInfoList().get(0).getRegId());
                params.put("Rand", RandomStrings.randomAlphanumeric(5));
                params.put("TimeStamp", System.currentTimeMillis() / 1000);

                String dataString = CryptoHelper.INSTANCE.encryptWithSecondKey((HashMap) params);
                apiModule.sendMessage(dataString);
                log = "CheckServer: Logout WebSocket.";
                Logger.log("###Ocean###", log);
                // Both the success path and the failure path return, so the empty-data log below
                // runs only when the talk data is null.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("###Ocean###", "CheckServer: Logout WebSocket is Failure.");
                return;
            }
        }

        log = "CheckServer: TalkData is Empty.";
        Logger.log("###Ocean###", log);
    }

    @Override
    public void syncPreferences(SettingPreferences pref) {
        Intrinsics.checkParameterIsNotNull(pref, "pref");
        // Encryption setup runs on every call, before any value is read.
        pref.initEncryption();
        // Values are copied from the older SettingPreferences into PrefsStore only when this is
        // not the first launch and the first-encrypt flag is still set.
        if (!pref.isFirstLaunch() && pref.isFirstEncrypt()) {
            String username = pref.getUsername();
            Intrinsics.checkExpressionValueIsNotNull(username, "username");
            // Empty strings, and a zero timeout below, are skipped so they do not overwrite values
            // already in PrefsStore.
            if (username.length() != 0) {
                this.prefModel.setMemberUsername(username);
            }

            String loggedUsername = pref.getLoggedUsername();
            Intrinsics.checkExpressionValueIsNotNull(loggedUsername, "loggedUsername");
            if (loggedUsername.length() != 0) {
                this.prefModel.setLoggedUsername(loggedUsername);
            }


            String leaveMessageId = pref.getLeaveMessageRegid();
            Intrinsics.checkExpressionValueIsNotNull(leaveMessageId, "leaveMessageRegid");
            if (leaveMessageId.length() != 0) {
                this.prefModel.setLeaveMessageRegId(leaveMessageId);
            }

            String certificateCarrier = pref.getCertificateCarrier();
            Intrinsics.checkExpressionValueIsNotNull(certificateCarrier, "certificateCarrier");
            if (certificateCarrier.length() != 0) {
                this.prefModel.setCertificateCarrier(certificateCarrier);
            }

            String phoneCarrier = pref.getPhoneCarrier();
            Intrinsics.checkExpressionValueIsNotNull(phoneCarrier, "phoneCarrier");
            if (phoneCarrier.length() != 0) {
                this.prefModel.setPhoneCarrier(phoneCarrier);
            }

            String address = pref.getDeviceMacAddress();
            Intrinsics.checkExpressionValueIsNotNull(address, "address");
            if (address.length() != 0) {
                this.prefModel.setWifiMacAddress(address);
            }

            String loveCode = pref.getLoveCode();
            Intrinsics.checkExpressionValueIsNotNull(loveCode, "loveCode");
            if (loveCode.length() != 0) {
                this.prefModel.setLoveCode(loveCode);
            }

            long timeOut = pref.getTimeOut();
            if (timeOut != 0L) {
                this.prefModel.setAppWasKilledTiming(timeOut);
            }

            // Time offset and chat-expand state are copied without an emptiness check. So are
            // login state, home tabs and the first-open flag below, even when they are empty or
            // false.
            this.prefModel.setTimeOffset(pref.getTimeDifference());
            this.prefModel.setExpandChatMain(pref.isChatExpandable());

            String historySearchText = pref.getHistorySearchText();
            Intrinsics.checkExpressionValueIsNotNull(historySearchText, "historySearchText");
            if (historySearchText.length() != 0) {
                this.prefModel.setHistorySearchText(historySearchText);
            }

            this.prefModel.setLoginState(pref.isLoggedIn());

            PrefsStore prefStore = this.prefModel;
            String homeTabs = pref.getHomeTabs();
            Intrinsics.checkExpressionValueIsNotNull(homeTabs, "pref.homeTabs");
            prefStore.setHomeTabs(homeTabs);
            this.prefModel.setFirstOpen(pref.isFirstOpen());

            // The flag is written after clear(), so clearing cannot undo it, and later calls skip
            // the copy.
            pref.clear();
            pref.setFirstEncrypt(false);
        }
    }

    @Override
    public void saveMerId(String merId) {
        Intrinsics.checkParameterIsNotNull(merId, "merId");
        // No emptiness check here, so an empty merchant id is stored as given.
        this.prefModel.setO2oMerchantId(merId);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        this.view = (CheckServerContract.CheckServerCallback) null;
    }


    @Override
    public void routeNextScreen() {
        // Home needs a non-empty token together with either an app-to-app request or a non-empty
        // stored BOQ QR value. The "^ true" negates the equality, so it reads as "it is not empty".
        if ((CytaroApplication.Companion.getAppToApp() != null && userData.getToken().length() != 0) || ((Intrinsics.areEqual(this.prefModel.getBoqQrcodeVal(), "") ^ true) && userData.getToken().length() != 0)) {
            CheckServerContract.CheckServerCallback v0 = this.view;
            if (v0 == null) {
                return;
            }
            v0.openHome();
        } else if (TextUtils.equals((CharSequence) "", (CharSequence) this.prefModel.getMemberUsername())) {
            if (this.prefModel.isFirstOpen()) {
                CheckServerContract.CheckServerCallback v1 = this.view;
                if (v1 != null) {
                    v1.openIntroduce();
                }
            } else {
                CheckServerContract.CheckServerCallback v2 = this.view;
                if (v2 != null) {
                    v2.openLogin();
                }
            }
        } else {
            CheckServerContract.CheckServerCallback v3 = this.view;
            if (v3 != null) {
                v3.openNLogin2();
            }
        }
    }

    /**
     * A null id returns without a request or a view callback, which leaves the screen as it is.
     * Status "1" continues routing, any other status shows the closed message with empty text, and
     * a failure passes the server's message to the same screen.
     */
    public final void verifyMerchant(String merId) {
        if (merId != null) {
            this.apiModule.getQrPayment(merId, new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
                @Override
                public void onSuccess(QrPaymentResponse data) {
                    Intrinsics.checkParameterIsNotNull(data, "data");
                    if (Intrinsics.areEqual(data.getQrCodeInfo().getStatus(), "1")) {
                        routeNextScreen();
                    } else {
                        CheckServerContract.CheckServerCallback v = CheckServerPresenter.getView(CheckServerPresenter.this);
                        if (v != null) {
                            v.showQrCodeClosed("");
                        }
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    CheckServerContract.CheckServerCallback v = CheckServerPresenter.getView(CheckServerPresenter.this);
                    if (v != null) {
                        v.showQrCodeClosed(response.getMessage());
                    }
                }
            });
        }
    }
}
