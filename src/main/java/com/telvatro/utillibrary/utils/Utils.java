package com.telvatro.utillibrary.utils;

import android.app.Application;

/**
 * Holds the application context for the static helpers of this package, which are called without
 * a Context. The Application calls {@link #init(Application)} in its onCreate.
 */
public final class Utils {

    /**
     * Null until init is called; getApp, and so every helper of this package, fails fast until
     * then.
     */
    private static Application sApp;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application app) {
        // A later call replaces the stored application.
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sApp;
    }
}
