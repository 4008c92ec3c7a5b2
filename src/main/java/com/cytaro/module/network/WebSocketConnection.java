/*
 * Sends API requests over a WebSocket and falls back to the subclass's post() when they cannot go
 * that way. run() stamps each request, encrypts its data and wraps it in a JSON envelope tagged
 * with a random id. It then tracks the request in requestMap until one of three things happens:
 * onMessage matches the reply, TimeoutTask expires it, or the send is refused. A request also goes
 * to post() when there is no socket, its API is on the skip list, it carries a form, the
 * environment is offline, encryption fails, or its reply is an error or cannot be decrypted. The
 * shared key in Constant is refreshed at construction, when older than 15 minutes at a run() call,
 * and after crypto or server errors.
 */
package com.cytaro.module.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.getaccesskey.GetACCESSKey;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cytaro.listener.ApiListener;
import com.cytaro.module.ApiCallback;
import com.cytaro.module.Environment;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.util.Logger;
import com.cytaro.module.util.RandomStrings;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class WebSocketConnection extends WebSocketListener {

    private final Context context;
    private final Handler handler;
    private ApiListener listener;
    private WebSocket webSocket;
    /**
     * Volatile because connect() and the OkHttp callbacks touch it from different threads; it
     * blocks a second open between connect() and onOpen or onFailure.
     */
    private volatile boolean connecting;
    /**
     * Pending requests keyed by request id; run(), onMessage and TimeoutTask each lock the map
     * itself before reading or changing it, since they run on different threads.
     */
    private HashMap<String, ApiRequest> requestMap;
    private final Gson gson;

    public static final SessionReset Companion = new SessionReset(null);



    public WebSocketConnection(@NotNull Context context) {
        this.context = context;
        this.requestMap = new HashMap<>();
        // Replies are parsed with this Gson, so a Java field such as requestId maps to the JSON
        // key request_id.
        Gson g = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        this.gson = g;
        // Fetched before any request so Constant.accessKey[0] is already set when run() builds its
        // first envelope.
        Companion.refreshAccessKey();
        // Timeout tasks run on this dedicated thread's looper rather than on the caller's thread.
        HandlerThread handlerThread = new HandlerThread("WebSocket Timer");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static final class SessionReset {
        private SessionReset() {
        }

        public SessionReset(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores one new key array as Constant.accessKey and as both label fields, which then
         * share that array, and stamps the time that run() compares against its 15-minute limit.
         */
        public final void refreshAccessKey() {
            Constant.accessKey = new GetACCESSKey().getACCESSKey();
            Constant.labels = ApiCodeGroups.labels = Constant.accessKey;
            Constant.lastUpdated = System.currentTimeMillis();
            Logger.logInfo("WebSocketConnection", "重新取key: " + Constant.accessKey[0]);
        }
    }

    /**
     * Opens a new socket, unless one is already being opened, with a 10485760-byte (10 MB) cache
     * in the app cache directory. The socket
     * field stays null until the open callback fires, so isConnected() is false until then.
     */
    private final synchronized void connect() {
        if (connecting) {
            return;
        }
        connecting = true;
        Request request = new Request.Builder().url(Environment.getWebSocketUrl()).build();
        try {
            Cache cache = new Cache(this.context.getCacheDir(), 10485760L);
            OkHttpClient okHttpClient = new OkHttpClient.Builder().cache(cache).build();
            okHttpClient.newWebSocket(request, this);
            Logger.logInfo("WebSocketConnection", "建立WebSocket連線");

        } catch (RejectedExecutionException e) {
            e.printStackTrace();
            connecting = false;
            Logger.logInfo("WebSocketConnection", "建立WebSocket連線失敗");
        }

    }

    public final boolean isConnected() {
        // True only between onOpen and a closing, closed or failure callback, because only those
        // lines set or clear the field.
        return (this.webSocket != null);
    }

    /**
     * Receives every request that is not sent over the socket; postForm is passed on only for
     * requests that arrive with a form or with no socket, and is null in every other fallback.
     */
    public abstract void post(ApiRequest apiRequest, List<? extends Map<String, ? extends Object>> postForm);

    protected final void run(@NotNull PaymentApi.ResponseCode responseCode, @NotNull HashMap<String, Object> data,
                       @Nullable List<? extends Map<String, ? extends Object>> postForm, @NotNull ApiCallback apiCallback) {
        ApiRequest request = new ApiRequest(responseCode, data, 0, null, 0, apiCallback, 28, null);
        // Seconds, not milliseconds: 1700000123456 ms becomes 1700000123.
        request.getData().put("TimeStamp", Long.valueOf(System.currentTimeMillis() / 1000));

        Map<String, Object> data2 = request.getData();
        // Five random characters make the data of two requests sent in the same second differ.
        String randomAlphanumeric = RandomStrings.randomAlphanumeric(5);
        data2.put("Rand", randomAlphanumeric);
        try {
            // 重新獲取密鑰
            if (System.currentTimeMillis() - Constant.lastUpdated > 900000) {
                Companion.refreshAccessKey();
            }

            // With no socket, this request goes straight to post() and connect() only prepares the
            // socket for later calls.
            if (webSocket == null) {
                post(request, postForm);
                connect();
                return;
            }

            // 跳過名單
            boolean shouldSkip = false;
            // APIs listed in APIS_SKIP never use the socket.
            PaymentApi.ResponseCode[] responseCodeArr = Constant.APIS_SKIP;
            if (ArraysKt.contains(responseCodeArr, request.getApi())){
                shouldSkip = true;
            }

            if (postForm != null){
                shouldSkip = true;
            }

            // 跳過名單
            if ((shouldSkip) || (Environment.isOffline())) {
                post(request, postForm);
                return;
            }

            // 加密宣告
            String accessKey;
            String encryptPostData;
            String uuid;
            String encryptPostToString;

            try {
                // 加密
                accessKey = Constant.accessKey[0];

                encryptPostData = CryptoHelper.INSTANCE.encrypt(request.getData());
            } catch (Exception e2) {
                Logger.logInfo("WebSocketConnection", "(" + request.getApi().getValue() + ")_加密失敗");
                Companion.refreshAccessKey();
                post(request, null);
                return;
            }

            uuid = UUID.randomUUID().toString();
            // A UUID such as 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character
            // 123e4567e89b12d3a456426614174000, which serves both as HashCode_ and as the map key
            // the reply must echo.
            request.setRequestId(StringsKt.replace(uuid, "-", "", false));
            JSONObject sendData = new JSONObject();
            sendData.put("Index_", accessKey);
            sendData.put("FunctionCode_", request.getApi().getValue());
            sendData.put("PostData_", encryptPostData);
            sendData.put("HashCode_", request.getRequestId());
            // The frame has the shape {"type":"callAPI","sendData_":{Index_, FunctionCode_,
            // PostData_, HashCode_}}.
            JSONObject postObject = new JSONObject();
            postObject.put("type", "callAPI");
            postObject.put("sendData_", sendData);

            encryptPostToString = postObject.toString();

            // API請求時間紀錄: tracked before sending, so a reply that comes back at once finds it.
            request.setRequestTime(System.currentTimeMillis());
            synchronized (requestMap) {
                requestMap.put(request.getRequestId(), request);
            }
            //送出電文
            boolean result = send(encryptPostToString);
            Logger.logDebug("WebSocketConnection", "(" + request.getApi().getValue() + ")_(" + request.getRequestId() + ")_發送結果：" + result);
            // Only a request that was actually queued on the socket stays tracked and is given a
            // timeout. A refused send goes to post() and starts a reconnect.
            if (result) {
                // 逾時檢查
                handler.postDelayed(new TimeoutTask(request.getRequestId()), 5500L);
            } else {
                synchronized (requestMap) {
                    requestMap.remove(request.getRequestId());
                }
                post(request, null);
                connect();
            }
        } catch (Exception e) {
            post(request, null);
        }
    }

    /**
     * Returns false, without throwing, when no socket is open.
     */
    public final boolean send(@NotNull String text) {
        boolean result = false;
        if (this.webSocket != null) {
            WebSocket socket =this.webSocket;
            result = socket.send(text);
        }
        return result;
    }

    @Override
    public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        super.onOpen(webSocket, response);
        // Storing the socket makes isConnected() true and lets run() send; clearing connecting
        // allows a later reconnect.
        this.webSocket = webSocket;
        this.connecting = false;
        Logger.logInfo("WebSocketConnection", "WebSocket onOpen");
        ApiListener listener = this.listener;
        if (listener != null) {
            // The listener is asked to log in again after every open, including reconnects.
            listener.login();
        }

    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull String str) {
        super.onMessage(webSocket, str);
        Logger.logInfo("WebSocketConnection", "WebSocket onMessage");
        Logger.logDebug("WebSocketConnection", "onMessage(String): " + str);

        // 一般Message
        switch (str.hashCode()) {
            case 127337996:
                // 登入
                if (str.equals("LOGIN SUCCESS")) {
                    Logger.logInfo("WebSocketConnection", "=======WebSocket登入成功========");
                    return;
                }
                break;
            case 932988749:
                // 登出
                if (str.equals("LOGOUT SUCCESS")) {
                    Logger.logInfo("WebSocketConnection", "=======WebSocket登出成功========");
                    return;
                }
                break;
        }

        // API Response
        if (StringsKt.contains((CharSequence) str, (CharSequence) Constant.WEBSOCKET_CHECK_CODE, false)) {
            List dataArray = StringsKt.split((CharSequence) str, new String[] {Constant.WEBSOCKET_CHECK_CODE}, false, 0);
            if (dataArray.size() != 2) {
                Logger.logDebug("WebSocketConnection", "WebSocket API 長度不對");
                return;
            }
            ApiRequest request;
            // Lookup and removal share one lock, so a reply and its TimeoutTask cannot both handle
            // the same request; unknown or already expired ids are ignored.
            synchronized (requestMap) {
                request = requestMap.get(dataArray.get(0));
                if (request == null) {
                    return;
                }
                this.requestMap.remove(dataArray.get(0));
            }
            //判斷伺服器是否回傳錯誤
            if (StringsKt.startsWith((java.lang.String) dataArray.get(1), "ERROR", false)) {
                Companion.refreshAccessKey();
                post(request, null);
                Logger.logDebug("WebSocketConnection", "WebSocket API Response is Error.");
              return;

            } else {
                try {
                    Logger.logDebug("WebSocketConnection", "(" + request.getApi().getValue() + ")_(" + request.getRequestId() + ")_Received response in  "
                            + ((float) (System.currentTimeMillis() - request.getRequestTime())) / 1000 + "s");
                    // 解析 Response
                    String res = CryptoHelper.INSTANCE.decrypt((String) dataArray.get(1));
                    boolean data = false;
                    // An empty decryption is treated like a failed one and takes the same
                    // refresh-and-post path.
                    if (res.length() > 0) {
                        data = true;
                    }

                    if (data) {
                        Logger.logDebug("WebSocketConnection", "(" + request.getApi().getValue() + ")_(" + request.getRequestId() + ")_response: " + res);
                        // Data => JsonObject
                        JsonParseUtil.INSTANCE.parseJson(gson, request.getApi(), res, request.getCallback());
                    } else {
                        Logger.logInfo("WebSocketConnection", "(" + request.getApi().getValue() + ")_(" + request.getRequestId() + ")_解密失敗_空值");
                        Companion.refreshAccessKey();
                        post(request, null);
                    }


                } catch (Exception e) {
                    Logger.logDebug("WebSocketConnection", "(" + request.getApi().getValue() + ")_(" + request.getRequestId() + ")_解密失敗_" + e.getMessage());
                    // 解密失敗：重新取key 並重送請求
                    Companion.refreshAccessKey();
                    post(request, null);
                } catch (Throwable t) {
                    Companion.refreshAccessKey();
                    post(request, null);
                }


                return;
            }
        }

        // Text that is neither a control string nor an API reply is handled as a pushed message.
        Logger.logInfo("WebSocketConnection", "=======WebSocket Receive Message========");


        // Decryption runs on a new thread so the socket's callback thread is not held; a failure
        // leaves result empty and the message is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = "";
                try {
                    result = CryptoHelper.INSTANCE.decryptWithSecondKey(str);
                }catch (Exception e) {
                    Log.i("WebSocketConnection", " ===WebSocket onMessage 解密失敗===");
                }
                if (result.length() <= 0) return;
                ApiListener apiListener = listener;
                if (apiListener != null) apiListener.saveMessage(result);
            }
        }).start();


    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
        // Binary frames are only logged and otherwise ignored.
        super.onMessage(webSocket, bytes);
        Logger.logInfo("WebSocketConnection", "WebSocket onMessage");
        Logger.logDebug("WebSocketConnection", "onMessage(ByteString): " + bytes);
    }

    @Override
    public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        super.onClosing(webSocket, code, reason);
        // Clearing the socket makes the next run() fall back and reconnect; connecting is left as
        // it is, since onOpen already cleared it.
        this.webSocket = null;
        Logger.logInfo("WebSocketConnection", "WebSocket onClosing");
        Logger.logDebug("WebSocketConnection", "WebSocket onClosing: " + reason);
    }

    @Override
    public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        super.onClosed(webSocket, code, reason);
        this.webSocket = null;
        Logger.logInfo("WebSocketConnection", "WebSocket onClosed");
        Logger.logDebug("WebSocketConnection", "WebSocket onClosed: " + reason);
    }

    @Override
    public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @org.jetbrains.annotations.Nullable Response response) {
        super.onFailure(webSocket, t, response);
        // Both fields are cleared so the next run() can open a new socket; response is null when
        // the failure happens before an HTTP reply, and an empty message is then logged.
        this.webSocket = null;
        this.connecting = false;
        Logger.logInfo("WebSocketConnection", "WebSocket onFailure");
        StringBuilder sb = new StringBuilder();
        sb.append("WebSocket onFailure: ");
        String d2 = response != null ? response.message() : null;
        if (d2 == null) {
            d2 = "";
        }
        sb.append(d2);
        Logger.logDebug("WebSocketConnection", sb.toString());
    }

    protected final ApiListener getListener() {
        return this.listener;
    }

    protected final void setListener(ApiListener apiListener) {
        this.listener = apiListener;
    }

    protected final HashMap<String, ApiRequest> getRequestMap() {
        return this.requestMap;
    }

    protected final Gson getGson() {
        return this.gson;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Holds one request id and runs on the timer thread 5.5 s after a successful send.
     */
    public final class TimeoutTask implements Runnable {
        private final String hashCode;

        public TimeoutTask(String hashCode) {
            this.hashCode = hashCode;
        }

        @Override
        public void run() {
            ApiRequest request;
            synchronized (getRequestMap()) {
                // A null result means the reply, or an earlier timeout, already removed the
                // request.
                request = getRequestMap().remove(this.hashCode);
            }
            if (request == null) {
                return;
            }

            Logger.logDebug("WebSocketConnection", "(" + request.getApi().getValue() + ")_(" + request.getRequestId() + ")_WebSocket_Timeout");
            // The entry is removed here, so a response that arrives later finds no request and is
            // ignored.
            post(request, null);

        }
    }


}
