package com.cytaro.cytaro_app.member_center;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import com.cytaro.module.objects.UserData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The profile screen shows the signed-in member's data, masked, with the level in words. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest {
    @Test
    public void profileShowsTheMembersData() throws Exception {
        MemberScreens.startServer();
        // The screen is only created here, so the member data is set before start and resume fill
        // the views.
        ActivityController<MemberInfoActivity> screen = Robolectric.buildActivity(MemberInfoActivity.class).create();
        UserData user = MemberScreens.userData(screen.get().presenter);
        user.setMemId("M0001");
        user.setName("王小明");
        // Level "M2" is shown as 二類會員.
        user.setLevel("M2");
        user.setEmail("amy@mail.example");
        MemberInfoActivity activity = screen.start().resume().get();
        assertEquals("M0001", ((TextView) activity.findViewById(R.id.tv_member_no)).getText().toString());
        assertEquals("二類會員", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        // The name keeps its first and last characters, like mask(1, 1, …, "○").
        assertEquals("王○明", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }
}
