/*
 * Static entry points that the Dagger factories call, each forwarding to the Companion singleton.
 * provideDeviceId reads an identifier for the given activity through AmountFormatter and rejects
 * null for both the activity and the result. provideCountdown returns a new
 * CountdownControllerImpl on every call.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;
import com.cytaro.cytaro_app.library.AmountFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PresenterInjector {

    public static final Companion Companion = new Companion(null);

    public static final CountdownController provideCountdown() {
        return Companion.provideCountdown();
    }

    public static final String provideDeviceId(NLoginActivity activity) {
        return Companion.provideDeviceId(activity);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * This public constructor takes an unused marker and only runs the private one; it is how
         * the static Companion field gets created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String provideDeviceId(NLoginActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            String deviceId = AmountFormatter.getDeviceUniqueId(activity);
            Intrinsics.checkExpressionValueIsNotNull((Object) deviceId, "Helper.getDeviceUniqueId(activity)");
            return deviceId;
        }

        public final CountdownController provideCountdown() {
            return new CountdownControllerImpl();
        }
    }
}
