// Stand-in for Fabric, which is not served: it starts nothing and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    /**
     * Returns nothing here; Fabric's with returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
    }
}
