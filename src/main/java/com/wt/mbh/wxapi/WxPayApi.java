package com.wt.mbh.wxapi;

import android.content.Context;

import com.telvatro.checkcar.util.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Registers the app with WeChat so that pay requests can be sent.
 */
public class WxPayApi {

    private final IWXAPI api;

    public WxPayApi(Context context) {
        // The third argument, true, asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(context, Constant.getWX_APP_ID(), true);
        // The app must be registered before any pay request is sent.
        api.registerApp(Constant.getWX_APP_ID());
    }
}
