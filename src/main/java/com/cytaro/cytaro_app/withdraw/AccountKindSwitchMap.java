/*
 * Maps each AccountKind ordinal to a fixed switch case number, RECEIVE to 1 and DEPOSIT to 2, so
 * the cases stay put if the enum is reordered.
 */
package com.cytaro.cytaro_app.withdraw;

public final class AccountKindSwitchMap {
    // Maps AccountKind ordinals to switch case numbers
    public static final int[] $EnumSwitchMapping$0 = new int[WithdrawContract.AccountKind.values().length];

    static {
        $EnumSwitchMapping$0[WithdrawContract.AccountKind.RECEIVE.ordinal()] = 1;
        $EnumSwitchMapping$0[WithdrawContract.AccountKind.DEPOSIT.ordinal()] = 2;
    }
}
