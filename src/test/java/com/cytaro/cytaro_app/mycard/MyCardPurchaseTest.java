/*
 * Walks the item purchase flow through real activities against a local StandInServer. Each screen
 * is built from the Intent the previous one started, which next() collects, so the chain runs in
 * order: main, store, payment, invoice, check. Setup gives amy a balance of 1000, one item priced
 * 150, one love code and the seller merchant, and keys CryptoHelper with amy's regId. After the
 * check screen's confirm, tests look at the server's store (balance, recorded cards, card fields).
 * Other tests check the invoice screen's rules for donation, certificate carriers and a refused
 * payment.
 */
package com.cytaro.cytaro_app.mycard;

import static com.cytaro.cytaro_app.MemberSession.signIn;
import static com.cytaro.cytaro_app.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.module.network.CryptoHelper;
import com.cytaro.cytaro_app.mycard.check.MyCardPaymentCheckActivity;
import com.cytaro.cytaro_app.mycard.donate.LoveCodeActivity;
import com.cytaro.cytaro_app.mycard.invoice.InvoiceMainActivity;
import com.cytaro.cytaro_app.mycard.mycard_info.MyCardInfoActivity;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity;
import com.cytaro.cytaro_app.mycard.payment.MyCardPaymentActivity;
import com.cytaro.cytaro_app.mycard.stored.MyCardStoreActivity;
import com.cytaro.cytaro_app.mycard.web.MyCardWebViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.MyCardCodes;
import standin.server.O2OCodes;
import standin.server.StandInServer;

/** Buying a MyCard item: item list, store, payment tool, invoice with a love code, check screen with the seller; the card is recorded and its detail opens; an ATM order waits. */
@RunWith(RobolectricTestRunner.class)
public class MyCardPurchaseTest {
    private final StandInServer server = new StandInServer();
    private Member amy;

