package com.cytaro.cytaro_app.chat.manager;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.db.User;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.server.Member;
import standin.server.StandInServer;

/** Manage friends screen: an invitation in the invited tab, agreed to, makes the two members friends on the server. */
@RunWith(RobolectricTestRunner.class)
public class MemberManagerActivityTest {
    private StandInServer server;
    private Member alice;
    private Member bob;

    @Before
    public void start() throws Exception {
        // Each test builds and starts its own server, and stop() shuts it down after.
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
        bob = server.store.addMember("bob", "pw");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Alice's screen once its invited tab lists Bob's invitation. */
    private MemberManagerActivity openWithBobsInvitation() throws Exception {
        ActivityController<MemberManagerActivity> c = Robolectric.buildActivity(MemberManagerActivity.class).create();
        FriendManagerPresenter presenter = (FriendManagerPresenter) c.get().mPresenter;
        signIn(server, presenter, alice);
        // As the home screen's friend sync (BFF11) leaves it: Bob has invited Alice.
        presenter.getSqlite().insertUser(new User(bob.fmiRegId, "bob", "", "", 1, "", "", 11, "", bob.regId, 0, false, 0L), null);
        MemberManagerActivity screen = c.start().resume().visible().get();
        RecyclerView invited = screen.invitedListFragment.requireView().findViewById(R.id.rv_friend_list);
        // The list fills asynchronously. The wait ends only when it shows exactly one row.
        waitFor(() -> invited.getAdapter() != null && invited.getAdapter().getItemCount() == 1);
        return screen;
    }

    @Test
    public void agreeingToAnInvitationInTheInvitedTab() throws Exception {
        // Invites are keyed by the inviter: Bob has invited {Alice}. This is set before the screen
        // opens.
        server.store.invites.put(bob.fmiRegId, new HashSet<>(Set.of(alice.fmiRegId)));
        MemberManagerActivity screen = openWithBobsInvitation();

        RecyclerView invited = screen.invitedListFragment.requireView().findViewById(R.id.rv_friend_list);
        // A layout pass creates the row views, so getChildAt(0) is not null.
        invited.measure(0, 0);
        invited.layout(0, 0, 480, 800);
        invited.getChildAt(0).findViewById(R.id.btn_agree).performClick();
        // Agreeing asks for confirmation in a dialog. Nothing reaches the server until it is
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.store.friends.containsKey(bob.fmiRegId));
        // Bob's friend set must be exactly {Alice}, not only contain her.
        assertEquals(Set.of(alice.fmiRegId), server.store.friends.get(bob.fmiRegId));
    }

    @Test
    public void searchingShowsTheOnlyMatchingTabsList() throws Exception {
        MemberManagerActivity screen = openWithBobsInvitation();

        // The search menu item shows the search field that edit_search is looked up in.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_search));
        ((EditText) screen.findViewById(R.id.edit_search)).setText("bob");
        // Only the invited tab matches "bob". Its list stays, and the friend list's view goes
        // away.
        waitFor(() -> screen.invitedListFragment.getView() != null && screen.friendListFragment.getView() == null);
        assertNotNull("the invited list is the page shown", screen.invitedListFragment.getView());
        RecyclerView shown = screen.invitedListFragment.requireView().findViewById(R.id.rv_friend_list);
        assertEquals(1, shown.getAdapter().getItemCount());
    }
}
