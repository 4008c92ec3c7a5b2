/*
 * Receives Firebase data messages and acts on the PushType entry. Pwd, PayPwd and Logout pushes
 * post a PushInfo event followed by a PlaceholderEvent; Logout also clears local tables first.
 * TradePush parses JSON strings from the data map into a TradePush and posts it as a
 * TradePushEvent. ImMsg hands chat payloads to MessageFactory with the injected SQLite. Results
 * leave the service only through the default EventBus. onNewToken forwards a refreshed token as a
 * MessageEvent only while PrefStore reports a logged-in state.
 */
package com.cytaro.cytaro_app.gcm;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cytaro.module.objects.TradePush;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.event.MessageEvent;
import com.cytaro.cytaro_app.event.PlaceholderEvent;
import com.cytaro.cytaro_app.event.PushInfo;
import com.cytaro.cytaro_app.event.TradePushEvent;
import com.cytaro.cytaro_app.home.MessageFactory;
import com.cytaro.cytaro_app.library.DaoProvider;
import com.cytaro.cytaro_app.library.LogUtils;
import com.cytaro.cytaro_app.pref.PrefStore;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * One Gson instance, reused for every chat message passed to MessageFactory.
     */
    private final Gson mGson = new GsonBuilder().create();

    /**
     * Public so the setter class can assign it; Pwd pushes read the account from it and ImMsg
     * pushes read the member id.
     */
    public UserData mUserData;

    /**
     * Public so the setter class can assign it; ImMsg pushes record the member id in it and pass
     * it to MessageFactory.
     */
    public SQLite mSQLite;

    public static final class MessagingServiceCompanion {
        private MessagingServiceCompanion() {
        }
    }

    /**
     * Single shared instance of the empty companion, which has only a private constructor and no
     * members.
     */
    public static final MessagingServiceCompanion companion = new MessagingServiceCompanion();

    /**
     * Builds a TradePush from the TradeInfo and PaymentType JSON strings and posts it as a
     * TradePushEvent. getString and getJSONArray throw JSONException on a missing field, so any
     * absent field drops the whole push and no event is posted. Installment banks and saved cards
     * are read only when the payment code is not "0"; otherwise the posted TradePush carries only
     * the trade info.
     */
    private void handleTradePush(final Map<String, String> data) {
        try {
            final TradePush oPush = new TradePush();
            JSONObject joTradeInfo = new JSONObject(data.get("TradeInfo"));
            TradePush.TradeInfo tradeInfo = new TradePush.TradeInfo();
            tradeInfo.setMerchantId(joTradeInfo.getString("Email"));
            tradeInfo.setTradeNo(joTradeInfo.getString("Version"));
            tradeInfo.setAmount(joTradeInfo.getString("ItemDesc"));
            tradeInfo.setPayType(joTradeInfo.getString("Amt"));
            tradeInfo.setPayDate(joTradeInfo.getString("MerchantOrderNo"));
            tradeInfo.setBankCode(joTradeInfo.getString("MerchantID"));
            tradeInfo.setRemark(joTradeInfo.getString("MemID"));
            oPush.setTradeInfo(tradeInfo);

            // 準備建構付款類型的物件
            JSONObject joPayType = new JSONObject(data.get("PaymentType"));
            TradePush.PaymentType payType = new TradePush.PaymentType();
            payType.setPaymentCode(joPayType.getString("Credit"));
            payType.setPaymentName(joPayType.getString("P2GEAcc"));

            // 準備建構信用卡支援的分期期數
            JSONArray joCreditInst = joPayType.getJSONArray("CreditInst");
            ArrayList<Integer> creditInst = new ArrayList<>();
            for (int i = 0, ilen = joCreditInst.length(); i < ilen; i++) {
                creditInst.add(joCreditInst.getInt(i));
            }

            // 開始建構卡別銀行別

            // 如果拿到信用卡支付編號為非0
            if (!TextUtils.equals("0", payType.getPaymentCode())) {
                JSONObject joInstBanks = joPayType.getJSONObject("CreditInstBank");

                // 準備建構各期數支援的卡別
                ArrayList<String> banks = readStringArray(new ArrayList<>(),
                        joInstBanks.getJSONArray("3"));
                ArrayList<String> banks2 = readStringArray(new ArrayList<>(),
                        joInstBanks.getJSONArray("6"));
                ArrayList<String> banks3 = readStringArray(new ArrayList<>(),
                        joInstBanks.getJSONArray("12"));
                ArrayList<String> banks4 = readStringArray(new ArrayList<>(),
                        joInstBanks.getJSONArray("18"));
                ArrayList<String> banks5 = readStringArray(new ArrayList<>(),
                        joInstBanks.getJSONArray("24"));
                ArrayList<String> banks6 = readStringArray(new ArrayList<>(),
                        joInstBanks.getJSONArray("30"));

                // 18 期支援的卡別裡面，不用顯示「KGI」
                banks4.remove("KGI");

                // Installment options, like the payment type below, are set only on this non-zero
                // branch.
                payType.setInstallmentOptions(creditInst);

                SparseArray<ArrayList<String>> bankSparseArray = new SparseArray<>();

                bankSparseArray.put(3, banks);
                bankSparseArray.put(6, banks2);
                bankSparseArray.put(12, banks3);
                bankSparseArray.put(18, banks4);
                bankSparseArray.put(24, banks5);
                bankSparseArray.put(30, banks6);

                // The payment type is attached only when card payment is non-zero, so subscribers
                // get no payment type for code "0".
                oPush.setPaymentType(payType);

                // 準備設置「已登錄的 Credit card 清單」
                ArrayList<TradePush.PushItem> mArrItem = new ArrayList<>();
                // Saved cards are optional: an absent or empty MemCredit leaves the items unset.
                // Within each entry, missing fields default to empty strings through optString.
                String memCredit = data.get("MemCredit");
                if (!TextUtils.isEmpty(memCredit)) {
                    JSONArray jsonArray = new JSONArray(data.get("MemCredit"));
                    for (int i = 0, ilen = jsonArray.length(); i < ilen; i++) {
                        JSONObject jsonOb = jsonArray.getJSONObject(i);
                        TradePush.PushItem pushItem = new TradePush.PushItem();
                        pushItem.setCardBankCode(jsonOb.optString("CardBankCode", ""));
                        pushItem.setCardHash(jsonOb.optString("CardHash", ""));
                        pushItem.setCardBankName(jsonOb.optString("CardBankName", ""));
                        pushItem.setCardExpirDate(jsonOb.optString("CardExpirDate", ""));
                        pushItem.setCardLastNo(jsonOb.optString("CardLastNo", ""));
                        mArrItem.add(pushItem);
                    }

                    oPush.setItems(mArrItem);
                }
            }

            TradePushEvent event = new TradePushEvent();
            event.setTradePush(oPush);
            // Subscribers on the default EventBus receive the parsed push; nothing is stored here.
            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            // Parse failures are only printed, so a malformed trade push is dropped without any
            // event.
            e.printStackTrace();
        }
    }

    /**
     * Clears local tables before posting, so subscribers handling PUSH_OUT run after the clear.
     * The PushInfo carries the server message and is followed by a PlaceholderEvent.
     */
    private void handleLogout(final String message) {
        DaoProvider.getInstance(this).clearAllTables();
        PushInfo pushInfo = new PushInfo();
        pushInfo.setState(PushInfo.PushState.PUSH_OUT);
        pushInfo.setMessage(message);
        EventBus.getDefault().post(pushInfo);
        EventBus.getDefault().post(new PlaceholderEvent());
    }

    /**
     * Does nothing when mUserData is null. Otherwise it blanks the stored password, saves the
     * account as the member username, then posts PUSH_PWD_OUT with the message and a
     * PlaceholderEvent.
     */
    private void handlePwd(final String message) {
        if (mUserData != null) {
            // PrefStore is bound to this service context before its setters are used.
            PrefStore.INSTANCE.bindContext(this);
            PrefStore.INSTANCE.setPassword("");
            final PushInfo pushInfo = new PushInfo();
            PrefStore.INSTANCE.bindContext(this);
            PrefStore.INSTANCE.setMemberUsername(mUserData.getAccount());
            pushInfo.setState(PushInfo.PushState.PUSH_PWD_OUT);
            pushInfo.setMessage(message);
            EventBus.getDefault().post(pushInfo);
            EventBus.getDefault().post(new PlaceholderEvent());
        }

    }

    /**
     * Unlike the logout and password handlers, it changes no stored data; it only posts
     * PUSH_PAY_PWD_OUT with the message and a PlaceholderEvent.
     */
    private void handlePayPwd(final String message) {
        PushInfo pushInfo = new PushInfo();
        pushInfo.setState(PushInfo.PushState.PUSH_PAY_PWD_OUT);
        pushInfo.setMessage(message);
        EventBus.getDefault().post(pushInfo);
        EventBus.getDefault().post(new PlaceholderEvent());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtils.log("MyFirebaseMessagingService", "#######################GET Firebase Cloud Message#######################");
        System.out.println("#######################GET Firebase Cloud Message#######################");

        try {
            if (remoteMessage != null) {
                Map<String, String> data = remoteMessage.getData();

                if (data != null) {
                    String key = data.get("PushType");
                    // A switch on a null String throws NullPointerException, so a missing PushType
                    // is filtered out here.
                    if (key != null) {
                        switch (key) {
                            case "Pwd":
                                final String msgPush = data.get("Msg");
                                if (msgPush != null && msgPush.length() > 0) {
                                    handlePwd(msgPush);
                                }
                                break;

                            case "PayPwd":
                                final String msgPush2 = data.get("Msg");
                                if (msgPush2 != null && msgPush2.length() > 0) {
                                    handlePayPwd(msgPush2);
                                }
                                break;

                            // Both capitalisations of the logout type are accepted.
                            case "Logout":
                            case "logout":
                                final String msgPush3 = data.get("Msg");
                                if (msgPush3 != null && msgPush3.length() > 0) {
                                    handleLogout(msgPush3);
                                }
                                break;

                            case "Message":
                                break;

                            case "TradePush":
                                handleTradePush(data);
                                break;

                            case "ImMsg":
                                // Neither mUserData nor the member id is null-checked here. A
                                // NullPointerException from either is caught by the outer handler,
                                // and the message is not processed.
                                String memId = mUserData.getMemId();
                                String msgXml = data.get("Msg");

                                // A missing Msg becomes empty so the length check below can reject
                                // it without a null test.
                                if (msgXml == null) {
                                    msgXml = "";
                                }

                                Logger.logInfo("FirebaseMessage", " MemberId: " + memId);

                                // Both the chat payload and the member id must be non-empty. The
                                // member id is recorded in SQLite before MessageFactory receives
                                // the message.
                                if (msgXml.length() > 0 && memId.length() > 0) {
                                    mSQLite.recordText(memId);
                                    MessageFactory.INSTANCE.receiveMessage(this, mGson, mSQLite, msgXml);
                                }
                                break;
                        }
                    }
                }

            }

        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (token != null) {
            PrefStore.INSTANCE.bindContext(this);
            if (PrefStore.INSTANCE.isLoginState()) {
                MessageEvent event = new MessageEvent();
                event.setMessage(token);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Appends every element of jsonArray as a string to the given list and returns that same list,
     * so callers can pass a fresh list inline. Example: an empty list with ["A","B"] returns [A,
     * B]. An element that cannot be read as a string throws JSONException.
     */
    public ArrayList<String> readStringArray(ArrayList<String> list, JSONArray jsonArray) throws JSONException {
        for (int i = 0, ilen = jsonArray.length(); i < ilen; i++) {
            list.add(jsonArray.getString(i));
        }
        return list;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the public fields are assigned before the
        // service handles messages.
        AndroidInjection.inject(this);
        super.onCreate();
    }

}
