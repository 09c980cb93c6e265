package com.telvatro.utillibrary.utils;

public final class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Width of the app's display area in pixels.
     */
    public static int getScreenWidth() {
        // Read on each call, so it follows the current configuration's metrics.
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
