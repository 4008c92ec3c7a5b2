/*
 * Supplies the verification screen's dependencies: a countdown controller, VerifyData built from a
 * token, the VerifyType and token read from the activity's launch Intent, and a fixed step count
 * of 1. Each static method forwards to the single companion instance, which holds the logic. The
 * factory classes in this package call the static forms.
 */
package com.cytaro.cytaro_app.verify;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;

public abstract class VerifyModule {

    public static final VerifyModuleCompanion companion = new VerifyModuleCompanion(null);

    public static final CountdownController provideVerifyService() {
        return companion.provideVerifyService();
    }

    public static final VerifyData provideVerifyData(String token) {
        return companion.provideVerifyData(token);
    }

    public static final VerifyType provideVerifyType(VerifyMainActivity verifyMainActivity) {
        return companion.provideVerifyType(verifyMainActivity);
    }

    public static final int provideStepCount() {
        return companion.provideStepCount();
    }

    public static final String provideToken(VerifyMainActivity verifyMainActivity) {
        return companion.provideToken(verifyMainActivity);
    }

    public static final class VerifyModuleCompanion {

        public final CountdownController provideVerifyService() {
            // Builds a new CountdownControllerImpl on every call, and nothing here keeps a shared
            // instance.
            return (CountdownController) new CountdownControllerImpl();
        }

        public final VerifyData provideVerifyData(String token) {
            Intrinsics.checkParameterIsNotNull(token, "token");
            // Mask 3 sets bits 1 and 2, so email and phone start empty while data and token both
            // hold the given token.
            return new VerifyData(null, null, token, token, 3, null);
        }

        public final VerifyType provideVerifyType(VerifyMainActivity verifyMainActivity) {
            Intrinsics.checkParameterIsNotNull(verifyMainActivity, "activity");
            // A missing VERIFY_TYPE extra reads as 0. If fromInt returns null, the expression
            // check throws.
            VerifyType verifyType = VerifyType.fromInt(verifyMainActivity.getIntent().getIntExtra("VERIFY_TYPE", 0));
            Intrinsics.checkExpressionValueIsNotNull(verifyType, "VerifyType.fromInt(activ…tExtra(\"VERIFY_TYPE\", 0))");
            return verifyType;
        }

        public final int provideStepCount() {
            return 1;
        }

        public final String provideToken(VerifyMainActivity verifyMainActivity) {
            Intrinsics.checkParameterIsNotNull(verifyMainActivity, "activity");
            // A missing "TOKEN" extra fails here.
            String stringExtra = verifyMainActivity.getIntent().getStringExtra("TOKEN");
            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "activity.intent.getStringExtra(\"TOKEN\")");
            return stringExtra;
        }

        private VerifyModuleCompanion() {
        }

        /**
         * The marker parameter is unused. The public constructor only gives access to the private
         * one, and the companion field is built through it.
         */
        public VerifyModuleCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
