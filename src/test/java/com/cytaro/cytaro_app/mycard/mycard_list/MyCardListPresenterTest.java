package com.cytaro.cytaro_app.mycard.mycard_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import androidx.room.Room;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.data.CardInvoiceInfo;
import com.cytaro.module.objects.UserData;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.MyCardCodes;
import standin.server.StandInServer;

/** The member's cards: the list comes from MPG4, a card's top-up page from MPG3, and storing it there marks it stored. */
@RunWith(RobolectricTestRunner.class)
public class MyCardListPresenterTest {
    /**
     * Each test starts the server itself, so every test must stop it here, including one that
     * failed partway.
     */
    private final StandInServer server = new StandInServer();
    private final List<Object[]> calls = new ArrayList<>();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds the presenter for one member. It gets the member's token and an in-memory Room
     * database, and its view is a proxy that records each call's name and arguments in calls.
     */
    private MyCardListPresenter presenter(Member m) {
        UserData user = new UserData(server.store.newToken(m));
        user.setMemId(m.regId);
        // Room refuses queries on the main thread unless allowed, and the presenter's work is run
        // on the main looper here.
        EzPayDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EzPayDatabase.class).allowMainThreadQueries().build();
        SQLite sqlite = new SQLite(new Handler(Looper.getMainLooper()), db);
        sqlite.recordText(m.regId);
        MyCardListPresenter p = new MyCardListPresenter(user, sqlite, 0,
                new CytaRoApiClient(RuntimeEnvironment.getApplication()));
        p.attachView((MyCardListContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MyCardListContract.View.class}, (x, method, a) -> calls.add(new Object[] {method.getName(), a}) ? null : null));
        return p;
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s, idling the main looper each time. Returns the
     * arguments of the first recorded call with that name, even an old one, so callers clear calls
     * before waiting again.
     */
    private Object[] await(String name) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] c : calls) if (c[0].equals(name)) return (Object[]) c[1];
        }
        throw new AssertionError(name + " never called");
    }

    private MyCardCodes.Card card(Member m) {
        MyCardCodes.Card c = new MyCardCodes.Card();
        c.fields.putAll(Map.of("P2GTradeNo", "P1", "CardID", "C1", "CardStatus", 0, "ItemCode", "I150", "BuyerMemID", m.regId));
        server.store.myCards.add(c);
        return c;
    }

    @Test
    public void cardsListAndTopUpPageStoresTheCard() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        MyCardCodes.Card c = card(m);
        MyCardListPresenter p = presenter(m);
        ArrayList<CardInvoiceInfo> rows = (ArrayList<CardInvoiceInfo>) await("showItems")[0];
        // The list holds the card plus one placeholder row of type 9, the same row that stands
        // alone when there are no cards.
        assertEquals(2, rows.size());
        assertEquals("C1", rows.get(0).getCardId());
        assertEquals(9, rows.get(1).getType());
        p.topUp(rows.get(0));
        String url = (String) await("openWebPage")[0];
        // The store URL is the opened page's URL with the path swapped and a store name added.
        // Fetching it marks the card stored.
        try (InputStream in = new URL(url.replace("/mycard?", "/mycard/store?") + "&StoreName=Game1").openStream()) {
            in.readAllBytes();
        }
        assertEquals(1, c.fields.get("CardStatus"));
        // The stored list shows where and when the card was stored.
        calls.clear();
        // calls was just cleared, so await sees this refresh and the next showItems rather than
        // the earlier ones.
        p.update();
        await("refreshData");
        calls.clear();
        p.setStoredType(1);
        CardInvoiceInfo stored = ((ArrayList<CardInvoiceInfo>) await("showItems")[0]).get(0);
        assertEquals("Game1", stored.getStoreName());
        assertTrue(stored.getStoreDatetime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void noCardsShowsOnlyThePlaceholderWithoutAnError() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        presenter(m);
        ArrayList<CardInvoiceInfo> rows = (ArrayList<CardInvoiceInfo>) await("showItems")[0];
        assertEquals(1, rows.size());
        assertEquals(9, rows.get(0).getType());
        // An empty list is not an error: no message or toast may appear at all.
        for (Object[] call : calls) assertEquals(false, call[0].equals("showMessage") || call[0].equals("showToast"));
    }
}
