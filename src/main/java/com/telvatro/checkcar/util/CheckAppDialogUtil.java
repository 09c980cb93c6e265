/*
 * Builds a confirmation dialog that offers a scheduled app download. When the user accepts, it
 * calls the check-app API. On success it stores the current time and the returned download URL in
 * preferences, unless a time is already stored. An API error is shown as a short toast.
 */
package com.telvatro.checkcar.util;

import android.content.Context;

import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.AppDownLoadResponseBean;
import com.telvatro.checkcar.view.CommonDialog;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;

public class CheckAppDialogUtil {

    public static void showDialog(Context context) {
        showDialog(context, false);
    }

    /**
     * With isHidden true, the dialog is still built and its listener wired, but it is never shown.
     */
    public static void showDialog(Context context, boolean isHidden) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("下载美博会app");
        dialog.setMessage("请安装新版本体验更多功能！因活动现场网络拥挤，建议预约30分钟后自动下载。");
        dialog.setNegtive("取消");
        dialog.setPositive("同意并预约下载");
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                // The dialog is dismissed right after the request starts, not when it finishes, so
                // the callback runs after the dialog has closed.
                CommonApi.checkApp(new BaseCallback<AppDownLoadResponseBean>() {
                    @Override
                    public void onSuccess(AppDownLoadResponseBean data) {
                        // A stored time of 0 (the default when the key is absent) means no
                        // download has been booked; any positive timestamp returns early, keeping
                        // the first booked time and URL.
                        long time = PreferenceUtils.getInstance().getLong("login_user_down_load_time", 0L);
                        // 已经预约过下载
                        if (time > 0) {
                            return;
                        }
                        PreferenceUtils.getInstance().put("login_user_down_load_time", System.currentTimeMillis());
                        PreferenceUtils.getInstance().put("login_user_down_load_url", data.getData().getUrl());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing() && !isHidden) {
            dialog.show();
        }
    }
}
