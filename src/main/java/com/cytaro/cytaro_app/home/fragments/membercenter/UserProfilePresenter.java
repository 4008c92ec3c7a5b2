/*
 * Drives the member center screen from a shared UserData object: attaching a view pushes the
 * stored nickname, photo and a barcode bitmap built from the first profile's regId. setName sends
 * a nickname change and, on success, updates both the view and the cached profile, while
 * onAvatarCropped refetches the full member record, rewrites UserData and then reruns attachView
 * to repaint everything. The view is set by attachView and cleared by detachView, and each
 * asynchronous callback rereads it and skips UI work when it is null.
 */
package com.cytaro.cytaro_app.home.fragments.membercenter;

import android.graphics.Bitmap;


import com.cytaro.module.ApiCallback;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.AuthorityInfo;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 會員中心的Presenter：顯示暱稱、頭像與QR Code，並可修改暱稱、重新讀取會員資料。
 */
public final class UserProfilePresenter extends BasePresenter implements MemberCenterContract.MemberCenterPresenter {

    private final BarcodeCreator barcodeModel;
    private final PaymentApi apiModule;
    private final UserData userData;

    /**
     * Null until attachView and after detachView; API and barcode callbacks read this field when
     * they arrive rather than capturing a view earlier.
     */
    private MemberCenterContract.MemberCenterView view;

    public UserProfilePresenter(UserData mUserData, BarcodeCreator mBarcodeModel, PaymentApi mApiModule) {
        super();
        Intrinsics.checkParameterIsNotNull(mUserData, "mUserData");
        Intrinsics.checkParameterIsNotNull(mBarcodeModel, "mBarcodeModel");
        Intrinsics.checkParameterIsNotNull(mApiModule, "mApiModule");

        this.userData = mUserData;
        this.barcodeModel = mBarcodeModel;
        this.apiModule = mApiModule;
    }

    public final UserData getUserData() {
        return userData;
    }

    @Override
    public String getName() {
        TalkData talkData = this.userData.getTalkData();
        // Only the first entry of the info list is used, and when talk data exists the list is
        // assumed non-empty; without talk data the name is empty.
        return talkData != null ? talkData.getInfoList().get(0).getNickName() : "";
    }

    /**
     * Also called again after onAvatarCropped stores fresh member data, so it must tolerate being
     * run more than once for the same view.
     */
    @Override
    public void attachView(MemberCenterContract.MemberCenterView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        // Stored before any UI work so the barcode callback, which may fire later, finds the
        // current view.
        this.view = view;

        TalkData talkData = this.userData.getTalkData();

        if (talkData != null) {
            MemberCenterContract.MemberCenterView localview = this.view;

            if (localview != null) {
                localview.setMemberName(talkData.getInfoList().get(0).getNickName());
            }

            localview = this.view;
            if (localview != null) {
                localview.loadAvatar(talkData.getInfoList().get(0).getPhoto());
            }
        }

        // Styles the barcode with a white background and no margin before generating it.
        BarcodeCreator creator = this.barcodeModel
                .setBackgroundColor(R.color.md_white_1000)
                .setMargin(0);

        // QR Code內容：第一筆資料的regId，取不到時為空字串
        TalkData barcodeTalk = this.userData.getTalkData();
        ArrayList<UserProfile> infoList;
        UserProfile info;
        String content;
        // Each step may be null, and the assignments inside the condition stop at the first null;
        // for example talk data present but a null regId leaves content as an empty string, so a
        // barcode is still generated.
        if (barcodeTalk == null || (infoList = barcodeTalk.getInfoList()) == null
                || (info = infoList.get(0)) == null || (content = info.getRegId()) == null) {
            content = "";
        }

        creator.generateJoined(new BarcodeCreator.Callback() {
                    @Override
                    public void onBitmapReady(Bitmap result) {
                        if (result != null) {
                            MemberCenterContract.MemberCenterView view = UserProfilePresenter.this.view;
                            if (view != null) {
                                // The generated barcode bitmap goes to setAvatar, while the
                                // profile photo URL went to loadAvatar above.
                                view.setAvatar(result);
                            }
                        }
                    }
                }, 0, "BING_BONG", content);
    }

