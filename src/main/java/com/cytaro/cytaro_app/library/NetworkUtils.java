package com.cytaro.cytaro_app.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;

/** Network state and device checks. */
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when no network is up, which counts as unavailable.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context, int type) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only the active network is checked, so a connected network of this type that isn't the
        // default gives false.
        return info != null && info.isConnected() && info.getType() == type;
    }

    /** Rooted when a su binary is on one of the usual paths. */
    public static boolean isRooted(Context context) {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            // Any one of these paths being present is enough.
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        // generic, goldfish and ranchu mark the stock emulator images.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
