package com.cytaro.cytaro_app.cooperative_stores;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.member_center.MemberScreens;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import standin.server.StandInServer;

/** The partner stores screen lists the stores of the region and category (MEM35, MEM34). */
@RunWith(RobolectricTestRunner.class)
public class CooperativeStoresMainActivityTest {
    /**
     * The second store shares area 1 but has category 3, while the area's AreaAppCat is 2, so only
     * the first store is expected in the list.
     */
    @Test
    public void storesOfTheRegionAreListed() throws Exception {
        StandInServer server = MemberScreens.startServer();
        server.store.areas.add(Map.of("AreaID", "1", "AreaStr", "台北市", "AreaAppCat", "2"));
        server.store.partnerStores.add(Map.of("Area", "1", "Category", "2", "ShowName", "好咖啡", "Address", "忠孝東路1號", "Tel", "02-1234"));
        server.store.partnerStores.add(Map.of("Area", "1", "Category", "3", "ShowName", "好書店", "Address", "中山路2號", "Tel", "02-5678"));
        ActivityController<CooperativeStoresMainActivity> screen = Robolectric.buildActivity(CooperativeStoresMainActivity.class).create();
        // Sign-in happens after create() and before start(); the list is only awaited after the
        // screen resumes. The nanoTime suffix gives each run its own account name.
        MemberScreens.signIn(screen.get().presenter, server.store.newToken(server.store.addMember("shop" + System.nanoTime(), "pw1234")));
        ListView list = screen.start().resume().get().findViewById(R.id.lv_stores);
        // The list fills asynchronously. The wait ends on any row, so a list with extra rows still
        // fails the count check below.
        MemberScreens.waitFor(() -> list.getCount() > 0);
        assertEquals(1, list.getCount());
        // Each row joins name, address and phone with newlines.
        assertEquals("好咖啡\n忠孝東路1號\n02-1234", list.getItemAtPosition(0));
        assertEquals("台北市", ((TextView) screen.get().findViewById(R.id.tv_region)).getText().toString());
    }
}
