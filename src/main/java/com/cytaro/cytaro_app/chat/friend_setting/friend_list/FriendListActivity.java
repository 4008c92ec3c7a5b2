package com.cytaro.cytaro_app.chat.friend_setting.friend_list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;

import dagger.android.AndroidInjection;

/**
 * The member's friends (relationship 2) from the local chat tables. Opened from the transfer screen
 * (FROM_TRANSFER), a tap opens the payment screen with the friend's transfer name and e-account
 * (stored with the chat, or fetched when none is).
 */
public final class FriendListActivity extends AppCompatActivity {
    public FriendListPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter is set before loadFriends.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ListView list = findViewById(R.id.lv_friend_list);
        presenter.loadFriends(new DbCallback2() {
            @Override
            public void onUsers(User[] users) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(FriendListActivity.this, android.R.layout.simple_list_item_1);
                // Names are added in array order, so a row's position indexes users directly.
                for (User user : users) adapter.add(user.getNickName());
                list.setAdapter(adapter);
                list.setOnItemClickListener((parent, view, position, id) -> {
                    // Outside the transfer flow a tap does nothing.
                    if (!getIntent().getBooleanExtra("FROM_TRANSFER", false)) return;
                    presenter.loadTransferInfo(users[position], info -> {
                        startActivity(new Intent(FriendListActivity.this, TransferPaymentActivity.class).putExtra("INTENT_TRANSFER_INFO", info));
                        // This screen closes once the payment screen opens, so back from payment
                        // skips the friend list.
                        finish();
                    });
                });
            }
        });
    }
}
