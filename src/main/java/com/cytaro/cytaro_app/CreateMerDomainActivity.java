/*
 * Lets the user choose a custom web-address name for one merchant and registers it with the
 * server. onCreate reads merchant names, merchant maps and a position from the launching intent,
 * and bindViews shows the chosen merchant and limits input to letters and digits. submit validates
 * the text, shows a blocking progress dialog and starts a worker thread running createEpgName.
 * That method encrypts the request, posts it, decrypts the reply and, from its finally block,
 * sends a result code to the main-thread handler, which closes the dialog, shows a toast and
 * finishes on success. The news badge follows event-bus registration between onResume and onPause.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.getaccesskey.GetACCESSKey;
import com.cytaro.cytaro_app.library.AesCipher;
import com.github.kevinsawicki.http.HttpRequest.HttpRequestException;
import com.github.kevinsawicki.http.HttpRequest;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.cytaro.cytaro_app.library.QueryEncoder;
import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateMerDomainActivity extends Activity {
    /**
     * Counter shown over the news menu item; stays null until setupNewsBadge finds that item, so
     * news events are ignored before then.
     */
    private BadgeView newsBadge;

    EditText domainInput;
    TextView domainLabel;
    private TextView merNameLabel;  // 商家名稱
    String[] merNames;      // 商家名稱陣列
    /**
     * Index of the chosen merchant into both merNames and merchants, so the two must line up.
     */
    int position;
    /**
     * Each element is read as a HashMap for MerchantID; on success createEpgName adds the new name
     * under URLName to the element at position.
     */
    ArrayList merchants;
    ArrayList customStatuses;

    String urlName;         // app 網址名稱
    

    /**
     * Written by the worker thread before it sends its message, then read on the main thread by
     * the handler for the SUCCESS and FAIL toasts.
     */
    String resultMessage;
    ProgressDialog progressDialog;

    private Bundle extras;

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * messages run on that thread; the worker thread reports here because the dialog and toasts
     * must be handled on the main thread.
     */
    private Handler handler = new Handler() {  // 送出

        public void handleMessage(Message msg) {
    
            // The dialog shown in submit is closed before any toast, whatever the outcome.
            progressDialog.dismiss();
            progressDialog = null;
            String resultType = (String)msg.obj;
    
            // msg.obj carries one of the codes set in createEpgName; msg.what is 1 for all of them
            // and is not checked.
            if(resultType.equals("SUCCESS")) {
                com.cytaro.cytaro_app.library.Base64Util.showToast(getApplicationContext(), resultMessage);
                
                CreateMerDomainActivity.this.finish();
            }
            else if(resultType.equals("JSON_ERROR")) {
                // JSON_ERROR and HTTP_ERROR show the same network-retry message.
                com.cytaro.cytaro_app.library.Base64Util.showToast(getApplicationContext(), "您的網路似乎不太穩定，請再試一次");
            }
            else if(resultType.equals("HTTP_ERROR")){
                com.cytaro.cytaro_app.library.Base64Util.showToast(getApplicationContext(), "您的網路似乎不太穩定，請再試一次");
            }
            else if(resultType.equals("DECRYPT_ERROR")) {
                com.cytaro.cytaro_app.library.Base64Util.showToast(getApplicationContext(), "加密資料時，發生錯誤");
            }
            else { // FAIL
                // FAIL means the server answered with a status other than SUCCESS, so its own
                // message is shown and the screen stays open for another try.
                com.cytaro.cytaro_app.library.Base64Util.showToast(getApplicationContext(), resultMessage);
            }
        }
    };

    // 初始化介面
    private void bindViews() {
        domainInput = (EditText)findViewById(R.id.etMerDomain);
        domainLabel = (TextView)findViewById(R.id.tvMerDomain);
        merNameLabel = (TextView)findViewById(R.id.tvMerName);

        // Needs merNames and position, which is why onCreate fills them before calling bindViews.
        merNameLabel.setText(merNames[position]);
        domainLabel.setText(App.getInstance().getEpgUrl());
        
        // 自訂網址新增必須為大小寫英文或數字
        domainInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s){
                // Drops every character outside A-Z, a-z and 0-9; typing "ab-c1" gives "abc1".
                String filteredStr = s.toString().replaceAll("[^a-zA-Z0-9]", "");
                
                // 如果有不是大小寫英文或數字的符號
                if(!s.toString().equals(filteredStr)) {
                    // setText fires afterTextChanged again, but the text is then already filtered,
                    // so the equals check stops further rewrites; the cursor is moved to the end,
                    // after the 4 characters of "abc1", because setText would otherwise reset it.
                    domainInput.setText(filteredStr);
                    domainInput.setSelection(filteredStr.length());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int after, int count) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    // 驗證輸入資料
    // 商店網址名稱不能為空
    private boolean validateDomainInput() {
        boolean passValidate = false;
        
        // Trimming first means a name of only spaces counts as empty and gets the enter-a-name
        // toast.
        String domainName = domainInput.getText().toString().trim();
        if (domainName.equals("")) {
            com.cytaro.cytaro_app.library.Base64Util.showToast(getApplicationContext(), "請輸入自訂商店網址名稱");
        }
        else {
            passValidate = true;
        }

        return passValidate;
    }

    // 建立商店網址名稱
    final void createEpgName() {
        // 取得執行 API 所需之 ACCESS_KEY
        GetACCESSKey getacckey = new GetACCESSKey();
        // Only three elements are read: element 0 is posted as Index_, and elements 1 and 2 are
        // the two AesCipher arguments.
        String[] accessKeys = getacckey.getACCESSKey();
        String index = accessKeys[0];
        String verStr = accessKeys[1];
        String ivStr = accessKeys[2];

        HashMap params = new HashMap();
        // Merchant ID comes from the map at position, token and member type from AppPrefs, and the
        // name is trimmed as in validateDomainInput.
        params.put("MerID", ((HashMap)merchants.get(position)).get("MerchantID"));
        params.put("Token", AppPrefs.getInstance(this).getToken());
        params.put("MemComType", AppPrefs.getInstance(this).getMemComType());
        params.put("EPGName", domainInput.getText().toString().trim());

        // 將 Key-Value 形式 hash 陣列轉為 query string，並轉成 UTF-8
        String postData = QueryEncoder.encode(params, "UTF-8");

        // 要送給 handler 的結果訊息
        Message message = null;

        // Runs on the worker thread started by submit, since HttpRequest blocks until the reply
        // arrives.
        try {
            // 建立加密物件
            AesCipher aesCipher = new AesCipher(verStr, ivStr);
            // 將前面產生的 POST 内容加密為陣列
            byte[] cipherData = aesCipher.encrypt(postData.getBytes(Charset.forName("UTF-8")));
            // 產生可丟給 API 的 POST 加密資料
            postData = com.cytaro.cytaro_app.library.Base64Util.encode(cipherData).trim();

            // 將資料放回 POST 内容陣列的 key
            params = new HashMap();
            // Only the encrypted Base64 text and the index are posted; the plain fields are not
            // sent.
            params.put("PostData_", postData);
            params.put("Index_", index);

            // 利用 HttpRequest 執行 HTTP 要求
            // 執行後取得解密的結果陣列
            cipherData = aesCipher.decrypt(com.cytaro.cytaro_app.library.Base64Util.decode(
                HttpRequest.post((CharSequence) (App.getInstance().getApiUrl() + "API/APP_API/APP_express_payment_link/create_epg_name"))
                    .contentType("text/plain")
                    .form(params)
                    .body()
            ));

            // 產生結果字串，以 UTF-8 解碼
            String result = new String(cipherData, "UTF-8");
            
            // The decrypted reply must be a JSON object with string fields status and message,
            // plus result on SUCCESS; a missing field throws JSONException and ends as JSON_ERROR.
            JSONObject jsonobject = new JSONObject(result);
            String status = jsonobject.getString("status");
            resultMessage = jsonobject.getString("message");

            if(status.equals("SUCCESS")) {
                // 在列表資料帶入商店網址名稱的 key
                urlName = jsonobject.getString("result");
                ((HashMap)merchants.get(position)).put("URLName", urlName);

                message = handler.obtainMessage(1, "SUCCESS");
            }
            else {
                message = handler.obtainMessage(1, "FAIL");
            }
        }
        catch (UnsupportedEncodingException e) {
            // Encoding and cipher failures on either the request or the reply all map to
            // DECRYPT_ERROR.
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (InvalidKeyException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (BadPaddingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        }
        catch (HttpRequestException e) {
            // HttpRequestException is a RuntimeException, so it has to be caught before the
            // RuntimeException clause below.
            e.printStackTrace();
            e.getCause();
            message = handler.obtainMessage(1, "HTTP_ERROR");
        }
            catch (JSONException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "JSON_ERROR");
        }
        catch (RuntimeException e) {
            // Any other unchecked exception is reported as HTTP_ERROR, giving the same
            // network-retry toast.
            e.printStackTrace();
            message = handler.obtainMessage(1, "HTTP_ERROR");
        }
        finally {
            // Sending from finally gives the handler a code for every exception caught above, and
            // that is what dismisses the progress dialog.
            handler.sendMessage(message);
        }
    }

    // 設定news按鈕顯示訊息數量
    final void setupNewsBadge() {
        // 找不到 action_news 時不建立 BadgeView
        if (findViewById(R.id.action_news) != null) {
            // Attaches to the action-bar news item view, which is looked up only after the menu
            // has been rebuilt; hence the delayed call from onResume.
            newsBadge = new BadgeView(this,findViewById(R.id.action_news));
            newsBadge.setBadgePosition(4);
            // A stored count of 3 shows "3"; with 0 the badge is built but stays hidden until an
            // event increments it.
            newsBadge.setText(String.valueOf(AppPrefs.getInstance(this).getNewsCount()));

            newsBadge.setTextSize(12);

            if (AppPrefs.getInstance(this).getNewsCount() > 0) {
                newsBadge.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        
        // 取得商家資訊
        merNames = (String[])getIntent().getSerializableExtra("MER_NAME");
        merchants = (ArrayList)getIntent().getSerializableExtra("MERCHANTS");
        customStatuses = (ArrayList)getIntent().getSerializableExtra("CUSTOM_STATUS");
        extras = getIntent().getExtras();
        // position comes from the extras and indexes both merNames and merchants; all of these are
        // read before setContentView and bindViews use them.
        position = extras.getInt("POSITION");
        
        setContentView(R.layout.activity_create_mer_domain);

        bindViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Subscribe
    public void onGcmNewsReceive(NewsEvent event){
        if (newsBadge != null) {
            newsBadge.increment(1);
            newsBadge.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            // Up closes this screen, the news item opens NewsActivity, and other items fall to the
            // default handling.
            case android.R.id.home: 
                finish();
               break;
            case R.id.action_news:
                Intent intent = new Intent();

                intent.setClass(this, NewsActivity.class);
                
                startActivity(intent);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume limits news events to the time the
        // activity is in the foreground.
        com.cytaro.cytaro_app.library.EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.cytaro.cytaro_app.library.EventBus.getInstance().register(this);

        // Rebuilds the action-bar menu; the badge is set up 100 ms later so the news item view can
        // be found.
        invalidateOptionsMenu();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 設定消息提示數量
                setupNewsBadge();
            }
        }, 100);
    }

    public void submit(View view) {
        if (validateDomainInput()) {
            // Indeterminate and not cancelable, so the user cannot leave it until the handler
            // dismisses it.
            progressDialog = ProgressDialog.show(this, null, "請稍候...", true, false);

            // Network and cipher work run off the main thread, since Android disallows network
            // calls there; the result returns through handler.
            Thread thread = new Thread(new Runnable() {
                        public void run() {
                            createEpgName();
                        }
                    });

            thread.start();
        }
    }
}
