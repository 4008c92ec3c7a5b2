package com.cytaro.cytaro_app.home.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.recyclerview.widget.RecyclerView;
import com.cytaro.cytaro_app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainPartnerActivityTest {
    @Test
    public void partnerScreenShowsTheThreePartnerShops() {
        // the app asks for the phone-state permission at its start; a user grants it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainPartnerActivity activity = Robolectric.buildActivity(MainPartnerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_partner);
        // Rows exist only after layout. A 1080 × 1920 area is tall enough that all three are
        // created, so the child count matches the adapter count.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, list.getChildCount());
    }
}
