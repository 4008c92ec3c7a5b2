/*
 * Defines the contract between a deposit screen and its presenter. DepositView lists the rendering
 * callbacks a presenter can call, such as deposit details, confirmation, quota, balance and
 * progress text. DepositPresenter, bound to that view type through MvpPresenter, lists the inputs
 * the view forwards and supplies bank names as a String array. DepositParms is the value carried
 * between them: amount, a position into its banks array, a deposit way label, a tab index and a
 * quota.
 */
package com.cytaro.cytaro_app.deposit;

import com.cytaro.module.data.BankInfo;
import com.cytaro.module.data.EXC09;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public interface DepositContract {
    static interface DepositView extends AsyncView {
        void showDepositDetail(EXC09 info);

        void showDepositSuccess();

        void showDepositConfirm(DepositParms parms);

        void showTab(int index);

        void showToastMessage(String message);

        void showQuota(int quota);

        void showAccountBalance(int amount);

        void showProgressMsg(String message);
    }

    static interface DepositPresenter extends MvpPresenter<DepositView> {
        /**
         * The amount arrives as raw text, so turning it into a number is up to the implementation.
         */
        void setAmount(String amount);

        void setDepositWay(int tabIndex);

        void setDepositParms(DepositParms parms);

        String[] getBankNames();

        void setPosition(int position);
    }

    public static final class DepositParms {
        private int amount;
        private String depositWay;
        private int tabIndex;
        private BankInfo[] banks;
        /**
         * Index into banks; the default -1 lies outside every array index, so it points at no
         * entry until setPosition gives it one.
         */
        private int position;
        private int canDepositQuota;

        /**
         * Argument order is amount, position, deposit way, banks, tab index, quota; position and
         * tabIndex are both int, so swapping them compiles without complaint.
         */
        public DepositParms(int amount, int pos, String method, BankInfo[] banks, int tabIndex, int canDepositQuota) {
            this.amount = amount;
            this.position = pos;
            this.depositWay = method;
            this.banks = banks;
            this.tabIndex = tabIndex;
            this.canDepositQuota = canDepositQuota;
        }

        public final int getAmount() {
            return amount;
        }

        public final void setAmount(int value) {
            amount = value;
        }

        public final int getPosition() {
            return position;
        }

        public final void setPosition(int value) {
            position = value;
        }

        public final String getDepositWay() {
            return depositWay;
        }

        public final void setDepositWay(String value) {
            depositWay = value;
        }

        public final BankInfo[] getBanks() {
            return banks;
        }

        public final void setBanks(BankInfo[] value) {
            banks = value;
        }

        public final int getTabIndex() {
            return tabIndex;
        }

        public final void setTabIndex(int value) {
            tabIndex = value;
        }

        public final int getCanDepositQuota() {
            return canDepositQuota;
        }

        public final void setCanDepositQuota(int value) {
            canDepositQuota = value;
        }

        @Override
        public java.lang.String toString() {
            // Arrays.toString prints banks element by element through each BankInfo's own
            // toString, instead of an array reference.
            return "DepositParms(amount=" + amount + ", position=" + position + ", depositWay=" + depositWay + ", banks=" + Arrays.toString(banks) + ", tabIndex=" + tabIndex + ", canDepositQuota=" + canDepositQuota + ")";
        }

        public DepositParms() {
            // The default deposit way is the literal 收款帳戶, and banks is a new empty array, so a
            // freshly built default instance has no null array.
            this(0, -1, "收款帳戶", new BankInfo[] {}, 0, 0);
        }

        @Override
        public int hashCode() {
            // Arrays.hashCode makes the hash depend on the contents of banks; a null array or null
            // depositWay contributes 0.
            return ((((amount *31 + position)*31 + (depositWay != null ? depositWay.hashCode() : 0))*31 + (banks != null ? Arrays.hashCode(banks) : 0))*31 + tabIndex)*31 + canDepositQuota;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
    return true;
}
else  if (!(other instanceof DepositParms)) {
    return false;
}
else {
                
                    DepositParms depositParms = (DepositParms)other;

    // Compares all six fields; depositWay and banks go through Intrinsics.areEqual, which handles
    // null and otherwise calls equals, and for an array that is Object.equals, so only the same
    // array instance matches.
    return amount == depositParms.amount &&         position == depositParms.position           && Intrinsics.areEqual((Object)depositWay, (Object)depositParms.depositWay)            && Intrinsics.areEqual(banks, depositParms.banks) && tabIndex == depositParms.tabIndex && canDepositQuota == depositParms.canDepositQuota ;
}
    }

        // Each set bit in the mask replaces the matching argument with its default value
        public DepositParms(int amount, int position, String depositWay,
                BankInfo[] banks, int tabIndex, int canDepositQuota,
                int filler8, DefaultConstructorMarker marker) {
            // For example, mask 0x06 replaces position with -1 and the way with 收款帳戶, while
            // amount, banks, tab index and quota pass through; each default here matches the
            // no-arg constructor.
            this((((filler8 & 1) != 0) ? 0 : amount), (((filler8 & 2) != 0) ? -1 : position), (((filler8 & 4) != 0) ? "收款帳戶" : depositWay), (((filler8 & 8) != 0) ? new BankInfo[] {} : banks), (((filler8 & 0x10) != 0) ? 0 : tabIndex), (((filler8 & 0x20) != 0) ? 0 : canDepositQuota));

        }
    }

}
