/*
 * Contract for starting and stopping fingerprint listening in encrypt or decrypt mode, with errors
 * reported by code and help messages through AuthCallback.
 */
package com.cytaro.cytaro_app.fingerprint;

import org.jetbrains.annotations.NotNull;

public interface FingerprintAuthenticator {
    void startListening(@NotNull String title, @NotNull FingerprintKeys.CipherMode mode, @NotNull FingerprintAuthenticator.AuthCallback authCallback);
    boolean isAvailable();
    boolean isListening();
    void stopListening();

    public interface AuthCallback {
        void onError(int code, @NotNull String message);
        void onHelp(@NotNull String message);
    }
}
