/*
 * Static lookups keyed on the activity, all routed through one DeviceInfoHelper. One returns the
 * device's unique id from Helper, and the other returns the time offset kept in the shared
 * PrefStore.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant;

import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.library.Helper;

public abstract class OnlineToMerchantDeviceInfo {
    public static final DeviceInfoHelper helper = new DeviceInfoHelper();

    public static final String getDeviceId(OnlineToMerchantActivity activity) {
        return helper.getDeviceId(activity);
    }

    public static final long getTimestamp(OnlineToMerchantActivity activity) {
        return helper.getTimestamp(activity);
    }

    public static final class DeviceInfoHelper {
        private DeviceInfoHelper() {
        }

        public final long getTimestamp(OnlineToMerchantActivity activity) {
            PrefStore store = PrefStore.INSTANCE;
            // The singleton store is rebound to this activity on every call, before the offset is
            // read from it.
            store.bindContext(activity);
            return store.getTimeOffset();
        }

        public final String getDeviceId(OnlineToMerchantActivity activity) {
            String deviceUniqueId = Helper.getDeviceUniqueId(activity);
            return deviceUniqueId;
        }
    }
}
