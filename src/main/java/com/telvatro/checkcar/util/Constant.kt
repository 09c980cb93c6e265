/*
 * Holds shared integer codes and WeChat parameters. Codes run from 0 to 15 with no value repeated,
 * so callers can tell each message or event apart by value.
 */
package com.telvatro.checkcar.util

object Constant {
    @JvmStatic
    val MESSAGE_TYPE_0:Int = 0
    @JvmStatic
    val MESSAGE_TYPE_1:Int = 1
    @JvmStatic
    val MESSAGE_TYPE_2:Int = 2
    @JvmStatic
    val MESSAGE_TYPE_3:Int = 3
    @JvmStatic
    val MESSAGE_TYPE_4:Int = 4
    @JvmStatic
    val MESSAGE_TYPE_5:Int = 5

    @JvmStatic
    val MESSAGE_TYPE_6:Int = 6

    @JvmStatic
    val MESSAGE_TYPE_7:Int = 7
    @JvmStatic
    val MESSAGE_TYPE_8:Int = 8
    @JvmStatic
    val LOGIN_OUT:Int = 9
    @JvmStatic
    val INDEX_SCROLL_TO_TOP:Int=10
    @JvmStatic
    val PRODUCT_SCROLL_TO_TOP:Int=11
    @JvmStatic
    val SET_BACK_VISIBLE:Int=12
    @JvmStatic
    val SHARE_FRAGMENT:Int=13
    @JvmStatic
    val MBH_REFRESH:Int=14
    /**
     * 微信参数
     */
    @JvmStatic
    val WX_APP_ID = "YOUR_WX_APP_ID"
    @JvmStatic
    val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
    @JvmStatic
    val WX_PARTNER_ID="YOUR_WX_PARTNER_ID"



    /**
     * 刷新我的页面
     */
    @JvmStatic
    val REFRESH_MINE=15

}
