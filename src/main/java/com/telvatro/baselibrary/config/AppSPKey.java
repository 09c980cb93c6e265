/*
 * Holds the key names for stored key-value entries and for cached CMS content. These cover the
 * login token, user profile fields, first-open and data-refresh markers, and per-tab CMS
 * configuration and module data. Every reader and writer refers to these constants, so a stored
 * value is found only when both sides use the same key text.
 */
package com.telvatro.baselibrary.config;

public final class AppSPKey {
    public static final String TAG = AppSPKey.class.getName();

    /**
     * Lookups match the exact string, so changing a key's text here leaves any value already saved
     * under the old text unreadable by the new code.
     */
    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_KEY_APPKEY = "appkey";
    public static final String SP_KEY_USERID = "userId";
    public static final String SP_KEY_USERNAME = "userName";
    public static final String SP_KEY_USERACCOUNTNAME = "userAccountName";
    public static final String SP_KEY_USERPHONE = "userPhone";
    public static final String SP_KEY_USEREMAIL = "userEmail";
    public static final String SP_KEY_USERPHOTO = "userPhoto";
    public static final String SP_KEY_USERPOINTS = "userPoints";
    public static final String SP_KEY_USERREMAIN = "userRemain";
    /**
     * The stored text is snake_case while the constant name is not; copy the string exactly when
     * matching data written earlier.
     */
    public static final String SP_KEY_USERISSETPAYPASSWORD = "is_set_pay_password";
    public static final String SP_KEY_LATELY_LOCATION = "lately_location";
    public static final String SP_KEY_LATELY_VISIT = "lately_visit";
    public static final String SP_KEY_FIRST_OPEN = "first_open";
    /**
     * These two keys follow the key_ prefix style rather than the short form used above, so the
     * text differs from the constant name only in case.
     */
    public static final String KEY_TOWNSHIP_DATA_UPDATE_TIME = "key_township_data_update_time";
    public static final String KEY_PROVINCE_CITY_AREA_UPDATE_TIME = "key_province_city_area_update_time";

    /** cms 保存文件 **/
    public static final String CMS_CACHE_FILE = "CmsCacheFile";
    /**
     * The CMS_TAB_* keys come in pairs, one config entry and one module entry for each of three
     * tabs (one, second, third).
     */
    public static final String CMS_MAIN_TAB = "CmsMainTab";
    public static final String CMS_TAB_CONFIG_ONE = "CmsTabConfigOne";
    public static final String CMS_TAB_MODULE_ONE = "CmsTabModuleOne";
    public static final String CMS_TAB_CONFIG_SECOND = "CmsTabConfigSecond";
    public static final String CMS_TAB_MODULE_SECOND = "CmsTabModuleSecond";
    public static final String CMS_TAB_CONFIG_THIRD = "CmsTabConfigThird";
    public static final String CMS_TAB_MODULE_THIRD = "CmsTabModuleThird";
    /**
     * The constant name is lowercase, unlike its siblings, but the stored text follows the same
     * CamelCase pattern as the other CMS keys.
     */
    public static final String cms_cache_toggle = "CmsCacheToggle";

    /** 初始化中国各省市县的数据 **/
    public static final String SP_KEY_INIT_CHINA_DATA = "initdone";
}
