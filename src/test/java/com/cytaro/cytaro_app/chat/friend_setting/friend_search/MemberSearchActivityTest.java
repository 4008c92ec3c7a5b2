package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.chat.friend_setting.FriendSettingActivity;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** Add a friend: the talk tab's add screen opens the member search; a member found by account (BFF8) gets an invite (BFF3). */
@RunWith(RobolectricTestRunner.class)
public class MemberSearchActivityTest {
    private final StandInServer server = new StandInServer();
    private Member alice, bob;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        alice = server.store.addMember("alice", "pw");
        bob = server.store.addMember("bob", "pw");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Alice's search screen, as the add-friend screen starts it, with the keyword sent from the keyboard. */
    private MemberSearchActivity search(String keyword) throws Exception {
        FriendSettingActivity add = Robolectric.buildActivity(FriendSettingActivity.class).setup().get();
        add.findViewById(R.id.btn_member_search).performClick();
        // The search screen is started for result, so it is read from the for-result queue.
        Intent toSearch = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityController<MemberSearchActivity> c = Robolectric.buildActivity(MemberSearchActivity.class, toSearch).create();
        // Signed in between create() and start(), so the presenter holds alice's session before
        // the screen resumes.
        signIn(server, c.get().presenter, alice);
        MemberSearchActivity search = c.start().resume().visible().get();
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText(keyword);
        // IME_ACTION_SEND sends the keyword as the keyboard's send key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return search;
    }

    @Test
    public void aMemberFoundByAccountGetsAFriendInvite() throws Exception {
        // Searching by bob's account.
        RecyclerView list = search(bob.account).findViewById(R.id.rv_search_list);
        // Exactly one member, bob, is found.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Laying out creates the row views, so getChildAt(0) works.
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.btn_add_friend).performClick();
        // Adding asks for confirmation first. Nothing is sent until the positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Invites are keyed by the inviter's fmiRegId and hold the invitees' ids.
        waitFor(() -> server.store.invites.get(alice.fmiRegId).contains(bob.fmiRegId));

        // Only bob was invited.
        assertEquals(Set.of(bob.fmiRegId), server.store.invites.get(alice.fmiRegId));
        // the server records the invite before its reply reaches the screen
        waitFor(() -> {
            // Laid out again on each poll, so the row reflects any change the adapter made.
            list.layout(0, 0, 480, 800);
            return list.getChildAt(0).findViewById(R.id.btn_add_friend).getVisibility() == View.GONE;
        });
        // Once the reply arrives, bob's add button is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_add_friend).getVisibility());
    }

    @Test
    public void noMatchingMemberIsSaid() throws Exception {
        search("nobody");
        // The no-match toast comes after the server replies, so wait for it.
        waitFor(() -> "查無符合的會員".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("查無符合的會員", ShadowToast.getTextOfLatestToast());
    }
}