    @Override
    public void setName(final String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        MemberCenterContract.MemberCenterView view = this.view;
        if (view != null) {
            // Uses the error display to show a fixed in-progress message before the request is
            // sent.
            view.showError("\u4fee\u6539\u66b1\u7a31\u4e2d...");
        }

        // 第2、3個參數使用預設值
        apiModule.updateNickName(userData.getToken(), text, new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
            @Override
            public void onSuccess(ApiResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");

                // Base handling runs first, then the view is reread before each call because it
                // may have been detached while the request was pending.
                super.onSuccess(response);

                MemberCenterContract.MemberCenterView view = UserProfilePresenter.this.view;
                if (view != null) {
                    view.refreshData();
                }

                view = UserProfilePresenter.this.view;
                if (view != null) {
                    view.setMemberName(text);
                }

                TalkData talkData = getUserData().getTalkData();

                if (talkData != null) {
                    // Keeps the cached profile in step with the server so later getName or
                    // attachView calls show the new nickname without refetching.
                    talkData.getInfoList().get(0).setNickName(text);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Pending callbacks see null afterwards and skip their UI updates, though setName's
        // success still updates the cached nickname.
        this.view = null;
    }

    @Override
    public void onAvatarCropped() {

        PaymentApi api = this.apiModule;

        // Uses the token cached at call time; the success handler below replaces it with the one
        // in the response.
        String token = this.userData.getToken();

        // 第2、3個參數使用預設值
        api.fetchMemberInfo(token, (ApiCallback) (new ApiResponseHandler((AsyncView) this.view, 0, null, 6, null) {
            @Override
            public void onSuccess(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                Intrinsics.checkParameterIsNotNull(account, "account");
                Intrinsics.checkParameterIsNotNull(valid, "valid");
                Intrinsics.checkParameterIsNotNull(talk, "talk");
                Intrinsics.checkParameterIsNotNull(auth, "auth");

                // Copies the ten limit and usage figures into AccountBalance in its constructor's
                // parameter order.
                AccountBalance balance = new AccountBalance(account.getStoreAmt(), account.getAccountAmt(), account.getUsedPay(), account.getLimitPay(), account.getUsedIncome(), account.getLimitIncome(), account.getUsedTransferPay(), account.getLimitTransferPay(), account.getUsedTransferIncome(), account.getLimitTransferIncome());
                UserProfile chatUser = new UserProfile(talk.getRegId(), talk.getNickName(), String.valueOf(talk.getType()), talk.getPictureUrl());
                // The rebuilt talk data holds exactly one profile, built from the talk section, so
                // the first-entry reads in attachView and getName find it.
                TalkData talkData = new TalkData(data.getTalkKey(), data.getTalkIv(), CollectionsKt.arrayListOf(chatUser));
                AuthorityInfo authority = new AuthorityInfo();
                String status = data.getStatus();
                // Maps the one-character status code to an account status; any other code leaves
                // the AuthorityInfo at its default status.
                switch (status) {
                    case "C":
                        authority.setStatus(AuthorityInfo.AccountStatus.CANCEL);
                        break;
                    case "Z":
                        authority.setStatus(AuthorityInfo.AccountStatus.NULL);
                        break;
                    case "0":
                        authority.setStatus(AuthorityInfo.AccountStatus.REVIEWING);
                        break;
                    case "1":
                        authority.setStatus(AuthorityInfo.AccountStatus.NORMAL);
                        break;
                    case "S":
                        authority.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_S);
                        break;
                    case "8":
                        authority.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_8);
                        break;
                    case "9":
                        authority.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_9);
                }

                authority.setLogin(auth.isLogin());
                authority.setWithdraw(auth.isWithdraw());
                authority.setPayment(auth.isPayment());
                // Overwrites the shared UserData field by field, including the token, so later API
                // calls from this presenter send the token returned here.
                UserProfilePresenter.this.getUserData().setAccCode(data.getEAccount());
                getUserData().setCity(data.getCity());
                getUserData().setEmail(data.getEmail());
                getUserData().setPhone(data.getMobile());
                getUserData().setTalkData(talkData);
                getUserData().setTown(data.getTown());
                getUserData().setZip(data.getZip());
                getUserData().setRestoreCode(data.getRestoreCode());
                getUserData().setMemId(data.getMemberId());
                getUserData().setManager(balance);
                getUserData().setLevel(data.getLevel());
                getUserData().setIdentity(data.getIdentity());
                getUserData().setName(data.getName());
                getUserData().setToken(data.getToken());
                getUserData().setAccount(data.getAccount());
                getUserData().setAddress(data.getAddress());

                MemberCenterContract.MemberCenterView currentView = UserProfilePresenter.this.view;
                if (currentView != null) {
                    // Reattaching the same view repaints the name, photo and barcode from the
                    // refreshed data; nothing happens if the view was detached meanwhile.
                    UserProfilePresenter.this.attachView(currentView);

                }


            }
        }));
    }
}
