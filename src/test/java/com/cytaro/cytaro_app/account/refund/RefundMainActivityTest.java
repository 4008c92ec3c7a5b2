package com.cytaro.cytaro_app.account.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import com.cytaro.cytaro_app.MemberSession;
import com.cytaro.cytaro_app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refund screen shows the refund number (P + trade number) as a barcode. */
@RunWith(RobolectricTestRunner.class)
public class RefundMainActivityTest {
    @Test
    public void showsTheRefundNumberAsABarcode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // TRADE_NO arrives already prefixed: P + T1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundMainActivity.class).putExtra("TRADE_NO", "PT1");
        RefundMainActivity screen = Robolectric.buildActivity(RefundMainActivity.class, intent).setup().get();
        TextView number = screen.findViewById(R.id.tv_content);
        // The number fills in asynchronously, so wait until it is non-empty.
        MemberSession.waitFor(() -> number.getText().length() > 0);
        assertEquals("PT1", number.getText().toString());
        // A drawable being present shows the barcode image was set. Its content is not checked.
        assertNotNull(((ImageView) screen.findViewById(R.id.img_barcode)).getDrawable());
    }
}
