package com.cytaro.cytaro_app.consumer.online_to_merchant.OnlineToMerchantResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** An online order that failed: the result screen shows the reason and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class OnlineToMerchantResultActivityTest {

    @Test
    public void failedOrderShowsTheReason() {
        // READ_PHONE_STATE is granted before the activity is built, as for every screen in these
        // tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Bundle bundle = new Bundle();
        bundle.putString("Status", "Fail");
        bundle.putString("Message", "訂單已逾期");
        // With an empty package name and return activity there is no app to go back to, and back
        // only finishes this screen, as asserted below.
        bundle.putString("packageName", "");
        bundle.putString("returnActivity", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineToMerchantResultActivity.class).putExtra("bundle", bundle);
        OnlineToMerchantResultActivity a = Robolectric.buildActivity(OnlineToMerchantResultActivity.class, intent).setup().get();
        assertEquals("訂單已逾期", ((TextView) a.findViewById(R.id.tv_error_reason)).getText().toString());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
