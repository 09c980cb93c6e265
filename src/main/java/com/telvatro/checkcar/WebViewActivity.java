/*
 * Shows web content in an activity. It reads the address, inline markup, title and flags from the
 * launching intent, sets up the WebView with scripting and a bridge object, and loads the content.
 * Links stay in the view or are handed to WeChat or another app. A connectivity receiver reloads
 * the page when the network comes back, and an EventBus subscriber passes payment results into
 * page script. When asked to, it fetches a message ad and overlays its first banner. Receiver and
 * EventBus registration made in onCreate are undone in onDestroy.
 */
package com.telvatro.checkcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.main.MyJavascriptInterface;
import com.telvatro.checkcar.main.WebViewFragment;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.MessageAdBean;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.viewlibrary.views.AdvancedWebView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wt.mbh.wxapi.WxPayApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends AppCompatActivity {
    private AdvancedWebView mWebView;
    private ProgressBar bar;
    private FrameLayout flBack, flClose;
    /**
     * mTittle comes from the "tittle" extra, and while it is empty the page's own title is shown
     * instead; tag is only compared with "welcome" to decide whether leaving first opens the main
     * screen.
     */
    private String mTittle = "", tag = "";
    /**
     * Static, so each new instance's onCreate overwrites the one shared handle.
     */
    protected static IWXAPI api;
    private TextView tvTittle;
    private WxPayApi wxapi;
    BroadcastReceiver connectionReceiver;
    /**
     * Besides being loaded, this value is the reference address that shouldOverrideUrlLoading
     * compares each navigation against.
     */
    String url = "";
    boolean isLocal = false;
    private boolean isNeedRequestAd = false;
    private String msgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        // A missing extra gives null, and "welcome".equals(null) is false, so an absent tag simply
        // skips the main-screen redirect.
        tag = getIntent().getStringExtra("tag");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        isNeedRequestAd = getIntent().getBooleanExtra("isNeedRequestAd", false);
        msgId = getIntent().getStringExtra("msgId");
        api = WXAPIFactory.createWXAPI(WebViewActivity.this, Constant.getWX_APP_ID());
        api.registerApp(Constant.getWX_APP_ID());
        wxapi = new WxPayApi(WebViewActivity.this);
        flBack = findViewById(R.id.fl_back);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the page history and only leaves the activity once there is
                // nothing to go back to.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    // opened from the welcome screen: return to the main screen on leaving
                    if ("welcome".equals(tag)) {
                        IntentUtil.intentToMain(WebViewActivity.this, 4);
                    }
                    finish();
                }
            }
        });
        flClose = findViewById(R.id.fl_close);
        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("welcome".equals(tag)) {
                    IntentUtil.intentToMain(WebViewActivity.this, 4);
                }
                finish();
            }
        });
        tvTittle = findViewById(R.id.tv_tittle);
        url = getIntent().getStringExtra("url");
        final String html = getIntent().getStringExtra("html");
        mTittle = getIntent().getStringExtra("tittle");

        // Must run before any load, since it assigns mWebView and the clients used by the loads
        // below.
        initWebview();
        if (!TextUtils.isEmpty(url) && !isLocal) {
            if (url.indexOf("http") == -1) {
                url = "http://" + url;
            }
            mWebView.loadUrl(url);
        }

        // A local address is loaded exactly as given, without the prefix check above.
        if (isLocal) {
            mWebView.loadUrl(url);
        }
        // Inline markup is loaded after any address load above, with a null base URL.
        if (!TextUtils.isEmpty(html)) {
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(mTittle)) {
            tvTittle.setText(mTittle);
        }
        // reload the page once mobile data or wifi is connected again
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // isInitialStickyBroadcast is true for the sticky connectivity broadcast delivered
                // right at registration, so the page is not reloaded just for registering; later
                // changes reload it whenever mobile or wifi reports connected.
                if (!isInitialStickyBroadcast() && ((mobNetInfo != null && mobNetInfo.isConnected())
                        || (wifiNetInfo != null && wifiNetInfo.isConnected()))) {
                    mWebView.reload();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(connectionReceiver, intentFilter);

        // payResult is sticky, so a BaseResp posted as sticky before this point is delivered as
        // soon as registration happens.
        EventBus.getDefault().register(WebViewActivity.this);

        if (isNeedRequestAd) {
            UserCenterApi.msgAd(msgId, new BaseCallback<MessageAdBean>() {
                @Override
                public void onSuccess(MessageAdBean response) {
                    // Nothing is shown for a null or empty banner list, and only the first banner
                    // is ever used.
                    if (response.getData().getBannerList() == null || response.getData().getBannerList().size() == 0) {
                        return;
                    }
                    final MessageAdBean.DataBean bannerListResponseBean = response.getData().getBannerList().get(0);
                    if (bannerListResponseBean != null) {
                        // The ad container shows at once, but its close button stays hidden until
                        // the image arrives.
                        findViewById(R.id.fl_ad).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_close).setVisibility(View.GONE);
                        Glide.with(WebViewActivity.this).load(bannerListResponseBean.getCoverImg()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide, so the close
                                // button stays hidden when the image fails.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // show the close button only once the ad image is loaded
                                findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
                                // Returning false lets Glide go on to place the drawable into
                                // iv_ad.
                                return false;
                            }
                        }).into((ImageView) findViewById(R.id.iv_ad));
                    }

                    findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Link type 100 opens the main screen at position 1 with
                            // "tag_change_product", 110 opens it at position 0 with
                            // "tag_change_video", and any other type goes to
                            // IntentUtil.openThirdAppForIndex, which for type 70 gets the fixed
                            // "-20000" in place of the source key id.
                            if (bannerListResponseBean.getLinkType() == 100) {
                                Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                                intent.putExtra("isFromBanner", true);
                                intent.putExtra("position", 1);
                                intent.putExtra("tag", bannerListResponseBean.getTags());
                                intent.putExtra("type", "tag_change_product");
                                startActivity(intent);
                            } else if (bannerListResponseBean.getLinkType() == 110) {
                                Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                                intent.putExtra("isFromBanner", true);
                                intent.putExtra("position", 0);
                                intent.putExtra("tag", bannerListResponseBean.getTags());
                                intent.putExtra("type", "tag_change_video");
                                startActivity(intent);
                            } else {
                                IntentUtil.openThirdAppForIndex(WebViewActivity.this, bannerListResponseBean.getLinkType(), bannerListResponseBean.getSourceUrl(), bannerListResponseBean.getKeyId(), bannerListResponseBean.getExhibitorUserId(), bannerListResponseBean.getLinkType() == 70 ? "-20000" : bannerListResponseBean.getSourceKeyId());
                            }

                        }
                    });

                }

                @Override
                public void onError(int code, String message) {

                }
            });

            // Set right away, whatever the ad request returns; it hides the whole ad container,
            // not just the image.
            findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.fl_ad).setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate so neither the receiver nor the subscriber
        // outlives the activity.
        unregisterReceiver(connectionReceiver);
        EventBus.getDefault().unregister(WebViewActivity.this);
    }

    private void initWebview() {
        mWebView = findViewById(R.id.web_view);

        bar = findViewById(R.id.myProgressBar);
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE makes every load fetch from the network rather than the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // Page script reaches MyJavascriptInterface through the global name "mbh", which works
        // only because JavaScript was enabled above.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(this), "mbh");


        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages will not load HTTP subresources; this setting exists only from API 21,
            // hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A weixin scheme link is passed to IntentUtil.intentToWechat and then consumed by
                // the final return true.
                if (url.startsWith("weixin://")) { //如果是微信Scheme协议
                    IntentUtil.intentToWechat(WebViewActivity.this, url);
                } else if (WebViewFragment.staysInView(url, WebViewActivity.this.url)) {
                    view.loadUrl(url);
                    return false;
                } else {
                    //其他Scheme和其他网站交给外部应用打开
                    try {
                        // Every other scheme or site goes out as an ACTION_VIEW intent; if no app
                        // can take it, the exception is caught and printed and the link is still
                        // consumed.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no title extra was given, so a supplied title
                // is never overwritten.
                if (TextUtils.isEmpty(mTittle)) {
                    tvTittle.setText(title);
                }
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar on every progress report; setup below also leaves it hidden.
                bar.setVisibility(View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });
        bar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void payResult(BaseResp resp) {
        String callbackData = PreferenceUtils.getInstance().getString("callbackData");
        WebViewFragment.CallBack callBack = new WebViewFragment.CallBack(resp.errCode, resp.errStr, GsonUtils.fromJson(callbackData, MyJavascriptInterface.WxPayRequest.CallbackDataBean.class));
        mWebView.loadUrl("javascript:AppPayCallback('" + GsonUtils.toJson(callBack) + "')");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history, back leaves the activity (with the welcome redirect) and returns false;
        // with history and a current index above 0 it steps back and returns true; any other case
        // falls through to the default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (!mWebView.canGoBack()) {
                if ("welcome".equals(tag)) {
                    IntentUtil.intentToMain(WebViewActivity.this, 4);
                }
                finish();
                return false;
            } else {
                WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
                if (webBackForwardList.getCurrentIndex() > 0) {
                    mWebView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
