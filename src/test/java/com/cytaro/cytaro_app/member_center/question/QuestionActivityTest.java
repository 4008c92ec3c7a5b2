package com.cytaro.cytaro_app.member_center.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.Member;
import standin.server.StandInServer;

/** Sending a question (MSG5) from the question screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    private StandInServer server;
    private Member member;
    private QuestionActivity activity;

    @Before
    public void open() throws Exception {
        server = MemberScreens.startServer();
        member = server.store.addMember("ask" + System.nanoTime(), "pw1234");
        activity = Robolectric.setupActivity(QuestionActivity.class);
        // The token goes into the UserData the presenter already holds; the screen is set up
        // before sign-in.
        MemberScreens.signIn(activity.presenter, server.store.newToken(member));
        ((EditText) activity.findViewById(R.id.edit_activity_question_content)).setText("轉帳未入帳");
    }

    @Test
    public void questionReachesTheServer() throws Exception {
        ((CheckBox) activity.findViewById(R.id.ck_time_2)).setChecked(true);
        MemberScreens.click(activity.findViewById(R.id.btn_activity_question_send));
        MemberScreens.waitFor(() -> !member.questions.isEmpty());
        assertEquals("2", member.questions.get(0).get("ContactTime"));
        assertEquals("轉帳未入帳", member.questions.get(0).get("SuggestCotent"));
        // After a successful send, the content box is cleared.
        MemberScreens.waitFor(() -> ((EditText) activity.findViewById(R.id.edit_activity_question_content)).length() == 0);
        assertEquals(0, ((EditText) activity.findViewById(R.id.edit_activity_question_content)).length());
    }

    @Test
    public void withoutContactTimeNothingIsSent() throws Exception {
        MemberScreens.click(activity.findViewById(R.id.btn_activity_question_send));
        // A condition that never holds runs the full wait, giving any send time to arrive before
        // checking that nothing came.
        MemberScreens.waitFor(() -> false);
        assertTrue(member.questions.isEmpty());
    }
}
