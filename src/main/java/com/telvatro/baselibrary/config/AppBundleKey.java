/*
 * Groups the string keys shared between screens into one final class, so every sender and reader
 * uses the same literal text; it holds no methods or mutable state.
 */
package com.telvatro.baselibrary.config;

public final class AppBundleKey {
    /**
     * Resolves to the fully qualified class name when the class is initialised.
     */
    public static final String TAG = AppBundleKey.class.getName();

    public static final String WEB_URL = "web_url";
    public static final String TITLE = "title";
    /** 跳转方式 **/
    public static final String JUMP_TYPE = "jump_type";
    /** 栏目 id **/
    public static final String MID = "mid";
    public static final String KEY_BUNDLE_CMS_LOCATION_FROM_ID = "key_bundle_cms_location_from_id";
    /** 是否结束当前页面 **/
    public static final String IS_FINISH = "is_finish";
    public static final String IS_JUMP_HOME = "isJumpHome";
}
