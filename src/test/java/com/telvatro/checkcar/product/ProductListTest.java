/*
 * Tests the product tab's list: tags and paging, the long-press collect menu, banners that open a
 * product or switch to the video tab, an offline retry and an offline pull-to-refresh, and
 * restoring after a sticky scroll event. collectIcon finds a visible row by its name and reports
 * which mipmap its collect icon was drawn from.
 */
package com.telvatro.checkcar.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.util.CollectType;
import com.telvatro.checkcar.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

public class ProductListTest extends ProductTabTestCase {

    /**
     * The server keys collections by type as text, so the GOODS type is turned into a string once
     * for all the checks.
     */
    private static final String GOODS = CollectType.GOODS.getType() + "";

    @Test
    public void showsTagsAndTheFirstPageThenTheNextPagesOnScroll() {
        openProductTab("13900005201");
        assertTrue(device.screen(), device.screen().contains("全部 | 热销 | 新品 | 特惠 | 水光玻尿酸精华液 | 蚕丝补水面膜"));
        device.tap("新品");
        // The 新品 tag shows 8 products, and the first product is not among them.
        assertEquals(8, products());
        assertFalse(device.screen(), device.screen().contains("水光玻尿酸精华液"));

        device.tap("全部");
        // 全部 first shows only part of the list; three scrolls to the end load the rest, up to 25,
        // and then show 没有更多了.
        assertTrue(products() < 25);
        RecyclerView list = productList();
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            device.waitFor(500);
        }
        assertEquals(25, products());
        assertTrue(device.screen(), device.screen().contains("微电流美容仪 | 没有更多了"));
    }

    @Test
    public void longPressMenuCollectsAndRedrawsTheRow() {
        String userId = openProductTab("13900005202");
        device.longTap("蚕丝补水面膜");
        assertTrue(device.screen(), device.screen().contains("dialog: 收藏产品 | 浏览产品 | 进入展商主页"));
        device.tap("收藏产品");
        assertTrue(server.isCollected(userId, GOODS, "p02"));
        assertEquals(R.mipmap.icon_collected, collectIcon("蚕丝补水面膜"));

        // The long press is consumed, so no click opens the detail behind the menu.
        assertTrue(productList().findViewHolderForAdapterPosition(2).itemView.performLongClick());
        assertTrue(device.screen(), device.screen().contains("dialog: 取消收藏 | 浏览产品 | 进入展商主页"));
        device.tap("取消收藏");
        assertFalse(server.isCollected(userId, GOODS, "p02"));
        assertEquals(R.mipmap.icon_collect, collectIcon("蚕丝补水面膜"));
    }

    @Test
    public void bannersOpenTheProductByIdAndTheVideoTabOnItsTag() {
        openProductTab("13900005203");
        // Scrolling to position 11 binds the row that holds the banner; the banner's first child
        // is the pager, whose children are the banner pages.
        productList().scrollToPosition(11);
        device.settle();
        ViewGroup pager = (ViewGroup) ((ViewGroup) productList().findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();     // b4: link type 10, product p01 by id
        device.settle();
        assertTrue(device.screen(), device.screen().contains("产品详情 | 1/2 | 水光玻尿酸精华液 | ￥79.00"));

        device.back();
        pager.getChildAt(1).performClick();     // b5: link type 110, video tag 4
        device.waitFor(1000);
        // Tab position 0 is the video tab.
        assertEquals(0, ((TabLayout) device.activity().findViewById(R.id.bottom_tab_layout)).getSelectedTabPosition());
        assertTrue(device.screen(), device.screen().contains("春季护肤直播间"));
    }

    @Test
    public void offlineNextPageComesOnRetryAndOfflinePullStopsSpinning() throws ReflectiveOperationException {
        openProductTab("13900005204");
        // The next page fails while offline; 加载失败 retries it once back online, bringing the list
        // to 25.
        offline();
        productList().scrollToPosition(productList().getAdapter().getItemCount() - 1);
        device.waitFor(500);
        online();
        device.tap("加载失败");
        device.waitFor(1000);
        assertEquals(25, products());

        offline();
        // A finger's pull: the spinner shows and the layout tells its listener.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) productList().getParent();
        // The gesture is reproduced by showing the spinner and calling the layout's private
        // listener. Even though offline, the refresh must end with the spinner stopped.
        pull.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        device.waitFor(1000);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void theListOpensAfterAStickyScrollToTopAndComesBackWhenRecreated() {
        // PRODUCT_SCROLL_TO_TOP is posted sticky before the tab exists; after recreation the first
        // 10 products must show with no error logged by EventBus, and the event is removed by its
        // Integer type.
        EventBus.getDefault().postSticky(Constant.getPRODUCT_SCROLL_TO_TOP());
        try {
            openProductTab("13900005205");
            device.activity().recreate();
            device.waitFor(1000);
            assertEquals(10, products());
            assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        } finally {
            EventBus.getDefault().removeStickyEvent(Integer.class);
        }
    }

    /**
     * Only rows currently attached to the RecyclerView are searched; if no visible row has that
     * name, the helper throws, and the shadow's createdFromResId tells which mipmap gave the icon
     * its background.
     */
    private int collectIcon(String name) {
        RecyclerView list = productList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_name);
            if (title != null && name.contentEquals(title.getText())) {
                return shadowOf(row.findViewById(R.id.iv_collect).getBackground()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no row " + name);
    }
}
