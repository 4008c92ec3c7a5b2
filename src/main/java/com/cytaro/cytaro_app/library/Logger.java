package com.cytaro.cytaro_app.library;

/** The app side of the module's Logger: log, debug and logData write at debug level. */
public class Logger extends com.cytaro.module.util.Logger {
    /**
     * Each one only forwards to logDebug, so the three differ in name alone.
     */
    public static void log(String tag, String msg) { logDebug(tag, msg); }
    public static void debug(String tag, String msg) { logDebug(tag, msg); }
    public static void logData(String tag, String msg) { logDebug(tag, msg); }
}
