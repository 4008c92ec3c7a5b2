/*
 * Reads the card number passed to VerifyCreditCard2Activity from its launching intent's extras. A
 * single Companion with a private constructor does the reading, and the static field is its only
 * instance.
 */
package com.cytaro.cytaro_app.login.credit_card;

import android.os.Bundle;

public abstract class VerifyCreditCard2Args {
    public static final Companion companion = new Companion();

    public static final String getCardNumber(VerifyCreditCard2Activity activity) {
        return companion.readCardNumberExtra(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String readCardNumberExtra(VerifyCreditCard2Activity activity) {
            Bundle extras = activity.getIntent().getExtras();
            // An intent with no extras at all yields "" instead of null.
            if (extras == null) {
                return "";
            }
            // The value is stored under PAYMENT_TYPE_KEY. Both the default here and the null check
            // below keep the result non-null.
            String cardNumber = extras.getString(VerifyCreditCard2Activity.Companion.getPAYMENT_TYPE_KEY(), "");
            return cardNumber != null ? cardNumber : "";
        }
    }
}
