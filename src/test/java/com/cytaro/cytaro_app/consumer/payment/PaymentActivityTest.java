package com.cytaro.cytaro_app.consumer.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.consumer.to_merchant_result.ToMerchantResultActivity;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.scan.ScannerActivity;
import com.cytaro.module.Environment;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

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

/** A merchant's order scanned as an O2OP2GPush code is read, confirmed and paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * The scanned content is also used whole as the order number, so the server can find the order
     * by it.
     */
    private static final String QR = "TzJPUDJHUHVzaCxUMDAwMSxB";
    private StandInServer server;
    private Member member;
    private ActivityController<PaymentActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
        member = server.store.addMember("amy01", "pass1234");
        member.storeAmt = 1000;
        // The member's motpDevice is set to the id AmountFormatter derives for this application,
        // so the server's record and this device carry the same id.
        member.motpDevice = AmountFormatter.getDeviceId(RuntimeEnvironment.getApplication());
        O2OCodes.Merchant shop = new O2OCodes.Merchant();
        shop.merId = "M001";
        shop.name = "茶舖";
        shop.qrCode = "Q001";
        server.store.merchants.put(shop.qrCode, shop);
        O2OCodes.Order order = new O2OCodes.Order();
        order.orderNo = QR;
        order.ptoken = "PT0001";
        order.merId = "M001";
        // Uses the member's account field, so the order belongs to whoever addMember created.
        order.member = member.account;
        order.amount = 300;
        server.store.orders.put(order.orderNo, order);
        UserData u = Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData;
        u.setToken(server.store.newToken(member));
        u.setMemId(member.regId);
        u.setManager(new AccountBalance(1000, 0, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
        PrefStore.INSTANCE.bindContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The screen is paused before the server it talks to is stopped.
        screen.pause();
        server.stop();
    }

    /** Starts the screen as ScannerActivity does for a scanned O2OP2GPush code and confirms the order it shows. */
    private PaymentActivity pay() throws Exception {
        Intent scanned = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.cytaro.cytaro_app.consumer.payment.PaymentActivity")
                .putExtra("type", "A").putExtra("O2O31QR", QR);
        screen = Robolectric.buildActivity(PaymentActivity.class, scanned).setup();
        PaymentActivity a = screen.get();
        TextView name = a.findViewById(R.id.tv_merchant_name);
        MemberSession.waitFor(() -> name.length() > 0);
        assertEquals("茶舖", name.getText().toString());
        assertEquals("300", ((TextView) a.findViewById(R.id.edit_amt)).getText().toString());
        a.findViewById(R.id.btn_submit).performClick();
        // The confirm dialog appears only after submit has been handled, so the test waits for it
        // before clicking.
        MemberSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return a;
    }

    @Test
    public void theScannedOrderIsPaidFromTheWallet() throws Exception {
        PaymentActivity a = pay();
        MemberSession.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ToMerchantResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Success", next.getBundleExtra("bundle").getString("Status"));
        // 1000 - 300 = 700.
        assertEquals(700, member.storeAmt);
    }

    /** A merchant's fixed QR code from the scanner: home opens this screen, the member types the amount and pays it. */
    @Test
    public void aScannedMerchantCodeIsPaidWithTheTypedAmount() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // The MerCode Q001 in the URL matches the shop's qrCode, so the scanner can find the shop.
        scanner.handleResult(new Result(Environment.getQRCodeUrl() + "index?Type=1&MerCode=Q001", null, null, BarcodeFormat.QR_CODE));
        // Runs what the scanner posted before the payment screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        // Built with a plain intent: the merchant comes from what the scanner left behind, not
        // from extras.
        screen = Robolectric.buildActivity(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)).setup();
        PaymentActivity a = screen.get();
        TextView name = a.findViewById(R.id.tv_merchant_name);
        MemberSession.waitFor(() -> name.length() > 0);
        assertEquals("茶舖", name.getText().toString());
        ((EditText) a.findViewById(R.id.edit_amt)).setText("150");
        a.findViewById(R.id.btn_submit).performClick();
        MemberSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        MemberSession.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ToMerchantResultActivity result = Robolectric.buildActivity(ToMerchantResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("NT $150", ((TextView) result.findViewById(R.id.tv_trade_amt)).getText().toString());
        // 1000 - 150 = 850.
        assertEquals(850, member.storeAmt);
    }

    @Test
    public void theServerRefusesWhatTheWalletNoLongerHolds() throws Exception {
        // Only the server's balance drops, so the screen still submits and the server refuses.
        member.storeAmt = 100;
        pay();
        Dialog check = ShadowDialog.getLatestDialog();
        // Waits until a dialog other than the confirm one appears: the server's refusal.
        MemberSession.waitFor(() -> ShadowDialog.getLatestDialog() != check);
        assertEquals("餘額不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The refused payment leaves the balance at 100.
        assertEquals(100, member.storeAmt);
    }
}
