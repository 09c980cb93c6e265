/*
 * Holds intent action strings in one place so screens can be opened by action; each must match a
 * declared intent filter for an implicit intent to resolve.
 */
package com.telvatro.baselibrary.config;

/**
 * Action 配置，统一在这里添加
 */
public final class AppIntentAction {
    public static final String TAG = AppIntentAction.class.getName();

    /** 登陆页 **/
    public static final String ACTION_LOGIN = "com.whw.consumer.action.LOGIN";

    /** 首页 **/
    public static final String ACTION_MAIN = "com.whw.consumer.action.MAIN";

    /** 搜索页 **/
    public static final String ACTION_SEARCH = "com.whw.consumer.action.SEARCH";
}
