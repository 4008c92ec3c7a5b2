/*
 * Adds nothing to DbCallback2; the presenter passes one when it clears the withdraw bank records.
 */
package com.cytaro.cytaro_app.member_center.settings.bank;

import com.cytaro.cytaro_app.db.DbCallback2;

public final class BankListCallback extends DbCallback2 {

    BankListCallback() {
    }
}
