package com.cytaro.cytaro_app.chat.new_message;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.transfer.payment.TransferPaymentActivity;
import com.cytaro.module.objects.TransferInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;

/** Chat with a member: a message sent (MSG8) reaches the friend's chat socket unless the friend blocked the sender; a transfer from the chat; inviting from the chat. */
@RunWith(RobolectricTestRunner.class)
public class NMemberMessageActivityTest {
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

    /** Alice opens the chat with Bob as the talk tab does; the screen fetches Bob (BFF2) and shows his nickname. */
    private NMemberMessageActivity openChat() throws Exception {
        // The chat partner is given by Bob's fmiRegId under "talkRegIdTag".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMemberMessageActivity.class).putExtra("talkRegIdTag", bob.fmiRegId);
        ActivityController<NMemberMessageActivity> c = Robolectric.buildActivity(NMemberMessageActivity.class, intent).create();
        signIn(server, c.get().presenter, alice);
        NMemberMessageActivity chat = c.start().resume().visible().get();
        TextView title = chat.findViewById(R.id.tv_toolbar_title);
        // The title shows Bob's nickname only after the fetch returns, so the chat counts as open
        // once it does.
        waitFor(() -> bob.nickname.equals(title.getText().toString()));
        return chat;
    }

    private void send(NMemberMessageActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edit_message)).setText(text);
        chat.findViewById(R.id.img_send).performClick();
    }

    private void befriend() {
        server.store.friends.put(alice.fmiRegId, new HashSet<>(Set.of(bob.fmiRegId)));
        server.store.friends.put(bob.fmiRegId, new HashSet<>(Set.of(alice.fmiRegId)));
    }

    @Test
    public void aMessageReachesTheFriendUnlessTheFriendBlockedTheSender() throws Exception {
        befriend();
        // onMessage runs on the socket's thread while the test reads the list, so the list must be
        // safe to share across threads.
        List<String> frames = new CopyOnWriteArrayList<>();
        // The chat socket listens one port above the server's port().
        WebSocketClient bobSocket = new WebSocketClient(new URI("ws://127.0.0.1:" + (server.port() + 1) + "/ws")) {
            public void onOpen(ServerHandshake h) { }
            public void onMessage(String text) { frames.add(text); }
            public void onClose(int code, String reason, boolean remote) { }
            public void onError(Exception e) { }
        };
        bobSocket.connectBlocking();
        // Bob's login frame is encrypted with his key and IV and sent before Alice writes. Without
        // it the server has no socket to push Bob's messages to.
        bobSocket.send(StandInServer.encrypt("type=login&uid=" + bob.fmiRegId, bob.fmiKey, bob.fmiIv));
        NMemberMessageActivity chat = openChat();

        send(chat, "hello bob");
        // Two frames are expected once the message is sent. The pushed message is the second.
        waitFor(() -> frames.size() == 2);
        // The decrypted text is trimmed before parsing, so trailing whitespace never reaches the
        // JSON parser.
        JsonObject pushed = JsonParser.parseString(StandInServer.decrypt(frames.get(1), bob.fmiKey, bob.fmiIv).trim()).getAsJsonObject();
        assertEquals(alice.fmiRegId, pushed.get("FriendFmiRegID").getAsString());
        assertEquals("hello bob", pushed.get("Content").getAsString());

        // From here Bob blocks Alice. Her next message is still stored but must not be pushed.
        server.store.blocks.put(bob.fmiRegId, new HashSet<>(Set.of(alice.fmiRegId)));
        send(chat, "again");
        // The wait is on the stored message, since no frame is expected. The frame count must
        // still be 2.
        waitFor(() -> server.store.messages.size() == 2);
        assertEquals(2, frames.size());
        bobSocket.closeBlocking();
    }

    /** Bob (an M2 friend under the given real name) gets the amount through the chat's transfer panel. */
    private NMemberMessageActivity transferFromTheChat(String bobsName, String amount) throws Exception {
        // The transfer panel is reached as an M2 friend with the given real name.
        befriend();
        bob.name = bobsName;
        bob.grade = "M2";
        NMemberMessageActivity chat = openChat();
        ((ChatFriendPresenter) chat.presenter).getUserData().setLevel("M2");
        chat.findViewById(R.id.img_bottom_sheet).performClick();
        // The bottom sheet and the transfer panel appear asynchronously, so each button is waited
        // for before it is clicked.
        waitFor(() -> chat.findViewById(R.id.btn_transfer) != null);
        chat.findViewById(R.id.btn_transfer).performClick();
        waitFor(() -> chat.findViewById(R.id.edit_money) != null);
        ((EditText) chat.findViewById(R.id.edit_money)).setText(amount);
        chat.findViewById(R.id.btn_confirm).performClick();
        return chat;
    }

    @Test
    public void aTransferFromTheChatOpensThePaymentFormForTheFriend() throws Exception {
        // The amount is typed with a thousands separator. The payment form must receive 1500.
        NMemberMessageActivity chat = transferFromTheChat("Bob", "1,500");

        Intent toPayment = shadowOf(chat).getNextStartedActivity();
        assertEquals(TransferPaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        TransferInfo info = toPayment.getParcelableExtra("INTENT_TRANSFER_INFO");
        // Name, account (three-digit code followed by number) and amount are checked as one
        // string. For example "Bob " + accountCode + " 1500".
        assertEquals("Bob " + bob.accountCode + " 1500", info.getRecMemName() + " " + info.getRecMemAcc3No() + info.getRecMemAccNo() + " " + info.getPayAmt());
    }

    @Test
    public void aTransferToAFriendWithNoNameGivesUpWithAnError() throws Exception {
        // A friend with an empty real name gets an error toast instead of the payment form.
        NMemberMessageActivity chat = transferFromTheChat("", "100");

        waitFor(() -> "系統異常，無法正常轉帳".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("系統異常，無法正常轉帳", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitingAStrangerFromTheChatSendsTheInvite() throws Exception {
        NMemberMessageActivity chat = openChat();
        Button add = chat.findViewById(R.id.btn_top_left);
        // The left button reads "加入好友" only once the chat knows Bob is not yet a friend.
        waitFor(() -> "加入好友".contentEquals(add.getText()));
        add.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Button right = chat.findViewById(R.id.btn_top_right);
        // After confirming, the right button offers to cancel the invitation. The server then
        // holds Alice's invite to {Bob}.
        waitFor(() -> "取消好友邀請".contentEquals(right.getText()));
        assertEquals(Set.of(bob.fmiRegId), server.store.invites.get(alice.fmiRegId));
    }
}
