package com.cytaro.cytaro_app.chat.friend_setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.chat.friend_setting.friend_search.MemberSearchActivity;

/**
 * Adding a friend, opened from the talk tab's add button: leads to the member search. Closing the
 * search with its close button (RESULT_OK) closes this screen too.
 */
public final class FriendSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_setting);
        // The request code is never checked on return, because this is the only activity this
        // screen starts for a result.
        findViewById(R.id.btn_member_search).setOnClickListener(v -> startActivityForResult(new Intent(this, MemberSearchActivity.class), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including back, leaves this screen open so the member can search
        // again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
