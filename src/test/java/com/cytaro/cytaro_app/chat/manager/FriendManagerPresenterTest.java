package com.cytaro.cytaro_app.chat.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import androidx.room.Room;
import com.cytaro.cytaro_app.chat.manager.friend.MemberListView;
import com.cytaro.cytaro_app.db.DbCallback;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;

/** Manage friends: accept, delete, block, unblock and cancel change the friendship on the server and the local row's tab. */
@RunWith(RobolectricTestRunner.class)
public class FriendManagerPresenterTest {
    /**
     * Last member count each view was given, keyed by tab index. The top view records under -1.
     */
    private final Map<Integer, Integer> shownCounts = new HashMap<>();
    private StandInServer server;
    private Member alice, bob;
    private SQLite sqlite;
    private FriendManagerPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        alice = server.store.addMember("alice", "pw");
        bob = server.store.addMember("bob", "pw");
        UserData user = new UserData(server.store.newToken(alice));
        ArrayList<UserProfile> info = new ArrayList<>();
        info.add(new UserProfile(alice.fmiRegId, "alice", "1", ""));
        user.setTalkData(new TalkData("", "", info));
        // Main-thread queries are allowed because settle() runs the database callbacks on the main
        // looper.
        EzPayDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EzPayDatabase.class)
                .allowMainThreadQueries().build();
        sqlite = new SQLite(new Handler(Looper.getMainLooper()), db);
        sqlite.recordText(alice.regId);
        // Bob's local row as the friend sync leaves it once Bob has invited Alice. The tests read
        // its relationship back through bob().
        sqlite.insertUser(new User(bob.fmiRegId, "bob", "", "", 1, "", "", 11, "", bob.regId, 0, false, 0L), null);
        presenter = new FriendManagerPresenter(PrefStore.INSTANCE, sqlite, new CytaRoApiClient(RuntimeEnvironment.getApplication()), user);
        // Index -1 keeps the top view's showMembers calls apart from tabs 0 to 3.
        presenter.attachView((MemberManagerContract.View2) proxy(MemberManagerContract.View2.class, -1));
        for (int tab = 0; tab < 4; tab++) presenter.attachTab(tab, (MemberListView) proxy(MemberListView.class, tab));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A view that records each tab's member count and ignores everything else. */
    private Object proxy(Class<?> type, int tab) {
        // Every call returns null, so a proxied method with a primitive return type would throw
        // when called.
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            if (m.getName().equals("showMembers")) shownCounts.put(tab, ((User[]) a[0]).length);
            // Runnables passed to run* methods execute at once on the calling thread, so UI posts
            // need no looper.
            if (m.getName().startsWith("run") && a[0] instanceof Runnable) ((Runnable) a[0]).run();
            return null;
        });
    }

    /**
     * About one second in 40 steps. The sleep lets server replies arrive on other threads, and the
     * idle runs what they post to the main looper.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads Bob's row fresh from the database on every call. Returns null if the callback has not
     * fired within settle().
     */
    private User bob() throws InterruptedException {
        User[] read = new User[1];
        sqlite.getUserByRegId(bob.fmiRegId, new com.cytaro.cytaro_app.db.DbCallback2() {
            @Override
            public void onUser(User user) { read[0] = user; }
        });
        settle();
        return read[0];
    }

    private HashSet<String> set(String... ids) {
        return new HashSet<>(java.util.Arrays.asList(ids));
    }

    @Test
    public void acceptDeleteBlockAndUnblockAFriend() throws Exception {
        // invites is keyed by the inviter: Bob has invited Alice.
        server.store.invites.put(bob.fmiRegId, set(alice.fmiRegId));
        settle();
        // As the counts in this test show, tab 1 lists invitations, tab 0 friends and tab 3
        // blocked members.
        assertEquals(Integer.valueOf(1), shownCounts.get(1));
        // On an invited row, openChat accepts, and the friendship is recorded for both members.
        presenter.openChat(bob());
        settle();
        assertEquals(set(bob.fmiRegId), server.store.friends.get(alice.fmiRegId));
        assertEquals(set(alice.fmiRegId), server.store.friends.get(bob.fmiRegId));
        // Relationship 2 is a friend, -1 is blocked and 0 is no relation.
        assertEquals(2, bob().getRelationship());
        assertEquals(Integer.valueOf(1), shownCounts.get(0));

        // Blocking ends the friendship on both sides and adds Bob to Alice's blocks.
        presenter.banFriend(bob());
        settle();
        assertTrue(server.store.friends.get(bob.fmiRegId).isEmpty());
        assertEquals(set(bob.fmiRegId), server.store.blocks.get(alice.fmiRegId));
        assertEquals(-1, bob().getRelationship());
        assertEquals(Integer.valueOf(1), shownCounts.get(3));

        // On a blocked row, onMemberClick unblocks.
        presenter.onMemberClick(bob());
        settle();
        assertTrue(server.store.blocks.get(alice.fmiRegId).isEmpty());
        assertEquals(0, bob().getRelationship());
    }

    @Test
    public void rejectAnInviteAndCancelOneSent() throws Exception {
        server.store.invites.put(bob.fmiRegId, set(alice.fmiRegId));
        server.store.invites.put(alice.fmiRegId, set(bob.fmiRegId));
        // Rejects Bob's invitation and leaves Alice's own invitation to Bob in place.
        presenter.showMemberDetail(bob());
        settle();
        assertTrue(server.store.invites.get(bob.fmiRegId).isEmpty());
        assertEquals(set(bob.fmiRegId), server.store.invites.get(alice.fmiRegId));
        // Cancels the invitation Alice sent.
        presenter.unbanFriend(bob());
        settle();
        assertTrue(server.store.invites.get(alice.fmiRegId).isEmpty());
        assertEquals(0, bob().getRelationship());
    }
}
