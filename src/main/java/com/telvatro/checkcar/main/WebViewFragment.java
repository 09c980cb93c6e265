/*
 * Displays a web page in an AdvancedWebView and bridges it to the app. The address given to
 * getInstance travels in the fragment arguments, is read in onCreate and is loaded once the view
 * is built. Pages call into the app through the mbh interface, and links are routed to WeChat, to
 * external apps or kept in the view. A connectivity receiver reloads the page, and a sticky WeChat
 * payment response is passed back into the page through its AppPayCallback function.
 */
package com.telvatro.checkcar.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.viewlibrary.views.AdvancedWebView;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends MBaseFragment {
    private ProgressBar bar;
    public AdvancedWebView mWebView;
    private String tittle = "";
    private String mUrl = "";
    BroadcastReceiver connectionReceiver;
    private boolean hasLoadFinish = false;

    /**
     * The system recreates fragments through this public no-argument constructor and restores the
     * arguments bundle, so onCreate still finds the url set by getInstance.
     */
    public WebViewFragment() {
    }

    private WebViewFragment(String url) {
       Bundle bundle = new Bundle();
       bundle.putString("url", url);
       setArguments(bundle);
    }

    public static WebViewFragment getInstance(String url) {
        return new WebViewFragment(url);
    }

    /**
     * 只有本应用的页面和打开时所在网站的页面留在网页里使用mbh接口，其他网站交给外部应用打开
     */
    public static boolean staysInView(String link, String startUrl) {
        // A link stays when it begins with the Java server address plus a slash, or when its
        // authority and scheme both equal the start URL's. With an https start URL on host H, an
        // https link on H stays, but an http link on H or an https link elsewhere leaves. A null
        // start URL parses with no authority, so only the server test can pass.
        Uri page = Uri.parse(link);
        Uri start = Uri.parse(startUrl == null ? "" : startUrl);
        return link.startsWith(UrlContainer.getBaseHost().getJavaServerUrl() + "/")
                || (page.getAuthority() != null && page.getAuthority().equals(start.getAuthority())
                && TextUtils.equals(page.getScheme(), start.getScheme()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString("url");
    }

    @Override
    protected void onMBaseDestroyView() {
        super.onMBaseDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.webview_fragment_layout);
        initWebview();
        if (!TextUtils.isEmpty(mUrl)) {
            if (mUrl.indexOf("http") == -1) {
                mUrl = "http://" + mUrl;
            }
            mWebView.loadUrl(mUrl);
        }
        // 网页建好后再注册，粘性的支付结果到达时网页已存在
        EventBus.getDefault().register(this);
        //广播监听
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //获取手机的连接服务管理器
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                //判断移动网络和WIFI
                NetworkInfo mobNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current
                // state at once, and isInitialStickyBroadcast skips that first delivery so the
                // page just loaded is not reloaded. Later changes reload only while mobile or
                // Wi-Fi is connected, so a disconnect does nothing.
                if (!isInitialStickyBroadcast() && ((mobNetworkInfo != null && mobNetworkInfo.isConnected())
                        || (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()))) {
                    mWebView.reload();
                }
            }
        };
// 动态注册网络变化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(connectionReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //取消注册的广播
        if(connectionReceiver!=null){
            // connectionReceiver is set only in onMBaseCreateView, so a fragment destroyed before
            // its view was built skips the unregister.
            getContext().unregisterReceiver(connectionReceiver);
        }
    }

    private void initWebview() {
        mWebView = (AdvancedWebView) findViewById(R.id.web_view);
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView.requestFocusFromTouch();
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach MyJavascriptInterface under the name mbh, which relies on JavaScript
        // being enabled above.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(getActivity()), "mbh");
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        mWebView.getSettings().setBlockNetworkImage(false); // 需要显示图片

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 a WebView blocks http resources on https pages by default, and
            // compatibility mode lets some of them load.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // 在线页面加载完成时通知返回键的显示状态
                if(mUrl.equals(MBHOnlineFragment.url)) {
                    EventBus.getDefault().post(Constant.getSET_BACK_VISIBLE());
                }
                super.onPageFinished(view, url);
                hasLoadFinish = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    IntentUtil.intentToWechat(getActivity(), url);
                    return true;
                } else if (!staysInView(url, mUrl)) {
                    try {
                        // startActivity throws when no installed app handles the link; the link is
                        // then dropped and the view stays where it was.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        bar.setVisibility(View.GONE);
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled only on key-down: with history the view goes back and consumes
                // the key, otherwise false lets the host handle back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    } else
                        return false;
                }
                return false;
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void payResult(BaseResp baseResp) {
        // Rebuilds the callback data from the JSON saved under callbackData and pairs it with the
        // response's errCode and errStr.
        String callbackData =  PreferenceUtils.getInstance().getString("callbackData");
        MyJavascriptInterface.WxPayRequest.CallbackDataBean callbackDataBean = GsonUtils.fromJson(callbackData, MyJavascriptInterface.WxPayRequest.CallbackDataBean.class);
        CallBack callBack = new CallBack(baseResp.errCode,baseResp.errStr,callbackDataBean);
        // 转义后放入单引号字符串,避免破坏脚本
        String json = GsonUtils.toJson(callBack).replace("\\", "\\\\").replace("'", "\\'");
            mWebView.loadUrl("javascript:AppPayCallback('" + json + "')");
    }
    /**
     * Carries the payment result to the page; GsonUtils turns it into the JSON string passed to
     * AppPayCallback.
     */
    public static class CallBack {
        private int code;
        private String msg;
        private MyJavascriptInterface.WxPayRequest.CallbackDataBean callbackData;

        public CallBack(int code, String msg, MyJavascriptInterface.WxPayRequest.CallbackDataBean callbackData) {
            this.code = code;
            this.msg = msg;
            this.callbackData = callbackData;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public MyJavascriptInterface.WxPayRequest.CallbackDataBean getCallbackDataBean() {
            return callbackData;
        }

        public void setCallbackDataBean(MyJavascriptInterface.WxPayRequest.CallbackDataBean callbackData) {
            this.callbackData = callbackData;
        }
    }

}
