/*
 * Runs without a screen to route a tapped message notification or a message push, then always
 * finishes. It takes a target registration id either straight from the extras when Request is 273,
 * or, for an ImMsg push, from the FriendFmiRegID field of the JSON in Msg after handing that
 * message to MessageFactory. A non-empty id is stored in PrefStore. A logged-in user is then sent
 * to HomeActivity with the same 273 request, and anyone else is restarted through Navigator.
 */
package com.cytaro.cytaro_app.checkserver;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.cytaro.cytaro_app.BaseActivity2;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.home.HomeActivity;
import com.cytaro.cytaro_app.home.MessageFactory;
import com.cytaro.cytaro_app.library.Navigator;
import com.cytaro.cytaro_app.pref.PrefStore;

import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import org.json.JSONObject;

/**
 * 設為此階段activity內不顯示任何內容
 */
public final class CheckFCMActivity extends BaseActivity2 {
    @Inject
    public Gson gson;
    @Inject
    public SQLite database;

    /**
     * No presenter backs this activity, so the base class gets null.
     */
    @Override
    public StatefulCallbacks getBasePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so gson and database are set before receiveMessage
        // uses them below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // 取得data資料
        Bundle data = getIntent().getExtras();

        // 訊息紀錄檢查
        final int req = ((Bundle) data).getInt("Request", -1);
        String tarId = "";
        if (req == 273) {
            tarId = ((Bundle) data).getString("MessageRecord", "");
        }
        else if(Objects.equals(((Bundle) data).getString("PushType", ""), "ImMsg")) {
            String dataMessage = ((Bundle) data).getString("Msg", "");
            // Called even when Msg is empty; only the id extraction below is skipped for an empty
            // message.
            MessageFactory.INSTANCE.receiveMessage(this, gson, database, dataMessage);

            if (dataMessage.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(dataMessage);
                    tarId = jsonObject.optString("FriendFmiRegID", "");
                } catch (Exception ex) {
                    // a malformed message leaves no target
                }
            }

        }
        // An empty id opens no screen, and the activity just finishes.
        if (tarId.length() > 0) {
            PrefStore.INSTANCE.bindContext(this);
            PrefStore.INSTANCE.setLeaveMessageRegId(tarId);

            if (PrefStore.INSTANCE.isLoginState()) {
                Bundle bundle2 = new Bundle();
                // Sends the same 273 request and MessageRecord key this activity reads, so
                // HomeActivity gets the target in the form a notification would give it.
                bundle2.putInt("Request", 273);
                bundle2.putString("MessageRecord", tarId);
                Intent intent = new Intent(this, HomeActivity.class);
                // Clearing the task leaves HomeActivity as the only activity in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtras(bundle2);
                startActivity(intent);
            } else {
                Navigator.INSTANCE.restartWithoutFirstRun(this);
            }
        }

        // 直接關閉此Activity
        finish();
    }

}
