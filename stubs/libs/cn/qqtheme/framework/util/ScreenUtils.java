// Stand-in for AndroidPicker (not served by the registry): screen metrics.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
