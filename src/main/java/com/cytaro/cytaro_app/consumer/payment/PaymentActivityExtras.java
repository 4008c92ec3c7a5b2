/*
 * Reads the payment inputs for a PaymentActivity: three values come from the launch intent's
 * extras and the device id comes from Helper. The logic lives in Companion, and each static method
 * on the outer class passes the call to the single shared companion instance, so both entry points
 * give the same result. Every method first rejects a null activity through
 * Intrinsics.checkParameterIsNotNull.
 */
package com.cytaro.cytaro_app.consumer.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytaro.cytaro_app.library.Helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PaymentActivityExtras {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns null when the intent, its extras or the nested "O2OWebView" bundle is absent, so
         * callers such as BundleFactory must handle null.
         */
        @Nullable
        public final Bundle getWebViewBundle(@NotNull PaymentActivity paymentActivity) {
            Intrinsics.checkParameterIsNotNull(paymentActivity, "activity");
            Intent intent = paymentActivity.getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    return bundle.getBundle("O2OWebView");
                }
            }
            return null;
        }

        /**
         * Falls back to "" at each step: a missing intent, missing extras or missing "type" string
         * all give an empty result and never null.
         */
        @NotNull
        public final String getPaymentType(@NotNull PaymentActivity paymentActivity) {
            String it;
            Intrinsics.checkParameterIsNotNull(paymentActivity, "activity");
            Intent intent = paymentActivity.getIntent();
            if (intent == null) {
                return "";
            }
            Bundle bundle = intent.getExtras();
            return (bundle == null || (it = bundle.getString("type", "")) == null) ? "" : it;
        }

        /**
         * Uses the same fallback chain as getPaymentType but reads the "O2O31QR" key, so an absent
         * code shows up as "" rather than an exception.
         */
        @NotNull
        public final String getQrCodeVal(@NotNull PaymentActivity paymentActivity) {
            String it;
            Intrinsics.checkParameterIsNotNull(paymentActivity, "activity");
            Intent intent = paymentActivity.getIntent();
            if (intent == null) {
                return "";
            }
            Bundle bundle = intent.getExtras();
            return (bundle == null || (it = bundle.getString("O2O31QR", "")) == null) ? "" : it;
        }

        @NotNull
        public final String getDeviceId(@NotNull PaymentActivity paymentActivity) {
            Intrinsics.checkParameterIsNotNull(paymentActivity, "activity");
            String deviceUniqueId = Helper.getDeviceUniqueId((Context) paymentActivity);
            Intrinsics.checkExpressionValueIsNotNull((Object) deviceUniqueId, "Helper.getDeviceUniqueId(activity)");
            return deviceUniqueId;
        }
    }

    /**
     * Static entry points: BundleFactory, DeviceIdFactory and QrCodeFactory call three of these
     * rather than the companion.
     */
    @Nullable
    public static final Bundle getWebViewBundle(@NotNull PaymentActivity paymentActivity) {
        return companion.getWebViewBundle(paymentActivity);
    }

    @NotNull
    public static final String getPaymentType(@NotNull PaymentActivity paymentActivity) {
        return companion.getPaymentType(paymentActivity);
    }

    @NotNull
    public static final String getQrCodeVal(@NotNull PaymentActivity paymentActivity) {
        return companion.getQrCodeVal(paymentActivity);
    }

    @NotNull
    public static final String getDeviceId(@NotNull PaymentActivity paymentActivity) {
        return companion.getDeviceId(paymentActivity);
    }
}
