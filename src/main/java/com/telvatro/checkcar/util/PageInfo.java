/*
 * Enumerates app pages, each pairing a Chinese display name with a snake_case page id.
 * PageCollectUtil sends both values to the page-click API when a page is reported.
 */
package com.telvatro.checkcar.util;

public enum PageInfo {

    // 视频页面
    VIDEO("视频", "video"),
    // 产品页面
    PRODUCT("产品", "product"),
    // 产品详情
    PRODUCT_DETAILS("产品详情", "product_details"),
    // 在线课堂
    ONLINE_COURSE("在线课堂", "online_course"),
    // 我的消息
    MESSAGE_LIST("我的消息", "message_list"),
    // 我的消息详情
    MESSAGE_DETAILS("消息详情", "message_details"),
    // 我的
    MY("我的", "my"),
    // 我的资料
    MY_INFO("我的资料", "my_info"),
    // 资料登记
    PRE_REGISTRATION("登记资料", "pre_registration"),
    // 资料登记成功
    PRE_REGISTRATION_SUCCESS("资料登记成功", "pre_registration_success"),
    // 分享邀约
    SHARE_INVITATION("分享邀约", "share_invitation"),
    // 预约观展
    BOOK_AN_EXHIBITION("预约观展", "book_an_exhibition"),
    // 收藏
    COLLECT("收藏", "collect"),
    // 订单
    ORDER("订单", "order"),
    // 卡包
    CARD("卡包", "card"),
    //卡包详情
    CARD_DETAIL("卡包详情", "card_detail"),
    // 关于美博会
    ABOUT("关于美博会", "about"),
    // 用户协议
    USER_AGREEMENT("用户协议", "user_agreement"),
    // 隐私协议
    PRIVACY_AGREEMENT("隐私协议", "privacy_agreement");

    private String name;
    private String pageId;

    /**
     * The fields are set only here and nothing in the enum reassigns them, so each constant keeps
     * its name and id.
     */
    PageInfo(String name, String pageId) {
        this.name = name;
        this.pageId = pageId;
    }

    public String getName() {
        return name;
    }

    public String getPageId() {
        return pageId;
    }
}
