/*
 * Drives the pre-registration form. A submit with only an ID number must be refused with a toast
 * and send nothing, while the filled form must reach the server with each picked value and show
 * its bar code. A second test logs out a registered user and logs in a new one. It then clears the
 * cached option lists and restarts the app to check that the form still opens.
 */
package com.telvatro.checkcar.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvatro.checkcar.usercenter.ui.MbhActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import stubs.device.Device;

public class MBHFragmentTest extends MineTestCase {

    @Test
    public void anEmptyNameIsRefusedAndTheFilledFormIsRegistered() {
        String userId = startLoggedIn("13900006001");
        device.type("et_id_card", "110101199001011234");
        device.tap("tvSubmit");
        // screen() adds a toast line only for a toast shown since its last call, so this check
        // reads it on the first call after the submit.
        assertTrue(device.screen().contains("toast: 姓名不能为空"));
        // A null registration shows that the refused submit stored nothing for this user.
        assertNull(server.registration(userId));

        fillInForm();
        device.tap("tvSubmit");
        device.waitFor(1000);
        Map<String, String> registration = server.registration(userId);
        assertEquals("张三", registration.get("name"));
        // Province and area come back as separate fields, and joined they must give the picked
        // province and city.
        assertEquals("广东省深圳市", registration.get("province") + registration.get("area"));
        assertEquals("美容护肤", registration.get("industry"));
        assertEquals("品牌商", registration.get("companyNature"));
        assertEquals("护肤品", registration.get("businessCategory"));
        String screen = device.screen();
        assertTrue(screen, screen.contains("资料登记成功"));
        // The bar code the server assigned to this registration must be printed on the success
        // page.
        assertTrue(screen, screen.contains(registration.get("barCode")));
    }

    @Test
    public void theFormOpensWithTheListCacheClearedAndOffersAFirstSubmit() {
        // A registered user logs out, so a bar code stays stored; the next user has none.
        startRegistered("13900006002");
        device.tap("tv_back_mine");
        device.tap("rl_my_info");
        device.tap("tv_login_out");
        device.waitFor(1000);
        logIn("13900006003");
        device.waitFor(1000);
        assertEquals(MbhActivity.class, device.activity().getClass());
        assertTrue(device.screen(), device.screen().contains("手机号为登录手机号，不可修改 | 提交"));

        // The system may clear the cache dir, where the option lists live, between two starts.
        device.close();
        // The files are deleted only after close() has destroyed every activity, so no screen is
        // open while its cache goes.
        for (File file : new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache").listFiles()) {
            file.delete();
        }
        // A fresh Device has an empty stack, so launch() starts the launcher activity as on a cold
        // start, and the four seconds let start-up requests answer.
        device = new Device();
        device.launch();
        device.waitFor(4000);
        assertEquals(MbhActivity.class, device.activity().getClass());
    }
}
