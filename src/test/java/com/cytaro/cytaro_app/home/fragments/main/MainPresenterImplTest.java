package com.cytaro.cytaro_app.home.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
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

/** The main tab's balance: the sum of the two balances SET01 answers, or the server's message. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterImplTest {
    private final List<Object> shown = new ArrayList<>();
    /**
     * Both thread hops run the task at once, so every presenter callback lands in `shown` in call
     * order, on the test thread.
     */
    private final MainContract.MainView view = new MainContract.MainView() {
        public void showBalance(int balance) { shown.add(balance); }
        public void showMessage(String msg) { shown.add(msg); }
        public void runOnMainThread(Runnable r) { r.run(); }
        public void runInBackground(Runnable r) { r.run(); }
        public void showToast(String msg) { }
        public void runDelayed(Runnable r) { }
        public void hideProgress() { }
        public void refreshData() { }
    };
    private StandInServer server;
    private MainPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        UserData user = new UserData("");
        // Stored balances 10 and 20; attaching the view shows their sum at once, 10 + 20 = 30,
        // before any server call.
        user.setManager(new AccountBalance(10, 20, 0, 0, 0, 0, 0, 0, 0, 0));
        presenter = new MainPresenterImpl(user, new CytaRoApiClient(RuntimeEnvironment.getApplication()));
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object refresh(String memId) throws InterruptedException {
        presenter.getUserData().setMemId(memId);
        presenter.refreshBalance();
        // Waits for a second entry after the 30 from attaching: up to 200 turns of 25 ms, about 5
        // s, idling the main looper so posted callbacks run.
        for (int i = 0; i < 200 && shown.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last entry may be a balance or a message. On a timeout it is still the 30 from
        // attaching, and the caller's assertion reports that.
        return shown.get(shown.size() - 1);
    }

    @Test
    public void balanceShowsTheSumOfTheServersBalances() throws Exception {
        Member m = server.store.addMember("carol", "pw");
        m.storeAmt = 500;
        m.accountAmt = 70;
        assertEquals(30, shown.get(0));
        // 500 + 70 = 570, the server's store and account amounts added.
        assertEquals(570, refresh(m.regId));
    }

    @Test
    public void unknownMemberShowsTheServersMessage() throws Exception {
        assertEquals("查無會員資料", refresh("nobody"));
    }
}
