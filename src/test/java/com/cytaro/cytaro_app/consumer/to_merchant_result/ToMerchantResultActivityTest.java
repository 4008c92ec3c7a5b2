package com.cytaro.cytaro_app.consumer.to_merchant_result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytaro.cytaro_app.R;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.module.objects.O2OMerchantInfo;
import com.cytaro.module.objects.O2OTradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result of paying a merchant's QR code: the paid trade and its refund code, or the failure. */
@RunWith(RobolectricTestRunner.class)
public class ToMerchantResultActivityTest {

    private static ToMerchantResultActivity open(Bundle bundle) {
        // READ_PHONE_STATE is granted before every build, as for the other screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToMerchantResultActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(ToMerchantResultActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paidTradeShowsMerchantAndRefundCode() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("Status", "Success");
        bundle.putParcelable("o2oMerchant", new O2OMerchant("Q001", "1",
                new O2OMerchantInfo("M001", "1", "茶舖", "", "", "", "", "", ""),
                new O2OTradeInfo("M001", "12345678901234567", "150", "", "", "", "", "2026-12-14 10:00", "", "", "", "")));
        ToMerchantResultActivity a = open(bundle);
        assertEquals("付款成功", text(a, R.id.tv_title_success));
        assertEquals("茶舖", text(a, R.id.tv_merchant_name));
        assertEquals("NT $150", text(a, R.id.tv_trade_amt));
        // The refund code is filled in after the click, so the loop waits up to 200 rounds of 25
        // ms, idling the main looper each time.
        a.findViewById(R.id.cl_refund_qrcode).performClick();
        for (int i = 0; i < 200 && ((TextView) a.findViewById(R.id.tv_content)).length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The barcode's container, not the image itself, is checked for visibility.
        assertEquals(View.VISIBLE, ((View) a.findViewById(R.id.img_barcode).getParent()).getVisibility());
        // The refund code is "P" followed by the trade number: "P" + "12345678901234567".
        assertEquals("P12345678901234567", text(a, R.id.tv_content));
    }

    @Test
    public void failedTradeShowsTheReason() {
        Bundle bundle = new Bundle();
        bundle.putString("Status", "Fail");
        bundle.putString("Message", "餘額不足");
        ToMerchantResultActivity a = open(bundle);
        // A "Fail" status shows the fail title and the bundle's Message as the reason.
        assertEquals("付款失敗", text(a, R.id.tv_title_fail));
        assertEquals("餘額不足", text(a, R.id.tv_error_reason));
    }
}
