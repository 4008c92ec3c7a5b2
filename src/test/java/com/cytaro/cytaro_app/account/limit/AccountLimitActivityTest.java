package com.cytaro.cytaro_app.account.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;

/** Account limits: the screen asks the server (EXC17) and draws the member level's gauges. */
@RunWith(RobolectricTestRunner.class)
public class AccountLimitActivityTest {
    private final StandInServer server = new StandInServer();
    private final List<String> shown = new ArrayList<>();

    @After
    public void stop() {
        server.stop();
    }

    private AccountLimitContract.AccountLimitView view() {
        // Implements AsyncView too, so the presenter's progress calls are recorded alongside the
        // contract's calls.
        return (AccountLimitContract.AccountLimitView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AccountLimitContract.AccountLimitView.class, AsyncView.class},
                (p, m, a) -> shown.add(m.getName() + (a == null ? "" : Arrays.toString(a))) ? null : null);
    }

    /**
     * The token is used as given, whether or not the store issued it. The method waits for the
     * first recorded call whose text starts with last.
     */
    private UserData start(String level, String token, String last) throws Exception {
        server.start();
        UserData user = new UserData(token);
        user.setLevel(level);
        new AccountLimitPresenterImpl(user, new CytaRoApiClient(RuntimeEnvironment.getApplication())).attachView(view());
        for (int i = 0; i < 200 && shown.stream().noneMatch(s -> s.startsWith(last)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return user;
    }

    /** Opens the limit screen for the member at the level a login leaves; answers the screen once its first gauge shows. */
    private AccountLimitActivity openScreen(Member m, String level) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<AccountLimitActivity> screen = Robolectric.buildActivity(AccountLimitActivity.class).create();
        // The presenter's own UserData is changed before start, so the first EXC17 request already
        // sees the token and level.
        UserData user = ((AccountLimitPresenterImpl) screen.get().presenter).getUserData();
        user.setToken(server.store.newToken(m));
        user.setLevel(level);
        screen.start().resume();
        // The gauges appear only after the reply, so findViewById returns null until then.
        for (int i = 0; i < 200 && screen.get().findViewById(R.id.tv_wave_1) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.get();
    }

    @Test
    public void m2MemberSeesUsageAgainstLimitsOnTheLimitScreen() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        m.usedPay = 1200;
        m.usedIncome = 300;
        m.limitIncome = 30000;
        AccountLimitActivity screen = openScreen(m, "M2");
        // Shown with thousands separators. The 50,000 limit is not set on the member here, while
        // limitIncome 30,000 is.
        assertEquals("1,200/50,000", ((TextView) screen.findViewById(R.id.tv_wave_1)).getText().toString());
        assertEquals("300/30,000", ((TextView) screen.findViewById(R.id.tv_wave_2)).getText().toString());
    }

    @Test
    public void newMemberSeesTheGaugeOfItsGrade() throws Exception {
        server.start();
        Member m = server.store.addMember("ben", "pw");
        m.usedIncome = 300;
        m.usedTransferIncome = 200;
        // The level as a login leaves it: the member's VMS_GRADE.
        AccountLimitActivity screen = openScreen(m, m.grade);
        // 500 = usedIncome 300 + usedTransferIncome 200.
        assertEquals("500/50,000", ((TextView) screen.findViewById(R.id.tv_wave_1)).getText().toString());
        // This grade draws only one gauge.
        assertNull(screen.findViewById(R.id.tv_wave_2));
    }

    @Test
    public void expiredTokenShowsTheServerMessageAndNoGauge() throws Exception {
        // "stale" is not a token the store issued, so the server refuses the request.
        start("M1", "stale", "showMessage");
        // The full list of calls, in order: progress hidden, data refreshed, then the server's
        // message, with no gauge drawn.
        assertEquals(List.of("hideProgress", "refreshData", "showMessage[登入逾時，請重新登入]"), shown);
    }
}
