/*
 * Exercises the online-exhibition tab's embedded web page under Robolectric. Each test signs in a
 * pre-registered user and opens the tab through openOnlineTab, which first checks that the page
 * loaded the server's H5 index. The tests then drive the WebView's client, its "mbh" JavaScript
 * bridge or sticky EventBus events. Sticky events outlive a test, so the @After hook and the
 * finally blocks remove them before the next test opens the tab.
 */
package com.telvatro.checkcar.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

public class MBHOnlineFragmentTest extends AppTestCase {

    /**
     * Taps the tab label and returns the shadow of the single web_view, after asserting that its
     * last load is the server's /App/h5/index.html; callers count on that URL being the page's
     * starting point.
     */
    private ShadowWebView openOnlineTab(String mobile) {
        startPreRegistered(mobile);
        device.tap("线上展");
        WebView page = device.activity().findViewById(R.id.web_view);
        assertEquals(server.url() + "/App/h5/index.html", shadowOf(page).getLastLoadedUrl());
        return shadowOf(page);
    }

    @After
    public void forgetThePayResult() {
        // A sticky PayResp left on the default bus would be delivered to the next fragment that
        // subscribes, and that test's last loaded URL would then be the pay callback instead of
        // index.html.
        EventBus.getDefault().removeStickyEvent(PayResp.class);
    }

    @Test
    public void theBackButtonShowsOnceThePageCanGoBack() {
        ShadowWebView page = openOnlineTab("13900008301");
        View back = device.activity().findViewById(R.id.fl_mbh_tittle).findViewById(R.id.fl_back);
        // The page has no history yet, so the back control is hidden.
        assertEquals(View.GONE, back.getVisibility());

        // the user follows the page's link to the next page; a link to another site opens in the browser
        WebView view = device.activity().findViewById(R.id.web_view);
        // A URL on the same server returns false, so the WebView loads it itself; a link elsewhere
        // returns true, and the app starts an activity carrying that URL as its data, as the next
        // assertion checks.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(view, server.url() + "/App/h5/course.html"));
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/news"));
        assertEquals("https://www.example.com/news", shadowOf(device.activity()).getNextStartedActivity().getDataString());
        // The shadow WebView keeps no real history, so two entries are pushed by hand to give it a
        // page to go back to before onPageFinished runs the visibility check.
        page.pushEntryToHistory(server.url() + "/App/h5/index.html");
        page.pushEntryToHistory(server.url() + "/App/h5/course.html");
        page.getWebViewClient().onPageFinished(view, server.url() + "/App/h5/course.html");
        device.settle();
        assertEquals(View.VISIBLE, back.getVisibility());
        device.tap("返回");
        // The tap must call WebView.goBack exactly once rather than leave the screen.
        assertEquals(1, page.getGoBackInvocations());
    }

    @Test
    public void aBackButtonEventPostedBeforeThePageExistsIsNoFault() {
        // Posted sticky before the tab opens, the event is delivered as soon as the fragment
        // subscribes, possibly before its page is set up; the check below passes only if EventBus
        // logged no error from that subscriber.
        EventBus.getDefault().postSticky(Constant.getSET_BACK_VISIBLE());
        try {
            openOnlineTab("13900008304");
            assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        } finally {
            // Sticky events are removed by type, and this one is an Integer, so no later test
            // receives it.
            EventBus.getDefault().removeStickyEvent(Integer.class);
        }
    }

    @Test
    public void thePayButtonReachesWeChatAndTheCancelledResultReachesThePage() {
        ShadowWebView page = openOnlineTab("13900008302");
        // The bridge is registered under "mbh"; the cast lets the test call it as the page's
        // script would.
        MyJavascriptInterface bridge = (MyJavascriptInterface) page.getJavascriptInterface("mbh");
        // what the page's pay button sends
        bridge.wxPay("{\"appid\":\"wx0000standin\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx1767225600000\","
                + "\"noncestr\":\"k3j9x2\",\"timestamp\":\"1767225600\",\"package\":\"Sign=WXPay\",\"sign\":\"STANDIN\","
                + "\"callbackData\":{\"orderId\":\"o2\"}}");
        // No WeChat app is installed on the test device, so the pay call fails with code -1 and
        // 未安装微信, and the callbackData is both stored in preferences and echoed back to the page
        // through AppPayCallback.
        device.settle();
        assertEquals("{\"orderId\":\"o2\"}", PreferenceUtils.getInstance().getString("callbackData"));
        assertEquals("javascript:AppPayCallback('{\"code\":-1,\"msg\":\"未安装微信\",\"callbackData\":{\"orderId\":\"o2\"}}')",
                page.getLastLoadedUrl());

        // back online, the page is loaded again
        device.activity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        device.settle();
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void aPayResultPostedEarlierReachesTheOnlinePageWhenItOpens() {
        // The payment is made on another web page that carries the same bridge, and its result is
        // sticky: the online tab, created afterwards, receives it when it subscribes and passes it
        // on as its last loaded URL.
        startPreRegistered("13900008303");
        // the user pays on the course page first
        device.tap("在线课堂");
        WebView course = device.activity().findViewById(R.id.web_view);
        ((MyJavascriptInterface) shadowOf(course).getJavascriptInterface("mbh")).wxPay("{\"prepayid\":\"wx1\",\"callbackData\":{\"orderId\":\"o3\"}}");
        device.settle();
        device.back();
        device.tap("线上展");
        WebView page = device.activity().findViewById(R.id.web_view);
        assertEquals("javascript:AppPayCallback('{\"code\":-1,\"msg\":\"未安装微信\",\"callbackData\":{\"orderId\":\"o3\"}}')",
                shadowOf(page).getLastLoadedUrl());
    }
}
