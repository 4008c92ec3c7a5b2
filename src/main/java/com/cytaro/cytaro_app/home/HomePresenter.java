/*
 * Runs the home screen: it picks which section the view shows and keeps the local SQLite store in
 * step with the server. attachView reads the saved tab order and any pending message target from
 * PrefsStore, then shows the tabs, the current section and an unread badge. login sends a logout
 * request, sends a login request one second later, and pulls pending messages through syncData,
 * which writes them to SQLite on a worker thread. syncFriends starts a chain: on success,
 * LoginSyncCallback issues four record fetches, and their SqliteViewCallback handlers update or
 * create a friend row for each record. Callbacks read the shared view field each time they need
 * it, so after detachView they have no view to reach.
 */
package com.cytaro.cytaro_app.home;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;

import com.google.gson.Gson;
import com.cytaro.listener.ApiListener;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.FriendInfo;
import com.cytaro.module.data.FriendMessage;
import com.cytaro.module.data.MemberInfo;
import com.cytaro.module.network.CryptoHelper;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;
import com.cytaro.module.util.RandomStrings;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.event.DataUpdateEvent;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomePresenter extends BasePresenter implements ApiListener, HomeContract.HomeContractPresenter
{
    /**
     * Null between detachView and the next attachView; each use copies it into a local and checks
     * for null before calling it.
     */
    private HomeContract.HomeContractView view;
    private boolean syncing;
    /**
     * Once the TALK section has been shown, loadBadgeCount stops querying; nothing in this class
     * sets it back to false.
     */
    private boolean talkPageVisited;
    /**
     * Makes attachView build and show the tab list only on its first successful call for this
     * presenter.
     */
    private boolean friendsLoaded;
    private final UserData userData;
    private final PrefsStore prefModel;
    private final SQLite sqlite;
    private final Context context;
    private final Gson gson;
    private final PaymentApi apiModule;
    /**
     * The section currently shown; it starts at MAIN and changes only through setPage or a pending
     * leave-message target in attachView.
     */
    private HomeSection page;

    public HomePresenter(final UserData userData, final PrefsStore prefModel, final SQLite sqlite,
            final Context context, final Gson gson, final PaymentApi apiModule) {
        super(userData);
        this.userData = userData;
        this.prefModel = prefModel;
        this.sqlite = sqlite;
        this.context = context;
        this.gson = gson;
        this.apiModule = apiModule;
        this.page = HomeSection.MAIN;
        // Registers as a listener before any request goes out, so replies to the login below can
        // reach this presenter.
        this.apiModule.addListener(this);
        // If the module is not connected yet, the constructor logs nothing in.
        if (this.apiModule.isConnected()) {
            this.login();
        }
    }

    @Override
    public void login() {
        // Without TalkData this does nothing at all: no request and no empty state.
        final TalkData talkData = this.userData.getTalkData();
        if (talkData != null) {
            final String uid = talkData.getInfoList().get(0).getRegId();
            // An empty regId means there is no account to log in, so the view shows its empty
            // state.
            if (uid.length() > 0) {
                try {
                    // The logout request is sent first so the server ends any earlier session; the
                    // login below is delayed by 1000 ms on a Handler bound to the calling thread's
                    // Looper.
                    this.logout();
                    // Log in again shortly after the logout request has been sent
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("type", "login");
                            hashMap.put("uid", uid);
                            hashMap.put("Rand", RandomStrings.randomAlphanumeric(5));
                            // The timestamp is in whole seconds, for example 1234567 ms becomes
                            // 1234.
                            hashMap.put("TimeStamp", System.currentTimeMillis() / 1000L);
                            // The whole map, including the random five-character Rand value, is
                            // encrypted into the single request string that is sent.
                            final String request = CryptoHelper.INSTANCE.encryptWithSecondKey(hashMap);
                            HomePresenter.this.getApiModule().sendRequest(request);
                        }
                    }, 1000L);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                finally {
                    // In finally, so pending messages are fetched even if the logout step throws;
                    // it runs at once, before the delayed login is sent.
                    this.syncData();
                }
            }
            else {
                final HomeContract.HomeContractView currentView = this.view;
                if (currentView != null) {
                    currentView.showEmptyState();
                }
            }
        }
    }

    @Override
    public void attachView(final HomeContract.HomeContractView view) {
        this.view = view;
        this.sqlite.recordText(this.userData.getMemId());
        // Both an empty token and missing TalkData lead to the empty state instead of the
        // sections.
        if (this.userData.getToken().length() != 0 && this.userData.getTalkData() != null) {
            if (!this.friendsLoaded) {
                // Splits the saved order on commas; an empty pref gives a one-element list [""],
                // so the default order is used.
                final List saved = StringsKt.split((CharSequence) this.prefModel.getHomeTabs(), new String[] { "," }, false, 0);
                // Fall back to the default section order when the saved one is incomplete
                final List order = saved.size() != 4 ? ArraysKt.toList(new String[] { "256", "4608", "5120", "768" }) : saved;
                final ArrayList<HomeSection> sections = new ArrayList<>();
                for (final String value : (List<String>) order) {
                    // parseInt throws NumberFormatException on a non-numeric entry of a four-entry
                    // pref; numbers fromInt does not map return null and are skipped.
                    final HomeSection section = HomeSection.fromInt(Integer.parseInt(value));
                    if (section != null) {
                        sections.add(section);
                    }
                }
                final HomeContract.HomeContractView currentView = this.view;
                if (currentView != null) {
                    currentView.showPageTabs(sections);
                }
                this.friendsLoaded = true;
            }
            // A stored regId means a message target is pending, which forces the TALK section.
            if (this.prefModel.getLeaveMessageRegId().length() > 0) {
                this.page = HomeSection.TALK;
            }
            final HomeContract.HomeContractView currentView = this.view;
            if (currentView != null) {
                currentView.showPage(this.page);
            }
            if (this.page == HomeSection.TALK) {
                this.talkPageVisited = true;
            }
            // Cleared after use so the forced TALK section applies only to this attach.
            this.prefModel.setLeaveMessageRegId("");
            this.loadBadgeCount();
            return;
        }
        final HomeContract.HomeContractView currentView = this.view;
        if (currentView != null) {
            currentView.showEmptyState();
        }
    }

    @Override
    public void setPage(final HomeSection page) {
        // Selecting the section already shown does nothing, so showPage is not called twice.
        if (this.page != page) {
            this.page = page;
            final HomeContract.HomeContractView currentView = this.view;
            if (currentView != null) {
                currentView.showPage(this.page);
            }
            if (this.page == HomeSection.TALK) {
                this.talkPageVisited = true;
            }
        }
    }

    @Override
    public void saveMessage(final String text) {
        try {
            // Only SQLiteException is caught and printed; any other exception from MessageFactory
            // reaches the caller.
            MessageFactory.INSTANCE.receiveMessage(this.context, this.gson, this.sqlite, text);
        }
        catch (SQLiteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public String getTitle() {
        return this.userData.getToken();
    }

    @Override
    public HomeSection getSelectedItem() {
        return this.page;
    }

    @Override
    public void logout() {
        // Sends nothing when there is no TalkData; otherwise it builds the same fields as the
        // login request, with type "logout".
        final TalkData talkData = this.userData.getTalkData();
        if (talkData != null) {
            try {
                final HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", "logout");
                hashMap.put("uid", talkData.getInfoList().get(0).getRegId());
                hashMap.put("Rand", RandomStrings.randomAlphanumeric(5));
                hashMap.put("TimeStamp", System.currentTimeMillis() / 1000L);
                final String request = CryptoHelper.INSTANCE.encryptWithSecondKey(hashMap);
                this.apiModule.sendRequest(request);
            }
            catch (Exception ex) {
                // Failures are printed and swallowed, so login still goes on to post its delayed
                // request.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void loadBadgeCount() {
        // The count arrives later through the onCount callback and is shown only if a view is
        // attached at that time.
        if (!this.talkPageVisited) {
            this.sqlite.getBadgeCount((DbCallback.Callback) new DbCallback2() {
                @Override
                public void onCount(final int count) {
                    final HomeContract.HomeContractView currentView = HomePresenter.this.view;
                    if (currentView != null) {
                        currentView.showBadgeCount(count);
                    }
                }
            });
        }
    }

    @Override
    public void syncFriends() {
        final TalkData talkData = this.userData.getTalkData();
        ArrayList<UserProfile> infoList;
        UserProfile userProfile;
        String regId;
        // Any null along the TalkData, info list, first profile, regId chain collapses to an empty
        // regId, which stops the request below.
        if (talkData == null || (infoList = talkData.getInfoList()) == null || (userProfile = infoList.get(0)) == null || (regId = userProfile.getRegId()) == null) {
            regId = "";
        }
        if (regId.length() > 0 && this.userData.getTalkData() != null) {
            // LoginSyncCallback takes the view as it is now and the regId, which it reuses for the
            // four record fetches.
            this.apiModule.fetchFriends(this.userData.getToken(), regId, (ApiCallback) new LoginSyncCallback((AsyncView) this.view, this, regId));
        }
    }

    @Override
    public String getSubtitle() {
        return this.userData.getMemId();
    }

    @Override
    public void resetPrefFlag() {
        this.prefModel.setExpandChatMain(false);
    }

    public void syncData() {
        // Set before the TalkData check, so it is true even when no fetch is issued.
        this.syncing = true;
        final TalkData talkData = this.userData.getTalkData();
        if (talkData != null) {
            this.apiModule.fetchUpdates(this.userData.getToken(), talkData.getInfoList().get(0).getRegId(),
                    (ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
                @Override
                public void onRetry(final String api, final Runnable task) {
                    final HomeContract.HomeContractView currentView = HomePresenter.this.view;
                    if (currentView != null) {
                        currentView.runDelayed(task);
                    }
                }

                @Override
                public void onSuccess(final FriendMessage[] data) {
                    // Database writes run on a new thread, off the thread that delivers the
                    // callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // recordText runs once before the messages, which are then stored one
                            // by one in array order.
                            HomePresenter.this.getSqlite().recordText(HomePresenter.this.getUserData().getMemId());
                            for (final FriendMessage message : data) {
                                MessageFactory.INSTANCE.receiveLegacyMessage(HomePresenter.this.getContext(), HomePresenter.this.getSqlite(), message);
                            }
                        }
                    }).start();
                }

                @Override
                public void onFailure(final ApiResponse response) {
                    // Status CDB00006 is not passed on to the default handling
                    if (!"CDB00006".equals(response.getStatus())) {
                        // Every other status goes to the default handling of ApiResponseHandler.
                        super.onFailure(response);
                    }
                }
            });
        }
    }

    /**
     * These getters give the anonymous and nested callback classes access to the presenter's
     * dependencies.
     */
    public final UserData getUserData() {
        return this.userData;
    }

    public final SQLite getSqlite() {
        return this.sqlite;
    }

    public final Context getContext() {
        return this.context;
    }

    public final PaymentApi getApiModule() {
        return this.apiModule;
    }

    /**
     * Handles one record fetch and writes each returned friend to SQLite, tagging it with the
     * status set through setStatus.
     */
    static final class SqliteViewCallback extends ApiResponseHandler
    {
        private final SQLite sqlite;

        public SqliteViewCallback(final HomeContract.HomeContractView view, final WeakReference<SQLite> sqlite) {
            super((AsyncView) view, 0, null, 6, null);
            // The weak reference is read once here, so a cleared reference leaves sqlite null and
            // every write below is skipped.
            this.sqlite = sqlite.get();
        }

        @Override
        public void onRetry(final String api, final Runnable task) {
            // Retries are not offered for background record syncs
        }

        @Override
        public void onSuccess(final FriendInfo[] data) {
            // Each friend gets its own lookup by regId, and the result goes to a SyncUserCallback
            // bound to that friend.
            for (final FriendInfo friendInfo : data) {
                final SQLite runner = this.sqlite;
                if (runner != null) {
                    runner.getUserByRegId(friendInfo.getRegId(), (DbCallback.Callback) new SyncUserCallback(friendInfo, this));
                }
            }
        }

        @Override
        public void onFailure(final ApiResponse response) {
            // Error responses of background record syncs are ignored
        }

        /**
         * Applies one fetched friend to the database: onUser updates the row found for that regId,
         * and onText builds a new User instead.
         */
        static final class SyncUserCallback extends DbCallback2
        {
            final FriendInfo friendInfo;
            final SqliteViewCallback owner;

            SyncUserCallback(final FriendInfo friendInfo, final SqliteViewCallback owner) {
                super();
                this.friendInfo = friendInfo;
                this.owner = owner;
            }

            @Override
            public void onUser(final User user) {
                user.setMemberId(this.friendInfo.getMemberId());
                user.setType(this.friendInfo.getType());
                // The relationship is the owner's status, which is the record type that was
                // fetched, for example 11 for the type-11 request.
                user.setRelationship(this.owner.getStatus());
                user.setNickName(this.friendInfo.getNickname());
                user.setPicture(this.friendInfo.getPicture());
                final SQLite runner = this.owner.sqlite;
                if (runner != null) {
                    runner.saveFriend(user);
                }
            }

            @Override
            public void onText(final String message) {
                super.onText(message);
                // Fields the fetched record does not carry get empty strings, 0 and false, and the
                // current time in milliseconds.
                final User user = new User(this.friendInfo.getRegId(), this.friendInfo.getNickname(), "", "", this.friendInfo.getType(), this.friendInfo.getPicture(), "", this.owner.getStatus(), "", this.friendInfo.getMemberId(), 0, false, System.currentTimeMillis());
                final SQLite runner = this.owner.sqlite;
                if (runner != null) {
                    runner.saveFriend(user);
                }
            }
        }
    }

    /**
     * Reply to the friends request; on success it starts the four record fetches, and a
     * member-info map is written straight to SQLite.
     */
    static final class LoginSyncCallback extends ApiResponseHandler
    {
        final HomePresenter presenter;
        final String uid;

        LoginSyncCallback(final AsyncView asyncView, final HomePresenter presenter, final String uid) {
            super(asyncView, 0, null, 6, null);
            this.presenter = presenter;
            this.uid = uid;
        }

        @Override
        public void onSuccess(final ApiResponse response) {
            // Nothing is fetched if TalkData has gone or no view is attached when the reply
            // arrives.
            if (this.presenter.getUserData().getTalkData() != null && this.presenter.view != null) {
                final HomeContract.HomeContractView viewForType2 = this.presenter.view;
                final SQLite sqliteForType2 = this.presenter.getSqlite();
                final WeakReference<SQLite> referenceForType2 = new WeakReference<>(sqliteForType2);
                final SqliteViewCallback callbackType2 = new SqliteViewCallback(viewForType2, referenceForType2);
                // Each fetch gets its own callback whose status equals the fetched type (2, 1, -1
                // and 11), so saved rows carry the type they came from.
                callbackType2.setStatus(2);
                this.presenter.getApiModule().fetchRecords(this.presenter.getUserData().getToken(), this.uid, 2, (ApiCallback) callbackType2);
                final HomeContract.HomeContractView viewForType1 = this.presenter.view;
                final SQLite sqliteForType1 = this.presenter.getSqlite();
                final WeakReference<SQLite> referenceForType1 = new WeakReference<>(sqliteForType1);
                final SqliteViewCallback callbackType1 = new SqliteViewCallback(viewForType1, referenceForType1);
                callbackType1.setStatus(1);
                this.presenter.getApiModule().fetchRecords(this.presenter.getUserData().getToken(), this.uid, 1, (ApiCallback) callbackType1);
                final HomeContract.HomeContractView viewForTypeMinus1 = this.presenter.view;
                final SQLite sqliteForTypeMinus1 = this.presenter.getSqlite();
                final WeakReference<SQLite> referenceForTypeMinus1 = new WeakReference<>(sqliteForTypeMinus1);
                final SqliteViewCallback callbackTypeMinus1 = new SqliteViewCallback(viewForTypeMinus1, referenceForTypeMinus1);
                callbackTypeMinus1.setStatus(-1);
                this.presenter.getApiModule().fetchRecords(this.presenter.getUserData().getToken(), this.uid, -1, (ApiCallback) callbackTypeMinus1);
                final HomeContract.HomeContractView viewForType11 = this.presenter.view;
                final SQLite sqliteForType11 = this.presenter.getSqlite();
                final WeakReference<SQLite> referenceForType11 = new WeakReference<>(sqliteForType11);
                final SqliteViewCallback callbackType11 = new SqliteViewCallback(viewForType11, referenceForType11);
                callbackType11.setStatus(11);
                this.presenter.getApiModule().fetchRecords(this.presenter.getUserData().getToken(), this.uid, 11, (ApiCallback) callbackType11);
            }
        }

        @Override
        public void onMemberInfoMap(final Map<Integer, MemberInfo[]> data) {
            try {
                // Each map key is stored as the relationship of every member listed under it.
                for (final Map.Entry<Integer, MemberInfo[]> entry : data.entrySet()) {
                    final MemberInfo[] members = entry.getValue();
                    final int length = members.length;
                    for (int i = 0; i < length; i++) {
                        final MemberInfo member = members[i];
                        this.presenter.getSqlite().getUserByRegId(member.getRegId(), (DbCallback.Callback) new DbCallback2() {
                            @Override
                            public void onUser(final User user) {
                                user.setMemberId(member.getMemberId());
                                user.setType(member.getType());
                                user.setRelationship(entry.getKey());
                                user.setNickName(member.getNickname());
                                user.setPicture(member.getPicture());
                                LoginSyncCallback.this.presenter.getSqlite().saveFriend(user);
                            }

                            @Override
                            public void onText(final String message) {
                                super.onText(message);
                                final User user = new User(member.getRegId(), member.getNickname(), "", "", member.getType(), member.getPicture(), "", entry.getKey(), "", member.getMemberId(), 0, false, System.currentTimeMillis());
                                LoginSyncCallback.this.presenter.getSqlite().saveFriend(user);
                            }
                        });
                    }
                }
                // Posted once, after the loop has requested a lookup for every member; an
                // exception anywhere in the loop skips the event and is only printed.
                EventBus.getDefault().post(new DataUpdateEvent());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
