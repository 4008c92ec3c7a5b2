package com.cytaro.cytaro_app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed chat message (the FCM "ImMsg" text) stored through MessageFactory: the sender becomes a chat user with one unread. */
@RunWith(RobolectricTestRunner.class)
public class MessageFactoryTest {
    private User read;

    @Test
    public void transferInMessageCreatesTheSenderWithItsPreview() {
        EzPayDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EzPayDatabase.class)
                .allowMainThreadQueries().build();
        SQLite sqlite = new SQLite(new Handler(Looper.getMainLooper()), db);
        // Called before any read or write, as in SQLiteTest.
        sqlite.recordText("M0001");
        // MsgType 21 with Content 1000 becomes a preview with the amount formatted as NT$1,000.
        String push = "{\"FriendFmiRegID\":\"R9\",\"FriendFmiNickname\":\"阿華\",\"FriendFmiType\":1,\"MsgType\":21,"
                + "\"Title\":\"\",\"Pic\":\"\",\"Url\":\"\",\"Content\":\"1000\",\"CreateDT\":\"2026-12-01 10:00:00\",\"MsgSysID\":\"S1\"}";

        MessageFactory.INSTANCE.receiveMessage(RuntimeEnvironment.getApplication(), new Gson(), sqlite, push);
        // Runs the writes posted to the main looper before the user is read; the second idle below
        // delivers the read.
        shadowOf(Looper.getMainLooper()).idle();
        sqlite.getUserByRegId("R9", new DbCallback2() {
            @Override
            public void onUser(User user) {
                read = user;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("阿華", read.getNickName());
        // A sender new to the store starts with one unread message.
        assertEquals(1, read.getBadge());
        assertEquals("轉入金額：NT$1,000", read.getLastMessage());
    }
}
