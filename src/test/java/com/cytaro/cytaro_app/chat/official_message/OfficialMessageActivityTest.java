package com.cytaro.cytaro_app.chat.official_message;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.db.TalkMessage;
import com.cytaro.cytaro_app.db.User;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.server.StandInServer;

/** Official messages: the stored announcements show under a date row with the channel's title, a tap opens the link; an empty channel says so. */
@RunWith(RobolectricTestRunner.class)
public class OfficialMessageActivityTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the announcement channel (type 99) as the talk tab does, its rows stored as a push leaves them. */
    private OfficialMessageActivity open(TalkMessage... messages) throws Exception {
        // The channel's id goes in the same extra the member chat uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialMessageActivity.class).putExtra("talkRegIdTag", "NEWS99");
        ActivityController<OfficialMessageActivity> c = Robolectric.buildActivity(OfficialMessageActivity.class, intent).create();
        ChatPresenter presenter = (ChatPresenter) c.get().mPresenter;
        signIn(server, presenter, server.store.addMember("alice", "pw"));
        SQLite db = presenter.getDatabase();
        // The channel row (type 99) and its messages are stored before start, so the first load
        // reads them from the local database.
        db.insertUser(new User("NEWS99", "", "", "", 99, "", "", 0, "", "", 1, true, System.currentTimeMillis()), null);
        for (TalkMessage m : messages) db.insertTalkMessage(m, null);
        return c.start().resume().visible().get();
    }

    @Test
    public void announcementsShowAndOpenTheirLink() throws Exception {
        // Timestamped now, so its date row carries the today label checked below.
        OfficialMessageActivity screen = open(new TalkMessage(0, "S1", System.currentTimeMillis(), "系統維護", "https://www.cytaro.example/notice", "公告", "", 0, false, "NEWS99", 99, 1));
        RecyclerView list = screen.findViewById(R.id.rv_message);
        // Two items: one date row, then the announcement.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals("官網公告", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Without measure and layout Robolectric creates no child views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("今日", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        // Child 0 is the date row and child 1 is the announcement.
        list.getChildAt(1).performClick();
        // The tap starts an activity whose data is the message's link.
        assertEquals("https://www.cytaro.example/notice", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyChannelShowsTheEmptyNotice() throws Exception {
        // With no messages the list stays empty and the notice is shown instead.
        View empty = open().findViewById(R.id.tv_empty_alert);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
