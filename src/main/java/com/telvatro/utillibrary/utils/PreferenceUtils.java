/*
 * Wraps one private SharedPreferences file in a lazily created singleton built from the
 * Application held by Utils, so Utils.init must run first. Getters fall back to fixed defaults
 * ("", 0 and false) unless the caller passes one. Each put writes one key and saves it with apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.telvatro.utillibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences store (one file), reached without a Context.
 */
public final class PreferenceUtils {

    private static final String FILE_NAME = "app_preferences";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PreferenceUtils sInstance;

    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance() {
        if (sInstance == null) {
            synchronized (PreferenceUtils.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one instance.
                if (sInstance == null) {
                    sInstance = new PreferenceUtils(Utils.getApp());
                }
            }
        }
        return sInstance;
    }

    /**
     * Never null: an absent key gives "".
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
