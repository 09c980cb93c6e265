/*
 * Exposes wxPay to page JavaScript. It parses the page's JSON into a WxPayRequest, saves
 * callbackData to preferences and sends a WeChat PayReq built from the request fields. When WeChat
 * is not installed or refuses the request, it builds a failed PayResp itself and posts it sticky
 * on the main thread. The web screen therefore gets a result either way.
 */
package com.telvatro.checkcar.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.annotations.SerializedName;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The "mbh" bridge of the web pages. wxPay starts a WeChat payment; its result comes back as a
 * sticky BaseResp (from WXPayEntryActivity, or posted here when WeChat cannot be reached), which
 * the web screens hand to the page's AppPayCallback together with the stored callbackData.
 */
public class MyJavascriptInterface {

    private final Context context;

    public MyJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void wxPay(String json) {
        WxPayRequest request = GsonUtils.fromJson(json, WxPayRequest.class);
        if (request == null) {
            return;
        }
        // Saved before sending so the screen that later handles the payment result can read it
        // back. It is written even when the send fails.
        PreferenceUtils.getInstance().put("callbackData", GsonUtils.toJson(request.callbackData));

        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.getWX_APP_ID());
        api.registerApp(Constant.getWX_APP_ID());
        PayReq req = new PayReq();
        // An empty or missing appid or partnerid falls back to the app's configured value; the
        // other fields pass through as given.
        req.appId = TextUtils.isEmpty(request.appid) ? Constant.getWX_APP_ID() : request.appid;
        req.partnerId = TextUtils.isEmpty(request.partnerid) ? Constant.getWX_PARTNER_ID() : request.partnerid;
        req.prepayId = request.prepayid;
        req.nonceStr = request.noncestr;
        req.timeStamp = request.timestamp;
        req.packageValue = request.packageValue;
        req.sign = request.sign;
        // isWXAppInstalled is checked first, so sendReq is not attempted when WeChat is absent. A
        // false from sendReq is handled the same way.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            final PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "未安装微信";
            resp.prepayId = request.prepayid;
            // JavaScript calls arrive on a WebView thread; the subscribers touch the WebView.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(resp);
                }
            });
        }
    }

    public static class WxPayRequest {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        /**
         * The JSON key package is a Java keyword, so it is mapped onto packageValue.
         */
        @SerializedName("package")
        public String packageValue;
        public String sign;
        public CallbackDataBean callbackData;

        public static class CallbackDataBean {
            private String orderId;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }
    }
}
