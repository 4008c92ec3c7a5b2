/*
 * Produces eight-digit one-time codes from a device id after correcting the device clock against a
 * rotating list of network time servers. generate posts a RetryOtpTask to a private background
 * handler. Each failed time request goes back through dispatch, which queues another attempt on a
 * later server. After five failed attempts it falls back to a DirectOtpTask that uses the local
 * clock. Codes and errors reach OtpCallback on the main looper, and the rotation position of the
 * last server that answered is kept in timeOffset so later calls start there.
 */
package com.cytaro.cytaro_app.otp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.getotpkey.GetOTPKey;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.cytaro_app.library.SntpClient;

import java.lang.ref.WeakReference;

public final class OtpGenerator implements OtpCallbacks {
    /**
     * Fallback used once the server retries run out: the code comes from the device clock alone,
     * with no network correction.
     */
    public static final class DirectOtpTask implements Runnable {
        public static final Companion COMPANION = new Companion(null);
        private final OtpCallback callback;
        private final String deviceId;
        private final GetOTPKey otpKey = new GetOTPKey();

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public DirectOtpTask(String deviceId, OtpCallback callback) {
            Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            this.deviceId = deviceId;
            this.callback = callback;
        }

        public final OtpCallback getCallback() {
            return this.callback;
        }

        public void run() {
            // Passes the current Unix second minus five, the same shift the retry task applies
            // before adding its server offset.
            int[] codes = this.otpKey.getTOTPwithTIME(this.deviceId, (System.currentTimeMillis() / 1000) - 5);
            final Ref.ObjectRef<String> code = new Ref.ObjectRef<>();
            // Example: a raw code 123456 becomes "00123456"; codes of eight or more digits stay
            // unchanged.
            code.element = String.valueOf(codes[0]);
            // Zeros are prepended until the code has eight digits.
            while (((String) code.element).length() < 8) {
                code.element = "0" + ((String) code.element);
            }
            // Posting to the main looper makes onOtp run on the main thread rather than on the
            // mOTP handler thread this task runs on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    // The reported seconds are 30 minus (codes[1] - 5); for example, codes[1] = 12
                    // reports 23.
                    DirectOtpTask.this.getCallback().onOtp((String) code.element, 30 - (codes[1] - 5));
                }
            });
        }
    }

    /**
     * One attempt to sync with a time server and produce a code; on failure it hands itself back
     * to its owner, which either retries or falls back.
     */
    public static final class RetryOtpTask implements Runnable {
        public static final Companion COMPANION = new Companion(null);
        private final OtpCallback callback;
        private final String deviceId;
        private final int index;
        private final GetOTPKey otpKey = new GetOTPKey();
        /**
         * Taken from the weak reference once, at construction, and then held strongly; it is null
         * only if the generator was already gone, and then failures report ERROR instead of
         * retrying.
         */
        private final OtpGenerator owner;
        /**
         * Attempt number, 0 on the first try; dispatch stops retrying once a failed task has
         * reached 4.
         */
        private int retry;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public RetryOtpTask(int index, String deviceId, OtpCallback callback, WeakReference<OtpGenerator> reference, int retry) {
            Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            Intrinsics.checkParameterIsNotNull(reference, "parent");
            this.index = index;
            this.deviceId = deviceId;
            this.callback = callback;
            this.retry = retry;
            this.owner = (OtpGenerator) reference.get();
        }

        /**
         * When bit 16 of mask is set, the retry argument is ignored and 0 is used; generate and
         * generateFor call it this way.
         */
        public RetryOtpTask(int index, String deviceId, OtpCallback callback, WeakReference reference, int retry, int mask, DefaultConstructorMarker constructorMarker) {
            this(index, deviceId, callback, reference, (mask & 16) != 0 ? 0 : retry);
        }

        public final int getRetry() {
            return this.retry;
        }

        public final OtpCallback getCallback() {
            return this.callback;
        }

        public final String getDeviceId() {
            return this.deviceId;
        }

        public void run() {
            SntpClient ntpClient = new SntpClient();
            // The server rotates modulo 4: with index 2, retries 0 to 4 ask positions 2, 3, 0, 1,
            // 2.
            int timeServer = (this.index + this.retry) % 4;
            String url = OtpGenerator.TIME_SERVERS.getTimeServers()[timeServer];
            Logger.log("mOTP", "mOTP Url is " + url + " , index: " + this.index + ", retry: " + this.retry);
            Handler handler;
            // A false return is treated as a timeout and takes the retry path below.
            if (ntpClient.requestTime(url, 5000)) {
                // Server-minus-device difference in whole seconds, truncated toward zero: a server
                // 3,400 ms ahead gives 3, and one 3,400 ms behind gives -3.
                long offset = (ntpClient.getNtpTime() - System.currentTimeMillis()) / 1000;
                try {
                    int[] codes = this.otpKey.getTOTPwithTIME(this.deviceId, ((System.currentTimeMillis() / 1000) - 5) + offset);
                    final Ref.ObjectRef<String> code = new Ref.ObjectRef<>();
                    code.element = String.valueOf(codes[0]);
                    while (((String) code.element).length() < 8) {
                        code.element = "0" + ((String) code.element);
                    }
                    if (this.owner != null) {
                        // Stores the position that succeeded, unreduced; it is reduced modulo 4
                        // only when a later task picks its server.
                        this.owner.setTimeOffset(this.index + this.retry);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            RetryOtpTask.this.getCallback().onOtp((String) code.element, 30 - (codes[1] - 5));
                        }
                    });
                } catch (Exception e) {
                    // An exception while generating the code is handled like a timeout: retry
                    // through the owner when there is one.
                    Logger.log("mOTP", "mOTP is Failure. \n" + e.getMessage());
                    if (this.owner != null) {
                        this.owner.dispatch(this);
                    } else {
                        handler = new Handler(Looper.getMainLooper());
                        final int second = 0;
                        class FailureNotifier implements Runnable {
                            FailureNotifier() {
                            }

                            public void run() {
                                RetryOtpTask.this.getCallback().onOtp("ERROR", second);
                            }
                        }
                        handler.post(new FailureNotifier());
                    }
                }
            } else {
                Logger.log("mOTP", "mOTP is timeout.");
                if (this.owner != null) {
                    this.owner.dispatch(this);
                } else {
                    // Without an owner there is no retry; the callback gets the text ERROR with 0
                    // seconds on the main thread.
                    handler = new Handler(Looper.getMainLooper());
                    class TimeoutNotifier implements Runnable {
                        TimeoutNotifier() {
                        }

                        public void run() {
                            RetryOtpTask.this.getCallback().onOtp("ERROR", 0);
                        }
                    }
                    handler.post(new TimeoutNotifier());
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String[] getTimeServers() {
            return OtpGenerator.getTimeServers();
        }
    }

    /**
     * Default hosts, used when no override setting is present; their order defines rotation
     * positions 0 to 3.
     */
    private static final String[] TIME_SERVER_HOSTS = new String[]{"time.stdtime.gov.tw", "watch.stdtime.gov.tw", "tick.stdtime.gov.tw", "clock.stdtime.gov.tw"};
    public static final Companion TIME_SERVERS = new Companion(null);
    /**
     * Handler on the private mOTP thread; every task is posted here, so attempts run one at a time
     * and off the main thread.
     */
    private final Handler handler;
    private final String deviceId;
    /**
     * Rotation position of the last successful server, read when each new task is built; it starts
     * at 0.
     */
    private int timeOffset;

    /** The setting cytaro.ntp.hosts (four hosts, comma-separated) replaces the list, so runs and tests ask this machine. */
    public static final String[] getTimeServers() {
        String hosts = System.getProperty("cytaro.ntp.hosts");
        return hosts == null ? TIME_SERVER_HOSTS : hosts.split(",");
    }

    public OtpGenerator(String deviceId) {
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        this.deviceId = deviceId;
        HandlerThread handlerThread = new HandlerThread("mOTP");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public final void setTimeOffset(int i) {
        this.timeOffset = i;
    }

    public void generate(OtpCallback otpCallback) {
        Intrinsics.checkParameterIsNotNull(otpCallback, "callback");
        this.handler.post(new RetryOtpTask(this.timeOffset, this.deviceId, otpCallback, new WeakReference(this), 0, 16, null));
    }

    /**
     * Called by a failed RetryOtpTask. A failure at retry 0 to 3 queues another attempt with retry
     * + 1, and a failure at retry 4 switches to DirectOtpTask, so five server attempts precede the
     * local-clock fallback.
     */
    public final void dispatch(RetryOtpTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.getRetry() >= 4) {
            this.handler.post(new DirectOtpTask(task.getDeviceId(), task.getCallback()));
            return;
        }
        Logger.log("mOTP", "重新取mOTP, 第" + (task.getRetry() + 1) + "次");
        // The next index is read from the current timeOffset, not from the failed task, so a
        // success recorded in between moves where the rotation resumes.
        this.handler.post(new RetryOtpTask(this.timeOffset, task.getDeviceId(), task.getCallback(), new WeakReference(this), task.getRetry() + 1));
    }

    /**
     * Same flow as generate, but content replaces the stored device id as the key input, while
     * this generator's thread and rotation position are still used.
     */
    public void generateFor(String content, OtpCallback otpCallback) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(otpCallback, "callback");
        this.handler.post(new RetryOtpTask(this.timeOffset, content, otpCallback, new WeakReference(this), 0, 16, null));
    }
}
