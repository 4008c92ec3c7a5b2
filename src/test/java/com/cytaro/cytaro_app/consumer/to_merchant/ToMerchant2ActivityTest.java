package com.cytaro.cytaro_app.consumer.to_merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** Paying a merchant's QR code with the wallet: the merchant shows, the amount is confirmed and the till charges the member. */
@RunWith(RobolectricTestRunner.class)
public class ToMerchant2ActivityTest {
    private StandInServer server;
    private Member member;
    private ActivityController<ToMerchant2Activity> screen;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("amy01", "pass1234");
        member.storeAmt = 1000;
        member.motpDevice = AmountFormatter.getDeviceId(RuntimeEnvironment.getApplication());
        O2OCodes.Merchant shop = new O2OCodes.Merchant();
        shop.merId = "M001";
        shop.name = "茶舖";
        shop.qrCode = "Q001";
        // The five days show on screen as "5天後".
        shop.exportDays = 5;
        server.store.merchants.put(shop.qrCode, shop);
        UserData u = Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData;
        u.setToken(server.store.newToken(member));
        u.setMemId(member.regId);
        // Starts from the same 1000 as the server's storeAmt.
        u.setManager(new AccountBalance((int) member.storeAmt, 0, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
        PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
        // The screen picks the merchant by the stored QR id.
        PrefStore.INSTANCE.setO2oMerchantId(shop.qrCode);
    }

    @After
    public void tearDown() {
        screen.pause();
        server.stop();
    }

    /** Opens the payment for the stored merchant QR, enters the amount and confirms it. */
    private ToMerchant2Activity pay(String amount) throws Exception {
        screen = Robolectric.buildActivity(ToMerchant2Activity.class).setup();
        ToMerchant2Activity a = screen.get();
        TextView name = a.findViewById(R.id.tv_merchant_name);
        MemberSession.waitFor(() -> name.length() > 0);
        assertEquals("茶舖", name.getText().toString());
        assertEquals("5天後", ((TextView) a.findViewById(R.id.tv_expire_date)).getText().toString());
        ((EditText) a.findViewById(R.id.edit_amount)).setText(amount);
        a.findViewById(R.id.btn_confirm).performClick();
        // The amount is only sent after the confirm dialog's button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return a;
    }

    @Test
    public void walletPaysTheMerchant() throws Exception {
        ToMerchant2Activity a = pay("150");
        MemberSession.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ToMerchantResultActivity.class.getName(), next.getComponent().getClassName());
        Bundle result = next.getBundleExtra("bundle");
        assertEquals("Success", result.getString("Status"));
        // 1000 - 150 = 850.
        assertEquals(850, member.storeAmt);
    }

    @Test
    public void theTillRefusesWhatTheWalletNoLongerHolds() throws Exception {
        // Only the server's balance drops; the app's AccountBalance still holds 1000, so the till
        // finds the shortfall.
        member.storeAmt = 100;
        pay("150");
        Dialog check = ShadowDialog.getLatestDialog();
        MemberSession.waitFor(() -> ShadowDialog.getLatestDialog() != check);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("餘額不足", message.getText().toString());
        // The refused payment leaves the balance at 100.
        assertEquals(100, member.storeAmt);
    }

    @Test
    public void anOrderFromTheMerchantsAppIsPaid() throws Exception {
        O2OCodes.Order order = new O2OCodes.Order();
        order.orderNo = "T0001";
        order.ptoken = "PT0001";
        order.merId = "M001";
        order.amount = 300;
        server.store.orders.put(order.orderNo, order);
        // The stored merchant QR id is cleared so the screen uses the order number and merchant id
        // stored next instead.
        PrefStore.INSTANCE.clearO2oMerchantId();
        PrefStore.INSTANCE.setNewTaipeiQrcode(order.orderNo);
        PrefStore.INSTANCE.setNewTaipeiMerchantId(order.merId);
        // The entered 300 matches the order amount; 1000 - 300 = 700.
        ToMerchant2Activity a = pay("300");
        MemberSession.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("Success", shadowOf(a).getNextStartedActivity().getBundleExtra("bundle").getString("Status"));
        assertEquals("1", order.status);
        assertEquals(700, member.storeAmt);
    }
}
