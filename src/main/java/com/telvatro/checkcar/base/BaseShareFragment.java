/*
 * Shares a remote image to WeChat, to a chat or to Moments, from a bottom sheet. onCreate creates
 * and registers the WeChat API. showShareImageDialog logs the click and opens a sheet with two
 * choices; each choice calls share and dismisses the sheet. share loads getUrl's image as a bitmap
 * with Glide and sends it as an image message. Subclasses override getUrl to supply the image
 * address.
 */
package com.telvatro.checkcar.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.utillibrary.utils.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseShareFragment extends Fragment {
    private static final int THUMB_SIZE = 150;
    /**
     * Static, so all instances share one client, and each onCreate replaces it with a newly
     * created, registered one.
     */
    protected static IWXAPI api;
    BottomSheetDialog sheetDialog;
    private LinearLayout llWechat;
    private LinearLayout llWechatCircle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getActivity(), Constant.getWX_APP_ID());

        // 将该app注册到微信
        api.registerApp(Constant.getWX_APP_ID());
    }

    /**
     * Each call inflates a new sheet. The click listeners read sheetDialog when tapped, by which
     * time it holds this call's dialog.
     */
    protected void showShareImageDialog() {
        PageCollectUtil.pageClick(PageInfo.SHARE_INVITATION);
        View  view = LayoutInflater.from(getActivity()).inflate(R.layout.share,null);
        llWechat = view.findViewById(R.id.ll_wechat);
        llWechatCircle = view.findViewById(R.id.ll_wechat_circle);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true);
                sheetDialog.dismiss();
            }
        });
        llWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(false);
                sheetDialog.dismiss();
            }
        });
        sheetDialog = new BottomSheetDialog(getActivity());
        sheetDialog.setContentView(view);
        sheetDialog.show();
    }
    /**
     * isShareFriend true sends to a chat session, false to the Moments timeline.
     */
    private void share(boolean isShareFriend){
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, THUMB_SIZE, THUMB_SIZE, true);
                WXImageObject imgObj = new WXImageObject(resource);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id, which
                // WeChat echoes back in its response.
                req.transaction = TimeUtils.getNowMills() + "";
                req.message = msg;
                req.scene =isShareFriend?SendMessageToWX.Req.WXSceneSession :SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

            }
        };
        Glide.with(this).asBitmap().load(getUrl()).into(target);
    }
    /**
     * Image address to share; subclasses override it.
     */
    protected String getUrl(){
        return "";
    }
}
