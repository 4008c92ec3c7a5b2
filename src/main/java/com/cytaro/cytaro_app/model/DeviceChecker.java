/*
 * Reports device state: whether the device is compromised, whether its environment counts as
 * trusted, and the app's version code.
 */
package com.cytaro.cytaro_app.model;

public interface DeviceChecker {
    boolean isCompromised();
    boolean isTrustedEnvironment();
    int getVersionCode();
}
