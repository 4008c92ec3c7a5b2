package com.cytaro.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.VersionInfo;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import standin.server.StandInServer;

/** Requests through the client against the stand-in: decoded replies, error statuses, and unanswered requests. */
@RunWith(RobolectricTestRunner.class)
public class CytaRoApiClientTest {
    private final StandInServer server = new StandInServer();
    private final List<String> calls = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();
    /**
     * Records every callback method and its last argument. Argument-less calls are taken as
     * Object's hashCode or toString, which are not recorded. hashCode must return an int, not a
     * String.
     */
    private final ApiCallback callback = (ApiCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ApiCallback.class}, (p, m, a) -> {
                if (a == null) return m.getName().equals("hashCode") ? 0 : "cb";
                calls.add(m.getName());
                payloads.add(a[a.length - 1]);
                return null;
            });
    private CytaRoApiClient client;
    /** How many requests the stand-in got for a code whose handler gives no reply. */
    private final AtomicInteger seen = new AtomicInteger();
    /** A handler without a reply: the stand-in drops the request unanswered. */
    private final StandInServer.Handler silent = r -> {
        seen.incrementAndGet();
        return null;
    };

    @Before
    public void startServer() throws Exception {
        server.start();
        client = new CytaRoApiClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1200 × 25 ms, about 30 s, then returns without failing.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The payload of the callback's n-th call. */
    private Object await(int n) throws InterruptedException {
        waitFor(() -> payloads.size() >= n);
        return payloads.get(n - 1);
    }

    private VersionInfo queryVersion() throws InterruptedException {
        payloads.clear();
        client.queryDeviceInfo(callback);
        // queryDeviceInfo reaches the callback three times, and the third payload is the version.
        // Clearing payloads first keeps the count at 3 on every call.
        return (VersionInfo) await(3);
    }

    @Test
    public void versionQueryComesBackDecodedOverHttpThenWebsocket() throws Exception {
        server.setVersion(7, 1);
        assertEquals(7, queryVersion().getVersion());
        // Once connected, the second query goes over the websocket.
        assertTrue(client.isConnected());
        server.setVersion(8, 0);
        assertEquals(8, queryVersion().getVersion());
    }

    @Test
    public void errorStatusReachesOnFailure() throws Exception {
        client.loginWithPassword("nobody", "wrong", "device", callback);
        ApiResponse failure = (ApiResponse) await(2);
        assertEquals(List.of("onJson", "onFailure"), calls);
        assertEquals("MEM40019", failure.getStatus());
    }

    @Test
    public void unansweredRequestIsTriedFourTimesThenOfferedForResend() throws Exception {
        // put returns the handler it replaces, which is restored before the resend so the resend
        // gets a reply.
        StandInServer.Handler mem10 = server.codes.put("MEM10", silent);
        client.queryDeviceInfo(callback);
        Runnable resend = (Runnable) await(1);
        assertEquals("onRetry", calls.get(0));
        assertEquals(4, seen.get());
        server.codes.put("MEM10", mem10);
        resend.run();
        // Payloads are not cleared: payload 1 is the resend Runnable, so the resend's third call
        // is payload 4.
        assertTrue(await(4) instanceof VersionInfo);
    }

    /** EXC_03 is in APIS_DONT_RETRY: after the websocket timeout it gets one HTTP try, then the resend offer. */
    @Test
    public void unansweredWebsocketRequestFallsBackToHttpAfter5500ms() throws Exception {
        queryVersion();
        // Must be connected so that the first try goes over the websocket.
        waitFor(client::isConnected);
        calls.clear();
        server.codes.put("EXC3", silent);
        client.transferToMember("token", "1", "2", "data", callback);
        waitFor(() -> seen.get() == 1);
        // One millisecond short of the timeout. The 300 ms sleep gives the client's threads time
        // to send early, which would change seen.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5499));
        Thread.sleep(300);
        assertEquals(1, seen.get());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        waitFor(() -> calls.size() == 1);
        assertEquals(List.of("onRetry"), calls);
        // The second request is the HTTP try.
        assertEquals(2, seen.get());
    }
}
