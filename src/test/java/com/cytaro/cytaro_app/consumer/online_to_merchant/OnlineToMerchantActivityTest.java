package com.cytaro.cytaro_app.consumer.online_to_merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult.OnlineToMerchantResultActivity;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Member;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** An online order (by its trade number) paid to the merchant from the wallet with the member's payment code. */
@RunWith(RobolectricTestRunner.class)
public class OnlineToMerchantActivityTest {
    private StandInServer server;
    private Member member;
    private O2OCodes.Order order;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        // System properties outlive the test, so this value also stays in place for later tests in
        // the same JVM.
        System.setProperty("cytaro.ntp.hosts", "[,[,[,[");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        member = server.store.addMember("amy01", "pass1234");
        // The member's motpDevice is set to the id AmountFormatter derives for this application,
        // so the server's record and this device carry the same id.
        member.motpDevice = AmountFormatter.getDeviceId(RuntimeEnvironment.getApplication());
        member.storeAmt = 1000;
        UserData u = Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData;
        u.setToken(server.store.newToken(member));
        u.setMemId(member.regId);
        u.setName(member.name);
        u.setAccCode(member.accountCode);
        u.setManager(new AccountBalance(1000, 0, 0, 50000, 0, 50000, 0, 50000, 0, 50000));
        O2OCodes.Merchant shop = new O2OCodes.Merchant();
        shop.merId = "M001";
        shop.name = "茶舖";
        shop.qrCode = "Q001";
        server.store.merchants.put(shop.qrCode, shop);
        order = new O2OCodes.Order();
        order.orderNo = "T0001";
        order.merId = "M001";
        order.member = "amy01";
        order.amount = 300;
        // 300 of the 1000 in storeAmt, leaving 700 after a successful payment.
        server.store.orders.put(order.orderNo, order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the order, confirms the wallet payment and returns the intent of the screen opened next. */
    private Intent payFromWallet() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OnlineToMerchantActivity.class)
                .putExtra("TRADE_NO", "T0001").putExtra("FROM_TYPE", 0);
        OnlineToMerchantActivity a = Robolectric.buildActivity(OnlineToMerchantActivity.class, start).setup().get();
        TextView amount = a.findViewById(R.id.amount);
        MemberSession.waitFor(() -> amount.length() > 0);
        assertEquals("300", amount.getText().toString());
        a.findViewById(R.id.btnCheck).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The payment also runs in the background; the next screen starts only after the server
        // answers.
        MemberSession.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void orderIsPaidFromTheWallet() throws Exception {
        Intent next = payFromWallet();
        assertEquals(OnlineToMerchantResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Success", next.getBundleExtra("bundle").getString("Status"));
        assertEquals("1", order.status);
        // 1000 - 300 = 700.
        assertEquals(700, member.storeAmt);
        OnlineToMerchantResultActivity result = Robolectric.buildActivity(OnlineToMerchantResultActivity.class, next).setup().get();
        assertEquals("茶舖", ((TextView) result.findViewById(R.id.tv_merchant_name)).getText().toString());
    }

    @Test
    public void walletTheServerFindsShortShowsTheFailure() throws Exception {
        // Only the server's balance drops; the app's AccountBalance still holds 1000, so the
        // shortfall is found by the server and not by the screen.
        member.storeAmt = 100;
        Intent next = payFromWallet();
        assertEquals(OnlineToMerchantResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("餘額不足", next.getBundleExtra("bundle").getString("Message"));
        // The order keeps status "0" and no money moves.
        assertEquals("0", order.status);
    }

    /** The installment banks of the merchant's record, by term, on the credit-info screen. */
    @Test
    public void creditInfoListsTheMerchantsInstallmentBanks() throws Exception {
        O2OCodes.Merchant shop = server.store.merchants.get("Q001");
        shop.payWays.put("CREDIT_INST", "1");
        // Six terms with bank 004 each give one row per term, six in all.
        for (String term : new String[] {"3", "6", "12", "18", "24", "30"}) shop.instBanks.put(term, java.util.List.of("004"));
        // Bank names are looked up by code, so 004 shows as this name.
        server.store.cnBankNames.put("004", "臺灣銀行");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OnlineToMerchantActivity.class)
                .putExtra("TRADE_NO", "T0001").putExtra("FROM_TYPE", 0);
        OnlineToMerchantActivity a = Robolectric.buildActivity(OnlineToMerchantActivity.class, start).setup().get();
        TextView amount = a.findViewById(R.id.amount);
        MemberSession.waitFor(() -> amount.length() > 0);
        // Opened only after the amount has loaded, so the merchant's installment data is already
        // known.
        a.openCreditInfo();
        OnlineToMerchantCreditInfoActivity info = Robolectric.buildActivity(OnlineToMerchantCreditInfoActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = info.findViewById(R.id.rvCreditInstallment);
        assertEquals(6, rows.getAdapter().getItemCount());
    }
}
