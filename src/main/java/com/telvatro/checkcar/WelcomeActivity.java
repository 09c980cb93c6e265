/*
 * Runs the launch screen, which makes several background requests and then routes the user onward.
 * On create it stores the two protocol texts, reports the last logout time, and logs the install
 * once. It shows the banner cached by an earlier launch and fetches a fresh banner list only to
 * cache it for the next launch. Two timers lead to intentToMain: normalHandler's 3-second
 * fallback, and handler's per-second countdown that replaces it while a banner shows. A skip tap,
 * a banner error, or a return from an opened banner link can route sooner, and onStop and
 * onRestart pause and resume the countdown.
 */
package com.telvatro.checkcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvatro.baselibrary.activity.ConsumerActivity;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.BannerListResponseBean;
import com.telvatro.checkcar.common.bean.UserAgreeResponseBean;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.ui.MbhActivity;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.LoginUtils;
import com.telvatro.checkcar.view.PrivateDialog;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WelcomeActivity extends ConsumerActivity {

    /**
     * Seconds left on the banner countdown; each tick shows the value and then decrements it, and
     * a tick that finds it at zero routes.
     */
    private int count = 5;
    FrameLayout bannerContainer;
    TextView textView;
    /**
     * Runs the 3-second fallback route; showBanner cancels it when a cached banner image is shown.
     */
    Handler normalHandler = null;

    /**
     * True once a logo tap has opened its target, so onResume routes when the user comes back.
     */
    boolean isIntentSuccess = false;
    // Set once intentToMain has run: the agreement dialog is up or the next screen started.
    boolean isRouted = false;
    /**
     * Preference key holding the JSON of the first banner from the last successful list fetch.
     */
    private String cacheBannerJson = "cacheBannerJson";

    @Override
    protected void onMBaseCreate(Bundle savedInstanceState) {
        super.onMBaseCreate(savedInstanceState);
        setTheme(R.style.SplashTheme);
        setContentView(R.layout.welcome);

        // Failures are ignored, so a failed fetch leaves any value stored by an earlier launch in
        // place.
        CommonApi.protocol("10", new BaseCallback<UserAgreeResponseBean>(){
            @Override
            public void onSuccess(UserAgreeResponseBean response) {
                PreferenceUtils.getInstance().put("user_agree_info", response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        CommonApi.protocol("20", new BaseCallback<UserAgreeResponseBean>(){
            @Override
            public void onSuccess(UserAgreeResponseBean response) {
                PreferenceUtils.getInstance().put("user_private_info", response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

        // Fallback route if nothing else routes first; the skip tap, a banner error and showBanner
        // each remove this callback.
        normalHandler = new Handler();
        normalHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
                intentToMain();

            }
        },3000);

        // Zero means no logout time is stored, and afterLogin then gets an empty string.
        long logoutTime = PreferenceUtils.getInstance().getLong("login_out_time", 0);
        String format = "";
        if( logoutTime != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            format = sdf.format(new Date(PreferenceUtils.getInstance().getLong("login_out_time")));
        }

        UserCenterApi.afterLogin(PreferenceUtils.getInstance().getString("login_user_id"), format, new BaseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // The channel read from the installed package picks the install source code: "market" (any
        // case) sends "30", anything else "40".
        String channel = WalleChannelReader.getChannel(getApplicationContext());

        if(!PreferenceUtils.getInstance().getBoolean("install_log") ){
            UserCenterApi.installLogin( "market".equalsIgnoreCase(channel) ?"30":"40", new BaseCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // Set only on success, so a failed install report is tried again on the next
                    // launch.
                    PreferenceUtils.getInstance().put("install_log",true);

                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }



        ImageView iv_cover = findViewById(R.id.iv_cover);
        TextView tv_ad = findViewById(R.id.tv_ad);
        bannerContainer = this.findViewById(R.id.bannerContainer);

        ImageView iv_logo = findViewById(R.id.iv_logo);

        textView = findViewById(R.id.tv_count);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalHandler.removeCallbacksAndMessages(null);
                handler.removeCallbacksAndMessages(null);
                intentToMain();
            }
        });

        // The banner shown now comes from the previous launch's fetch; the fetch below only
        // refreshes the cache.
        String bannerJson = PreferenceUtils.getInstance().getString(cacheBannerJson, "");
        if (!TextUtils.isEmpty(bannerJson)) {
            BannerListResponseBean.DataBean bean = GsonUtils.fromJson(bannerJson, BannerListResponseBean.DataBean.class);
            showBanner(bean, iv_cover, iv_logo, tv_ad);
        }


        CommonApi.bannerList(new BaseCallback<BannerListResponseBean>() {
                    @Override
                    public void onSuccess(BannerListResponseBean response) {
                        // Only the first banner is kept; an empty or missing list clears the
                        // cache, so the next launch shows no banner.
                        if (response.getData() != null && response.getData().size() > 0) {
                            PreferenceUtils.getInstance().put(cacheBannerJson, GsonUtils.toJson(response.getData().get(0)));
                        } else {
                            PreferenceUtils.getInstance().put(cacheBannerJson, "");
                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed banner request routes on at once, without waiting for the
                        // 3-second fallback, which it cancels, unless routing has begun already.
                        if (!isRouted) {
                            normalHandler.removeCallbacksAndMessages(null);
                            handler.removeCallbacksAndMessages(null);
                            intentToMain();
                        }
                    }

                });
    }

    /**
     * The cover image URL doubles as a preference key whose value is the local path of the already
     * downloaded image. If that file exists, the banner shows only for a logged-in user; a
     * logged-out user gets no banner and keeps the fallback timer. If the file is missing, the
     * image is only downloaded so a later launch can show it.
     */
    private void showBanner(BannerListResponseBean.DataBean mBean, ImageView cover, ImageView logo, TextView tv_ad) {
        String imgPath = PreferenceUtils.getInstance().getString(mBean.getCoverImg(), "");
        File f = new File(imgPath);
        if (!"".equals(imgPath) && f.exists()) {
            if (!LoginUtils.isLogin()) {
                return;
            }
            // Replaces the fallback with the countdown. With count at 5, ticks at about 0.3, 1.3,
            // 2.3, 3.3 and 4.3 s show 5 down to 1, and the tick at 5.3 s routes.
            normalHandler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 300);
            File f2 = new File(PreferenceUtils.getInstance().getString(mBean.getCoverImg(), ""));
            Glide.with(this).load(f2).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(cover);
            bannerContainer.setVisibility(View.VISIBLE);
            tv_ad.setVisibility(View.GONE);

            // Only a tap on the logo view follows the banner link. Link type 100 opens the main
            // screen at position 1 and type 110 at position 0, each passing the banner's tags and
            // finishing this screen. Every other type goes to IntentUtil, and type 70 passes
            // "-20000" in place of the source key id.
            logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        isIntentSuccess = true;
                        if (mBean.getLinkType() == 100) {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            intent.putExtra("isFromBanner", true);
                            intent.putExtra("position", 1);
                            intent.putExtra("tag", mBean.getTags());
                            intent.putExtra("type", "tag_change_product");
                            startActivity(intent);
                            finish();
                        } else if (mBean.getLinkType() == 110) {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            intent.putExtra("isFromBanner", true);
                            intent.putExtra("position", 0);
                            intent.putExtra("tag", mBean.getTags());
                            intent.putExtra("type", "tag_change_video");
                            startActivity(intent);
                            finish();
                        } else {
                            isIntentSuccess = IntentUtil.openThirdAppForIndex(WelcomeActivity.this, mBean.getLinkType(), mBean.getSourceUrl(), mBean.getKeyId(), mBean.getExhibitorUserId(), mBean.getLinkType() == 70 ? "-20000" : mBean.getSourceKeyId());
                        }


                        // Both timers stop so neither routes while the opened target is in front;
                        // the click report's result is ignored.
                        if (isIntentSuccess) {
                            normalHandler.removeCallbacksAndMessages(null);
                            handler.removeCallbacksAndMessages(null);
                            CommonApi.bannerClick(mBean.getClientType() + "", mBean.getBannerId() + "", new BaseCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse response) {
                                }

                                @Override
                                public void onError(int code, String msg) {
                                }
                            });
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }

        // Download-only load into Glide's cache; onResourceReady saves the file's path under the
        // cover URL for the check above. Returning false lets Glide finish the request as usual,
        // and a failed download just leaves the key unset.
        Glide.with(this).downloadOnly().load(mBean.getCoverImg()).addListener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File f, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                PreferenceUtils.getInstance().put(mBean.getCoverImg(), f.getAbsolutePath());
                return false;
            }
        }).preload();

    }

    /**
     * Countdown tick: each message updates the skip label and schedules the next tick one second
     * later.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (count <= 0) {
                WelcomeActivity.this.handler.removeCallbacksAndMessages(null);
                intentToMain();
                return;
            }
            textView.setText(" " + count + " 跳过");
            textView.setVisibility(View.VISIBLE);
            count--;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        bannerContainer.getVisibility();
        // Routes once the user returns from a target opened by the banner logo.
        if (isIntentSuccess) {
            intentToMain();
        }
    }

    /**
     * Without a stored agreement this shows the agreement dialog and does not finish. Agreeing
     * needs the box ticked, stores is_agree and calls itself again, which then takes the routing
     * branch. Declining finishes and ends the process. With agreement, a logged-in user goes to
     * IntentUtil.intentToMain with 4 if is_input_infomation is unset, or to MbhActivity if it is
     * set. A logged-out user goes to login, and this screen then finishes.
     */
    private void intentToMain() {
        isRouted = true;
        if (!PreferenceUtils.getInstance().getBoolean("is_agree"))
        {
            PrivateDialog dialog = new PrivateDialog(this);
            dialog.setPositive("同意");
            dialog.setNegtive("不同意并退出APP");
            dialog.setTitle("用户协议和隐私协议");
            dialog.setOnClickBottomListener(new PrivateDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    if (!dialog.isChecked())
                    {
                        ToastUtils.showShort("请勾选同意用户协议和隐私协议");
                    }
                    else {
                        PreferenceUtils.getInstance().put("is_agree", true);
                        dialog.dismiss();
                        intentToMain();
                    }

                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                    finish();
                    System.exit(0);
                }
            });
            dialog.show();
        }
        else {
            if (LoginUtils.isLogin()) {
                if(!PreferenceUtils.getInstance().getBoolean("is_input_infomation",false)){
                    IntentUtil.intentToMain(WelcomeActivity.this, 4);

                }else{
                    startActivity(new Intent(WelcomeActivity.this, MbhActivity.class));
                }
            } else {
                IntentUtil.intentToLogin(this);
            }

            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A fresh Back press is consumed, so Back does not leave the launch screen; key repeats
        // and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The timers cleared at onStop go on as the countdown, with its skip label, unless routing
        // has begun or onResume routes for the opened banner.
        if (!isRouted && !isIntentSuccess) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onStop() {
        // Clears both timers so neither routes again while the screen is hidden. onRestart starts
        // the countdown when the user comes back.
        super.onStop();
        normalHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }
}
