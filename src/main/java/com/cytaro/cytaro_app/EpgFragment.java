/*
 * Shows a member's merchants and the payment links under the chosen merchant, and lets the user
 * flip the link order between creation time and transaction count. The two fetch methods block on
 * HTTP. Each builds a query string with a timestamp and a random string, AES-encrypts and
 * Base64-encodes it, posts it with the key index, then decrypts and parses the JSON reply into
 * fields shared with the UI. Each posts one status string to the handler, with what 1 for
 * merchants and 2 for links, and the handler switches layouts on the handler's thread.
 * onActivityCreated starts the first merchant load, and later resumes reload merchants or links
 * according to preference flags.
 */
package com.cytaro.cytaro_app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.getaccesskey.GetACCESSKey;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.cytaro.cytaro_app.library.AesCipher;
import com.cytaro.cytaro_app.library.Base64Util;
import com.cytaro.cytaro_app.library.EventBus;
import com.squareup.otto.Subscribe;
import com.github.kevinsawicki.http.HttpRequest.HttpRequestException;
import com.github.kevinsawicki.http.HttpRequest;
import com.cytaro.cytaro_app.library.KeyComparator;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.cytaro.cytaro_app.library.QrCodeGenerator;
import com.cytaro.cytaro_app.library.QueryEncoder;
import com.cytaro.cytaro_app.library.RandomStringUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler callbacks and menu actions use the view fields without null checks, so bindViews in
 * onCreateView must run before any fetch result or menu action arrives.
 */
public class EpgFragment extends Fragment{
    /**
     * Read from preferences on every resume; when it is true, onResume clears the stored flag at
     * its end, so one request triggers one reload.
     */
    private boolean needsRefresh;   // 返回時是否需要重新載入會員下所有特店清單
    /**
     * Indexes merchantList, merchantNames and customStatusLists together, and equals the PopupMenu
     * item id of the chosen merchant; starts at 0, the first merchant.
     */
    int selectedMerchantIndex = 0;  // 選中的特店索引值
    /*
    * firstResume 是否第一次進入該 fragment
    * 非第一次時，依偏好設定重新載入特店列表或 EPG Link
    * */
    private boolean firstResume = true;

    /**
     * Both values come from the saved Bundle when one exists, otherwise from preferences; both go
     * into every merchant-list request.
     */
    private String token;       // Login token
    private String memComType;  // Login 子或主會員
    /**
     * Read from preferences on each resume; a negative value means no merchant is targeted, so no
     * link fetch starts after the merchant list loads.
     */
    int targetMerchantIndex;    // 該特店 index

    /**
     * Replaced as a whole on each successful merchant fetch, with one HashMap<String, String> per
     * merchant; it stays null until the first success, which the menu, sort and resume code test
     * for.
     */
    ArrayList merchantList;             // 特店清單
    /**
     * Same length and order as merchantList, used as the popup menu titles.
     */
    String[] merchantNames;             // 特店名稱清單
    /**
     * One inner list per merchant, in merchantList order, each holding maps with PaymentName and
     * PaymentValue.
     */
    ArrayList customStatusLists;        // 不同特店的 CustomStatus 清單, 2 維 ArrayList
    /* 特店下的 EPG Link 清單
    * List<HashMap<String, String>>
    * */
    ArrayList epgLinkList = new ArrayList();

    ListView epgListView;               // EPG Link ListView
    EpgAdapter epgAdapter;              // EPG Adapter
    TextView noDataText;                // 沒有 EPG Link 資料時顯示
    TextView messageText;               // 當會員沒有特店時顯示訊息
    TextView orderTypeText;             // 排序方式文字
    Button addEpgButton;                // 新增 EPG button
    Button createMerchantButton;        // 建立特店 button
    Button goToOpinionButton;           // 回報意見 button
    LinearLayout noMerchantLayout;      // Layout 沒有特店資料
    LinearLayout mainLayout;            // Layout 正常模式 (轉圈圈 loading 時隱藏)
    Spinner merchantSpinner;            // 選擇特店 Spinner

    ProgressBar progressBar;            // 進度轉圈圈

