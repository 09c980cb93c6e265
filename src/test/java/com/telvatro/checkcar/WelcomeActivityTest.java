/*
 * Checks the start screen: consent before login, the splash when offline and after an
 * interruption, the one-time install log, and the cached splash banner. Each test starts as a new
 * install with empty preferences, and the assertions read the state the app writes there.
 */
package com.telvatro.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.common.bean.BannerListResponseBean;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class WelcomeActivityTest extends AppTestCase {

    @Test
    public void consentIsRequiredBeforeTheLoginScreen() {
        device.launch();
        assertTrue(device.screen(), device.screen().contains("WelcomeActivity"));

        // Agreeing with the box unticked must show a toast and keep the consent dialog up.
        device.tap("同意");
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 请勾选同意用户协议和隐私协议"));
        assertTrue(screen, screen.contains("dialog: 用户协议和隐私协议"));

        device.tap("cb_agree");
        device.tap("同意");
        assertEquals(LoginActivity.class, device.activity().getClass());
        // Agreeing stores is_agree. The helpers in AppTestCase set this same key so that later
        // starts skip the dialog.
        assertTrue(PreferenceUtils.getInstance().getBoolean("is_agree"));
    }

    @Test
    public void offlineTheConsentIsAskedForOnce() {
        offline();
        device.launch();
        device.waitFor(3500);
        // Offline, exactly one dialog may still be showing after 3.5 seconds.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void theSplashGoesOnWhenTheUserComesBackWithinItsFirstSeconds() {
        startPreRegistered("13900000202");
        device.close();
        device.launch();
        // another screen comes in front of the splash at once, and the user comes back
        device.activity().startActivity(new Intent(device.activity(), WebViewActivity.class).putExtra("html", "<p>来电</p>"));
        device.settle();
        device.back();
        device.waitFor(6000);
        assertEquals(MainActivity.class, device.activity().getClass());
    }

    @Test
    public void theInstallIsLoggedOnceAndOnlyAfterItSucceeds() {
        PreferenceUtils.getInstance().put("is_agree", true);
        int logged = server.events("/api/app/log/install/log").size();
        // The first start cannot reach the server, so install_log must stay false.
        UrlContainer.getBaseHost().setJavaServerUrl("http://127.0.0.1:1");
        device.launch();
        device.waitFor(3000);
        assertFalse(PreferenceUtils.getInstance().getBoolean("install_log"));

        UrlContainer.getBaseHost().setJavaServerUrl(server.url());
        // Two more starts are made online. The flag turns true, and the server gets exactly one
        // more install event, not two.
        for (int start = 0; start < 2; start++) {
            device.close();
            device.launch();
            device.waitFor(3000);
        }
        assertTrue(PreferenceUtils.getInstance().getBoolean("install_log"));
        assertEquals(logged + 1, server.events("/api/app/log/install/log").size());
    }

    @Test
    public void theBannerOfAnEarlierStartIsShownWithACountdownToSkip() {
        startPreRegistered("13900000201");
        String json = PreferenceUtils.getInstance().getString("cacheBannerJson");
        // The banner JSON that the first start cached in preferences.
        BannerListResponseBean.DataBean banner = GsonUtils.fromJson(json, BannerListResponseBean.DataBean.class);
        assertEquals("b1", banner.getBannerId() + "");

        // The second start downloads the cover, the third shows it.
        device.close();
        device.launch();
        device.waitFor(3000);
        // The cover's local file path is stored in preferences under the cover URL as key, and the
        // file must exist.
        assertTrue(new File(PreferenceUtils.getInstance().getString(banner.getCoverImg())).exists());
        device.close();
        device.launch();
        device.waitFor(3500);
        String screen = device.screen();
        // After 3.5 seconds the splash shows the countdown at 2 next to the skip label.
        assertTrue(screen, screen.contains("WelcomeActivity") && screen.contains("2 跳过"));

        // Tapping the countdown skips straight to the main screen.
        device.tap("tv_count");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
