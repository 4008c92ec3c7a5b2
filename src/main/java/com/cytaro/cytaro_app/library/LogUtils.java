package com.cytaro.cytaro_app.library;

/** Logger under the name that some callers use. */
public class LogUtils extends Logger {
}
