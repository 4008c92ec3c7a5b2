package com.cytaro.cytaro_app.library;

/** The login screens' root check: NetworkUtils' su lookup. */
public class DeviceChecker {
    /**
     * The null context does no harm, because isRooted only checks file paths.
     */
    public static boolean isRooted() { return NetworkUtils.isRooted(null); }
    public static boolean check() { return isRooted(); }
}
