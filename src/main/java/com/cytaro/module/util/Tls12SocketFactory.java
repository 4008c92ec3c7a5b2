/*
 * Every createSocket overload here forwards its arguments to the wrapped factory and passes the
 * resulting socket through enableTls12 before returning it. Cipher-suite queries go straight to
 * the wrapped factory.
 */
package com.cytaro.module.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory so that created SSL sockets only enable TLSv1.2.
 */
public class Tls12SocketFactory extends SSLSocketFactory {
    /**
     * All sockets receive this one array, so changing its contents would change the protocols
     * enabled on later sockets.
     */
    private static final String[] TLS_V12_ONLY = { "TLSv1.2" };
    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    private Socket enableTls12(Socket socket) {
        // Non-SSL sockets from the delegate are returned untouched. setEnabledProtocols throws
        // IllegalArgumentException if TLSv1.2 is not supported by that socket.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12_ONLY);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        return enableTls12(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The delegate's suites are reported unchanged, since restricting the protocol does not
        // filter them.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
