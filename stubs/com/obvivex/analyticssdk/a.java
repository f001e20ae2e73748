package com.obvivex.analyticssdk;

/**
 * Part of the replacement for the analytics SDK's missing classes: the server that events are
 * sent to, set by BaseSdk.initSdk from the URL given to init.
 */
public final class a {
    private static final a instance = new a();

    private boolean useServer;
    private String serverUrl;

    public static a a() {
        return instance;
    }

    public void a(boolean useServer) {
        this.useServer = useServer;
    }

    public void b(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * The URL that events are POSTed to, or null when no server is in use.
     */
    public String c() {
        return useServer ? serverUrl : null;
    }
}
