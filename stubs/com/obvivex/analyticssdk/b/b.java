package com.obvivex.analyticssdk.b;

/**
 * Part of the replacement for the analytics SDK's missing classes: the SDK's debug-log switch.
 */
public final class b {
    private static volatile boolean debug = false;

    public static boolean a() {
        return debug;
    }

    public static void a(boolean on) {
        debug = on;
    }
}
