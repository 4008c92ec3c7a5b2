/*
 * Supplies a Geocoder for the cooperative stores activity through dependency injection. Each get
 * fetches the activity from the stored provider, hands it to GeocoderProvider, and checks the
 * result with Preconditions.checkNotNull, which throws a NullPointerException carrying the given
 * message if it is null. Nothing is cached, so every get yields whatever GeocoderProvider creates
 * for that call.
 */
package com.cytaro.cytaro_app.cooperative_stores;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.location.Geocoder;

/**
 * This factory creates a {@link Geocoder} instance.
 *
 * @see GeocoderProvider
 */
public final class GeocoderModuleFactory implements Factory<Geocoder> {

    private final Provider<CooperativeStoresMainActivity> activityProvider;

    public GeocoderModuleFactory(Provider<CooperativeStoresMainActivity> contextProvider) {
        this.activityProvider = contextProvider;
    }

    public static Geocoder provideGeocoder(CooperativeStoresMainActivity context) {
        return Preconditions.checkNotNull(GeocoderProvider.provideGeocoder(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Geocoder provideGeocoder(Provider<CooperativeStoresMainActivity> contextProvider) {
        return provideGeocoder(contextProvider.get());
    }

    public static GeocoderModuleFactory create(Provider<CooperativeStoresMainActivity> contextProvider) {
        return new GeocoderModuleFactory(contextProvider);
    }

    public Geocoder createGeocoder() {
        return provideGeocoder(activityProvider);
    }

    @Override
    public Geocoder get() {
        return createGeocoder();
    }
}
