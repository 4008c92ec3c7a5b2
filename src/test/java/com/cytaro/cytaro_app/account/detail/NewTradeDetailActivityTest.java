/*
 * Opens the trade detail screen under Robolectric with a TradeDetail and a TradeRecord in its
 * intent and checks the trade number and item name it shows. It then taps the history button and
 * builds the history screen from the intent that tap started. historySteps lays the history list
 * out at a fixed size so its rows exist and can be read. The second test scrolls that list so it
 * has to rebind rows. The intent, detail and record builders are public static helpers.
 */
package com.cytaro.cytaro_app.account.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.account.history.TradeHistoryActivity;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A sale's detail, opened as the trade search opens it, shows the trade and leads to its history. */
@RunWith(RobolectricTestRunner.class)
public class NewTradeDetailActivityTest {
    /** The detail and record as the trade search fills them from EXC13/EXC14, with the trade's post data. */
    public static Intent intent(Class<?> screen, TradeFrom from, TradeDetail detail, TradeRecord record) {
        // Granted before the intent is built, so the screens find the phone state permission
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Extras under the keys the detail screen reads: where the trade came from, the detail and
        // the record.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TRADE_FROM_ENUM", from)
                .putExtra("INTENT_TRADE_DETAIL", detail).putExtra("INTENT_TRADE_RECORD", record);
    }

    /**
     * The tradeNo argument is what the screen shows as the trade number, and 紅茶 is shown as the
     * item name, as the first test asserts; the other text fields are empty strings.
     */
    public static TradeDetail detail(String tradeNo) {
        TradeDetail d = new TradeDetail();
        d.setRefundStatus(tradeNo);
        d.setTradeNo("紅茶");
        d.setItemDesc("NT");
        d.setRemark("");
        d.setIpAddress("");
        d.setCardNo("");
        return d;
    }

    /**
     * Each text field is set to an empty string.
     */
    public static TradeRecord record() {
        TradeRecord r = new TradeRecord();
        r.setMemo("");
        r.setReceipt("");
        r.setChannel("");
        r.setPayTime("");
        r.setRoom("");
        r.setOrderStatus("");
        r.setCreateTime("");
        r.setCouponCode("");
        r.setRefundAmount("");
        r.setRefundTime("");
        r.writeToParcel(android.os.Parcel.obtain(), 0);
        return r;
    }

    /** Taps the detail screen's history button: the history screen's steps, laid out on a 480 x 800 screen. */
    private static RecyclerView historySteps(NewTradeDetailActivity screen) {
        // Straight to the @OnClick handler: ButterKnife's click debouncing is static and an earlier test may leave it off.
        screen.onClick(screen.findViewById(R.id.btn_next_history));
        TradeHistoryActivity history = Robolectric.buildActivity(TradeHistoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView steps = history.findViewById(R.id.rv_trade_history);
        // Exact 480 x 800 specs and a layout pass make the list create and bind its visible rows;
        // without them getChildAt returns null.
        steps.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        steps.layout(0, 0, 480, 800);
        return steps;
    }

    @Test
    public void showsTheTradeAndOpensItsHistory() {
        TradeDetail d = detail("T1");
        TradeDetail.History step = new TradeDetail.History();
        // One step, whose text the history row shows in tv_payment_history.
        step.setHistoryStatus("2026-12-01 10:00");
        step.setHistoryTime("付款成功");
        d.setHistories(new ArrayList<>(List.of(step)));
        d.setCustodyRecords(new ArrayList<>());
        NewTradeDetailActivity screen = Robolectric.buildActivity(NewTradeDetailActivity.class,
                intent(NewTradeDetailActivity.class, TradeFrom.SALE, d, record())).setup().get();
        assertEquals("T1", ((TextView) screen.findViewById(R.id.tv_trade_no)).getText().toString());
        assertEquals("紅茶", ((TextView) screen.findViewById(R.id.tv_item_name)).getText().toString());

        RecyclerView steps = historySteps(screen);
        assertEquals("付款成功", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_payment_history)).getText().toString());
    }

    /** A long history scrolled through: a step without a remark shows none, not the remark of a step shown before it. */
    @Test
    public void aStepWithoutARemarkShowsNoneAfterScrolling() {
        TradeDetail d = detail("T1");
        ArrayList<TradeDetail.History> history = new ArrayList<>();
        // Only the first of the eight steps has a remark.
        for (int i = 0; i < 8; i++) {
            TradeDetail.History step = new TradeDetail.History();
            step.setHistoryStatus("2026-12-0" + (i + 1) + " 10:00");
            step.setHistoryTime(i == 0 ? "申請爭議" : "處理中");
            step.setHistoryDesc(i == 0 ? "商品瑕疵" : "");
            history.add(step);
        }
        d.setHistories(history);
        d.setCustodyRecords(new ArrayList<>());
        NewTradeDetailActivity screen = Robolectric.buildActivity(NewTradeDetailActivity.class,
                intent(NewTradeDetailActivity.class, TradeFrom.SALE, d, record())).setup().get();
        RecyclerView steps = historySteps(screen);
        // Row 0 shows its remark.
        assertEquals(View.VISIBLE, steps.getChildAt(0).findViewById(R.id.tv_remark).getVisibility());
        for (int i = 1; i < 8; i++) {
            // Each scroll is followed by a layout pass, so rows brought into view are bound before
            // they are checked.
            steps.scrollBy(0, 800);
            steps.layout(0, 0, 480, 800);
            for (int c = 0; c < steps.getChildCount(); c++) {
                View row = steps.getChildAt(c);
                // Only rows past position 0 are checked, since the first step's remark must stay
                // visible.
                if (steps.getChildAdapterPosition(row) > 0) {
                    assertEquals("step " + steps.getChildAdapterPosition(row), View.GONE, row.findViewById(R.id.tv_remark).getVisibility());
                }
            }
        }
    }
}
