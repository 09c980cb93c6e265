/*
 * Builds every endpoint URL by appending a fixed path to the Java server base of one shared
 * IBaseHost. The base is read on each call rather than cached, so a change made through
 * getBaseHost().setJavaServerUrl takes effect on the next call of every builder. No builder here
 * reads the search server URL.
 */
package com.telvatro.baselibrary.host;

/**
 * 前后端链接容器类
 */
public class UrlContainer {
    /**
     * Static and shared by all callers. It starts as the production host and has no setter here,
     * so its URLs can be changed but the instance cannot be swapped.
     */
    private static IBaseHost mBaseHost = new ReleaseHostImp();

    /**
     * Returns the shared field itself, so setters called on the result change what every builder
     * below produces.
     */
    public static IBaseHost getBaseHost() {
        return mBaseHost;
    }

    public static String sendSms() {
        return mBaseHost.getJavaServerUrl() + "/api/sms/send/code";
    }

    public static String smsLogin() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/login";
    }

    public static String getUser() {
        // getUser, add, typeList, dateList, productList, inviteList, detailList and
        // companyProductList all build paths under /api/app/per/reg.
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/select/user";
    }

    public static String add() {
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/data/add";
    }

    public static String typeList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/industry/list";
    }

    public static String dateList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/date/list";
    }

    public static String productList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/company/product/type/list";
    }

    /**
     * Each builder concatenates anew, so the same method can return different strings before and
     * after a base change.
     */
    public static String checkApp() {
        return mBaseHost.getJavaServerUrl() + "/api/app/common/download";
    }

    public static String unread() {
        return mBaseHost.getJavaServerUrl() + "/api/app/msg/unread/count";
    }

    public static String markMessage() {
        return mBaseHost.getJavaServerUrl() + "/api/app/msg/batch/mark/read";
    }

    public static String msgList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/msg/page";
    }

    public static String msgAd() {
        return mBaseHost.getJavaServerUrl() + "/api/app/msg/info";
    }

    public static String collectPage() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/collect/page";
    }

    public static String exhibition() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/exhibition/page";
    }

    public static String order() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/order/page";
    }

    public static String signExhibition() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/exhibition/sign/up/or/cancel";
    }

    public static String headModify() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/avatar/modify";
    }

    public static String accountModify() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/third/account/modify";
    }

    public static String videoList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/video/page";
    }

    public static String collect() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/add/collect";
    }

    public static String delCollect() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/del/collect";
    }

    public static String productPage() {
        return mBaseHost.getJavaServerUrl() + "/api/app/product/page";
    }

    public static String protocol() {
        return mBaseHost.getJavaServerUrl() + "/api/app/common/protocol";
    }

    public static String userInfo() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/info";
    }

    public static String upload() {
        // Sits directly under /common instead of /api/app, as do bannerList and tagList.
        return mBaseHost.getJavaServerUrl() + "/common/upload";
    }

    public static String inviteList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/invite/list";
    }

    public static String rule() {
        return mBaseHost.getJavaServerUrl() + "/api/app/common/rule";
    }

    public static String videoInfo() {
        return mBaseHost.getJavaServerUrl() + "/api/app/video/info";
    }

    public static String productInfo() {
        return mBaseHost.getJavaServerUrl() + "/api/app/product/info";
    }

    public static String getCardList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/cibe/even/getCardList";
    }

    public static String getCardInfo() {
        return mBaseHost.getJavaServerUrl() + "/api/app/cibe/even/getCardInfo";
    }

    public static String trendAdd() {
        return mBaseHost.getJavaServerUrl() + "/api/app/common/visit/trend/add";
    }

    public static String statisticsAdd() {
        return mBaseHost.getJavaServerUrl() + "/api/app/common/click/jump/statistics/add";
    }

    public static String pageClick() {
        // pageClick, bannerClick, afterLogin and installLogin all build paths under /api/app/log.
        return mBaseHost.getJavaServerUrl() + "/api/app/log/page/click";
    }

    public static String bannerList() {
        return mBaseHost.getJavaServerUrl() + "/common/banner/list";
    }

    public static String bannerClick() {
        return mBaseHost.getJavaServerUrl() + "/api/app/log/banner/click";
    }

    public static String afterLogin() {
        return mBaseHost.getJavaServerUrl() + "/api/app/log/after/login";
    }

    public static String installLogin() {
        return mBaseHost.getJavaServerUrl() + "/api/app/log/install/log";
    }

    public static String detailList() {
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/industry/detail/list";
    }

    public static String userCancel() {
        return mBaseHost.getJavaServerUrl() + "/api/app/user/cancel";
    }

    public static String userDel() {
        // Points to a static HTML page on the same host rather than to an API path.
        return mBaseHost.getJavaServerUrl() + "/App/h5/cancellation-agreement.html";
    }

    public static String captchaImage() {
        // Like upload, this path has no /api prefix.
        return mBaseHost.getJavaServerUrl() + "/captcha/captchaImage";
    }

    public static String validate() {
        // Extends the sendSms path with further segments, so both share the /api/sms/send/code
        // prefix.
        return mBaseHost.getJavaServerUrl() + "/api/sms/send/code/validate/code";
    }

    public static String tagList() {
        return mBaseHost.getJavaServerUrl() + "/common/tag/list";
    }

    public static String companyProductList() {
        // Shares the /api/app/per/reg/company/product prefix with productList, which appends
        // /type/list instead.
        return mBaseHost.getJavaServerUrl() + "/api/app/per/reg/company/product/list";
    }
}
