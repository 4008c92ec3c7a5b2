package com.cytaro.cytaro_app.gcm;

import static org.junit.Assert.assertEquals;

import com.cytaro.cytaro_app.event.PushInfo;
import com.cytaro.cytaro_app.event.TradePushEvent;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push reaches the app by handing its data to the app's own messaging service, as FCM does. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onPush(PushInfo info) {
        events.add(info);
    }

    @Subscribe
    public void onTrade(TradePushEvent event) {
        events.add(event);
    }

    /**
     * Registered per test and unregistered after, so the default bus does not keep an old instance
     * posting into another test's list.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Arguments alternate key and value. An odd count throws at pairs[i + 1].
     */
    private void push(String... pairs) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm");
        for (int i = 0; i < pairs.length; i += 2) {
            message.addData(pairs[i], pairs[i + 1]);
        }
        // A new service per push, handed the message directly as FCM would.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    @Test
    public void tradePushPostsTheTradeWithTheMembersCards() {
        // The two MemCredit entries give the two items asserted below.
        push("PushType", "TradePush",
                "TradeInfo", "{Email:'M01',Version:'T9',ItemDesc:'120',Amt:'CREDIT',MerchantOrderNo:'20261214',MerchantID:'012',MemID:'gift'}",
                "PaymentType", "{Credit:'1',P2GEAcc:'card',CreditInst:[3,6],CreditInstBank:{'3':['A'],'6':[],'12':[],'18':['KGI'],'24':[],'30':[]}}",
                "MemCredit", "[{CardLastNo:'1234'},{CardLastNo:'9876'}]");
        TradePushEvent event = (TradePushEvent) events.get(0);
        assertEquals("120", event.getTradePush().getTradeInfo().getAmount());
        assertEquals(2, event.getTradePush().getItems().size());
    }

    @Test
    public void logoutAndPasswordPushesAnnounceTheirStateAndAnEmptyMessageIsIgnored() {
        // An empty Msg posts nothing. The later pushes then fill events in order, so index 0 is
        // the logout and 1 the pay-password push.
        push("PushType", "Logout", "Msg", "");
        assertEquals(0, events.size());
        push("PushType", "logout", "Msg", "signed in elsewhere");
        push("PushType", "PayPwd", "Msg", "pay password changed");
        assertEquals(PushInfo.PushState.PUSH_OUT, ((PushInfo) events.get(0)).getState());
        assertEquals(PushInfo.PushState.PUSH_PAY_PWD_OUT, ((PushInfo) events.get(1)).getState());
    }

    @Test
    public void malformedTradePushPostsNothing() {
        // A TradeInfo lacking its fields, with no PaymentType or MemCredit, posts no event and
        // throws nothing out of the service.
        push("PushType", "TradePush", "TradeInfo", "{Email:'M01'}");
        assertEquals(0, events.size());
    }
}
