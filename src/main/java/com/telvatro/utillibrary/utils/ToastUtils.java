/*
 * Shows short toasts from any thread. show runs on the main thread, either directly or posted to a
 * main-looper Handler. The last toast is kept in a static field so that each new toast cancels it
 * first, and that field is touched only on the main thread.
 */
package com.telvatro.utillibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread; a new toast replaces the one still showing.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Empty or null text shows nothing.
     */
    public static void showShort(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Callers off the main thread are posted there, since a Toast has to be made and shown on
        // a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void show(CharSequence text) {
        if (sToast != null) {
            // Cancelling first keeps quick messages from queueing and showing one after another.
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
