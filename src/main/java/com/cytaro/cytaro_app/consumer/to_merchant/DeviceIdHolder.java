/*
 * Turns a ToMerchant2Activity into the device's unique id string by passing the activity, as a
 * Context, to Helper.getDeviceUniqueId. The static method forwards to the single Companion
 * instance. Companion rejects a null activity, and a null id from Helper, with Kotlin intrinsic
 * checks that throw before anything is returned.
 */
package com.cytaro.cytaro_app.consumer.to_merchant;

import android.content.Context;

import com.cytaro.cytaro_app.library.Helper;

/**
 * Provides the device's unique id for injection.
 */
public abstract class DeviceIdHolder {

    public static final DeviceIdCompanion Companion = new DeviceIdCompanion(null);

    public static final String getDeviceUniqueId(ToMerchant2Activity activity) {
        return Companion.getDeviceUniqueId(activity);
    }

    public static final class DeviceIdCompanion {
        private DeviceIdCompanion() {
        }

        public DeviceIdCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getDeviceUniqueId(ToMerchant2Activity activity) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
            String deviceId = Helper.getDeviceUniqueId((Context) activity);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(deviceId, "Helper.getDeviceUniqueId(activity)");
            return deviceId;
        }
    }
}
