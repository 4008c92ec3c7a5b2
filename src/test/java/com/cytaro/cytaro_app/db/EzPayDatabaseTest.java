package com.cytaro.cytaro_app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Room tables behind db.SQLite: rows written through the DAOs come back through their queries. */
@RunWith(RobolectricTestRunner.class)
public class EzPayDatabaseTest {
    /**
     * Each test instance gets a fresh in-memory database. allowMainThreadQueries lets the DAOs run
     * on the test thread, which Room otherwise refuses.
     */
    private final EzPayDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EzPayDatabase.class)
            .allowMainThreadQueries().build();

    private static User user(String regId, int type, int relationship, int badge) {
        return new User(regId, "nick", "", "", type, "", "", relationship, "", "", badge, false, 1L);
    }

    @Test
    public void usersRoundTripAndQueries() {
        // Badges 3, 4 and 0 sum to the 7 that count() returns. Only C has type 97, above 96. Only
        // A has both relationship 2 and type 1.
        db.userDao().insertAll(new User[]{user("A", 1, 2, 3), user("B", 1, 3, 4), user("C", 97, 2, 0)});
        assertEquals(user("A", 1, 2, 3), db.userDao().findByAccount("A"));
        assertEquals(1, db.userDao().getByUseType(2).length);   // relationship 2 and type 1 only
        assertEquals("C", db.userDao().getAllUsers()[0].getRegId()); // type above 96
        assertEquals(7, db.userDao().count());                    // sum of badges
        db.userDao().deleteByAccount("A");
        assertNull(db.userDao().findByAccount("A"));
    }

    @Test
    public void talkMessagesByRegIdNewestFirst() {
        // Rows are inserted oldest first, so the newest-first result comes from the query's
        // ordering, not from insertion order.
        db.talkMessageDao().insertAll(new TalkMessage[]{
                new TalkMessage(0, "s1", 10L, "old", "", "", "", 0, true, "R", 1, 0),
                new TalkMessage(0, "s2", 20L, "new", "", "", "", 0, false, "R", 1, 0)});
        TalkMessage[] found = db.talkMessageDao().findByRegId("R");
        assertArrayEquals(new String[]{"new", "old"}, new String[]{found[0].getText(), found[1].getText()});
        assertEquals("old", db.talkMessageDao().findBySystemId("s1").getText());
    }
}
