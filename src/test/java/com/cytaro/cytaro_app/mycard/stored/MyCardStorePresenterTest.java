package com.cytaro.cytaro_app.mycard.stored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import androidx.room.Room;
import com.cytaro.cytaro_app.db.EzPayDatabase;
import com.cytaro.cytaro_app.db.MyCardItem2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.module.CytaRoApiClient;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.objects.UserData;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.MyCardCodes;
import standin.server.StandInServer;

/** Buying an item: the store lists the saved items and buying one opens the payment screen with MPG2's trade. */
@RunWith(RobolectricTestRunner.class)
public class MyCardStorePresenterTest {
    private final StandInServer server = new StandInServer();
    private final List<Object[]> calls = new ArrayList<>();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The same polling as the list test: about 5 s in all, returning the first matching call's
     * arguments.
     */
    private Object[] await(String name) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] c : calls) if (c[0].equals(name)) return (Object[]) c[1];
        }
        throw new AssertionError(name + " never called");
    }

    private MyCardStorePresenter presenter(Member m) {
        UserData user = new UserData(server.store.newToken(m));
        user.setMemId(m.regId);
        EzPayDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EzPayDatabase.class).allowMainThreadQueries().build();
        SQLite sqlite = new SQLite(new Handler(Looper.getMainLooper()), db);
        sqlite.recordText(m.regId);
        // The item is saved locally, so showItems lists it whether or not the server still sells
        // it.
        sqlite.insertMyCardItemArray(new MyCardItem2[] {new MyCardItem2(0, "MyCard 150點", "I150", "1", 150, "", "")}, null);
        MyCardStorePresenter p = new MyCardStorePresenter(user, new CytaRoApiClient(RuntimeEnvironment.getApplication()), sqlite);
        p.attachView((MyCardStoreContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MyCardStoreContract.View.class}, (x, method, a) -> calls.add(new Object[] {method.getName(), a}) ? null : null));
        return p;
    }

    @Test
    public void buyingAnItemOpensPaymentWithItsTrade() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        // The item and the seller under MyCardCodes.MERCHANT_ID are registered before buying. The
        // other test registers neither, and buying fails there.
        server.store.myCardItems.put("I150", new MyCardCodes.Item("I150", "MyCard 150點", 150));
        standin.server.O2OCodes.Merchant seller = new standin.server.O2OCodes.Merchant();
        seller.merId = MyCardCodes.MERCHANT_ID;
        server.store.merchants.put(seller.merId, seller);
        MyCardStorePresenter p = presenter(m);
        MyCardItem2[] items = (MyCardItem2[]) await("showItems")[0];
        assertEquals("MyCard 150點", items[0].getName());
        p.purchaseItem(items[0]);
        Object[] opened = await("openPaymentScreen");
        // Argument 0 is the item name and argument 2 the trade. Its amount, 150, is the item's
        // price.
        assertEquals("MyCard 150點", opened[0]);
        assertEquals(150, (int) ((MPG02TradeInfo) opened[2]).getTradeAmount());
        assertEquals(1, server.store.myCardTrades.size());
    }

    @Test
    public void itemNoLongerOnSaleOpensNothing() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        MyCardStorePresenter p = presenter(m);
        // This item exists only in the local database, so the server answers "查無商品資料".
        p.purchaseItem((MyCardItem2) ((Object[]) await("showItems")[0])[0]);
        assertEquals("查無商品資料", await("showMessage")[0]);
        for (Object[] c : calls) assertTrue(!c[0].equals("openPaymentScreen"));
        // A refused purchase must leave no trade on the server.
        assertEquals(0, server.store.myCardTrades.size());
    }
}
