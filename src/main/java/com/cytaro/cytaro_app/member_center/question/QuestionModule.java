/*
 * Creates the two objects the question screen's presenter depends on: a PhotoCompressor built for
 * a given activity and a BitmapStore. The static methods forward to one shared Companion instance,
 * which builds a new object on every call, so nothing is cached.
 */
package com.cytaro.cytaro_app.member_center.question;

import com.cytaro.cytaro_app.bitmap.BitmapStore;
import com.cytaro.cytaro_app.bitmap.BitmapStoreImpl;
import com.cytaro.cytaro_app.photo.PhotoCompressor;
import com.cytaro.cytaro_app.photo.PhotoCompressorImpl;

public abstract class QuestionModule {

    public static final Companion Companion = new Companion();

    public static final PhotoCompressor createPresenter(QuestionActivity activity) {
        return Companion.createPresenter(activity);
    }

    public static final BitmapStore createModel() {
        return Companion.createModel();
    }


    public static final class Companion {
        /**
         * The private constructor keeps the static Companion field the only instance.
         */
        private Companion() { }

        public final PhotoCompressor createPresenter(QuestionActivity activity) {
            return new PhotoCompressorImpl(activity);
        }

        public final BitmapStore createModel() {
            return new BitmapStoreImpl();
        }
    }
}
