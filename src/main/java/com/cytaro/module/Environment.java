package com.cytaro.module;

/**
 * Server addresses. All of them come from one setting, the system property cytaro.server
 * (scheme, host and port, e.g. http://127.0.0.1:5123); the websocket listens on the next port.
 */
public final class Environment {
    private Environment() {
    }

    private static String server() {
        return System.getProperty("cytaro.server", "");
    }

    public static String defaultUrl() {
        return server() + "/api";
    }

    public static String o2oUrl() {
        return server() + "/api";
    }

    public static String getPaymentGoUrl() {
        return server() + "/paymentgo";
    }

    public static String getQRCodeUrl() {
        return server() + "/qrcode/";
    }

    public static String getQRCodeUrl2() {
        return server() + "/o2o/qrcode/";
    }

    public static String getWebSocketUrl() {
        java.net.URI uri = java.net.URI.create(server());
        return "ws://" + uri.getHost() + ":" + (uri.getPort() + 1) + "/ws";
    }

    public static String topicPrefix() {
        return "cytaro";
    }

    public static boolean isOffline() {
        return false;
    }
}
