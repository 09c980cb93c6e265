/*
 * Drives WebViewActivity through the app as a user would, starting from the main screen of a
 * pre-registered user. It checks loading by URL and by HTML, going back, reacting to a network
 * change, and routing links. Assertions read the WebView through Robolectric shadows: the last
 * loaded URL or data, the reload count, the JavaScript interface and the WebViewClient it was
 * given.
 */
package com.telvatro.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.main.MyJavascriptInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

public class WebViewActivityTest extends AppTestCase {

    private WebView page() {
        // Looked up fresh on each call, because the top activity changes as the test moves between
        // screens.
        return device.activity().findViewById(R.id.web_view);
    }

    @Test
    public void opensTheCoursePageByUrlAndAMessageByItsHtml() {
        startPreRegistered("13900008201");
        device.tap("在线课堂");
        assertEquals(WebViewActivity.class, device.activity().getClass());
        // The course entry must load the server's course page by URL, with the interface named mbh
        // attached.
        assertEquals(server.url() + "/App/h5/course.html", shadowOf(page()).getLastLoadedUrl());
        assertTrue(shadowOf(page()).getJavascriptInterface("mbh") instanceof MyJavascriptInterface);
        device.tap("fl_close");
        assertEquals(MainActivity.class, device.activity().getClass());

        device.tap("fl_message");
        device.tap("直播预告：美容仪器专场");
        // Gives the message screen time to open the detail before the checks.
        device.waitFor(500);
        assertEquals(WebViewActivity.class, device.activity().getClass());
        assertEquals("<p>本周五晚八点，美容仪器直播专场不见不散。</p>", shadowOf(page()).getLastLoadDataWithBaseURL().data);
        assertEquals("消息详情", ((TextView) device.activity().findViewById(R.id.tv_tittle)).getText().toString());
        // A message opened by HTML shows its own title and hides the ad frame. Back then returns
        // to the message list.
        assertEquals(View.GONE, device.activity().findViewById(R.id.fl_ad).getVisibility());
        device.back();
        assertEquals("com.telvatro.checkcar.mbh.MessageListActivity", device.activity().getClass().getName());
    }

    @Test
    public void aReconnectKeepsTheShownMessageAndOnlyTheAppsOwnPagesStay() {
        startPreRegistered("13900008202");
        device.tap("fl_message");
        device.tap("直播预告：美容仪器专场");
        // Held so the checks below target this page even after another activity opens.
        WebView page = page();
        // a wifi-only tablet comes back online: the message shown is reloaded where it is
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) device.activity().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Mobile is removed and wifi is set connected, so the only network that comes back is
        // wifi.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.activity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        device.settle();
        // Exactly one reload means the shown page is reloaded in place, not opened again and not
        // reloaded twice.
        assertEquals(1, shadowOf(page).getReloadInvocations());

        // An https page must never load http content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // a link to the app's own page opens here, one to another site in the browser
        WebViewClient client = shadowOf(page).getWebViewClient();
        // false means the WebView loads the link itself. true means the app took it, here by
        // starting an intent whose data is the link.
        assertFalse(client.shouldOverrideUrlLoading(page, server.url() + "/App/h5/index.html"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.example.com/news"));
        assertEquals("https://www.example.com/news", shadowOf(device.activity()).getNextStartedActivity().getDataString());
        // on a site that the app opens, such as the course page, that site's own links stay too
        device.activity().startActivity(new Intent(device.activity(), WebViewActivity.class).putExtra("url", "https://course.example/"));
        device.settle();
        // The site a page was opened with counts as its own, so links within course.example stay
        // in the WebView.
        assertFalse(shadowOf(page()).getWebViewClient().shouldOverrideUrlLoading(page(), "https://course.example/lesson/2"));
    }
}
