package com.cytaro.cytaro_app;

/**
 * The older screens' server addresses. Every URL is built on the one server setting, the system
 * property cytaro.server (e.g. "http://127.0.0.1:5123"); the API bases end with a slash.
 */
public class App {
    /**
     * Created eagerly; it holds no state, since every URL reads the property anew.
     */
    private static final App INSTANCE = new App();

    public static App getInstance() {
        return INSTANCE;
    }

    /**
     * Read on each call, so a changed property applies to the next URL built; the default has no
     * port.
     */
    private String server() {
        return System.getProperty("cytaro.server", "http://127.0.0.1");
    }

    public String getApiUrl() {
        return server() + "/";
    }

    public String getBaseUrl() {
        return getApiUrl();
    }

    public String getApiBaseUrl() {
        return getApiUrl();
    }

    /** Web pages (sign-up, FAQ). */
    public String getWebUrl() {
        return server() + "/web/";
    }

    /** Member requests routed by their APIPortal field. */
    public String getGatewayUrl() {
        // No trailing slash here, unlike the API and web bases.
        return server() + "/gateway";
    }

    /** Company requests routed by their APIPortal field. */
    public String getPortalUrl() {
        return server() + "/portal";
    }

    /** The shop address that a merchant's EPG name is appended to. */
    public String getEpgUrl() {
        return server() + "/epg/";
    }

    public String getPaymentUrl() {
        return server() + "/mpg";
    }

    /** The server a push comes from: pushes of another server's zone are ignored. */
    public String getZone() {
        return server();
    }
}
