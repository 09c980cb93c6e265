/*
 * Checks that the product tab hides its products behind a login prompt once the user logs out, and
 * shows them again after logging back in through that prompt's button. The user starts
 * pre-registered on the product tab through openProductTab.
 */
package com.telvatro.checkcar.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvatro.checkcar.mbh.LoginActivity;

import org.junit.Test;

public class ProductLoginGateTest extends ProductTabTestCase {

    @Test
    public void loggedOutTabAsksToLogInAndShowsProductsOnceLoggedIn() {
        String mobile = "13900005101";
        openProductTab(mobile);
        assertTrue(device.screen(), device.screen().contains("水光玻尿酸精华液"));

        device.tap("我的");
        device.tap("查看个人信息");
        device.tap("退出登录");
        device.back();
        device.tap("产品");
        String screen = device.screen();
        assertTrue(screen, screen.contains("登录后查看更多内容"));
        assertFalse(screen, screen.contains("水光玻尿酸精华液"));

        device.tap("去登录");
        assertEquals(LoginActivity.class, device.activity().getClass());
        logIn(mobile);
        device.tap("产品");
        // The list loads after the tab is tapped, so one second passes on the device clock before
        // the screen is read.
        device.waitFor(1000);
        assertTrue(device.screen(), device.screen().contains("水光玻尿酸精华液"));
    }
}
