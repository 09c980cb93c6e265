/*
 * Holds the mutable string keys that name the video and product category-filter search events.
 */
package com.calbetia.app.utils

object LiveDataBusConstant {
    /**
     * 视频通过分类检索
     */
    @JvmStatic
    var VIDEO_SEARCH_FILTER: String = "video_search_filter"

    /**
     * 产品通过分类检索
     */
    @JvmStatic
    var PRODUCT_SEARCH_FILTER: String = "product_search_filter"
}
