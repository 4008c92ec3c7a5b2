/*
 * Stand-in for play-services-gcm (not served): Google Cloud Messaging can't be had here, so
 * registering always fails as GCM does on a device without Play services.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import java.io.IOException;

public class GoogleCloudMessaging {
    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
