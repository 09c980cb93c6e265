package com.telvatro.utillibrary.utils;

public final class ConvertUtils {

    private ConvertUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * dp to pixels with the app's display density, rounded.
     */
    public static int dp2px(float dpValue) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
