package com.cytaro.cytaro_app.register.clause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.CytaRoApiClient;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;

/** The terms a member is asked to accept at login: texts from MEM11, acceptance sent with MEM24. */
@RunWith(RobolectricTestRunner.class)
public class ClausePresenterImplTest {
    private final StandInServer server = new StandInServer();
    private final List<String> calls = new ArrayList<>();
    private Member member;
    private ClausePresenterImpl presenter;

    @Before
    public void start() throws Exception {
        server.start();
        member = server.store.addMember("tester04", "pass1234");
        // Marked as not having accepted the terms, so acceptance shows as the change from 0 to 1.
        member.statementCheck = 0;
        presenter = new ClausePresenterImpl(ClauseStatus.BOTH, ClauseFrom.LOGIN,
                new CytaRoApiClient(RuntimeEnvironment.getApplication()), server.store.newToken(member));
        presenter.attachView((ClauseContract.ClauseView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ClauseContract.ClauseView.class}, (p, m, a) -> {
                    // Records the method name and only the first argument, e.g. "showClauses
                    // 會員條款..."; later arguments are dropped.
                    calls.add(m.getName() + (a == null ? "" : " " + a[0]));
                    return null;
                }));
        // Each test starts with the terms already loaded and shown.
        waitFor("showClauses");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Prefix match, polled for up to 300 × 20 ms = 6 s; it returns silently on timeout.
     */
    private void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 300 && calls.stream().noneMatch(c -> c.startsWith(call)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void acceptedTermsAreRecordedOnTheServer() throws Exception {
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("showClauses 會員條款")));
        presenter.confirm(true);
        waitFor("finishAccepted");
        assertTrue(calls.contains("finishAccepted"));
        assertEquals(1, member.statementCheck);
    }

    @Test
    public void notTickedIsRefusedWithoutAsking() throws Exception {
        // No wait here: the refusal is checked as soon as confirm returns, and statementCheck must
        // stay 0.
        presenter.confirm(false);
        assertTrue(calls.contains("showMessage9 尚未同意會員條款與隱私權聲明。"));
        assertEquals(0, member.statementCheck);
    }
}
