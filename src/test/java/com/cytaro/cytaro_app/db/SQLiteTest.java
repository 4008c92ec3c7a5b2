package com.cytaro.cytaro_app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat member saved through db.SQLite as the app does, stored encrypted and read back in plain text. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own empty in-memory database.
     * Main-thread queries are allowed because the test reads the DAO directly on the main thread.
     */
    private final EzPayDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EzPayDatabase.class)
            .allowMainThreadQueries().build();
    /**
     * Results are posted to the main looper. Each read must be followed by idling that looper
     * before its fields are checked.
     */
    private final SQLite sqlite = new SQLite(new Handler(Looper.getMainLooper()), db);
    private User read;
    private String error;

    private final DbCallback2 callback = new DbCallback2() {
        @Override
        public void onUser(User user) {
            read = user;
        }

        @Override
        public void onText(String message) {
            error = message;
        }
    };

    @Test
    public void userSavedEncryptedAndReadBack() {
        sqlite.recordText("M0001");
        sqlite.insertUser(new User("R1", "小明", "0912", "acc", 1, "", "hi", 2, "", "", 0, false, 5L), null);
        sqlite.getUserByRegId("R1", callback);
        // Nothing reaches the callback until the posted results run, so without this `read` and
        // `error` stay null.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("小明", read.getNickName());
        assertEquals("hi", read.getLastMessage());
        // The row read straight from the DAO, bypassing SQLite, must differ from the plain
        // nickname; that is what shows it is stored encrypted.
        assertNotEquals("小明", db.userDao().findByAccount("R1").getNickName());
        assertNull(error);
    }

    @Test
    public void memberIdReadBackInPlainTextAfterUpdate() {
        sqlite.recordText("M0001");
        sqlite.insertUser(new User("R1", "小明", "0912", "acc", 1, "", "hi", 2, "", "M77", 0, false, 5L), null);
        sqlite.getUserByRegId("R1", callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The User handed back is the decrypted one. Reading M77 again afterwards shows the update
        // stores it in the same readable form.
        sqlite.updateUser(read, null);
        sqlite.getUserByRegId("R1", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("M77", read.getMemberId());
        assertNull(error);
    }

    @Test
    public void unknownUserReportsAnError() {
        sqlite.recordText("M0001");
        sqlite.getUserByRegId("none", callback);
        shadowOf(Looper.getMainLooper()).idle();

        // For a missing reg ID, only onText is called; onUser is never called with null.
        assertNull(read);
        assertNotNull(error);
    }
}
