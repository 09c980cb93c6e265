/*
 * Tests the product search screen. A keyword and an industry narrow the record count shown before
 * confirming, confirming filters the main list, and the filter is reset afterwards. The second
 * test resets while offline, before the industries load, and then repeats the same industry and
 * business taps in both the product filter and the video filter.
 */
package com.telvatro.checkcar.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvatro.checkcar.main.MainActivity;

import org.junit.Test;

public class ProductFilterTest extends ProductTabTestCase {

    @Test
    public void confirmedFilterNarrowsTheList() {
        openProductTab("13900005401");
        device.tap("搜索");
        device.tap("返回");
        assertEquals(MainActivity.class, device.activity().getClass());
        device.tap("搜索");
        device.type("et_search", "胶");
        device.waitFor(1000);
        // The keyword 胶 alone matches 5 records; adding the 美甲美睫 industry narrows this to 4.
        assertTrue(device.screen(), device.screen().contains("（5条记录符合条件）"));
        device.tap("iv_industry");
        device.tap("美甲美睫");
        device.waitFor(500);
        assertTrue(device.screen(), device.screen().contains("（4条记录符合条件）"));

        device.tap("确定");
        assertEquals(MainActivity.class, device.activity().getClass());
        // After confirming, the main list holds exactly the 4 filtered products.
        assertEquals(4, products());
        assertTrue(device.screen(), device.screen().contains("猫眼甲油胶套装"));
        assertFalse(device.screen(), device.screen().contains("胶原蛋白面霜"));

        // The filter is kept for the next search (and the next test): reset it.
        device.tap("搜索");
        assertTrue(device.screen(), device.screen().contains("搜索历史 | 清除 | 胶"));
        device.tap("重置");
        device.tap("确定");
        device.waitFor(500);
        assertTrue(device.screen(), device.screen().contains("水光玻尿酸精华液"));
    }

    @Test
    public void resetBeforeTheIndustriesLoadAndABusinessPickedUnderAnUnpickedIndustry() {
        openProductTab("13900005402");
        // Offline, the industry list has not loaded when 重置 is tapped; the test only requires that
        // this goes through without a fault.
        offline();
        device.tap("搜索");
        device.tap("重置");
        device.tap("返回");
        online();
        // The product filter and its video twin alike.
        for (String tab : new String[] {"产品", "视频"}) {
            device.tap(tab);
            device.tap("搜索");
            device.tap("iv_industry");
            // The industry and business choices are toggled in this order, and the count must come
            // back as 0 records instead of failing.
            device.tap("美容护肤");
            device.tap("iv_business");
            device.tap("生产厂家");
            device.tap("美容护肤");
            device.tap("美发造型");
            device.tap("生产厂家");
            device.waitFor(500);
            assertTrue(device.screen(), device.screen().contains("（0条记录符合条件）"));
            // Resetting clears the filter so it does not carry over to the next tab or test.
            device.tap("重置");
            device.tap("返回");
        }
    }
}
