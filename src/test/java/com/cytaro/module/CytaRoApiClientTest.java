package com.cytaro.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.data.VersionInfo;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** A request is encrypted, answered and decoded into its typed payload: first over HTTP, then over the websocket. */
@RunWith(RobolectricTestRunner.class)
public class CytaRoApiClientTest {
    private final List<Object> payloads = new ArrayList<>();
    private final ApiCallback callback = (ApiCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ApiCallback.class}, (p, m, a) -> {
                if (a == null) return m.getName().equals("hashCode") ? 0 : "cb";
                payloads.add(a[0]);
                return null;
            });

    private VersionInfo queryVersion(CytaRoApiClient client) throws InterruptedException {
        payloads.clear();
        client.queryDeviceInfo(callback);
        for (int i = 0; i < 200 && payloads.size() < 3; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (VersionInfo) payloads.get(2);
    }

    @Test
    public void versionQueryComesBackDecodedOverHttpThenWebsocket() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        try {
            server.setVersion(7, 1);
            CytaRoApiClient client = new CytaRoApiClient(RuntimeEnvironment.getApplication());
            assertEquals(7, queryVersion(client).getVersion());
            assertTrue(client.isConnected());
            server.setVersion(8, 0);
            assertEquals(8, queryVersion(client).getVersion());
        } finally {
            server.stop();
        }
    }
}
