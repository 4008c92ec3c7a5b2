/*
 * Builds a Geocoder bound to the given activity with the Traditional Chinese locale through one
 * shared creator; the static method delegates to it, and the private constructor limits creation
 * to the enclosing class.
 */
package com.cytaro.cytaro_app.cooperative_stores;

import android.location.Geocoder;

import java.util.Locale;

public abstract class GeocoderProvider {
    public static final GeocoderCreator companion = new GeocoderCreator();

    public static final class GeocoderCreator {

        public final Geocoder createGeocoder(CooperativeStoresMainActivity activity) {
            return new Geocoder(activity, Locale.TRADITIONAL_CHINESE);
        }

        private GeocoderCreator() {
        }
 
    }

    public static final Geocoder provideGeocoder(CooperativeStoresMainActivity activity) {
        return companion.createGeocoder(activity);
    }
}
