package com.cytaro.cytaro_app.chat.official_message;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.db.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.server.StandInServer;

/** Official messages: the stored announcements show under a date row with the channel's title, and a tap opens the announcement's link. */
@RunWith(RobolectricTestRunner.class)
public class OfficialMessageActivityTest {
    @Test
    public void announcementsShowAndOpenTheirLink() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialMessageActivity.class).putExtra("talkRegIdTag", "NEWS99");
            ActivityController<OfficialMessageActivity> c = Robolectric.buildActivity(OfficialMessageActivity.class, intent).create();
            ChatPresenter presenter = (ChatPresenter) c.get().mPresenter;
            signIn(server, presenter, server.store.addMember("alice", "pw"));
            // As the push of an announcement leaves it: the channel's row and its message.
            SQLite db = presenter.getDatabase();
            long now = System.currentTimeMillis();
            db.insertUser(new User("NEWS99", "", "", "", 99, "", "", 0, "", "", 1, true, now), null);
            db.insertTalkMessage(new TalkMessage(0, "S1", now, "系統維護", "https://www.cytaro.example/notice", "公告", "", 0, false, "NEWS99", 99, 1), null);
            OfficialMessageActivity screen = c.start().resume().visible().get();
            RecyclerView list = screen.findViewById(R.id.rv_message);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

            assertEquals("官網公告", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            assertEquals("今日", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
            list.getChildAt(1).performClick();
            assertEquals("https://www.cytaro.example/notice", shadowOf(screen).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }
}
