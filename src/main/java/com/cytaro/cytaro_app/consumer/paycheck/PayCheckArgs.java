/*
 * Reads the PayCheck parcelable stored under PayCheck.TAG in the activity's launch intent extras,
 * through a single static helper.
 */
package com.cytaro.cytaro_app.consumer.paycheck;

import android.os.Bundle;
import android.os.Parcelable;

import com.cytaro.cytaro_app.objects.PayCheck;

public abstract class PayCheckArgs {
    public static final PayCheckArgsHelper helper = new PayCheckArgsHelper();

    public static final PayCheck getPayCheck(PayCheckActivity activity) {
        return helper.getPayCheck(activity);
    }

    public static final class PayCheckArgsHelper {
        private PayCheckArgsHelper() {
        }

        public final PayCheck getPayCheck(PayCheckActivity activity) {
            // getExtras returns null when the intent carries no extras, and the next line would
            // then throw NullPointerException.
            Bundle extras = activity.getIntent().getExtras();
            Parcelable parcelable = extras.getParcelable(PayCheck.TAG);
            // A missing key yields null; a different parcelable under the key throws
            // ClassCastException.
            return (PayCheck) parcelable;
        }
    }
}
