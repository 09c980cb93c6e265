/*
 * Holds build-wide fixed settings: the selected host configuration and the codes it can be
 * compared against, a debug switch, a log tag and a storage base path.
 */
package com.telvatro.baselibrary.config;

import android.os.Environment;

import java.io.File;

/**
 * APP 的模块化配置中心
 */
public final class AppCommon {
    public static final String TAG = AppCommon.class.getName();
    /** APP 环境配置1：正式版 2:正式功能 3：测试 4：DEBUG 5：开发调试**/
    public static final int APP_HOST_CONFIG = 1;
    /**
     * 配置字段
     */
    public static final int APP_HOST_CONFIG_RELEASE = 1;
    public static final int APP_HOST_CONFIG_FUNS = 2;
    public static final int APP_HOST_CONFIG_UAT = 3;
    public static final int APP_HOST_CONFIG_DEBUG = 4;
    public static final int APP_HOST_CONFIG_MASTER = 5;

    public static final boolean DEBUG = true;
    public static final String APP_DVT = "2";
    /** 调试 TAG **/
    public static final String APP_LOGGER_TAG = "CheckCar";

    /**
     * Evaluated once, when the class is first initialised, so the path reflects external storage
     * at that moment.
     */
    public final static String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Ends with a separator so a file name can be appended directly; with SD_PATH "/x" this
     * becomes "/x/consumer/".
     */
    public final static String BASE_PATH = SD_PATH + File.separator + "consumer" + File.separator;
}
