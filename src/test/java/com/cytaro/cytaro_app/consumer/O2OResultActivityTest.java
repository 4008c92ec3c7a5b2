package com.cytaro.cytaro_app.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.event.O2OResultEvent;
import com.cytaro.cytaro_app.objects.O2OResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result of a pushed O2O trade, as the push event opens it. */
@RunWith(RobolectricTestRunner.class)
public class O2OResultActivityTest {

    /**
     * setup() runs the whole lifecycle, so the screen is drawn from the "o2o_result" extra before
     * any assertion.
     */
    private static O2OResultActivity open(String status) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        O2OResult result = new O2OResult();
        result.setStatus(status);
        result.setMessage("餘額不足");
        result.setTradeRltKind("1");
        result.setMerName("茶舖");
        result.setTradeAmt("150");
        result.setPaymentType("CREDIT");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), O2OResultActivity.class);
        intent.putExtra("o2o_result", result);
        return Robolectric.buildActivity(O2OResultActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void successShowsThePayment() {
        O2OResultActivity a = open("SUCCESS");
        assertEquals("付款成功", text(a, R.id.success));
        assertEquals("茶舖", text(a, R.id.tv_merchant_name));
        // Amount "150" shows as "NT $150", and payment type "CREDIT" shows as "信用卡".
        assertEquals("NT $150", text(a, R.id.tv_trade_amt));
        assertEquals("信用卡", text(a, R.id.tv_payment_type));
        a.findViewById(R.id.btn_back).performClick();
        // The back button must finish the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void failShowsTheReason() {
        O2OResultActivity a = open("FAIL");
        assertEquals("付款失敗", text(a, R.id.fail));
        assertEquals("餘額不足", text(a, R.id.tv_error_reason));
    }

    @Test
    public void laterFailResultReplacesTheSuccess() {
        O2OResultActivity a = open("SUCCESS");
        O2OResult fail = new O2OResult();
        fail.setStatus("FAIL");
        fail.setMessage("餘額不足");
        fail.setTradeRltKind("1");
        // The FAIL result is posted on the default EventBus to the screen already showing SUCCESS.
        EventBus.getDefault().post(new O2OResultEvent(fail));

        // isShown also checks the parents, so the fail view must be visible on screen, not only
        // set visible.
        assertTrue(a.findViewById(R.id.fail).isShown());
        assertFalse(a.findViewById(R.id.success).isShown());
    }
}
