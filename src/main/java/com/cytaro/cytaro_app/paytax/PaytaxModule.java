/*
 * Supplies the file model used by the tax screen: an ApiClientImpl built with the activity as its
 * Context and cast to FileModel. The static method delegates to the Companion singleton.
 */
package com.cytaro.cytaro_app.paytax;

import android.content.Context;

import com.cytaro.api.ApiClientImpl;
import com.cytaro.storage.FileModel;

public abstract class PaytaxModule{
    public static final Companion Companion = new Companion();

    public static final FileModel createService(PaytaxMainActivity activity) {return Companion.createService(activity);}

    public static final class Companion {
        private Companion() { }

        public final FileModel createService(PaytaxMainActivity activity) {
            return (FileModel) new ApiClientImpl((Context)activity);
        }
    }
}
