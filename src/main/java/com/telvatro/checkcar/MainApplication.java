package com.telvatro.checkcar;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.telvatro.baselibrary.BaseApplication;

/**
 * The app's Application: sets up what the code calls without a context (preferences and the
 * other utils through BaseApplication, OkGo, Logger).
 */
public class MainApplication extends BaseApplication {

    /**
     * Set in onCreate, and null before that has run.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Runs first, so BaseApplication stores its instance and initialises the utils before OkGo
        // and Logger are set up.
        super.onCreate();
        instance = this;
        // Must run before any CommonApi request, since those go through OkGo.
        OkGo.getInstance().init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
