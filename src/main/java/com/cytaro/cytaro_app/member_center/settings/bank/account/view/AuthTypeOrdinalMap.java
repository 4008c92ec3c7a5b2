/*
 * Maps each PaymentAuthDialog.AuthType ordinal to a switch case number: Fingerprint to 1 and
 * PayPassword to 2. Any other constant keeps the default 0. The array is sized by values().length,
 * so every ordinal is a valid index.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.account.view;

import com.cytaro.cytaro_app.widget.PaymentAuthDialog;

public final class AuthTypeOrdinalMap {
    public static final int[] $SwitchMap$com$cytaro$cytaro_app$widget$PaymentAuthDialog$AuthType = new int[PaymentAuthDialog.AuthType.values().length];

    static {
        $SwitchMap$com$cytaro$cytaro_app$widget$PaymentAuthDialog$AuthType[PaymentAuthDialog.AuthType.Fingerprint.ordinal()] = 1;
        $SwitchMap$com$cytaro$cytaro_app$widget$PaymentAuthDialog$AuthType[PaymentAuthDialog.AuthType.PayPassword.ordinal()] = 2;
    }
}
