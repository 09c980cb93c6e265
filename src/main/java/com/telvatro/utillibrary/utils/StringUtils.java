package com.telvatro.utillibrary.utils;

public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * True for null or a zero-length sequence.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null or a string of only whitespace.
     */
    public static boolean isTrimEmpty(String s) {
        // trim only drops characters up to U+0020, so a full-width space U+3000 does not count as
        // empty.
        return s == null || s.trim().length() == 0;
    }
}
