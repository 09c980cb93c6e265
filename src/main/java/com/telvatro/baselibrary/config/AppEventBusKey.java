/*
 * Holds string tags that name event kinds, so the code that posts an event and the code that
 * receives it match on the same text.
 */
package com.telvatro.baselibrary.config;

/**
 * EventBus Key
 */
public final class AppEventBusKey {
    public static final String TAG = AppEventBusKey.class.getName();

    /** 切换播放视频 **/
    public final static String TAG_CHANGE_VIDEO = "tag_change_video";
    /** 切换产品类型 **/
    public final static String TAG_CHANGE_PRODUCT = "tag_change_product";

}
