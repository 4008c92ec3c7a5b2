package com.cytaro.cytaro_app.member_center.security;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Store;

/** Changing the login password (MEM23 PASSWORD) from the security screen's reset page. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    private StandInServer server;
    private Member member;
    private final AtomicInteger replies = new AtomicInteger();

    @Before
    public void start() throws Exception {
        server = MemberScreens.startServer();
        member = server.store.addMember("amy", "old123");
        StandInServer.Handler mem23 = server.codes.get("MEM23");
        server.codes.put("MEM23", r -> {
            StandInServer.Reply reply = mem23.handle(r);
            replies.incrementAndGet();
            return reply;
        });
    }

    private void change(String oldPwd, String newPwd, String again) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra(ResetTypeEnum.TAG, 0);
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        MemberScreens.signIn(activity.presenter, server.store.newToken(member));
        ((EditText) activity.findViewById(R.id.edit_old_pwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.edit_new_pwd)).setText(newPwd);
        ((EditText) activity.findViewById(R.id.edit_new_pwd2)).setText(again);
        MemberScreens.click(activity.findViewById(R.id.btn_confirm));
        MemberScreens.waitFor(() -> replies.get() > 0);
    }

    @Test
    public void newLoginPasswordIsStored() throws Exception {
        change("old123", "new456", "new456");
        assertEquals(Store.sha256("new456"), member.password);
    }
}
