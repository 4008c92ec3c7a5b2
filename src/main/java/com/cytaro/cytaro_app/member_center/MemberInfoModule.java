/*
 * Supplies the member-info view contract by returning the given activity itself, so the activity
 * acts as its own view. The static method forwards to the Companion singleton, whose method
 * rejects a null activity.
 */
package com.cytaro.cytaro_app.member_center;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MemberInfoModule {
    public static final Companion Companion = new Companion(null);

    public static final MemberInfoContract.MemberInfoViewContract provideView(MemberInfoActivity activity) {
        return Companion.provideView(activity);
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

        public final MemberInfoContract.MemberInfoViewContract provideView(MemberInfoActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return activity;
        }
    }
}
