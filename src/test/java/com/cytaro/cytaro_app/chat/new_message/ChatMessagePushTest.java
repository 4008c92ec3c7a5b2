package com.cytaro.cytaro_app.chat.new_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.data.RegistrationMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;

/** Chat with a friend: a message sent with MSG8 reaches the friend's chat socket, unless the friend blocked the sender. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagePushTest {
    @Test
    public void sentMessageIsPushedToTheFriendsSocket() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            Member alice = server.store.addMember("alice", "pw");
            Member bob = server.store.addMember("bob", "pw");
            List<String> frames = new CopyOnWriteArrayList<>();
            WebSocketClient bobSocket = new WebSocketClient(new URI("ws://127.0.0.1:" + (server.port() + 1) + "/ws")) {
                public void onOpen(ServerHandshake h) { }
                public void onMessage(String text) { frames.add(text); }
                public void onClose(int code, String reason, boolean remote) { }
                public void onError(Exception e) { }
            };
            bobSocket.connectBlocking();
            bobSocket.send(StandInServer.encrypt("type=login&uid=" + bob.fmiRegId, bob.fmiKey, bob.fmiIv));
            String token = server.store.newToken(alice);
            RegistrationMessage[] sent = new RegistrationMessage[1];
            CytaRoApiClient api = new CytaRoApiClient(RuntimeEnvironment.getApplication());
            api.sendMessage(token, alice.fmiRegId, bob.fmiRegId, "hi", "hello bob", "", "", new ApiResponseHandler(null) {
                @Override
                public void onSuccess(RegistrationMessage data) { sent[0] = data; }
            });
            for (int i = 0; i < 200 && (sent[0] == null || frames.size() < 2); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("LOGIN SUCCESS", frames.get(0));
            JsonObject pushed = JsonParser.parseString(StandInServer.decrypt(frames.get(1), bob.fmiKey, bob.fmiIv).trim()).getAsJsonObject();
            assertEquals(alice.fmiRegId, pushed.get("FriendFmiRegID").getAsString());
            assertEquals("hello bob", pushed.get("Content").getAsString());
            assertEquals(pushed.get("MsgSysID").getAsString(), sent[0].getSystemId());

            server.store.blocks.put(bob.fmiRegId, new HashSet<>(List.of(alice.fmiRegId)));
            sent[0] = null;
            api.sendMessage(token, alice.fmiRegId, bob.fmiRegId, "hi", "again", "", "", new ApiResponseHandler(null) {
                @Override
                public void onSuccess(RegistrationMessage data) { sent[0] = data; }
            });
            for (int i = 0; i < 200 && sent[0] == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, server.store.messages.size());
            assertEquals(2, frames.size());
            bobSocket.closeBlocking();
        } finally {
            server.stop();
        }
    }
}
