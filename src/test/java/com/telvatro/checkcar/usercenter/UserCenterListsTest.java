/*
 * Opens each list the mine page links to and checks what it shows against data the server holds.
 * Collections are seeded by posting form requests straight to the server before the list opens.
 * screen() waits a second first so that answers have arrived. loadedUrl reads the last URL loaded
 * by the web view, for the entries that open web pages.
 */
package com.telvatro.checkcar.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.usercenter.ui.MyCardDetailActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The six lists the mine page opens, for a user who is logged in and pre-registered. */
public class UserCenterListsTest extends AppTestCase {

    @Test
    public void collectionsSwitchTabsAndUncollect() {
        String uid = openMine("13900007101");
        // Each entry is a two-digit collect type, a colon and a key id, so substring(0, 2) gives
        // the type and substring(3) gives the key: "20:p01" posts collectType=20&keyId=p01.
        for (String item : new String[]{"10:e1", "20:p01", "30:v01", "40:v03"}) {
            post("/api/app/user/add/collect", "collectType=" + item.substring(0, 2) + "&keyId=" + item.substring(3) + "&userId=" + uid);
        }
        device.tap("rl_collect");
        assertTrue(screen().contains("花颜生物科技"));
        device.tap("视频");
        assertTrue(screen().contains("玻尿酸精华新品发布"));
        device.tap("直播");
        assertTrue(screen().contains("春季护肤直播间"));
        device.tap("产品");
        device.longTap("水光玻尿酸精华液");
        device.tap("取消收藏");
        String screen = screen();
        // p01 is the only item collected with type 20, so removing it must leave the empty-list
        // text and clear it on the server.
        assertTrue(screen, screen.contains("暂无内容") && !screen.contains("水光玻尿酸精华液"));
        assertFalse(server.isCollected(uid, "20", "p01"));

        device.tap("展商");
        device.longTap("花颜生物科技");
        // For an exhibitor the removal is confirmed through tv_confirm.
        device.tap("tv_confirm");
        assertTrue(screen().contains("暂无内容"));
        assertFalse(server.isCollected(uid, "10", "e1"));
    }

    @Test
    public void collectionsRetryAFailedPage() {
        String uid = openMine("13900007107");
        // i from 1 to 11 gives the keys p01 to p11, because the ternary pads one-digit numbers
        // with a zero.
        for (int i = 1; i <= 11; i++) {                                    // p01, on page 2, is collected first
            post("/api/app/user/add/collect", "collectType=20&keyId=p" + (i < 10 ? "0" : "") + i + "&userId=" + uid);
        }
        device.tap("rl_collect");
        device.tap("产品");
        // With no server answering, the swipes that reach the list's end make the next page's load
        // fail, so the list shows its failure row.
        offline();
        for (int i = 0; i < 4; i++) {
            device.scroll("rv_video_list");
        }
        online();
        // Back online, tapping the failure row must load that page again and bring p01 into view.
        device.tap("加载失败");
        assertTrue(screen().contains("水光玻尿酸精华液"));
    }

    @Test
    public void exhibitionSignUpWithTwoDatesShowsBooked() {
        openMine("13900007102");
        device.tap("rl_exhibition");
        assertTrue(screen().contains("第六十一届国际美容美发化妆用品博览会（秋季）"));
        RecyclerView rows = device.activity().findViewById(R.id.rv_video_list);
        rows.getChildAt(1).findViewById(R.id.tv_apply).performClick();  // the autumn expo, without questionnaire
        // Picking both dates must show them on the booked row joined by a comma.
        device.tap("2027-09-05  剩余500");
        device.tap("2027-09-06  剩余500");
        device.tap("确定");
        String screen = screen();
        assertTrue(screen, screen.contains("2027-09-05,2027-09-06 | 已预约"));

        // This expo's booking must open the questionnaire web page instead of the date picker.
        device.tap("预约参观");                                             // the spring expo needs its questionnaire
        assertEquals(WebViewActivity.class, device.activity().getClass());
        assertEquals(server.url() + "/App/h5/index.html#/qa", loadedUrl());
    }

    @Test
    public void cardOpensItsDetail() {
        openMine("13900007103");
        device.tap("rl_card");
        device.tap("VIP观展卡");
        assertEquals(MyCardDetailActivity.class, device.activity().getClass());
        assertTrue(screen().contains("有效期：2027-03-10至2027-03-12"));
    }

    @Test
    public void orderOpensItsPage() {
        openMine("13900007104");
        device.tap("rl_order");
        device.tap("行业高峰论坛门票");
        assertEquals(WebViewActivity.class, device.activity().getClass());
        // The tapped order's id must become the id query parameter of the order page's URL.
        assertEquals(server.url() + "/App/h5/order.html?id=o2", loadedUrl());
    }

    @Test
    public void invitesFillTheirTabs() {
        openMine("13900007105");
        device.tap("rl_invite");
        String screen = screen();
        // The first tab must hold only the earlier invite's time, and the second tab only the
        // later one.
        assertTrue(screen, screen.contains("2027-01-13 16:20:00") && !screen.contains("2027-01-20 09:45:00"));
        device.tap("现场扫码");
        assertTrue(screen().contains("2027-01-20 09:45:00"));
    }

    @Test
    public void shareShowsTheInvitationPage() {
        openMine("13900007106");
        device.tap("rl_share");
        // The invitation page's URL must carry the token stored at login, which is read back here
        // from the same preferences.
        assertEquals(server.url() + "/App/h5/inviteCode.html?token=" + PreferenceUtils.getInstance().getString("login_user_token"),
                loadedUrl());
    }

    /** A user who pre-registered earlier starts the app on the mine tab. */
    private String openMine(String mobile) {
        String uid = startPreRegistered(mobile);
        device.waitFor(1000);
        return uid;
    }

    /**
     * Calling setDoOutput(true) turns the request into a POST. The form body is written before the
     * answer is read, and the JSON answer must carry code 0. IOException is wrapped so callers
     * need no throws clause.
     */
    private void post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen once the answers to the last action have come in. */
    private String screen() {
        device.waitFor(1000);
        return device.screen();
    }

    private String loadedUrl() {
        // shadowOf on the WebView gives Robolectric's record of the last URL passed to it.
        return shadowOf((android.webkit.WebView) device.activity().findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
