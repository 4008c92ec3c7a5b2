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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.server.Member;
import standin.server.StandInServer;

/** Add a friend: the talk tab's add screen opens the member search; a member found by account (BFF8) gets an invite (BFF3). */
@RunWith(RobolectricTestRunner.class)
public class MemberSearchActivityTest {
    @Test
    public void aMemberFoundByAccountGetsAFriendInvite() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Member alice = server.store.addMember("alice", "pw");
            Member bob = server.store.addMember("bob", "pw");
            FriendSettingActivity add = Robolectric.buildActivity(FriendSettingActivity.class).setup().get();
            add.findViewById(R.id.btn_member_search).performClick();
            Intent toSearch = shadowOf(add).getNextStartedActivityForResult().intent;
            ActivityController<MemberSearchActivity> c = Robolectric.buildActivity(MemberSearchActivity.class, toSearch).create();
            signIn(server, c.get().presenter, alice);
            MemberSearchActivity search = c.start().resume().visible().get();

            EditText edit = search.findViewById(R.id.edit_search);
            edit.setText(bob.account);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
            RecyclerView list = search.findViewById(R.id.rv_search_list);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            View addButton = list.getChildAt(0).findViewById(R.id.btn_add_friend);
            addButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> server.store.invites.get(alice.fmiRegId).contains(bob.fmiRegId));

            assertEquals(Set.of(bob.fmiRegId), server.store.invites.get(alice.fmiRegId));
            list.layout(0, 0, 480, 800);
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_add_friend).getVisibility());
        } finally {
            server.stop();
        }
    }
}
