package com.cytaro.cytaro_app.consumer.online_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cytaro.cytaro_app.CytaroApplication;
import org.robolectric.shadows.ShadowToast;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.AppToApp;
import com.cytaro.module.objects.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;
import standin.server.Store;

/** An order handed over by another app (AppToApp, BOQ_04, signature checked) or by deep link (BOQ_02): the member sees what to pay. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaymentActivityTest {
    private StandInServer server;
    /**
     * The order number and amount in tradeInfo match order T0001 of 300 put in the store in setUp,
     * and tradeInfo is what Store.sha256 hashes for a valid signature.
     */
    private final String tradeInfo = "OrderNo=T0001&Amt=300";

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Member m = server.store.addMember("amy01", "pass1234");
        UserData u = Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData;
        u.setToken(server.store.newToken(m));
        u.setMemId(m.regId);
        u.setName(m.name);
        u.setAccCode(m.accountCode);
        u.setManager(new AccountBalance(500, 0, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
        O2OCodes.Merchant shop = new O2OCodes.Merchant();
        shop.merId = "M001";
        shop.name = "茶舖";
        shop.qrCode = "Q001";
        // Merchants are keyed by QR code, but the order refers to the shop by merId, so both must
        // be M001 for the shop name to show.
        server.store.merchants.put(shop.qrCode, shop);
        O2OCodes.Order order = new O2OCodes.Order();
        order.orderNo = "T0001";
        order.merId = "M001";
        // Same account as the member added above.
        order.member = "amy01";
        order.amount = 300;
        order.desc = "奶茶";
        server.store.orders.put(order.orderNo, order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OnlinePaymentActivity open(AppToApp handedOver) throws InterruptedException {
        // The handed-over order is set on the application before the activity is built; null
        // leaves the screen to the deep-link value in PrefStore.
        CytaroApplication.setAppToApp(handedOver);
        OnlinePaymentActivity a = Robolectric.buildActivity(OnlinePaymentActivity.class).setup().get();
        TextView merchant = a.findViewById(R.id.tv_merchant_name);
        // Stops waiting on either outcome, so a refused order returns here rather than running out
        // the wait.
        MemberSession.waitFor(() -> merchant.getText().length() > 0 || a.isFinishing());
        return a;
    }

    private AppToApp fromApp(String tradeSha) {
        // Only the signature differs between tests; merchant id M001 matches the shop in setUp.
        return new AppToApp("com.shop.app", "com.shop.app.Return", tradeInfo, tradeSha, "M001", "1.0");
    }

    @Test
    public void orderOfADeepLinkIsShownToPay() throws Exception {
        // PrefStore is bound to the application before its value is written.
        PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
        PrefStore.INSTANCE.setBoqQrcodeVal("T0001");
        OnlinePaymentActivity a = open(null);
        assertEquals("300", ((TextView) a.findViewById(R.id.tv_item_amt)).getText().toString());
        // The screen empties the stored deep-link value once it has read it.
        assertEquals("", PrefStore.INSTANCE.getBoqQrcodeVal());
    }

    @Test
    public void handedOverOrderIsShownToPay() throws Exception {
        OnlinePaymentActivity a = open(fromApp(Store.sha256(tradeInfo)));
        assertEquals("茶舖", ((TextView) a.findViewById(R.id.tv_merchant_name)).getText().toString());
        assertEquals("奶茶", ((TextView) a.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("300", ((TextView) a.findViewById(R.id.tv_total_pay)).getText().toString());
    }

    @Test
    public void orderWithAWrongSignatureIsRefused() throws Exception {
        // "0000" is not the SHA-256 of tradeInfo, so the screen closes and shows the checksum
        // error toast.
        OnlinePaymentActivity a = open(fromApp("0000"));
        assertTrue(a.isFinishing());
        assertEquals("交易資料檢查碼錯誤", ShadowToast.getTextOfLatestToast());
    }
}
