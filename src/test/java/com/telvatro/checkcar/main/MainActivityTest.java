/*
 * Drives MainActivity's bottom tabs, its update check, the double-back exit and banner-driven tab
 * switches. page() finds the shown tab among the four fragment tags, and pageClicks counts the
 * click-log events the server recorded for one user and page id. The static isShow flag and sticky
 * EventBus events outlive a test, so the tests reset them.
 */
package com.telvatro.checkcar.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvatro.baselibrary.config.AppEventBusBean;
import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.util.ACache;
import com.telvatro.checkcar.util.AcacheConstant;
import com.telvatro.utillibrary.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends AppTestCase {

    @Test
    public void eachTabShowsItsPage() {
        String userId = startPreRegistered("13900000301");
        // A pre-registered start lands on the Mine tab.
        assertEquals(MineContainerFragment.class, page().getClass());
        device.tap("视频");
        assertEquals(IndexFragment.class, page().getClass());
        device.tap("产品");
        assertEquals(ProductContainerFragment.class, page().getClass());
        device.tap("线上展");
        // The fragment is kept so that later checks can confirm the same instance comes back after
        // the course page and that leaving the tab does not reload its page.
        MBHOnlineFragment online = (MBHOnlineFragment) page();

        device.tap("在线课堂");
        // 在线课堂 opens a separate WebViewActivity that loads MainActivity.pageUrl.
        assertEquals(WebViewActivity.class, device.activity().getClass());
        WebView course = device.activity().findViewById(R.id.web_view);
        assertEquals(MainActivity.pageUrl, shadowOf(course).getLastLoadedUrl());
        device.back();
        assertEquals(online, page());

        device.tap("我的");
        assertEquals(MineContainerFragment.class, page().getClass());
        // Switching to another tab must not reload the online page, so it has zero reload calls.
        assertEquals(0, shadowOf(online.webViewFragment.mWebView).getReloadInvocations());

        // Only the tail of this user's click log is compared: it must be exactly these four page
        // ids in this order, and any earlier events are ignored.
        List<String> pages = server.events("/api/app/log/page/click").stream()
                .filter(e -> userId.equals(e.get("userId"))).map(e -> e.get("pageId")).collect(Collectors.toList());
        assertEquals(List.of("video", "product", "online_course", "my"), pages.subList(pages.size() - 4, pages.size()));
        // After the tabs have been visited, their data is cached in ACache under these keys.
        assertNotNull(ACache.get(device.activity()).getAsString(AcacheConstant.INSTANCE.getMBH_CACHE()));
        assertNotNull(ACache.get(device.activity()).getAsString(AcacheConstant.INSTANCE.getCOMPANY_PRODUCT_LIST()));

        // The system recreates the screen: the pages nested in the tabs come back in their places.
        device.activity().recreate();
        device.waitFor(1000);
        device.tap("线上展");
        assertEquals(server.url() + "/App/h5/index.html", shadowOf((WebView) device.activity().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void onlyANewerServerVersionAsksToUpdate() throws Exception {
        // The check runs once per process: each start here is a new one.
        Field checked = MainActivity.class.getDeclaredField("isShow");
        checked.setAccessible(true);
        checked.set(null, false);
        startPreRegistered("13900000302");
        device.waitFor(1000);
        assertFalse(device.screen().contains("发现新版本"));

        // Raising the server's version above the installed code makes the dialog appear; the
        // finally block puts it back to 1 so that later tests see no update.
        server.setAppVersion(AppUtils.getAppVersionCode() + 1);
        try {
            for (String answer : new String[]{"取消", "确定"}) {
                // Closing and launching again starts the app afresh for each answer, with the flag
                // cleared.
                device.close();
                checked.set(null, false);
                device.launch();
                device.tap(answer);
                assertFalse(device.screen().contains("发现新版本"));
                device.waitFor(2000);
                // Only 确定 downloads the newer app, to its end, and hands it to the installer.
                File apk = new File(device.activity().getExternalFilesDir("apk"), "checkcar.apk");
                // The apk file has content only after 确定, and stays empty after 取消.
                assertEquals(answer.equals("确定"), apk.length() > 0);
            }
        } finally {
            server.setAppVersion(1);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        startPreRegistered("13900000303");
        // The first back only shows the toast. After the 2100 ms wait, past the two-second window,
        // the next back shows it again instead of leaving, and a third back within the window
        // finishes the app, leaving no activity.
        device.back();
        assertTrue(device.screen(), ShadowToast.showedToast("再按一次退出美博会"));
        device.waitFor(2100);
        device.back();
        assertEquals(MainActivity.class, device.activity().getClass());
        device.back();
        assertNull(device.activity());
    }

    @Test
    public void aBannerSwitchesTheTabOnceAndTheUsersTabStaysOnReturn() {
        String userId = startPreRegistered("13900000304");
        // a banner linked to a video tag switches to the video tab, counted once
        long videoPages = pageClicks(userId, "video");
        ((MainActivity) device.activity()).change(0, "tag_change_video", "4");
        device.waitFor(1000);
        assertEquals(videoPages + 1, pageClicks(userId, "video"));

        // an ad opens the product tab on its tag; the user goes on to Mine and the messages, and back
        device.activity().startActivity(new Intent(device.activity(), MainActivity.class).putExtra("isFromBanner", true)
                .putExtra("position", 1).putExtra("type", "tag_change_product").putExtra("tag", "3"));
        try {
            device.waitFor(1000);
            assertEquals(ProductContainerFragment.class, page().getClass());
            device.tap("我的");
            device.tap("fl_message");
            device.back();
            device.waitFor(1000);
            // After the message screen, the user's own tab, Mine, stays shown; the banner's
            // product tab is not applied again.
            assertEquals(MineContainerFragment.class, page().getClass());
        } finally {
            // The banner path leaves a sticky AppEventBusBean, which is removed here so it cannot
            // switch tabs in later tests.
            EventBus.getDefault().removeStickyEvent(AppEventBusBean.class);
        }
    }

    private long pageClicks(String userId, String pageId) {
        return server.events("/api/app/log/page/click").stream()
                .filter(e -> userId.equals(e.get("userId")) && pageId.equals(e.get("pageId"))).count();
    }

    private Fragment page() {
        // These are the four tags the activity gives its tab fragments; the first visible one is
        // the shown tab, and null means none is visible.
        for (String tag : new String[]{"fragment1Tag", "fragment2Tag", "fragment3Tag", "fragment4Tag"}) {
            Fragment fragment = ((FragmentActivity) device.activity()).getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
