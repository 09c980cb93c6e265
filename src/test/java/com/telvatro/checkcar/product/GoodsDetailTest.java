/*
 * Opening a product from the product tab shows GoodsDetailActivity with the image index, name and
 * price, plus an HTML description loaded through loadDataWithBaseURL. The collect icon toggles the
 * product's GOODS-type collection on the server, and 返回 returns to the main screen.
 */
package com.telvatro.checkcar.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.product.ui.GoodsDetailActivity;
import com.telvatro.checkcar.util.CollectType;

import org.junit.Test;

public class GoodsDetailTest extends ProductTabTestCase {

    @Test
    public void showsTheProductAndKeepsCollecting() {
        String userId = openProductTab("13900005301");
        device.tap("水光玻尿酸精华液");
        assertEquals(GoodsDetailActivity.class, device.activity().getClass());
        assertTrue(device.screen(), device.screen().contains("产品详情 | 1/2 | 水光玻尿酸精华液 | ￥79.00"));
        WebView description = device.activity().findViewById(R.id.goods_webview);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("水光玻尿酸精华液，展会特供。"));

        // The server keys collections by type as text, so the enum's numeric type is turned into a
        // string.
        String goods = CollectType.GOODS.getType() + "";
        device.tap("iv_collect");
        assertTrue(server.isCollected(userId, goods, "p01"));
        device.tap("iv_collect");
        assertFalse(server.isCollected(userId, goods, "p01"));

        device.tap("返回");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
