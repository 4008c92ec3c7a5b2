/*
 * Supplies the love-code screen's FileModel as an ApiClientImpl built from the activity; the
 * static provider only delegates to the single Companion instance.
 */
package com.cytaro.cytaro_app.mycard.donate;

import com.cytaro.api.ApiClientImpl;
import com.cytaro.storage.FileModel;

public abstract class LoveCodeModule {
    public static final Companion companion = new Companion();

    public static final FileModel provideLoveCodeApi(LoveCodeActivity activity) {
        return companion.createApi(activity);
    }

    public static final class Companion {
        public final FileModel createApi(LoveCodeActivity activity) {
            return new ApiClientImpl(activity);
        }

        private Companion() {
        }
    }
}
