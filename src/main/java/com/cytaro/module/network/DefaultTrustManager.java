/*
 * Wraps the first X509 trust manager offered by the platform's default trust manager factory, so
 * it can be passed wherever an X509TrustManager object is needed, such as OkHttp's
 * sslSocketFactory call in Tls12Compat. The constructor does the lookup once and throws an
 * exception rather than leaving the delegate null.
 */
package com.cytaro.module.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Delegates all checks to the platform's default X509 trust manager.
public final class DefaultTrustManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager;

    DefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Only the first matching trust manager is kept; any later ones are ignored.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                found = (X509TrustManager) trustManager;
                break;
            }
        }
        if (found == null) {
            throw new GeneralSecurityException("No X509TrustManager available");
        }
        platformTrustManager = found;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }
}
