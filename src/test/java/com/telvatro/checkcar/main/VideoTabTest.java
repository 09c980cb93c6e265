/*
 * Tests the video tab's list: tag filters, paging on scroll, collecting from the icon or the
 * long-press menu, the search filter screen, retrying a failed page, and restoring after
 * recreation. The helpers read the RecyclerView's adapter data directly, with videos() skipping
 * banner rows, while scrollToEnd and showRow move the list and wait for it. The asserted counts
 * show the server's 25 videos arriving in pages of 10, 10 and 5.
 */
package com.telvatro.checkcar.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.video.bean.MultipleItem;
import com.telvatro.checkcar.video.bean.VideoListResponse;
import com.telvatro.checkcar.video.ui.VideoSearchActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class VideoTabTest extends AppTestCase {

    /** The app's preferences are held in a static: each test starts, and leaves, a new phone's. */
    @Before
    @After
    public void newPreferences() throws ReflectiveOperationException {
        // The hook runs both before and after each test, so values one test writes never carry
        // over into another test, in this class or the next.
        Field instance = PreferenceUtils.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void tagsFilterAndScrollingLoadsPagesUpToTheLast() {
        openVideoTab("13900004101");
        String screen = device.screen();
        // The tag bar is followed by the first video's title.
        assertTrue(screen, screen.contains("全部 | 推荐 | 新品发布 | 技术教学 | 直播 | 玻尿酸精华新品发布"));

        device.tap("技术教学");
        // The 技术教学 tag leaves exactly these ten videos, in this order.
        assertEquals(Arrays.asList("v04", "v07", "v08", "v11", "v12", "v15", "v16", "v19", "v20", "v23"), ids(videos()));
        device.tap("全部");
        assertEquals(10, videos().size());

        // Each scroll to the end loads one more page: 10 becomes 20, the third page adds the last
        // 5 for 25, and a further scroll adds nothing and shows 没有更多了.
        scrollToEnd();
        assertEquals(20, videos().size());
        scrollToEnd();
        scrollToEnd();
        assertEquals(25, videos().size());
        assertTrue(device.screen().contains("没有更多了"));
    }

    @Test
    public void theIconCollectsThenUncollects() {
        String userId = openVideoTab("13900004102");
        device.tap("iv_collect");
        // An ordinary video is collected with type "30"; the live video below uses "40".
        assertTrue(server.isCollected(userId, "30", "v01"));
        device.tap("iv_collect");
        assertFalse(server.isCollected(userId, "30", "v01"));
    }

    @Test
    public void tappingAVideoOpensItsPageOrAsksForItsApp() {
        openVideoTab("13900004103");
        // This video opens in an external app that the test device lacks, so a toast asks for that
        // app instead.
        device.tap("玻尿酸精华新品发布");
        assertTrue(device.screen().contains("toast: 请先安装抖音app"));

        // Row 3 must be bound before it can be tapped by its text.
        showRow(3);
        device.tap("春季护肤直播间");
        assertEquals(WebViewActivity.class, device.activity().getClass());
        // A video that plays in the app opens the H5 video route with its id.
        assertEquals(server.url() + "/App/h5/index.html#/video?id=v03", device.activity().getIntent().getStringExtra("url"));
    }

    @Test
    public void theMenuCollectsALiveVideoAsLiveAndShowsItOnItsIcon() {
        String userId = openVideoTab("13900004104");
        showRow(3);
        device.longTap("春季护肤直播间");
        assertTrue(device.screen().contains("dialog: 收藏视频 | 浏览视频 | 进入展商主页"));
        device.tap("收藏视频");
        assertTrue(server.isCollected(userId, "40", "v03"));
        View icon = list().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_collect);
        // After the menu action, the row's icon is redrawn from the collected drawable.
        assertEquals(R.mipmap.icon_collected, shadowOf(icon.getBackground()).getCreatedFromResId());

        icon.performClick();
        device.settle();
        // Clicking the icon uncollects the video, and no record of either type remains, so the
        // icon and the menu use the same live type.
        assertFalse(server.isCollected(userId, "40", "v03") || server.isCollected(userId, "30", "v03"));

        // Collected again, the menu uncollects it; the long press is consumed, so no click opens the video.
        icon.performClick();
        // performLongClick returns true only when the long press is consumed, which keeps a click
        // from also opening the video.
        assertTrue(list().findViewHolderForAdapterPosition(3).itemView.performLongClick());
        assertTrue(device.screen().contains("dialog: 取消收藏 | 浏览视频 | 进入展商主页"));
        device.tap("取消收藏");
        assertFalse(server.isCollected(userId, "40", "v03"));
        assertEquals(R.mipmap.icon_collect, shadowOf(icon.getBackground()).getCreatedFromResId());

        device.longTap("春季护肤直播间");
        device.tap("进入展商主页");
        // The exhibitor page URL carries its id and the URL-encoded exhibitor name.
        assertTrue(device.activity().getIntent().getStringExtra("url").endsWith("#/Exhibitor?id=e1&name=%E8%8A%B1%E9%A2%9C%E7%94%9F%E7%89%A9%E7%A7%91%E6%8A%80"));
    }

    @Test
    public void theSearchScreenFiltersTheListAndAnEmptyFilterShowsAll() {
        openVideoTab("13900004105");
        // The first trip only checks that 返回 closes the search screen.
        device.tap("iv_search");
        device.tap("返回");
        assertEquals(MainActivity.class, device.activity().getClass());
        device.tap("iv_search");
        assertEquals(VideoSearchActivity.class, device.activity().getClass());
        device.tap("iv_industry");
        device.tap("美容护肤");
        // The record count for the chosen industry shows before anything is confirmed.
        assertTrue(device.screen().contains("（12条记录符合条件）"));
        device.tap("确定");
        assertEquals(MainActivity.class, device.activity().getClass());
        // After confirming, every listed video belongs to exhibitor e1 or e4.
        for (VideoListResponse.DataBean.DataBeanX video : videos()) {
            assertTrue(video.getVideoId(), Arrays.asList("e1", "e4").contains(video.getExhibitorUserId()));
        }

        device.tap("iv_search");
        device.tap("重置");
        device.type("et_search", "面膜");
        // The count is fetched after the keyword is typed, so the test waits for it.
        device.waitFor(1000);
        assertTrue(device.screen().contains("（2条记录符合条件）"));
        device.tap("确定");
        assertEquals(Arrays.asList("v02", "v12"), ids(videos()));

        device.tap("iv_search");
        // The confirmed keyword is kept in the search history.
        assertTrue(device.screen().contains("搜索历史 | 清除 | 面膜"));
        // Reset and confirm bring back the whole list: two scrolls take it to all 25.
        device.tap("重置");
        device.tap("确定");
        scrollToEnd();
        scrollToEnd();
        assertEquals(25, videos().size());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        openVideoTab("13900004106");
        // While offline, the next page's request fails. Back online, 加载失败 asks for that same page
        // again, so the list reaches 20 and no page is skipped.
        offline();
        scrollToEnd();
        online();
        device.tap("加载失败");
        device.waitFor(1000);
        assertEquals(20, videos().size());
    }

    @Test
    public void theListOpensAfterAStickyScrollToTopAndComesBackWhenRecreated() {
        // INDEX_SCROLL_TO_TOP is posted sticky before the tab exists. The list must still show its
        // first 10 videos after recreation, with no error logged by EventBus, and the event is
        // removed by its Integer type.
        EventBus.getDefault().postSticky(Constant.getINDEX_SCROLL_TO_TOP());
        try {
            openVideoTab("13900004107");
            device.waitFor(1000);
            device.activity().recreate();
            device.waitFor(1000);
            assertEquals(10, videos().size());
            assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        } finally {
            EventBus.getDefault().removeStickyEvent(Integer.class);
        }
    }

    /** A user who pre-registered earlier (e.g. on the web page) starts the app and opens the video tab. */
    private String openVideoTab(String mobile) {
        String userId = startPreRegistered(mobile);
        device.tap("视频");
        return userId;
    }

    private RecyclerView list() {
        return device.activity().findViewById(R.id.rv_video_list);
    }

    /** The videos in the list, without the banner rows. */
    private List<VideoListResponse.DataBean.DataBeanX> videos() {
        List<VideoListResponse.DataBean.DataBeanX> videos = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData()) {
            // MultipleItem.SINGLE marks a video row; any other item type is a banner row.
            if (((MultipleItem) item).getItemType() == MultipleItem.SINGLE) {
                videos.add(((MultipleItem) item).getDataBeanX());
            }
        }
        return videos;
    }

    private static List<String> ids(List<VideoListResponse.DataBean.DataBeanX> videos) {
        List<String> ids = new ArrayList<>();
        for (VideoListResponse.DataBean.DataBeanX video : videos) {
            ids.add(video.getVideoId());
        }
        return ids;
    }

    /** A finger's scroll to the bottom of the list, then the time the next page takes. */
    private void scrollToEnd() {
        // Jumping to the last adapter position sets off the adapter's load-more, and the wait
        // gives the page request time to return.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        device.waitFor(1000);
    }

    private void showRow(int position) {
        list().scrollToPosition(position);
        device.settle();
    }
}
