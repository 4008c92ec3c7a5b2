/*
 * Supplies the about screen's DeviceChecker as a new DeviceCheckerImpl built from the activity.
 * The static method forwards to the Companion singleton, which rejects a null activity, and each
 * call creates a fresh checker.
 */
package com.cytaro.cytaro_app.member_center.about;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.model.DeviceCheckerImpl;

public abstract class AboutMainActivityModule {
    public static final Companion Companion = new Companion(null);

    public static final DeviceChecker provideCheckModule(AboutMainActivity activity) {
        return Companion.provideCheckModule(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Called by the static Companion field initialiser, which passes a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DeviceChecker provideCheckModule(AboutMainActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new DeviceCheckerImpl(activity);
        }
    }
}
