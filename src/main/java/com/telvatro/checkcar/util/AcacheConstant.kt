/*
 * Holds string keys for ACache entries; BindUtil reads the cached user under MINE_USER.
 */
package com.telvatro.checkcar.util

object AcacheConstant {
    var MINE_USER_INFO="mine_user_info"
    var MINE_USER="mine_user"
    var INDUSTRY="industry"
    var PRODUCT_LIST="productList"
    var BUSINESS="business"
    var MBH_CACHE="mbh_cache"
    var COMPANY_PRODUCT_LIST="company_product_list"
}
