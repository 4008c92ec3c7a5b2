package com.cytaro.module.util;

/**
 * Logging entry points; all of them are no-ops.
 */
public class Logger {
    /**
     * Callers still evaluate their arguments even though nothing is recorded.
     */
    public static void logInfo(String tag, String msg) {
    }

    public static void logError(String tag, String msg, Throwable e) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }
}
