/*
 * Callback base with a no-op onError, so subclasses need implement only onHelp.
 */
package com.cytaro.cytaro_app.fingerprint;

public abstract class FingerprintListenerAdapter implements FingerprintAuthenticator.AuthCallback {
    @Override
    public void onError(int code, String msg) {
    }
}
