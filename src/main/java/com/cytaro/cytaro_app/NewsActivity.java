/*
 * Shows a list of announcements fetched from the server and opens a detail pager for the tapped
 * entry. fetchAnnouncements runs on a worker thread. It encrypts a small request with AES, posts
 * it, decrypts and parses the reply, stores the rows in newsList and sends a status string to
 * handler. The handler runs on the main thread, hides the progress bar and, on SUCCESS, installs a
 * new EventAdapter. A fetch starts on resume and whenever a NewsEvent arrives while the activity
 * is registered on the EventBus.
 */
package com.cytaro.cytaro_app;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.readystatesoftware.viewbadger.BadgeView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends ListActivity {

    private BadgeView newsBadge;
    /**
     * Starts true, so each resume fetches unless the field is set false; a stored news count above
     * zero also triggers a fetch.
     */
    Boolean refreshOnResume = true;
    /**
     * Raw list of HashMaps holding SysID, Date and Title. It is written by fetch threads and read
     * by the handler and by item clicks, and stays null until the first successful fetch.
     */
    ArrayList newsList;
    EventAdapter adapter;
    ProgressBar progressBar;
    LinearLayout mainLayout;

    /**
     * Created while the activity is constructed on the main thread, so messages from fetch threads
     * are handled there. Every outcome hides the progress bar, but only "SUCCESS" replaces the
     * adapter; other codes leave the shown list as it is.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setVisibility(View.GONE);
            if ("SUCCESS".equals(msg.obj)) {
                adapter = new EventAdapter(NewsActivity.this, newsList);
                setListAdapter(adapter);
            }
        }
    };

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mainLayout = (LinearLayout) findViewById(R.id.layoutMain);
    }

    /**
     * Blocks on network I/O on the calling thread, so both callers start it on a new Thread. The
     * key array is read by position: element 0 is sent as Index_, and elements 1 and 2 are the AES
     * key and IV.
     */
    final void fetchAnnouncements() {
        GetACCESSKey getACCESSKey = new GetACCESSKey();
        String[] ACCESSKey = getACCESSKey.getACCESSKey();
        final String Index_ = ACCESSKey[0];
        String HashKey = ACCESSKey[1];
        String HashIV = ACCESSKey[2];
        Long TimeStamp = System.currentTimeMillis() / 1000;
        String Rand = RandomStringUtil.generate(5);

        // stays null if an unexpected error occurs
        Message msg = null;
        HashMap ParamHash = new HashMap();
        // TimeStamp is in whole seconds and Rand is five random characters; the encoded query
        // becomes the plaintext that is encrypted.
        ParamHash.put("TimeStamp", TimeStamp);
        ParamHash.put("Rand", Rand);

        final String PostData = QueryEncoder.encode(ParamHash, "UTF-8");

        try {
            AesCipher cipher = new AesCipher(HashKey, HashIV);
            byte[] EncryptedData = cipher.encrypt(PostData.getBytes(Charset.forName("UTF-8")));
            // The ciphertext travels as trimmed Base64 text in the form field PostData_, alongside
            // Index_.
            String PostData_ = Base64Util.encode(EncryptedData).trim();
            HashMap postMap = new HashMap();
            postMap.put("PostData_", PostData_);
            postMap.put("Index_", Index_);

            byte[] DecryptPosts = null;

            // The same cipher, with the same key and IV, decrypts the reply: the body is
            // Base64-decoded, decrypted and read as UTF-8 JSON.
            DecryptPosts = cipher.decrypt(Base64Util.decode(HttpRequest.post(App.getInstance().getApiUrl() + "API/APP_API/APP_recive_sent_to_db/get_announcement_list").contentType("text/plain").form(postMap).body()));
            String response = new String(DecryptPosts, "UTF-8");
            JSONObject responseStatus = new JSONObject(response);
            String status = responseStatus.getString("status");

            ArrayList list = new ArrayList();

            // Only a "SUCCESS" status replaces newsList. Each entry needs SysID, Date and Title;
            // if one is missing, getString throws, the fetch reports JSON_ERROR and the old list
            // is kept.
            if (status.equals("SUCCESS")) {
                JSONArray rs = responseStatus.getJSONArray("result");
                int count = rs.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jo = (JSONObject) rs.get(i);
                    HashMap map = new HashMap();
                    map.put("SysID", jo.getString("SysID"));
                    map.put("Date", jo.getString("Date"));
                    map.put("Title", jo.getString("Title"));
                    list.add(map);
                }
                newsList = list;
                msg = handler.obtainMessage(1, "SUCCESS");

            } else {
                msg = handler.obtainMessage(1, "FAIL");
            }

        } catch (UnsupportedEncodingException e) {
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
        } catch (HttpRequestException ex) {
            ex.printStackTrace();
            ex.getCause();
            msg = handler.obtainMessage(1, "HTTP_ERROR");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "JSON_ERROR");

        } catch (RuntimeException e) {
            e.printStackTrace();
            msg = handler.obtainMessage(1, "DECRYPT_ERROR");
        } finally {
            // Sending in finally gives the handler one message on every caught path, so the
            // progress bar is hidden on failures too.
            handler.sendMessage(msg);
        }
    }

    /**
     * Here the badge starts at 0 and stays hidden; it appears only when a NewsEvent increments it.
     */
    final void setupNewsBadge() {
        if (findViewById(R.id.action_news) != null) {
            newsBadge = new BadgeView(this, findViewById(R.id.action_news));
            newsBadge.setBadgePosition(4);
            newsBadge.setText(String.valueOf(0));
            newsBadge.setTextSize(12f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_news);

        // Initiate Views
        initViews();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {
        // A new event refetches the list on a fresh thread and bumps the badge without waiting for
        // the fetch.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                fetchAnnouncements();
            }
        });
        t.start(); // spawn thread
        if (newsBadge != null) {
            newsBadge.increment(1);
            newsBadge.show();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent intent = new Intent();
        intent.setClass(NewsActivity.this, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        intent.putExtras(bundle);
        // The whole list is sent along with the tapped index; NewsDetailActivity reads it back as
        // "NEWS" and opens at "POSITION".
        intent.putExtra("NEWS", newsList);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Starts a fresh instance of this screen and finishes the current one; the new
            // instance reloads the list when it resumes.
            case R.id.action_news:
                result = true;
                Intent intent = new Intent();
                intent.setClass(NewsActivity.this, NewsActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
        invalidateOptionsMenu();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupNewsBadge();
            }
        }, 100);
        // Each fetch runs on its own thread; the handler posts the result back to the main thread.
        if (refreshOnResume || AppPrefs.getInstance(this).getNewsCount() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchAnnouncements();
                }
            }).start();
        }
    }
}
