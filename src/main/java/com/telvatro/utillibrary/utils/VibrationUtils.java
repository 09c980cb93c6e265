package com.telvatro.utillibrary.utils;

import android.content.Context;
import android.os.Vibrator;

public final class VibrationUtils {

    /**
     * 震动需要的权限：<uses-permission android:name="android.permission.VIBRATE"/>
     */

    private VibrationUtils() {
        // Throwing here means even a reflective call cannot create an instance; the class only
        // offers static helpers.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 实现震动（震动milliseconds毫秒）
     *
     * @param context      上下文
     * @param milliseconds 毫秒
     */
    public static void vibrate(Context context, long milliseconds) {
        // The caller must hold the VIBRATE permission; without it the system call throws a
        // SecurityException.
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 自定义震动效果
     *
     * @param context  上下文
     * @param pattern  自定义震动效果
     * @param repeat   重复开始的索引，-1 表示不重复
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A repeat index of -1 plays the pattern once; any other index loops from there until
        // cancel is called.
        vib.vibrate(pattern, repeat);
    }

    /**
     * 取消震动
     *
     * @param context 上下文
     */
    public static void cancel(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }

}
