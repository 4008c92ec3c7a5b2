/*
 * Reads the stored-type argument for the list screen from its launching intent; the static method
 * and the Companion instance give the same result.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

import android.content.Intent;
import android.os.Bundle;

public abstract class MyCardListArgs {
    public static final Companion Companion = new Companion();

    public MyCardListArgs() {
    }

    /**
     * Delegates to Companion, so callers need no instance of this abstract class.
     */
    public static final int getStoredType(MyCardListActivity myCardListActivity) {
        return Companion.getStoredType(myCardListActivity);
    }

    public static final class Companion {
        // Stored type passed in the intent extras, 0 when none was given
        public final int getStoredType(MyCardListActivity myCardListActivity) {
            Intent intent = myCardListActivity.getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                return bundle.getInt("STOREDTYPE", 0);
            }
            return 0;
        }

        private Companion() {
        }

    }

}
