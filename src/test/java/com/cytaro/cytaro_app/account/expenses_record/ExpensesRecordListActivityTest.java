package com.cytaro.cytaro_app.account.expenses_record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.expenses_record_detail.ExpensesRecordDetailActivity;
import com.cytaro.cytaro_app.gcm.RevocationFCMIntentService;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.Member;
import standin.server.StandInServer;
import standin.server.Trade;

/** Expenses records: the list shows each of the member's payments once (EXC13); a tapped one opens its detail (EXC14). */
@RunWith(RobolectricTestRunner.class)
public class ExpensesRecordListActivityTest {
    private final StandInServer server = new StandInServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tappedPaymentOpensItsDetail() throws Exception {
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Member m = server.store.addMember("amy", "pw");
        Trade t = new Trade();
        t.owner = m;
        t.tradeNo = "T7";
        t.merName = "小店";
        t.prodDesc = "咖啡";
        t.amount = 120;
        t.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(System.currentTimeMillis());
        server.store.trades.add(t);
        // The service is built only to reach its mUserData, the app's shared UserData. The list
        // screen then uses the token set here.
        Robolectric.buildService(RevocationFCMIntentService.class).create().get().mUserData.setToken(server.store.newToken(m));

        ExpensesRecordListActivity list = Robolectric.setupActivity(ExpensesRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_expenses_record);
        // The adapter must already be set once setup returns. waitFor stops silently after about
        // 10 s.
        MemberSession.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        // Laid out so the rows exist as child views.
        rows.layout(0, 0, 480, 1600);
        // A second reply arriving within 300 ms would add the payment again, so the count below
        // checks that it shows only once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount()); // the payment, once
        View row = rows.getChildAt(0);
        assertEquals("咖啡", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("已付款", ((TextView) row.findViewById(R.id.tv_item_status)).getText().toString());
        row.performClick();

        // The tap starts the detail screen through an intent, which is read back here.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ExpensesRecordDetailActivity.class.getName(), opened.getComponent().getClassName());
        ExpensesRecordDetailActivity detail = Robolectric.buildActivity(ExpensesRecordDetailActivity.class, opened).setup().get();
        TextView merchant = detail.findViewById(R.id.tv_merchant_name);
        // The detail fills the merchant name only after its own request (EXC14) returns.
        MemberSession.waitFor(() -> merchant.getText().length() > 0);
        assertEquals("小店", merchant.getText().toString());
        // The amount shows as the bare number, with no NT$ prefix.
        assertEquals("120", ((TextView) detail.findViewById(R.id.tv_item_amt)).getText().toString());
    }
}
