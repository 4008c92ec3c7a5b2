/*
 * Shows a feedback form that is first filled from the member's data on the server and then sends
 * the edited form back. Both requests, loadMemberData and submitFeedback, follow one cycle: build
 * a field map holding the stored token, member type, a timestamp in seconds and a random value,
 * URL-encode it, AES-encrypt it with a key set from GetACCESSKey, post it Base64-encoded as a
 * form, then decrypt the reply and parse it as JSON. Each one runs on a worker thread started from
 * onCreate or send while a non-cancelable progress dialog is up. Each reports back only through
 * handler, with what 1 for the load and 2 for the submit, and a status string as obj. The news
 * badge and event-bus registration follow onResume and onPause.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.getaccesskey.GetACCESSKey;
import com.cytaro.cytaro_app.library.AesCipher;
import com.cytaro.cytaro_app.library.Base64Util;
import com.cytaro.cytaro_app.library.EventBus;
import com.github.kevinsawicki.http.HttpRequest.HttpRequestException;
import com.github.kevinsawicki.http.HttpRequest;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.cytaro.cytaro_app.library.QueryEncoder;
import com.cytaro.cytaro_app.library.RandomStringUtil;
import com.readystatesoftware.viewbadger.BadgeView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinionActivity extends Activity {

    EditText nameInput;
    EditText telInput;
    EditText telExtInput;
    EditText mobileInput;
    private EditText opinionInput;
    ProgressDialog progressDialog;
    /**
     * Filled by loadMemberData on the worker thread with UserName, Tel, TelExt and Phone, and
     * assigned only when the server replies SUCCESS; before that it stays null.
     */
    HashMap userData;
    /**
     * Server-supplied text, set by submitFeedback just before it sends what 2 with FAIL; a later
     * success does not clear it.
     */
    String errorMessage;
    /**
     * Both worker methods deliver their outcome only through this handler, one message per call.
     */
    private Handler handler = new OpinionHandler(this);
    private BadgeView badge;

    private void bindViews() {

        nameInput = (EditText) findViewById(R.id.etName);
        telInput = (EditText) findViewById(R.id.etTel);
        telExtInput = (EditText) findViewById(R.id.etTelExt);
        mobileInput = (EditText) findViewById(R.id.etMobile);
        opinionInput = (EditText) findViewById(R.id.etOpinion);
    }

    /**
     * Blocks on the HTTP call, so it must run off the UI thread; it reports a single message with
     * what 1 whose obj is SUCCESS, FAIL, DECRYPT_ERROR, HTTP_ERROR or JSON_ERROR.
     */
    final void loadMemberData() {

        // 取得 AES KEY
        GetACCESSKey key = new GetACCESSKey();
        // Element 0 is an index that is sent as is, while elements 1 and 2 are the AES key and IV
        // used only on this side.
        String keyArr[] = key.getACCESSKey();

        // AES 參數
        String index = keyArr[0];
        String aesKey = keyArr[1];
        String aesSIV = keyArr[2];

        // 準備 Post Data
        HashMap<String, Object> fieldData = new HashMap<String, Object>();
        fieldData.put("Token", AppPrefs.getInstance(OpinionActivity.this).getToken());
        fieldData.put("MemComType", AppPrefs.getInstance(OpinionActivity.this).getMemComType());
        // Seconds, not milliseconds: integer division turns 5999 ms into 5.
        fieldData.put("TimeStamp", System.currentTimeMillis() / 1000L);
        fieldData.put("Rand", RandomStringUtil.generate(5));

        // 準備送出資料
        String originString = QueryEncoder.encode(fieldData, "UTF-8");

        Message message = null;
        try {
            // API 網址
            String URL =
                    App.getInstance().getApiUrl()
                            + "API/APP_API/APP_recive_sent_to_db/get_member_data";

            // The same cipher instance encrypts the request and decrypts the reply, so the reply
            // has to be under the same key and IV.
            AesCipher aesCipher = new AesCipher(aesKey, aesSIV);

            byte[] encryptBytes = aesCipher.encrypt(originString
                    .getBytes(Charset.forName("UTF-8")));

            String transString = Base64Util.encode(encryptBytes).trim();

            HashMap<String, String> httpFormData = new HashMap<String, String>();

            // Only the ciphertext and the key index go into the form; the plain fields are not
            // sent separately.
            httpFormData.put("PostData_", transString);
            httpFormData.put("Index_", index);

            HttpRequest httpRequestBuilder = HttpRequest
                    .post(URL)
                    .contentType("text/plain").form(
                            httpFormData);

            // Blocking call that sends the request and reads the whole body; connection failures
            // come out as HttpRequestException.
            byte[] responseBytes = httpRequestBuilder.bytes();

            // The server replies with binary ciphertext, not Base64 text.
            String rawContent = Base64Util.encode(responseBytes);
            responseBytes = aesCipher.decrypt(Base64Util.decode(rawContent));

            // Decrypted bytes are read as UTF-8; a failure from this constructor is reported as
            // DECRYPT_ERROR.
            String responseString = new String(responseBytes, "UTF-8");

            JSONObject jsonObject = new JSONObject(responseString);

            // getString throws JSONException when status is missing, so that case ends as
            // JSON_ERROR rather than FAIL; any status other than SUCCESS gives FAIL.
            if (jsonObject.getString("status").equals("SUCCESS")) {
                JSONObject result = jsonObject.getJSONObject("result");
                userData = new HashMap<String, Object>();
                // Each getString throws if its key is absent, so a SUCCESS reply lacking any of
                // the four fields ends as JSON_ERROR with userData already replaced by a partly
                // filled map.
                userData.put("UserName", result.getString("UserName"));
                userData.put("Tel", result.getString("Tel"));
                userData.put("TelExt", result.getString("TelExt"));
                userData.put("Phone", result.getString("Phone"));
                message = handler.obtainMessage(1, "SUCCESS");
            } else {
                message = handler.obtainMessage(1, "FAIL");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (BadPaddingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "DECRYPT_ERROR");
        } catch (HttpRequestException e) {
            e.printStackTrace();
            e.getCause();
            message = handler.obtainMessage(1, "HTTP_ERROR");
        } catch (JSONException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "JSON_ERROR");
        } catch (RuntimeException e) {
            e.printStackTrace();
            message = handler.obtainMessage(1, "HTTP_ERROR");
        } finally {
            // 最後一定會執行...
            // 送出由 Handler 來接收
            handler.sendMessage(message);
        }
    }

    /**
     * Same encrypted request cycle as loadMemberData, posting to the feedback endpoint with the
     * form values and reporting with what 2 instead of 1; it reads the EditTexts, so bindViews
     * must already have run.
     */
    final void submitFeedback() {

        // Each value is trimmed, so a field of only spaces goes out as an empty string; nothing
        // here rejects empty input.
        String name = nameInput.getText().toString().trim();
        String tel = telInput.getText().toString().trim();
        String telExt = telExtInput.getText().toString().trim();
        String mobile = mobileInput.getText().toString().trim();
        String content = opinionInput.getText().toString().trim();

        Message message = null;

        // 取得 AES KEY
        GetACCESSKey key = new GetACCESSKey();
        String keyArr[] = key.getACCESSKey();

        // AES 參數
        String index = keyArr[0];
        String aesKey = keyArr[1];
        String aesSIV = keyArr[2];

        // 準備 Post Data
        HashMap<String, Object> fieldData = new HashMap<String, Object>();
        fieldData.put("Name", name);
        fieldData.put("Tel", tel);
        fieldData.put("TelExt", telExt);
        fieldData.put("Phone", mobile);
        fieldData.put("Content", content);
        // The same ContentType of "1" is sent with every submission from this screen.
        fieldData.put("ContentType", "1");
        fieldData.put("Token", AppPrefs.getInstance(OpinionActivity.this).getToken());
        fieldData.put("MemComType", AppPrefs.getInstance(OpinionActivity.this).getMemComType());
        fieldData.put("TimeStamp", System.currentTimeMillis() / 1000L);
        fieldData.put("Rand", RandomStringUtil.generate(5));

        // 準備送出資料
        String originString = QueryEncoder.encode(fieldData, "UTF-8");

        try {
            // API 網址
            String URL =
                    App.getInstance().getApiUrl()
                            + "API/APP_API/APP_recive_sent_to_db/app_feedback_mail_api";

            AesCipher aesCipher = new AesCipher(aesKey, aesSIV);

            byte[] encryptBytes = aesCipher.encrypt(originString
                    .getBytes(Charset.forName("UTF-8")));

            String transString = Base64Util.encode(encryptBytes).trim();

            HashMap<String, String> httpFormData = new HashMap<String, String>();

            httpFormData.put("PostData_", transString);
            httpFormData.put("Index_", index);

            HttpRequest httpRequestBuilder = HttpRequest
                    .post(URL)
                    .contentType("text/plain").form(
                            httpFormData);

            byte[] responseBytes = httpRequestBuilder.bytes();

            String rawContent = Base64Util.encode(responseBytes);
            responseBytes = aesCipher.decrypt(Base64Util.decode(rawContent));

            String responseString = new String(responseBytes, "UTF-8");

            JSONObject jsonObject = new JSONObject(responseString);

            // A non-SUCCESS reply has to carry message, otherwise the getString call throws and
            // the result becomes JSON_ERROR instead of FAIL.
            if (jsonObject.getString("status").equals("SUCCESS")) {
                message = handler.obtainMessage(2, "SUCCESS");
            } else {
                // 回傳錯誤訊息
                errorMessage = jsonObject.getString("message");
                message = handler.obtainMessage(2, "FAIL");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (BadPaddingException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "DECRYPT_ERROR");
        } catch (HttpRequestException e) {
            e.printStackTrace();
            e.getCause();
            message = handler.obtainMessage(2, "HTTP_ERROR");
        } catch (JSONException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "JSON_ERROR");
        } catch (RuntimeException e) {
            e.printStackTrace();
            message = handler.obtainMessage(2, "HTTP_ERROR");
        } finally {
            // 最後一定會執行...
            // 送出由 Handler 來接收
            handler.sendMessage(message);
        }
    }

    /**
     * findViewById finds action_news only once the options menu view exists; before that nothing
     * is created and badge stays null, so onGcmNewsReceive ignores news events. The text is always
     * the stored count, but the badge appears only above zero: a count of 3 shows "3", while a
     * count of 0 stays hidden.
     */
    final void setupBadge() {

        if (findViewById(R.id.action_news) != null) {

            badge = new BadgeView(this, findViewById(R.id.action_news));
            badge.setBadgePosition(4);
            badge.setText(String.valueOf(AppPrefs.getInstance(OpinionActivity.this).getNewsCount()));
            badge.setTextSize(12);

            if (AppPrefs.getInstance(this).getNewsCount() > 0) {

                badge.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 加入 Home 圖示
        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_opinion);

        // Must follow setContentView, because the lookups search the inflated layout.
        bindViews();

        // 讀取會員資料
        progressDialog = ProgressDialog.show(OpinionActivity.this, null,
                "請稍候...", true, false);
        // The blocking network work runs on this thread and not on the main thread.
        Thread thread = new Thread(new OpinionSubmitThread(this));
        thread.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    /**
     * Delivered by the bus only between onResume and onPause; it adds one to the displayed number
     * and shows the badge, so a hidden "0" becomes a visible "1".
     */
    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {

        if (badge != null) {

            badge.increment(1);
            badge.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_news:

                Intent newsIntent = new Intent();
                newsIntent.setClass(OpinionActivity.this, NewsActivity.class);
                startActivity(newsIntent);
                return true;

            case android.R.id.home:

                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        // Pairs with register in onResume, so news events reach this screen only while it is in
        // the foreground.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {

        super.onResume();

        EventBus.getInstance().register(this);

        // Rebuilds the menu, so the action_news item gets a view again.
        invalidateOptionsMenu();

        // OpinionResumeTask runs on the main thread 100 ms later, after the menu rebuild requested
        // above has been queued.
        new Handler().postDelayed(new OpinionResumeTask(this), 100);
    }

    /**
     * Public with a single View parameter, the signature Android requires for a layout onClick
     * handler; it starts FeedbackSubmitThread under a new progress dialog.
     */
    public void send(View view) {

        progressDialog = ProgressDialog.show(OpinionActivity.this, null,
                "請稍候...", true, false);
        Thread thread = new Thread(new FeedbackSubmitThread(this));
        thread.start();
    }
}
