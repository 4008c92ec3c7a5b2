/*
 * Tests the trade search screen against a local StandInServer. Setup seeds one member with two
 * trades dated 2 and 40 days back, sets that member's session token in the service's user data,
 * and only then opens NewTradeSearchActivity with the CONSUME origin. The date test picks both
 * ends through pick(), and the number tests switch to the second tab and press Enter through
 * searchNumber(). Both kinds of test read the list through firstItemName(), which waits for the
 * asynchronous reply and lays out the list.
 */
package com.cytaro.cytaro_app.account.new_search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import com.google.android.material.tabs.TabLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Trade search (EXC13): payments between two picked dates, or the one with a typed trade number. */
@RunWith(RobolectricTestRunner.class)
public class NewTradeSearchActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server and store.
     */
    private final StandInServer server = new StandInServer();
    private NewTradeSearchActivity screen;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Member m = server.store.addMember("amy", "pw");
        // Two ages put one trade inside and one outside the 10-day range used by the date test;
        // the 40-day trade is reachable only by its number.
        for (int age : new int[] {2, 40}) {
            Trade t = new Trade();
            t.owner = m;
            t.tradeNo = "T" + age;
            t.prodDesc = "paid " + age;
            // The 24L keeps the product in long arithmetic: for age 40 it is 3,456,000,000 ms,
            // which would overflow an int (maximum 2,147,483,647).
            t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(System.currentTimeMillis() - age * 24L * 3600 * 1000);
            server.store.trades.add(t);
        }
        // The token has to be set before the activity is built below, because setup() starts the
        // screen at once.
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData.setToken(server.store.newToken(m));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTradeSearchActivity.class).putExtra(TradeFrom.TAG, TradeFrom.CONSUME);
        screen = Robolectric.buildActivity(NewTradeSearchActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.rv_search);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Clicks a date field, takes the dialog it opened, sets the day and confirms. Calendar.MONTH
     * is zero-based, as updateDate expects.
     */
    private void pick(int id, Calendar day) throws Exception {
        MemberScreens.click(screen.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String firstItemName() throws InterruptedException {
        // The search reply arrives off the main thread, so this polls until the adapter holds
        // rows.
        MemberScreens.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay views out by itself; without measure and layout, getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString();
    }

    @Test
    public void byDateListsThePaymentsOfTheRange() throws Exception {
        Calendar start = Calendar.getInstance();
        // A start 10 days back takes in the 2-day trade (T2) and leaves out the 40-day one (T40).
        start.add(Calendar.DAY_OF_MONTH, -10);
        pick(R.id.tv_start_date, start);
        pick(R.id.tv_end_date, Calendar.getInstance());
        assertEquals("paid 2", firstItemName());
        assertEquals(2, list.getAdapter().getItemCount()); // the payment and the footer
    }

    private void searchNumber(String text) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        EditText number = screen.findViewById(R.id.edit_trade_number);
        number.setText(text);
        // Sends both the down and the up event of Enter, so a listener on either half of the key
        // press sees it.
        number.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        number.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void byNumberListsThatPayment() throws Exception {
        searchNumber("T40");
        assertEquals("paid 40", firstItemName());
        assertEquals("CREDIT", ((TextView) list.getChildAt(0).findViewById(R.id.tv_trade_type)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void byNumberWithoutANumberAsksForOne() {
        // With an empty number, the screen shows a toast asking for one.
        searchNumber("");
        assertEquals("請輸入交易序號", ShadowToast.getTextOfLatestToast());
    }
}
