/*
 * Supplies two dependencies for the consumer screen: a BarcodeCreator, which is a QrGenerator
 * built around the activity, and a CountdownController, which is a CountdownControllerImpl. The
 * static provide methods pass the work to one shared Companion instance. Each call builds a new
 * object.
 */
package com.cytaro.cytaro_app.consumer;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;
import com.cytaro.cytaro_app.d.barcode.QrGenerator;
import com.cytaro.cytaro_app.timer.CountdownController;
import com.cytaro.cytaro_app.timer.CountdownControllerImpl;

public abstract class ConsumerModule {

    public static final ConsumerModuleCompanion Companion = new ConsumerModuleCompanion(null);

    public static final BarcodeCreator provideRepository(ConsumerMainActivity activity) {
        return Companion.createRepository(activity);
    }

    public static final CountdownController provideService() {
        return Companion.createService();
    }

    public static final class ConsumerModuleCompanion {

        public final BarcodeCreator createRepository(ConsumerMainActivity activity) {
            // Throws at once when activity is null, before any generator is built.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new QrGenerator(activity);
        }

        public final CountdownController createService() {
            return new CountdownControllerImpl();
        }

        private ConsumerModuleCompanion() {
        }

        // Constructor taking the Kotlin constructor marker, used for the static instance
        public ConsumerModuleCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }
}
