package com.telvatro.baselibrary;

import android.app.Application;

import com.telvatro.utillibrary.utils.Utils;

/**
 * Application base of the libraries: keeps the instance and gives the static utils their context.
 */
public class BaseApplication extends Application {

    /**
     * Static, so library code can reach the application without being handed a context.
     */
    private static BaseApplication sInstance;

    /**
     * Null until onCreate has run, or when the app's Application does not extend this class.
     */
    public static BaseApplication getInstance() {
        // The MainApplication subclass keeps its own typed instance as well.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Utils.init, so getInstance is already non-null for anything Utils.init
        // reaches.
        sInstance = this;
        Utils.init(this);
    }
}
