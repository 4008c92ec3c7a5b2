package com.cytaro.cytaro_app.home;

import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.intent_service.UpdateBalanceIntentService;
import com.cytaro.cytaro_app.consumer.online_payment.OnlinePaymentActivity;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.User;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** The home screen of a signed-in member: its tabs show what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A fresh server per test instance, so members, friends and messages never carry between
     * tests.
     */
    private final StandInServer server = new StandInServer();
    private Member amy;
    private ActivityController<HomeActivity> controller;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        amy = server.store.addMember("amy01", "pw");
        // 700 in store plus 50 in the account makes the NT$ 750 the balance line must show.
        amy.storeAmt = 700;
        amy.accountAmt = 50;
        amy.nickname = "艾咪";
        RevocationFCMIntentService app = Robolectric.buildService(RevocationFCMIntentService.class).create().get();
        MemberSession.signIn(server, new Object() { final UserData userData = app.mUserData; }, amy);
        // A request before home opens the socket, as the login screens do; home then logs in to chat on arrival.
        app.mApiModule.fetchBalance("TransferFee", amy.regId, new ApiResponseHandler(null));
        // Blocks until the socket is up, so home's chat login on arrival has a connection to use.
        waitFor(app.mApiModule::isConnected);
    }

    @After
    public void stop() {
        // The controller is null when a test fails before open(). The screen is torn down before
        // the server it talks to is stopped.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private HomeActivity open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    /**
     * Tabs are picked by their place in the tab strip. Idling runs the page switch the click
     * posts.
     */
    private void tab(HomeActivity home, int position) {
        ((RecyclerView) home.findViewById(R.id.recyclerview)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnMainAndEachTabShowsWhatTheServerHolds() throws Exception {
        Member bob = server.store.addMember("bob", "pw");
        // Friendship is stored both ways, so either member's friend list holds the other.
        server.store.friends.put(amy.fmiRegId, new HashSet<>(Set.of(bob.fmiRegId)));
        server.store.friends.put(bob.fmiRegId, new HashSet<>(Set.of(amy.fmiRegId)));
        // An unread message from bob to amy waits on the server until home fetches it.
        server.store.messages.add(new HashMap<>(Map.of("FriendFmiRegID", bob.fmiRegId, "FriendFmiNickname", "bob", "FriendFmiType", 1,
                "Send", 0, "MsgType", "10", "Content", "hi amy", "CreateDT", "2026-12-14 08:00:00", "MsgSysID", "S1", "To", amy.fmiRegId)));
        HomeActivity home = open();
        TextView balance = home.findViewById(R.id.tv_balance);
        assertEquals("NT$ 750", balance.getText().toString());

        // The talk tab lists the chats kept locally: Bob's message, fetched on arrival (MSG10), makes his row.
        AtomicBoolean stored = new AtomicBoolean();
        // The read may answer later, so the query is repeated on each poll until a row exists.
        waitFor(() -> {
            ((HomePresenter) home.mPresenter).getSqlite().getChatRecordArray(new DbCallback2() {
                public void onUsersChanged(User[] users) { stored.set(users.length > 0); }
            });
            return stored.get();
        });
        tab(home, 1);
        RecyclerView friends = home.findViewById(R.id.recycler_view);
        waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);
        // Exactly one friend, bob, is listed.
        assertEquals(1, friends.getAdapter().getItemCount());

        tab(home, 3);
        assertEquals(amy.nickname, ((TextView) home.findViewById(R.id.tv_member_name)).getText().toString());
    }

    @Test
    public void backTwiceLogsTheMemberOutOfChat() throws Exception {
        HomeActivity home = open();
        // Lets a second of posted main-looper work run before waiting for the chat login to reach
        // the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server.inChat(amy.fmiRegId));
        home.onBackPressed();
        // The first press only warns with a toast; the member stays in chat.
        assertTrue(server.inChat(amy.fmiRegId));
        home.onBackPressed();
        waitFor(() -> !server.inChat(amy.fmiRegId));
        assertFalse(server.inChat(amy.fmiRegId));
        assertTrue(home.isFinishing());
        // The warning shown by the first press is still the latest toast.
        assertEquals("再按一次關閉「電子錢包」", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredDeepLinkOpensItsScreenOnStart() throws Exception {
        PrefStore.INSTANCE.setBoqQrcodeVal("BOQ-ORDER-1");
        HomeActivity home = open();
        // Cleared straight after setup, which has already consumed it, so the stored value can't
        // start a screen in later tests.
        PrefStore.INSTANCE.clearBoqQrcodeVal();
        assertEquals(OnlinePaymentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tab dragged to another place still opens its own page. */
    @Test
    public void aDraggedTabOpensItsOwnPage() throws Exception {
        HomeActivity home = open();
        RecyclerView tabs = home.findViewById(R.id.recyclerview);
        HomeActivity.PageTabAdapter adapter = (HomeActivity.PageTabAdapter) tabs.getAdapter();
        // Swaps the first two tabs, so the view at position 0 now belongs to the tab that was
        // second.
        adapter.onMove(0, 1);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Swapping back leaves the selection alone. It must follow the tab clicked, not the place
        // it was clicked at.
        adapter.onMove(0, 1);
        assertEquals(HomeSection.TALK, home.mPresenter.getSelectedItem());
    }

    /** The balances fetched again in the background (SET01) reach the open home screen. */
    @Test
    public void backgroundBalanceRefreshReachesHome() throws Exception {
        HomeActivity home = open();
        TextView balance = home.findViewById(R.id.tv_balance);
        amy.storeAmt = 5000;
        amy.accountAmt = 20;
        // The job a type-97 message enqueues (MessageFactory); its work runs as the job scheduler would run it.
        Method work = UpdateBalanceIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(UpdateBalanceIntentService.class).create().get(), new Intent());
        // 5000 plus 20 makes 5,020, shown with a grouping comma.
        waitFor(() -> balance.getText().toString().equals("NT$ 5,020"));
        assertEquals("NT$ 5,020", balance.getText().toString());
    }
}
