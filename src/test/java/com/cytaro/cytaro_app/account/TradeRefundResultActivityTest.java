package com.cytaro.cytaro_app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A refund's result: the amount and trade number on success, the server's reason otherwise. */
@RunWith(RobolectricTestRunner.class)
public class TradeRefundResultActivityTest {
    /**
     * Builds the Bundle the screen reads under RESULT. Amount and trade number stay fixed; only
     * the status and message change between tests.
     */
    private TradeRefundResultActivity show(String status, String message) {
        // READ_PHONE_STATE is granted before the activity is built, as every screen test here
        // does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Bundle result = new Bundle();
        result.putString("STATUS", status);
        result.putString("AMT", "150");
        result.putString("TRADE_NO", "T7");
        result.putString("MESSAGE", message);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRefundResultActivity.class).putExtra("RESULT", result);
        return Robolectric.buildActivity(TradeRefundResultActivity.class, intent).setup().get();
    }

    @Test
    public void successShowsTheRefundedAmountAndTrade() {
        TradeRefundResultActivity screen = show("SUCCESS", "");
        // AMT "150" is shown with an "NT$" prefix and no space.
        assertEquals("NT$150", ((TextView) screen.findViewById(R.id.tv_refund_amt)).getText().toString());
        assertEquals("T7", ((TextView) screen.findViewById(R.id.tv_trade_no)).getText().toString());
    }

    @Test
    public void failureShowsTheReason() {
        // Any status other than SUCCESS shows MESSAGE in the reason field.
        assertEquals("退款失敗", ((TextView) show("EXC10001", "退款失敗").findViewById(R.id.tv_error_reason)).getText().toString());
    }
}
