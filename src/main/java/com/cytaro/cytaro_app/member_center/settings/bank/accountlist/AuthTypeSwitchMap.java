/*
 * Table that gives each PaymentAuthDialog.AuthType ordinal a case number: Fingerprint is 1 and
 * PayPassword is 2. Other constants stay at 0, and the array covers every ordinal.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.accountlist;

import com.cytaro.cytaro_app.widget.PaymentAuthDialog;

public final class AuthTypeSwitchMap {
    public static final int[] $SwitchMap$com$cytaro$cytaro_app$widget$PaymentAuthDialog$AuthType = new int[PaymentAuthDialog.AuthType.values().length];

    static {
        $SwitchMap$com$cytaro$cytaro_app$widget$PaymentAuthDialog$AuthType[PaymentAuthDialog.AuthType.Fingerprint.ordinal()] = 1;
        $SwitchMap$com$cytaro$cytaro_app$widget$PaymentAuthDialog$AuthType[PaymentAuthDialog.AuthType.PayPassword.ordinal()] = 2;
    }
}