    @Before
    public void start() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        amy = server.store.addMember("amy", "pw");
        // A 150 purchase from 1000 leaves 850; the ATM test and the refused-payment test expect
        // 1000 untouched.
        amy.storeAmt = 1000;
        server.store.myCardItems.put("I150", new MyCardCodes.Item("I150", "MyCard 150點", 150));
        server.store.loveCodes.put("8585", "家扶基金會");
        O2OCodes.Merchant seller = new O2OCodes.Merchant();
        seller.merId = MyCardCodes.MERCHANT_ID;
        seller.name = "MyCard";
        seller.memName = "智冠科技";
        // exportDays 3 is what the check screen shows as "3天後" with the date three days on.
        seller.exportDays = 3;
        seller.payWays.put("VACC", "1");
        // Keyed by merId, the MERCHANT_ID the purchase is made with.
        server.store.merchants.put(seller.merId, seller);
        // The home screen keys the local store to the member before MyCard's item list is saved there.
        CryptoHelper.INSTANCE.initKeys(amy.regId);
    }

    @After
    public void stop() {
        // ButterKnife re-enables clicks from the main looper; left queued, later tests' clicks would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static Intent next(Activity a) throws InterruptedException {
        // peek leaves the intent queued while waiting; get then removes it, so each call to next()
        // returns a started intent only once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void clickFirstRow(Activity a, int list) throws InterruptedException {
        RecyclerView rv = a.findViewById(list);
        // Rows come from an asynchronous reply, so this waits for the first child before clicking
        // it.
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
    }

    /** Main → store → payment (the tool's layout, or the wallet) → invoice screen; returns the invoice screen. */
    private InvoiceMainActivity toInvoice(int... tool) throws Exception {
        MyCardMainActivity main = Robolectric.buildActivity(MyCardMainActivity.class).setup().get();
        main.findViewById(R.id.layout_mycard_store).performClick();
        // The store screen is only created here, so signIn can give its presenter amy's session
        // before start and resume set off its loading.
        ActivityController<MyCardStoreActivity> sc = Robolectric.buildActivity(MyCardStoreActivity.class, next(main)).create();
        signIn(server, sc.get().presenter, amy);
        MyCardStoreActivity store = sc.start().resume().visible().get();
        clickFirstRow(store, R.id.rv_my_card);
        // Idling lets the confirmation dialog opened by the row click show, so getLatestDialog
        // returns it.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_agree)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        MyCardPaymentActivity pay = Robolectric.buildActivity(MyCardPaymentActivity.class, next(store)).setup().get();
        // The single item's price of 150 is shown as NT$150.
        assertEquals("NT$150", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // With no ids the default tool is kept; passing R.id.layout_atm selects ATM before
        // confirming.
        for (int layout : tool) pay.findViewById(layout).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        return Robolectric.buildActivity(InvoiceMainActivity.class, next(pay)).setup().get();
    }

    @Test
    public void buyingAnItemRecordsTheCardWithItsLoveCode() throws Exception {
        InvoiceMainActivity invoice = toInvoice();
        invoice.findViewById(R.id.rb_donate_invoice).performClick();
        invoice.findViewById(R.id.tv_love_code).performClick();
        Intent toLoveCode = next(invoice);
        LoveCodeActivity love = Robolectric.buildActivity(LoveCodeActivity.class, toLoveCode).setup().get();
        RecyclerView codes = love.findViewById(R.id.recyclerview);
        waitFor(() -> codes.getChildCount() > 0);
        // The full count is kept so the cleared search can be compared against it.
        int all = codes.getAdapter().getItemCount();
        // A search that finds nothing, then cleared again: every love code is listed once more.
        ((TextView) love.findViewById(R.id.edit_search)).setText("無此愛心碼");
        assertEquals(0, codes.getAdapter().getItemCount());
        ((TextView) love.findViewById(R.id.edit_search)).setText("");
        assertEquals(all, codes.getAdapter().getItemCount());
        clickFirstRow(love, R.id.recyclerview);
        // Robolectric does not hand a finished activity's result back by itself, so the love-code
        // screen's result code and intent are passed to the invoice screen by hand.
        shadowOf(invoice).receiveResult(toLoveCode, shadowOf(love).getResultCode(), shadowOf(love).getResultIntent());
        // The field shows the code and the name joined by a tab.
        assertEquals("8585\t家扶基金會", ((TextView) invoice.findViewById(R.id.tv_love_code)).getText().toString());
        invoice.findViewById(R.id.btn_confirm_out).performClick();

        MyCardPaymentCheckActivity check = Robolectric.buildActivity(MyCardPaymentCheckActivity.class, next(invoice)).setup().get();
        assertEquals("MyCard 150點", ((TextView) check.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("智冠科技", ((TextView) check.findViewById(R.id.tv_merchant_name)).getText().toString());
        // LocalDate prints as yyyy-MM-dd, so the text is "3天後", a tab, then today's date plus
        // exportDays 3.
        assertEquals("3天後\t" + java.time.LocalDate.now().plusDays(3), ((TextView) check.findViewById(R.id.tv_export_time)).getText().toString());
        check.findViewById(R.id.btn_confirm).performClick();
        View store = check.findViewById(R.id.btn_store);
        // The store button turning visible is the sign that the payment finished; the server
        // checks follow only after it.
        waitFor(() -> store.getVisibility() == View.VISIBLE);
        // 1000 minus the item's 150 gives 850.
        assertEquals(850, amy.storeAmt);
        assertEquals(1, server.store.myCards.size());
        assertEquals("8585", server.store.myCards.get(0).fields.get("LoveCode"));
        // After a successful payment, the check screen sets its result code to 99.
        assertEquals(99, shadowOf(check).getResultCode());

        store.performClick();
        Intent web = next(check);
        assertEquals(MyCardWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen's address is built from the server's port and the CardID recorded for the
        // new card.
        assertEquals("http://127.0.0.1:" + server.port() + "/mycard?CardID=" + server.store.myCards.get(0).fields.get("CardID"),
                web.getStringExtra("MYCARD_URL"));

        // The donated card's detail opens from the member's cards and shows the member's own fields.
        MyCardListActivity cards = Robolectric.buildActivity(MyCardListActivity.class).setup().get();
        clickFirstRow(cards, R.id.rv_mycard_point);
        // The second option in the row's list dialog opens the card's detail.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MyCardInfoActivity info = Robolectric.buildActivity(MyCardInfoActivity.class, next(cards)).setup().get();
        // The buyer name is shown masked: "amy" becomes "a○y", with its middle letter replaced.
        assertEquals("a○y", ((TextView) info.findViewById(R.id.tv_mycard_buyername)).getText().toString());
        assertEquals("8585(家扶基金會)", ((TextView) info.findViewById(R.id.tv_invoice_lovecode)).getText().toString());
    }

    @Test
    public void anAtmOrderWaitsForItsPaymentWithoutACard() throws Exception {
        InvoiceMainActivity invoice = toInvoice(R.id.layout_atm);
        invoice.findViewById(R.id.rb_digit_invoice).performClick();
        invoice.findViewById(R.id.rb_phone_carrier).performClick();
        ((TextView) invoice.findViewById(R.id.edit_phone_carrier)).setText("/ABC1234");
        // Idling lets ButterKnife re-enable clicks, otherwise the confirm click below would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        invoice.findViewById(R.id.btn_confirm_out).performClick();
        MyCardPaymentCheckActivity check = Robolectric.buildActivity(MyCardPaymentCheckActivity.class, next(invoice)).setup().get();
        assertEquals("ATM", ((TextView) check.findViewById(R.id.tv_payment_tool)).getText().toString());
        check.findViewById(R.id.btn_confirm).performClick();
        View store = check.findViewById(R.id.btn_store);
        waitFor(() -> store.getVisibility() == View.VISIBLE);
        // An ATM order records no card and takes nothing from the balance until it is paid.
        assertEquals(0, server.store.myCards.size());
        assertEquals(1000, amy.storeAmt);
    }

    @Test
    public void aCertificateCarrierIsSavedByItsOwnBox() throws Exception {
        InvoiceMainActivity invoice = toInvoice();
        invoice.findViewById(R.id.rb_digit_invoice).performClick();
        invoice.findViewById(R.id.rb_certificate_carrier).performClick();
        ((TextView) invoice.findViewById(R.id.edit_certificate_carrier)).setText("AB12345678901234");
        ((CheckBox) invoice.findViewById(R.id.chk_phone_carrier)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        invoice.findViewById(R.id.btn_confirm_out).performClick();
        // The started intent is only consumed here; what matters is that the confirm click saved
        // the carrier.
        next(invoice);
        // A new invoice screen built from the same intent must show the saved certificate carrier
        // again.
        InvoiceMainActivity again = Robolectric.buildActivity(InvoiceMainActivity.class, invoice.getIntent()).setup().get();
        assertEquals("AB12345678901234", ((TextView) again.findViewById(R.id.edit_certificate_carrier)).getText().toString());
    }

    @Test
    public void donatingWithoutALoveCodeStaysOnTheInvoice() throws Exception {
        InvoiceMainActivity invoice = toInvoice();
        invoice.findViewById(R.id.rb_donate_invoice).performClick();
        invoice.findViewById(R.id.btn_confirm_out).performClick();
        assertEquals("請選擇愛心碼。", ShadowToast.getTextOfLatestToast());
        // The missing love code stops the flow on the invoice screen, so no next screen is
        // started.
        assertNull(shadowOf(invoice).getNextStartedActivity());
    }

    @Test
    public void aPaymentTheServerRefusesRecordsNoCard() throws Exception {
        InvoiceMainActivity invoice = toInvoice();
        invoice.findViewById(R.id.rb_normal_invoice).performClick();
        View city = invoice.findViewById(R.id.tv_city);
        // Clicks the city field again and again until a list dialog appears; performClick returns
        // true only when a listener took the click.
        waitFor(() -> city.performClick() && ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        invoice.findViewById(R.id.tv_town).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The first city and its first town give "中正區(100)".
        assertEquals("中正區(100)", ((TextView) invoice.findViewById(R.id.tv_town)).getText().toString());
        ((TextView) invoice.findViewById(R.id.edit_address)).setText("中正路1號");
        shadowOf(Looper.getMainLooper()).idle();
        invoice.findViewById(R.id.btn_confirm_out).performClick();
        MyCardPaymentCheckActivity check = Robolectric.buildActivity(MyCardPaymentCheckActivity.class, next(invoice)).setup().get();
        // Clearing the server's trades leaves the confirm without a trade to find, so the server
        // refuses it.
        server.store.myCardTrades.clear();
        check.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "查無交易資料".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("查無交易資料", ShadowToast.getTextOfLatestToast());
        // On refusal the store button stays hidden, no card is recorded and the balance stays at
        // 1000.
        assertEquals(View.GONE, check.findViewById(R.id.btn_store).getVisibility());
        assertEquals(0, server.store.myCards.size());
        assertEquals(1000, amy.storeAmt);
    }
}