    /**
     * Written only from the reply's message field for non-SUCCESS statuses; the failure branches
     * of the handler toast whatever it currently holds.
     */
    String responseMessage;             // 存放伺服器回應訊息

    /**
     * Made in updateBadge only when the news action view exists; while it is null, news events are
     * ignored.
     */
    private com.readystatesoftware.viewbadger.BadgeView badgeView;      // 通知數量徽章

    /* 執行在背景拉取會員下所有特店清單
    * 1. 使用 new GetACCESSKey().getACCESSKey() 取得 ACCESS_KEY, aesKey, aesIV 變數
    * 2. 使用 new HashMap<>() 方法存放待加密資料
    * 3. 使用 QueryEncoder.encode(HashMap, String) 方法將待加密資料轉換成查詢字串
    * 4. 建立 AesCipher Class
    * 5. 使用 Base64Util.encode(AesCipher.encrypt(byte[])) 方法將查詢字串加密再轉成 Base 64
    * 6. 將 Base 64 字串包裝成 HashMap
    * 7. 使用 HttpRequest 送出請求
    * 8. 取得回應並以 Base64 解碼後使用 AesCipher.decrypt(byte[]) 解密
    * 9. 解析 JSON 取得回應資料
    * 10.建立特店清單資料及特店 MerchantName 清單
    *
    * 結果以 message.obj (String) 傳送: SUCCESS, APP10032, APP10033, FAIL, DECRYPT_ERROR, HTTP_ERROR, JSON_ERROR
    * */
    final void fetchMerchantList() {
        // 取得 ACCESS_KEY
        String[] keyArray = new GetACCESSKey().getACCESSKey();
        // The array is read by position: entry 0 is sent in clear as Index_, and entries 1 and 2
        // build the cipher for both the request and the reply.
        String accessKey = keyArray[0];     // ACCESS_KEY
        String aesKey = keyArray[1];        // 加密用 key
        String aesIV = keyArray[2];         // 加密用 IV

        // TimeStamp is whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000,
        // and Rand adds a five-character value, so repeated requests encrypt to different bodies.
        HashMap<String, Object> postBodyData = new HashMap<>();
        postBodyData.put("MemComType", memComType);
        postBodyData.put("Token", token);
        postBodyData.put("TimeStamp", System.currentTimeMillis() / 1000);
        postBodyData.put("Rand", RandomStringUtil.generate(5));
        // HashMap has no fixed iteration order, so the field order inside the query string is not
        // guaranteed between runs.
        String strPostData = QueryEncoder.encode(postBodyData, "UTF-8");   // 查詢字串

        // Each outcome handled below assigns msg, and the finally block posts it.
        Message msg = null;
        try {
            AesCipher aesCipher = new AesCipher(aesKey, aesIV);   // 建立 AES 的 Class
            // 加密及以 Base64 編碼
            String encodedBodyData = Base64Util.encode(aesCipher.encrypt(strPostData.getBytes(Charset.forName("UTF-8"))));
            encodedBodyData = encodedBodyData.trim();   // 若有空白則去除
            HashMap<String, Object> httpPostBodyData = new HashMap<>();
            // Only these two form fields go on the wire: the encrypted body and the key index.
            httpPostBodyData.put("PostData_", encodedBodyData);
            httpPostBodyData.put("Index_", accessKey);

            // The path is appended directly, so the base URL from the App singleton must end with
            // a slash.
            String urlAddress = App.getInstance().getBaseUrl() +
                    "API/APP_API/APP_recive_sent_to_db_II/get_merchant_payment";

            // 回應內容為 Base64 編碼的加密資料
            byte[] query = aesCipher.decrypt(
                    Base64Util.decode(HttpRequest.post(urlAddress)
                            .contentType("text/plain").form(httpPostBodyData).body()));

            // A decrypted body that is not a JSON object ends in JSONException and is reported as
            // JSON_ERROR.
            String transactionResult = new String(query, "UTF-8");
            JSONObject jsonObj = new JSONObject(transactionResult);

            // A reply without a status field also throws JSONException here.
            String status = jsonObj.getString("status");
            // Only SUCCESS rebuilds the merchant data; every other status keeps the earlier lists
            // and saves the server message instead.
            if (status.equals("SUCCESS")) {
                JSONArray merchantArray = jsonObj.getJSONArray("result");
                int size = merchantArray.length();
                // The three collections are replaced together before filling, so index i refers to
                // the same merchant in each.
                merchantList = new ArrayList();
                merchantNames = new String[size];
                customStatusLists = new ArrayList();
                for (int i = 0; i < size; i++) {
                    // Every key below is read with getString, so one missing field in any merchant
                    // aborts the whole parse as JSON_ERROR.
                    JSONObject merchant = (JSONObject) merchantArray.get(i);
                    merchantNames[i] = merchant.getString("MerchantName");
                    /*
                    * key 清單
                    * MerchantID, MerchantName, URLName,
                    * CreditStatus, CreditInsStatus, CvsStatus, WebatmStatus,
                    * BarcodeStatus, VaccStatus, UnionpayStatus, AlipayStatus,
                    * TenpayStatus, EpgOrderType
                    * */
                    HashMap<String, String> merchantMap = new HashMap<>();
                    merchantMap.put("MerchantID", merchant.getString("MerchantID"));
                    merchantMap.put("MerchantName", merchant.getString("MerchantName"));
                    merchantMap.put("URLName", merchant.getString("URLName"));

                    // PaymentStatus is a nested object, and its nine status values are flattened
                    // into the same map as the merchant's own fields.
                    JSONObject paymentStatus = merchant.getJSONObject("PaymentStatus");
                    merchantMap.put("CreditStatus", paymentStatus.getString("CreditStatus"));
                    merchantMap.put("CreditInsStatus", paymentStatus.getString("CreditInsStatus"));
                    merchantMap.put("CvsStatus", paymentStatus.getString("CvsStatus"));
                    merchantMap.put("WebatmStatus", paymentStatus.getString("WebatmStatus"));
                    merchantMap.put("BarcodeStatus", paymentStatus.getString("BarcodeStatus"));
                    merchantMap.put("VaccStatus", paymentStatus.getString("VaccStatus"));
                    merchantMap.put("UnionpayStatus", paymentStatus.getString("UnionpayStatus"));
                    merchantMap.put("AlipayStatus", paymentStatus.getString("AlipayStatus"));
                    merchantMap.put("TenpayStatus", paymentStatus.getString("TenpayStatus"));
                    // Each fetch resets every merchant to order 1; the sort action flips a single
                    // merchant between 1 and 2, and the menu click and resume code read it to
                    // choose the label.
                    merchantMap.put("EpgOrderType", "1");   // 預設以 SysID 排序

                    merchantList.add(merchantMap);

                    // Appended once per outer pass, right after the merchant map, which keeps
                    // customStatusLists aligned with merchantList.
                    JSONArray customStatusArray = merchant.getJSONArray("CustomStatus");
                    int customSize = customStatusArray.length();
                    ArrayList customStatusList = new ArrayList();
                    for (int j = 0; j < customSize; j++) {
                        JSONObject customStatusObject = (JSONObject) customStatusArray.get(j);
                        HashMap<String, String> customStatusMap = new HashMap<>();
                        // The map is added before it is filled; this still works because the list
                        // holds the same reference.
                        customStatusList.add(customStatusMap);
                        customStatusMap.put("PaymentName", customStatusObject.getString("PaymentName"));
                        customStatusMap.put("PaymentValue", customStatusObject.getString("PaymentValue"));
                    }
                    customStatusLists.add(customStatusList);
                }
                // The first argument is what (1 routes to handlerFetchMerchantList), and obj
                // carries the outcome string.
                msg = handler.obtainMessage(1, "SUCCESS");
            } else if (status.equals("APP10032")) {
                // APP10032 and APP10033 each keep the server message and pass their own code,
                // because the handler shows a different layout for each.
                responseMessage = jsonObj.getString("message");
                msg = handler.obtainMessage(1, "APP10032");
            } else if (status.equals("APP10033")) {
                responseMessage = jsonObj.getString("message");
                msg = handler.obtainMessage(1, "APP10033");
            } else {    // 不明狀態錯誤碼
                responseMessage = jsonObj.getString("message");
                msg = handler.obtainMessage(1, "FAIL");
            }
        } // End try
        catch (UnsupportedEncodingException e) {
            // Text decoding, cipher setup and decryption failures all map to DECRYPT_ERROR;
            // responseMessage is not changed for them.
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (BadPaddingException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (HttpRequestException e) {
            // HttpRequestException is unchecked, so it has to be caught before the
            // RuntimeException clause below for this more specific branch to be reachable.
            e.printStackTrace();
            e.getCause();
            msg = handler.obtainMessage(1, "HTTP_ERROR");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "JSON_ERROR");
        } catch (RuntimeException e) {
            // Any other unchecked failure inside the try is reported as HTTP_ERROR too.
            e.printStackTrace();
            msg = handler.obtainMessage(1, "HTTP_ERROR");
        } finally {
            if (msg == null) {
                handler.sendMessage(msg);
            } else {
                handler.sendMessage(msg);
            }
        }
    }

    final void updateBadge() {
        // The badge attaches to the news action's view, which exists only once the options menu is
        // built; without it nothing happens and badgeView keeps its earlier value.
        if (getActivity().findViewById(R.id.action_news) != null) {
            // A new BadgeView is made on every call, showing the count stored in preferences.
            badgeView = new com.readystatesoftware.viewbadger.BadgeView(getActivity(), getActivity().findViewById(R.id.action_news));
            badgeView.setBadgePosition(4);
            badgeView.setText(String.valueOf(AppPrefs.getInstance(getActivity()).getNewsCount()));
            badgeView.setTextSize(12);
            // With a zero count the badge is created but stays hidden.
            if (AppPrefs.getInstance(getActivity()).getNewsCount() > 0) {
                badgeView.show();
            }
        }
    }

    /* 找尋頁面上的 View
    * @param View view
    * */
    private void bindViews(View view) {
        merchantSpinner = (Spinner) view.findViewById(R.id.spnMerName);
        epgListView = (ListView) view.findViewById(R.id.lvEpg);
        noDataText = (TextView) view.findViewById(R.id.tvNoData);
        messageText = (TextView) view.findViewById(R.id.tvMsg);
        orderTypeText = (TextView) view.findViewById(R.id.tvOrderType);
        addEpgButton = (Button) view.findViewById(R.id.btnAddEpg);
        createMerchantButton = (Button) view.findViewById(R.id.btnCreateMerchant);
        goToOpinionButton = (Button) view.findViewById(R.id.btnGoToOpinion);
        noMerchantLayout = (LinearLayout) view.findViewById(R.id.layoutNoMerchant);
        mainLayout = (LinearLayout) view.findViewById(R.id.layoutMain);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // The label starts at creation-time order, matching the EpgOrderType default of 1 that
        // every merchant gets on fetch.
        orderTypeText.setText("依產生時間");

        addEpgButton.setOnClickListener(addEpgClickListener);
        createMerchantButton.setOnClickListener(createMerchantClickListener);
        goToOpinionButton.setOnClickListener(goToOpinionClickListener);
    }

    /* 顯示特店選單
    *
    * @param View  v 選單依附的 View
    * */
    private void showMerchantMenu(View v) {
        // Before any merchant list has loaded, a touch on the spinner does nothing.
        if (merchantList != null) {
            PopupMenu popupMenu = new PopupMenu(getActivity(), v);
            int size = merchantList.size();
            for (int i=0; i<size; i++) {
                // Both the item id and the order are the merchant index; the click listener reads
                // the id back as selectedMerchantIndex.
                popupMenu.getMenu().add(Menu.NONE, i, i, merchantNames[i]);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    selectedMerchantIndex = item.getItemId();   // 記錄選的特店是幾號
                    // Each merchant keeps its own order type, so the label follows the merchant
                    // picked: a merchant flipped to 2 earlier shows the transaction-count label.
                    if (((String) ((HashMap) merchantList.get(selectedMerchantIndex)).get("EpgOrderType")).equals("1")) {
                        orderTypeText.setText("依產生時間");
                    } else {    // 交易筆數排序
                        orderTypeText.setText("依成交筆數");
                    }
                    // 重新拉取所選特店的 EPG Link
                    epgListView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    new Thread(new RefreshEpgLinkTask(EpgFragment.this)).start();
                    return true;
                }
            });

            popupMenu.show();
        }
    }

    /* 執行在背景拉取所選特店下的所有 EPG 連結
    * 1. 使用 new GetACCESSKey().getACCESSKey() 取得 ACCESS_KEY, aesKey, aesIV 變數
    * 2. 使用 new HashMap<>() 方法存放待加密資料
    * 3. 使用 QueryEncoder.encode(HashMap, String) 方法將待加密資料轉換成查詢字串
    * 4. 建立 AesCipher Class
    * 5. 使用 Base64Util.encode(AesCipher.encrypt(byte[])) 方法將查詢字串加密再轉成 Base 64
    * 6. 將 Base 64 字串包裝成 HashMap
    * 7. 使用 HttpRequest 送出請求
    * 8. 取得回應並以 Base64 解碼後使用 AesCipher.decrypt(byte[]) 解密
    * 9. 解析 JSON 取得回應資料
    * 10. 建立 EPG Link 資料 ArrayList
    *
    * 結果以 message.obj (String) 傳送: SUCCESS, FAIL, DECRYPT_ERROR, HTTP_ERROR, JSON_ERROR
    * */
    void fetchEpgLinks(String merchantId, String orderType) {
        // 取得 ACCESS_KEY
        String[] keyArray = new GetACCESSKey().getACCESSKey();
        // Same request pipeline as fetchMerchantList, but it sends the merchant id and order type
        // instead of the member fields, and it posts to the link endpoint.
        String accessKey = keyArray[0];
        String aesKey = keyArray[1];
        String aesIV = keyArray[2];

        HashMap<String, Object> postBodyData = new HashMap<>();
        postBodyData.put("MerchantID", merchantId);
        postBodyData.put("OrderType", orderType);
        postBodyData.put("TimeStamp", System.currentTimeMillis() / 1000);
        postBodyData.put("Rand", RandomStringUtil.generate(5));
        String strPostData = QueryEncoder.encode(postBodyData, "UTF-8");

        Message msg = null;
        try {
            // 建立 EPG Link 清單
            epgLinkList = new ArrayList();

            AesCipher aesCipher = new AesCipher(aesKey, aesIV);
            String encodedBodyData = Base64Util.encode(aesCipher.encrypt(strPostData.getBytes(Charset.forName("UTF-8"))));
            encodedBodyData = encodedBodyData.trim();
            HashMap<String, Object> httpPostBodyData = new HashMap<>();
            httpPostBodyData.put("PostData_", encodedBodyData);
            httpPostBodyData.put("Index_", accessKey);

            String urlAddress = App.getInstance().getBaseUrl() +
                    "API/APP_API/APP_recive_sent_to_db_II/get_merchant_epg_link";

            byte[] query = aesCipher.decrypt(
                    Base64Util.decode(HttpRequest.post(urlAddress)
                            .contentType("text/plain").form(httpPostBodyData).body()));

            String transactionResult = new String(query, "UTF-8");
            JSONObject jsonObj = new JSONObject(transactionResult);

            String status = jsonObj.getString("status");
            if (status.equals("SUCCESS")) {
                JSONArray epgArray = jsonObj.getJSONArray("result");
                int size = epgArray.length();
                /*
                * key 清單
                * Product, Amount, Link, MerLink, Count, SysID
                * */
                for (int j = 0; j < size; j++) {
                    JSONObject epg = (JSONObject) epgArray.get(j);
                    // Each map holds one link's six fields as strings; Count and SysID are the
                    // keys the sort action compares on.
                    HashMap<String, String> customStatusMap = new HashMap<>();
                    customStatusMap.put("Product", epg.getString("Product"));
                    customStatusMap.put("Amount", epg.getString("Amount"));
                    customStatusMap.put("Link", epg.getString("Link"));
                    customStatusMap.put("MerLink", epg.getString("MerLink"));
                    customStatusMap.put("Count", epg.getString("Count"));
                    customStatusMap.put("SysID", epg.getString("SysID"));
                    epgLinkList.add(customStatusMap);
                }
                // what 2 routes this result to handlerFetchEpgLinks.
                msg = handler.obtainMessage(2, "SUCCESS");
            } else { // 拉取失敗
                // Every non-SUCCESS status becomes one FAIL outcome carrying the server message.
                responseMessage = jsonObj.getString("message");
                msg = handler.obtainMessage(2, "FAIL");
            }
        } // End try
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (BadPaddingException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (HttpRequestException e) {
            e.printStackTrace();
            e.getCause();
            msg = handler.obtainMessage(2, "HTTP_ERROR");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "JSON_ERROR");
        } catch (RuntimeException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(2, "HTTP_ERROR");
        } finally {
            if (msg == null) {
                handler.sendMessage(msg);
            } else {
                handler.sendMessage(msg);
            }
        }
    }

    /* 顯示 EPG 教學 dialog
    * */
    public void showGuideDialog() {
        // A full-screen Holo dialog with no action bar; its enter button dismisses it.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Holo_NoActionBar);
        dialog.setContentView(R.layout.fragment_epg_guide);
        dialog.show();

        Button button = (Button) dialog.findViewById(R.id.btnEnter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_epg, container, false);
        bindViews(view);
        return view;
    }

    /* 建立 menu bar 選項
    * @param Menu menu
    * */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the actions handled in onOptionsItemSelected; it is called only because
        // onActivityCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.epg, menu);
    }

    /* 顯示 QR Code dialog
    * @param String  strCode  QR Code 網址
    * @param String  orderID  產品名稱
    * */
    public void showQrCodeDialog(String strCode, String orderID) {
        //取得螢幕寬度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The square image is 65% of the screen width, truncated: a screen 1080 pixels wide gives
        // a 702 by 702 code.
        int imgWidth = (int)(dm.widthPixels * 0.65);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_qrcode);

        ImageView qrCode = (ImageView) dialog.findViewById(R.id.ivQrcode);
        TextView orderIDTextView = (TextView) dialog.findViewById(R.id.tvProduct);

        orderIDTextView.setText(orderID);
        try {
            // If encoding fails, the dialog still opens with the product text and no image.
            qrCode.setImageBitmap(QrCodeGenerator.encodeAsBitmap(strCode, BarcodeFormat.QR_CODE, imgWidth, imgWidth));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /* Menu 選項點選動作
    * @param MenuItem item  點選的 Menu 選項
    *
    * @return 是否已處理
    * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow finishes the whole host activity.
                getActivity().finish();
                return true;
            case R.id.action_news:
                // 進入通知清單
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewsActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_sort:
                // 依產生時間 <-> 依成交筆數
                if (merchantList != null) {
                    // Toggles only the current merchant: order 1 becomes 2 and the loaded links
                    // are sorted by Count, otherwise the order goes back to 1 and they are sorted
                    // by SysID, all locally with no new fetch.
                    if (((String) ((HashMap) merchantList.get(selectedMerchantIndex)).get("EpgOrderType")).equals("1")) { // 目前依產生時間
                        ((HashMap) merchantList.get(selectedMerchantIndex)).put("EpgOrderType", "2");
                        orderTypeText.setText("依成交筆數");
                        Collections.sort(epgLinkList, new KeyComparator("Count"));
                    } else {    // 目前依成交筆數
                        ((HashMap) merchantList.get(selectedMerchantIndex)).put("EpgOrderType", "1");
                        orderTypeText.setText("依產生時間");
                        Collections.sort(epgLinkList, new KeyComparator("SysID"));
                    }

                    // A fresh adapter on the same list makes the ListView redraw in the new order.
                    epgAdapter = new EpgAdapter(this, epgLinkList);
                    epgListView.setAdapter(epgAdapter);
                } // End if
                // Returns true even when no merchant list is loaded and nothing changed.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /* 在該 fragment 進行初始化
     * */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state takes precedence over preferences, so a recreated fragment keeps the token
        // and member type it had.
        if (savedInstanceState == null) {
            token = AppPrefs.getInstance(getActivity()).getToken();
            memComType = AppPrefs.getInstance(getActivity()).getMemComType();
        } else {
            token = savedInstanceState.getString("Token");
            memComType = savedInstanceState.getString("MemComType");
        }

        // 依設定顯示教學
        if (AppPrefs.getInstance(getActivity()).shouldShowEpgGuide()) {
            showGuideDialog();
        }

        // 顯示 ActionBar 的返回箭頭
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);

        // The first merchant load starts here; the first onResume skips its own reload because
        // firstResume is still true.
        new Thread(new MerchantListLoader(this)).start();   // 拉取特店清單
    }

    /* 保存目前狀態
    *
    * @param outState 保存用 Bundle
    * */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Token", token);
        outState.putString("MemComType", memComType);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed and unregistered in onPause, so news events reach
        // onGcmNewsReceive only in that window.
        EventBus.getInstance().register(this);

        getActivity().invalidateOptionsMenu();

        // 延遲更新通知徽章
        new Handler().postDelayed(new DelayedRefreshTask(this), 100);

        // Both values are read from preferences on every resume; they are used below only after
        // the first resume.
        needsRefresh = AppPrefs.getInstance(getActivity()).needsMerchantRefresh();
        targetMerchantIndex = AppPrefs.getInstance(getActivity()).getTargetMerchantIndex();

        // The first resume skips this block, since onActivityCreated has already started a
        // merchant load.
        if (!firstResume) { // 非第一次進入此頁面
            if (needsRefresh) {
                // 重新拉取特店清單
                progressBar.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                addEpgButton.setVisibility(View.GONE);
                // The main layout and add button stay hidden until handlerFetchMerchantList shows
                // them again.
                new Thread(new RefreshMerchantListTask(this)).start();
            } else if (targetMerchantIndex >= 0 && merchantList != null) {
                // This branch reads merchantList at selectedMerchantIndex, so it is skipped while no
                // merchant list is loaded (still loading, or the member has no merchant).
                if (targetMerchantIndex != selectedMerchantIndex) { // 切換至目標特店
                    // Keeps the spinner selection in step with the index used for the link fetch
                    // below.
                    merchantSpinner.setSelection(targetMerchantIndex);
                    selectedMerchantIndex = targetMerchantIndex;
                }
                // 重新拉取目標特店的 EPG link
                if (((String) ((HashMap) merchantList.get(selectedMerchantIndex)).get("EpgOrderType")).equals("1")) {
                    orderTypeText.setText("依產生時間");
                } else {
                    orderTypeText.setText("依成交筆數");
                }

                // Links are refetched even when the index did not change, so returning from
                // another screen shows current data.
                epgListView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                new Thread(new RefreshEpgLinkTask(this)).start();
            } // End if (targetMerchantIndex)
        }

        // The flag is cleared even on the first resume, when nothing was started here, because the
        // initial load already fetches fresh data.
        if (needsRefresh) {    // 重設重新載入旗標
            AppPrefs.getInstance(getActivity()).setNeedsMerchantRefresh(false);
        }

        firstResume = false;
    }

    /* 離開後反註冊 eventBus
    * */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    /* 收到推播通知時更新徽章
    *
    * @param event 事件物件
    * */
    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {
        // With no badge, the event is dropped; otherwise the shown count grows by one for each
        // event on top of the stored count it started from.
        if (badgeView != null) {
            badgeView.increment(1);
            badgeView.show();
        }
    }

    // <editor-fold desc="點選監聽器">
    /* 點選新增 epg 按鈕動作
     * */
    private View.OnClickListener addEpgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the new-payment screen; when the user returns, onResume decides from the
            // preference flags what to reload.
            Intent intent = new Intent(getActivity(), NewPaymentActivity.class);
            startActivity(intent);
        }
    };

    /* 點選建立特店按鈕動作
    * */
    private View.OnClickListener createMerchantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), SubAccHomeList.class);
            startActivity(intent);
        }
    };

    /* 點選回報意見按鈕動作
    * */
    private View.OnClickListener goToOpinionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), OpinionActivity.class);
            startActivity(intent);
        }
    };
    // </editor-fold>

    // <editor-fold desc="Handler classes">
    /* 在主執行緒處理背景工作的結果
     * */
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates the fragment, so
        // handleMessage runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            // A result that arrives after the page has left has no views or context to show it on.
            if (!isAdded()) return;
            // what 1 and 2 match the codes used by fetchMerchantList and fetchEpgLinks; any other
            // code is ignored.
            switch(msg.what) {
                case 1:
                    // 拉取特店列表回應結果
                    handlerFetchMerchantList(msg);
                    break;
                case 2:
                    // 拉取特店下的 EPG link 回應結果
                    handlerFetchEpgLinks(msg);
                    break;
            }
        }

        /* 拉取特店列表回應結果
        * @param msg.obj (String) SUCCESS, APP10032, APP10033, FAIL, DECRYPT_ERROR, HTTP_ERROR, JSON_ERROR
        * */
        private void handlerFetchMerchantList(Message msg) {
            // A merchant refresh hid the add button with the main layout; the result shows it again.
            addEpgButton.setVisibility(View.VISIBLE);
            // Only SUCCESS, APP10032 and APP10033 get their own layouts; FAIL, DECRYPT_ERROR,
            // HTTP_ERROR and JSON_ERROR all fall through to the last branch.
            if (msg.obj.equals("SUCCESS")) {
                messageText.setVisibility(View.GONE);
                noDataText.setText(getString(R.string.noEpgData));
                noMerchantLayout.setVisibility(View.GONE);

                merchantSpinner.setVisibility(View.VISIBLE);
                merchantSpinner.setOnTouchListener(merchantSpinnerTouchListener);

                // A target index of 2 selects the third merchant and loads its links; a negative
                // index loads no links and stops the progress indicator.
                if (targetMerchantIndex >= 0) {
                    selectedMerchantIndex = targetMerchantIndex;
                    progressBar.setVisibility(View.VISIBLE);
                    new Thread(new RefreshEpgLinkTask(EpgFragment.this)).start();
                } else{
                    progressBar.setVisibility(View.GONE);
                }
                mainLayout.setVisibility(View.VISIBLE);
            } else if (msg.obj.equals("APP10032")) { // 會員無特店
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(responseMessage);
                noMerchantLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            } else if (msg.obj.equals("APP10033")) {
                messageText.setVisibility(View.GONE);
                noDataText.setText(getString(R.string.creativeMerchantFirst));
                noMerchantLayout.setVisibility(View.GONE);

                merchantSpinner.setVisibility(View.VISIBLE);
                merchantSpinner.setOnTouchListener(merchantSpinnerTouchListener);

                // Unlike the SUCCESS branch, this one leaves selectedMerchantIndex as it was
                // before starting the link fetch.
                if (targetMerchantIndex >= 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    new Thread(new RefreshEpgLinkTask(EpgFragment.this)).start();
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                mainLayout.setVisibility(View.VISIBLE);
            } else { // 不明狀態錯誤碼
                messageText.setVisibility(View.GONE);
                noMerchantLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // The toast shows responseMessage, which only FAIL has just set; the other codes
                // show whatever it held before.
                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
            }
        }

        /* 拉取特店下的 EPG link 回應結果
        * @param msg.obj (String) SUCCESS, FAIL, DECRYPT_ERROR, HTTP_ERROR, JSON_ERROR
        * */
        private void handlerFetchEpgLinks(Message msg) {
            // The adapter is rebuilt on each success, so the list shows the links in the order the
            // server returned them.
            if (msg.obj.equals("SUCCESS")) {
                // 顯示 EPG Link 資料
                epgListView.setVisibility(View.VISIBLE);
                epgAdapter = new EpgAdapter(EpgFragment.this, epgLinkList);
                epgListView.setAdapter(epgAdapter);
                progressBar.setVisibility(View.GONE);
            } else { // 拉取失敗
                // On any failure the list is hidden and the empty-data text reset before the
                // toast.
                epgListView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                noDataText.setText(getString(R.string.noEpgData));
                Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
            }
        }

        // 點擊特店 Spinner 時改以選單顯示特店
        private final View.OnTouchListener merchantSpinnerTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The menu opens when the finger lifts, and returning true consumes every touch,
                // so the spinner's own dropdown never opens.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showMerchantMenu(v);
                }
                return true;
            }
        };
    };
    // </editor-fold>
}
