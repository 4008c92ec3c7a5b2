/*
 * Adjusts an OkHttp client builder so that, on Android API levels 19 to 21 only, connections use a
 * TLS 1.2 context and an explicit list of connection specs. On any other level the same builder is
 * returned untouched.
 */
package com.cytaro.module.network;

import android.os.Build;

import com.cytaro.module.util.Logger;
import com.cytaro.module.util.Tls12SocketFactory;

import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class Tls12Compat {
    public static final Tls12Compat INSTANCE = new Tls12Compat();

    private Tls12Compat() {
    }

    public final OkHttpClient.Builder enableTls12(OkHttpClient.Builder builder) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only applied on API levels 19 to 21
        if (19 <= sdkInt && sdkInt <= 21) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                // The two-argument overload gives OkHttp the trust manager to use with this
                // factory. DefaultTrustManager can throw here, and that exception lands in the
                // catch below.
                builder.sslSocketFactory(new Tls12SocketFactory(socketFactory), new DefaultTrustManager());
                ConnectionSpec tls12Spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA)
                        .build();
                ArrayList<ConnectionSpec> specs = new ArrayList<>();
                specs.add(tls12Spec);
                // The TLS 1.2 spec is listed first, followed by the broader COMPATIBLE_TLS and by
                // CLEARTEXT, which permits plain http connections.
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(specs);
            } catch (Exception e) {
                // A failure is logged, not thrown. If it happens after sslSocketFactory was set,
                // the builder keeps that change without the new specs.
                Logger.logError("OkHttpTLSCompat", "Error while setting TLS 1.2", e);
            }
        }
        return builder;
    }
}
