/*
 * Turns WithdrawSetActivity's ACCOUNT_KIND extra into an AccountKind. The static method forwards
 * to the companion so that factory code can call it without an instance.
 */
package com.cytaro.cytaro_app.withdraw.setting;

import com.cytaro.cytaro_app.withdraw.WithdrawContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccountKindResolver {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    
    public static final WithdrawContract.AccountKind resolveAccountKind(WithdrawSetActivity activity) {
        return Companion.resolveAccountKind(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        // Reads the kind passed in the ACCOUNT_KIND extra
        public final WithdrawContract.AccountKind resolveAccountKind(WithdrawSetActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            WithdrawContract.AccountKind.AccountKindCompanion kindCompanion = WithdrawContract.AccountKind.Companion;
            String stringExtra = activity.getIntent().getStringExtra("ACCOUNT_KIND");
            // A missing extra throws here and never reaches fromValue. An unrecognised string
            // passes this check and becomes DEPOSIT, while "accountAmt" gives RECEIVE.
            Intrinsics.checkExpressionValueIsNotNull((Object)stringExtra, "activity.intent.getStringExtra(\"ACCOUNT_KIND\")");
            return kindCompanion.fromValue(stringExtra);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
