/*
 * Static entry for the device id lookup. getDeviceUniqueId forwards to one shared companion
 * instance, which checks the activity for null and passes it to Helper as a Context. It fails with
 * IllegalStateException if Helper returns null.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

import android.content.Context;

import com.cytaro.cytaro_app.library.Helper;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceIdProvider {
    public static final DeviceIdProvider.Companion companion = new DeviceIdProvider.Companion();

    public static final String getDeviceUniqueId(OnlinePaymentActivity activity) {
        return companion.getDeviceUniqueId(activity);
    }

    /**
     * Its constructor is private, so only the enclosing class creates the shared instance.
     */
    public static final class Companion {
        public final String getDeviceUniqueId(OnlinePaymentActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            String deviceId = Helper.getDeviceUniqueId((Context)activity);
            Intrinsics.checkExpressionValueIsNotNull(deviceId, "Helper.getDeviceUniqueId(activity)");
            return deviceId;
        }

        private Companion() {
        }
    }
}
