/*
 * Runs the member search screen and its two follow-up actions, adding a friend and opening a chat,
 * between a MemberSearchView, the remote PaymentApi and the local SQLite store. search sends the
 * query under the reg id of the first profile in the user's talk data, then rebuilds searchedUsers
 * from the reply and hands that list to the view. addFriend sends a friend request; on success it
 * stores an invitation message and creates or updates the member's local row. startChat stores the
 * member locally before asking the view to open the chat. The view may be absent, so every use is
 * null-checked.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.FriendInfo2;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.home.MessageFactory;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FriendSearchPresenter extends BasePresenter implements MemberSearchContract.MemberSearchPresenter {
    private final PaymentApi apiModule;
    private final SQLite database;
    /**
     * Results of the latest search; the same list object is cleared, refilled and passed to
     * showMembers on each search.
     */
    private final ArrayList<User> searchedUsers;
    private final UserData userData;
    /**
     * Null until attachView and again after detachView, which is why each callback re-reads it and
     * checks for null.
     */
    private MemberSearchContract.MemberSearchView view;

    public FriendSearchPresenter(UserData userData, PaymentApi apiModule, SQLite database) {
        super(userData);
        Intrinsics.checkParameterIsNotNull(userData, "mUserData");
        Intrinsics.checkParameterIsNotNull(apiModule, "mApiModule");
        Intrinsics.checkParameterIsNotNull(database, "mSQLite");
        this.userData = userData;
        this.apiModule = apiModule;
        this.database = database;
        this.searchedUsers = new ArrayList();
    }

    public final SQLite getDatabase() {
        return this.database;
    }

    @Override
    public void search(final MemberSearchContract.SearchType type, String text) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(text, "text");
        // An empty query never reaches the server; the user is only prompted to enter something.
        if (text.length() == 0) {
            MemberSearchContract.MemberSearchView memberSearchView = this.view;
            if (memberSearchView != null) {
                memberSearchView.showMessage("請輸入搜尋內容");
            }
        } else {
            // Old results are dropped and the view refreshed before the request, so a search with
            // no matches leaves the list empty instead of keeping the previous results.
            this.searchedUsers.clear();
            MemberSearchContract.MemberSearchView memberSearchView2 = this.view;
            if (memberSearchView2 != null) {
                memberSearchView2.refreshResults();
            }
            MemberSearchContract.MemberSearchView memberSearchView3 = this.view;
            if (memberSearchView3 != null) {
                memberSearchView3.hideProgress();
            }
            PaymentApi paymentApi = this.apiModule;
            TalkData talkData = this.userData.getTalkData();
            // Talk data must be loaded before searching; without it the else branch throws a
            // NullPointerException and no request is sent, though the list has already been
            // cleared.
            if (talkData != null) {
                // The search is sent for the first entry of the talk data's info list, with the
                // search type passed as its numeric value.
                paymentApi.searchMembers(((UserProfile) talkData.getInfoList().get(0)).getRegId(), text, type.getValue(), (ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
                    @Override
                    public void onSuccess(FriendInfo2[] data) {
                        Intrinsics.checkParameterIsNotNull(data, "data");
                        if (!(data.length == 0)) {
                            // Cleared again here because two searches in flight would otherwise
                            // both append their results to the same list.
                            FriendSearchPresenter.this.searchedUsers.clear();
                            for (FriendInfo2 friendInfo2 : data) {
                                // Each result becomes a User holding only the fields the search
                                // returns; the rest get empty strings, zero or false, and the
                                // timestamp is the moment the reply was handled.
                                FriendSearchPresenter.this.searchedUsers.add(new User(friendInfo2.getRegId(), friendInfo2.getNickname(), "", "", friendInfo2.getType(), friendInfo2.getPicture(), "", friendInfo2.getRelationship(), "", friendInfo2.getMemberId(), 0, false, System.currentTimeMillis()));
                            }
                            MemberSearchContract.MemberSearchView currentView = FriendSearchPresenter.this.view;
                            if (currentView != null) {
                                currentView.showMembers(FriendSearchPresenter.this.searchedUsers);
                            }
                        } else {
                            MemberSearchContract.MemberSearchView currentView2 = FriendSearchPresenter.this.view;
                            if (currentView2 != null) {
                                currentView2.showMessage("查無符合的會員");
                            }
                        }
                        // refreshData runs after both outcomes, with or without matches.
                        MemberSearchContract.MemberSearchView currentView3 = FriendSearchPresenter.this.view;
                        if (currentView3 != null) {
                            currentView3.refreshData();
                        }
                    }
                });
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void attachView(MemberSearchContract.MemberSearchView view2) {
        Intrinsics.checkParameterIsNotNull(view2, "view");
        this.view = view2;
    }

    @Override
    public void addFriend(final User clickedUser) {
        Intrinsics.checkParameterIsNotNull(clickedUser, "clickedUser");
        MemberSearchContract.MemberSearchView memberSearchView = this.view;
        if (memberSearchView != null) {
            memberSearchView.hideProgress();
        }
        PaymentApi paymentApi = this.apiModule;
        String token = this.userData.getToken();
        TalkData talkData = this.userData.getTalkData();
        // As in search, missing talk data ends in a NullPointerException before any request is
        // made.
        if (talkData != null) {
            // The request carries the session token, the sender's reg id from the first info-list
            // entry and the clicked member's reg id.
            paymentApi.sendFriendRequest(token, ((UserProfile) talkData.getInfoList().get(0)).getRegId(), clickedUser.getRegId(), (ApiCallback) new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
                @Override
                public void onSuccess(ApiResponse response) {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    // The handler's own success handling runs first, then the screen-specific
                    // steps below.
                    super.onSuccess(response);
                    MemberSearchContract.MemberSearchView currentView = FriendSearchPresenter.this.view;
                    if (currentView != null) {
                        currentView.refreshData();
                    }
                    MemberSearchContract.MemberSearchView currentView2 = FriendSearchPresenter.this.view;
                    if (currentView2 != null) {
                        currentView2.onInviteSent(clickedUser);
                    }
                    // The message id joins the member's reg id, SEND and the current millisecond
                    // time; for reg id u7 at time 1234 it is u7SEND1234, so repeated invites to
                    // one member get distinct ids unless sent in the same millisecond.
                    StringBuilder sb = new StringBuilder();
                    sb.append(clickedUser.getRegId());
                    sb.append("SEND");
                    sb.append(System.currentTimeMillis());
                    final TalkMessage talkMessage = new TalkMessage(0, sb.toString(), System.currentTimeMillis(), "你已邀請對方成為好友", "", "", "", 0, true, clickedUser.getRegId(), MessageFactory.MessageType.ADD_FRIEND.getValue(), 1);
                    // The invitation message is stored without a completion callback, and the user
                    // lookup below is started straight after it.
                    FriendSearchPresenter.this.getDatabase().insertTalkMessage(talkMessage, null);
                    // onUser means a local row exists and onText that none was found; both paths
                    // leave the member with relationship 1, a chat record and the invitation text
                    // as last message.
                    FriendSearchPresenter.this.getDatabase().getUserByRegId(clickedUser.getRegId(), new DbCallback2() {
                        @Override
                        public void onUser(User user) {
                            Intrinsics.checkParameterIsNotNull(user, "user");
                            user.setLastMessage(talkMessage.getText());
                            // Picture and nickname come from the searched member so the stored row
                            // matches what the search showed.
                            user.setPicture(clickedUser.getPicture());
                            user.setNickName(clickedUser.getNickName());
                            user.setRelationship(1);
                            user.setChatRecord(true);
                            FriendSearchPresenter.this.getDatabase().updateUser(user, null);
                        }

                        @Override
                        public void onText(String message) {
                            Intrinsics.checkParameterIsNotNull(message, "message");
                            // Here clickedUser itself is inserted, so its own picture and nickname
                            // are kept and only the chat fields are set.
                            clickedUser.setLastMessage(talkMessage.getText());
                            clickedUser.setRelationship(1);
                            clickedUser.setChatRecord(true);
                            FriendSearchPresenter.this.getDatabase().insertUser(clickedUser, null);
                        }
                    });
                }
            });
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void startChat(final User clickedUser) {
        Intrinsics.checkParameterIsNotNull(clickedUser, "clickedUser");
        this.database.getUserByRegId(clickedUser.getRegId(), new DbCallback2() {
            @Override
            public void onUser(User user) {
                Intrinsics.checkParameterIsNotNull(user, "user");
                user.setPicture(clickedUser.getPicture());
                user.setNickName(clickedUser.getNickName());
                // The callback field below is initialised when this anonymous object is built,
                // before getUserByRegId can call onUser or onText, so it is not null here.
                FriendSearchPresenter.this.getDatabase().updateUser(user, this.callback);
            }

            @Override
            public void onText(String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                // A member with no local row is inserted as given, and the same callback then
                // opens the chat.
                FriendSearchPresenter.this.getDatabase().insertUser(clickedUser, this.callback);
            }

            // Opens the chat once the member has been saved locally
            private final DbCallback2 callback = new DbCallback2() {
                @Override
                public void onComplete() {
                    MemberSearchContract.MemberSearchView currentView = FriendSearchPresenter.this.view;
                    if (currentView != null) {
                        currentView.openChat(clickedUser.getRegId());
                    }
                }
            };
        });
    }

    @Override
    public void detachView() {
        // Callbacks re-read this field, so their own view calls are skipped after detaching; the
        // response handlers were built with whatever view was attached at request time.
        this.view = null;
    }
}
