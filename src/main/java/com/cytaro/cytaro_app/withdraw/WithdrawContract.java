/*
 * Defines what the withdraw summary screen needs. AccountKind pairs each of its two kinds with a
 * string value and turns such a string back into a kind. WithdrawView only renders results, and
 * WithdrawPresenter makes the decisions. The activity calls onKindSelected and loadSummary on the
 * presenter, and the presenter answers through the view's show and open methods.
 */
package com.cytaro.cytaro_app.withdraw;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface WithdrawContract {
    public static enum AccountKind {
        DEPOSIT("storeAmt"),
        RECEIVE("accountAmt");

        private final String value;

        public static final WithdrawContract.AccountKind.AccountKindCompanion Companion = new AccountKindCompanion((DefaultConstructorMarker)null);

        private AccountKind(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public static final class AccountKindCompanion {
            // Unknown values fall back to DEPOSIT
            public final WithdrawContract.AccountKind fromValue(String value) {
                Intrinsics.checkParameterIsNotNull(value, "value");
                WithdrawContract.AccountKind[] values = WithdrawContract.AccountKind.values();

                // The bound 2 matches the two declared constants, so it has to change if a
                // constant is added.
                for(int i = 0; i < 2; ++i) {
                    WithdrawContract.AccountKind it = values[i];
                    // Example: "accountAmt" fails against DEPOSIT's "storeAmt" on the first pass,
                    // then matches RECEIVE on the second, which is returned.
                    if (Intrinsics.areEqual((Object)value, (Object)it.getValue())) {
                        return it;
                    }
                }

               return DEPOSIT;
            }

            public AccountKindCompanion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            private AccountKindCompanion() {
            }
        }
    }

    public interface WithdrawView extends AsyncView {
        /**
         * WithdrawMainActivity treats a withdrawCount of -1 as leaving the count label unchanged,
         * while both amounts are always rewritten.
         */
        void showSummary(int withdrawCount, int receiveAmount, int depositAmount);

        /**
         * The settings screen reads accountKind back with fromValue, so it should be one of the
         * AccountKind value strings, or it falls back to DEPOSIT.
         */
        void openSettings(String accountKind);

        void showError(String message);

        void showNoAccountDialog();
    }

    public interface WithdrawPresenter extends MvpPresenter<WithdrawContract.WithdrawView> {
        void onKindSelected(WithdrawContract.AccountKind kind);

        void loadSummary();
    }
}
