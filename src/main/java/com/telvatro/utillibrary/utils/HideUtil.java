package com.telvatro.utillibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user touches the screen outside the focused EditText.
 * <p>
 * The listener sits on the window's content frame (android.R.id.content), which stays the same
 * across setContentView calls, so init may run before the activity sets its layout. It sees the
 * touches that no child view consumes, that is the taps on blank areas.
 */
public final class HideUtil {

    private HideUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(final Activity activity) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Setting the listener again (one call per fragment view) just replaces it.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_DOWN, so a gesture hides the keyboard once rather than on
                // every move event.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && isOutsideFocusedEditText(activity.getCurrentFocus(), event)) {
                    KeyboardUtils.hideSoftInput(activity);
                }
                // Returning false leaves the touch unconsumed, so normal touch handling goes on.
                return false;
            }
        });
    }

    private static boolean isOutsideFocusedEditText(View focus, MotionEvent event) {
        // When no EditText has the focus, taps leave the keyboard alone.
        if (!(focus instanceof EditText)) {
            return false;
        }
        Rect bounds = new Rect();
        // Both sides are in screen coordinates: the global visible rect and the raw touch point.
        focus.getGlobalVisibleRect(bounds);
        return !bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
