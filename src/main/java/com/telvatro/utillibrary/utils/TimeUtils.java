package com.telvatro.utillibrary.utils;

public final class TimeUtils {

    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Current time in milliseconds since the epoch.
     */
    public static long getNowMills() {
        // Wall-clock time. It jumps when the user changes the clock, so it does not suit measuring
        // intervals.
        return System.currentTimeMillis();
    }
}
