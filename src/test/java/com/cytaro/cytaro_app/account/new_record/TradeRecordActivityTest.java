/*
 * Opens the trade records screen under Robolectric with a TradeFrom kind and period "3" in its
 * intent, against a StandInServer whose store each test fills with trades. open signs the
 * three-month page's presenter in between create and start, so the page loads the member's
 * records. shown waits for the page's list to get an adapter and lays it out so its rows can be
 * read. tapFirstPayment is public and returns the intent that tapping the first payment row
 * starts. A third test recreates the screen and checks which fragment class comes back under tag
 * "3".
 */
package com.cytaro.cytaro_app.account.new_record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_record.fragments.TradeRecordFragment;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Trade records (EXC13): the screen opens on the asked period's page, and the period buttons switch pages. */
@RunWith(RobolectricTestRunner.class)
public class TradeRecordActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    private static RecyclerView shown(TradeRecordFragment page) throws InterruptedException {
        // Waits until the page has a view and its list has an adapter, meaning the records have
        // arrived.
        MemberSession.waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Measured with unspecified specs (0) and laid out 480 x 1600, so rows are created and
        // getChildAt can return them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The member's records of the given kind, opened on the three-month page as home opens them. */
    private static ActivityController<TradeRecordActivity> open(StandInServer server, Member m, TradeFrom from) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecordActivity.class)
                .putExtra(TradeFrom.TAG, from).putExtra("PERIOD_TIME", "3");
        // Only created here, so sign-in happens before the screen is started, resumed and made
        // visible.
        ActivityController<TradeRecordActivity> screen = Robolectric.buildActivity(TradeRecordActivity.class, intent).create();
        MemberScreens.signIn(screen.get().seasonFragment.getPresenter(), server.store.newToken(m));
        screen.start().resume().visible();
        return screen;
    }

    /** The member's payment records, opened on the three-month page as home opens them, with its first row tapped: the screen that starts. */
    public static Intent tapFirstPayment(StandInServer server, Member m) throws Exception {
        ActivityController<TradeRecordActivity> screen = open(server, m, TradeFrom.CONSUME);
        shown(screen.get().seasonFragment).getChildAt(0).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below can still return it.
        MemberSession.waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void threeMonthPageThenWeekPageListThePaymentsOfTheirPeriod() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        // Payments 1, 20, 60 and 200 days old; the three-month page lists the first three and the
        // week page only the one-day payment.
        for (long age : new long[] {1, 20, 60, 200}) {
            Trade t = new Trade();
            t.owner = m;
            t.tradeNo = "T" + age;
            t.prodDesc = "paid " + age;
            // 24L makes the product a long: 200 days is 17,280,000,000 ms, beyond the int range.
            t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date(System.currentTimeMillis() - age * 24L * 3600 * 1000));
            server.store.trades.add(t);
        }
        ActivityController<TradeRecordActivity> screen = open(server, m, TradeFrom.CONSUME);

        RecyclerView season = shown(screen.get().seasonFragment);
        assertEquals(4, season.getAdapter().getItemCount()); // three payments and the footer
        // The one-day payment is the top row.
        assertEquals("paid 1", ((TextView) season.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());

        // The week button switches to weekFragment, which lists the one-day payment and the
        // footer.
        screen.get().findViewById(R.id.rb_week).performClick();
        RecyclerView week = shown(screen.get().weekFragment);
        assertEquals(2, week.getAdapter().getItemCount());
    }

    @Test
    public void unpaidAtmRecordsListTheTradesStillToBePaid() throws Exception {
        server.start();
        Member m = server.store.addMember("amy", "pw");
        for (String status : new String[] {"1", "2"}) {
            Trade t = new Trade();
            t.owner = m;
            t.tradeNo = "T" + status;
            // Status 2 is an unpaid VACC trade and status 1 a paid CREDIT one; only the unpaid one
            // belongs in the unpaid ATM list.
            t.paymentType = "2".equals(status) ? "VACC" : "CREDIT";
            t.paymentStatus = status;
            t.prodDesc = "2".equals(status) ? "unpaid" : "paid";
            t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(new Date());
            server.store.trades.add(t);
        }
        ActivityController<TradeRecordActivity> screen = open(server, m, TradeFrom.NOT_PAY_ATM);

        RecyclerView season = shown(screen.get().seasonFragment);
        assertEquals(2, season.getAdapter().getItemCount()); // the unpaid trade and the footer
        assertEquals("unpaid", ((TextView) season.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void theRecordsScreenComesBackAfterBeingRecreated() throws Exception {
        server.start();
        ActivityController<TradeRecordActivity> screen = open(server, server.store.addMember("amy", "pw"), TradeFrom.CONSUME);
        screen.recreate(); // as after a rotation: the shown page is rebuilt from its saved state
        // The fragment under tag "3" must again be the store3 RecordFragment.
        assertEquals(com.cytaro.cytaro_app.account.new_record.fragments.store3.RecordFragment.class,
                screen.get().getSupportFragmentManager().findFragmentByTag("3").getClass());
    }
}
