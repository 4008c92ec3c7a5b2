package com.cytaro.cytaro_app.payment;

import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.event.TradePushEvent;
import com.cytaro.cytaro_app.gcm.MyFirebaseMessagingService;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.TradePush;
import com.google.firebase.messaging.RemoteMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** A pushed trade opens the payment screen as HomeActivity opens it; the wallet pays it on the server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMainActivityTest {
    private StandInServer server;
    private Member member;
    private O2OCodes.Order order;
    private TradePush push;

    /**
     * Catches the TradePushEvent that the push handler posts, so open() can pass its TradePush on.
     */
    @Subscribe
    public void onTrade(TradePushEvent event) {
        push = event.getTradePush();
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("amy01", "pass1234");
        O2OCodes.Merchant shop = new O2OCodes.Merchant();
        shop.merId = "M001";
        shop.name = "茶舖";
        server.store.merchants.put("Q001", shop);
        order = new O2OCodes.Order();
        order.orderNo = "T0001";
        order.merId = "M001";
        order.member = "amy01";
        order.amount = 1200;
        server.store.orders.put(order.orderNo, order);
        EventBus.getDefault().register(this);
        // The product name 奶茶 and the price 1200 asserted below come from this TradeInfo, under
        // these keys.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm").addData("PushType", "TradePush")
                .addData("TradeInfo", "{Email:'M001',Version:'T0001',ItemDesc:'1200',Amt:'',MerchantOrderNo:'',MerchantID:'',MemID:'奶茶'}")
                .addData("PaymentType", "{Credit:'1',P2GEAcc:'1',CreditInst:[3],CreditInstBank:{'3':[],'6':[],'12':[],'18':[],'24':[],'30':[]}}")
                .addData("MemCredit", "[{CardLastNo:'1234',CardBankCode:'KGI'},{CardLastNo:'9876',CardBankCode:'KGI'}]");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Registration covers only this call, so the event posted while handling the message is
        // caught.
        service.onMessageReceived(message.build());
        EventBus.getDefault().unregister(this);
        // The token and balance are set through the service's mUserData after the push has been
        // handled.
        service.mUserData.setToken(server.store.newToken(member));
        service.mUserData.setManager(new AccountBalance(1000, 500, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PaymentMainActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentMainActivity.class);
        i.putExtra("INTENT_TRADE_PUSH", push);
        return Robolectric.buildActivity(PaymentMainActivity.class, i).setup().get();
    }

    @Test
    public void walletPaysThePushedTrade() throws Exception {
        member.storeAmt = 1500;
        PaymentMainActivity a = open();
        assertEquals("奶茶", ((TextView) a.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("NT$1,200", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("NT$1,500", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
        a.findViewById(R.id.img_credit_card).performClick();
        // Two cards in MemCredit give three pager pages.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        a.findViewById(R.id.img_cytaro).performClick();
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("茶舖 NT$1,200", ShadowToast.getTextOfLatestToast());
        assertEquals("1", order.status);
        // 1500 − 1200 leaves 300 in the wallet, and the order status becomes "1".
        assertEquals(300, member.storeAmt);
    }

    @Test
    public void shortWalletIsRefusedAndTheTradeStaysOpen() throws Exception {
        member.storeAmt = 100;
        // 100 is below the 1200 price. The payment is refused, and the order keeps status "0".
        open().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("餘額不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order.status);
    }
}
