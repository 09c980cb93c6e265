/*
 * Tests the message list opened from fl_message on the main screen. Tapping a message marks it
 * read on the server and in its row, and opens its page in WebViewActivity with an ad overlay. A
 * failed next page is retried, and a logged-out user sees a login prompt. unreadBadgeOfFirstRow
 * reads tv_unread in adapter row 0, which must be bound.
 */
package com.telvatro.checkcar.mbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.WebViewActivity;
import com.telvatro.checkcar.util.IntentUtil;

import org.junit.Test;

public class MessageListActivityTest extends AppTestCase {

    private int unreadBadgeOfFirstRow() {
        RecyclerView list = device.activity().findViewById(R.id.rv_message_list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread).getVisibility();
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensItsLinkWithTheAd() {
        String userId = startPreRegistered("13900008101");
        device.tap("fl_message");
        // The first row's title and time are followed by the next row's title.
        assertTrue(device.screen(), device.screen().contains("展馆交通指南 | 2027-01-15 14:30:00 | 直播预告：美容仪器专场"));
        assertEquals(View.VISIBLE, unreadBadgeOfFirstRow());
        // Three of this user's messages start unread.
        assertEquals(3, server.unreadCount(userId));

        device.tap("展馆交通指南");
        device.waitFor(500);
        // Opening a message marks it read on the server, leaving 2 unread.
        assertEquals(2, server.unreadCount(userId));
        assertEquals(WebViewActivity.class, device.activity().getClass());
        WebView page = device.activity().findViewById(R.id.web_view);
        // The message page URL carries the message id, m4.
        assertEquals(server.url() + "/App/h5/message.html?id=m4", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, device.activity().findViewById(R.id.fl_ad).getVisibility());
        // tv_close hides the ad overlay.
        device.tap("tv_close");
        assertEquals(View.GONE, device.activity().findViewById(R.id.fl_ad).getVisibility());

        device.tap("fl_back");
        device.waitFor(500);
        assertEquals(MessageListActivity.class, device.activity().getClass());
        // Back in the list, the first row's badge is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, unreadBadgeOfFirstRow());
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnRetry() {
        startPreRegistered("13900008102");
        device.tap("fl_message");
        // pages of three: the four messages take two, and the second is out of sight
        ((MessageListActivity) device.activity()).pageSize = 3;
        device.tap("展馆交通指南");
        device.back();
        offline();
        device.scroll("rv_message_list");
        // Two scrolls while offline make the second page's request fail; back online, 加载失败 asks
        // for it again and the last message scrolls into view.
        device.scroll("rv_message_list");
        online();
        device.tap("加载失败");
        device.scroll("rv_message_list");
        assertTrue(device.screen(), device.screen().contains("欢迎使用美博会APP"));
    }

    @Test
    public void loggedOutTheListShowsTheLoginPrompt() {
        device.launch();
        // With no user logged in, the agreement is accepted through cb_agree and 同意.
        device.tap("cb_agree");
        device.tap("同意");
        // IntentUtil opens the message list directly, without a login.
        IntentUtil.intentToMessage(device.activity());
        device.settle();
        assertTrue(device.screen(), device.screen().contains("登录后查看消息 | 去登录"));
        device.tap("去登录");
        assertEquals(LoginActivity.class, device.activity().getClass());
    }
}
