/*
 * Reads the reset kind from a ResetPwdActivity's launching intent by converting the int extra
 * keyed by ResetTypeEnum.TAG with fromInt. The static getResetType only forwards to the companion
 * instance.
 */
package com.cytaro.cytaro_app.member_center.security;

import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResetTypeExtractor {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ResetTypeEnum getResetType(ResetPwdActivity activity) {
            Intent intent = activity.getIntent();
            Bundle extras = intent.getExtras();
            // Bundle.getInt yields 0 when the key is absent, which fromInt maps to PASSWORD; a
            // code other than 0 or 1 yields null.
            int intValue = extras.getInt(ResetTypeEnum.TAG);
            ResetTypeEnum fromInt = ResetTypeEnum.fromInt(intValue);
            return fromInt;
        }
    }

    public static final ResetTypeEnum getResetType(ResetPwdActivity activity) {
        return companion.getResetType(activity);
    }
}
