package com.telvatro.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.main.MyJavascriptInterface;

import org.junit.Test;

public class WebViewActivityTest extends AppTestCase {

    private WebView page() {
        return device.activity().findViewById(R.id.web_view);
    }

    @Test
    public void opensTheCoursePageByUrlAndAMessageByItsHtml() {
        startPreRegistered("13900008201");
        device.tap("在线课堂");
        assertEquals(WebViewActivity.class, device.activity().getClass());
        assertEquals(server.url() + "/App/h5/course.html", shadowOf(page()).getLastLoadedUrl());
        assertTrue(shadowOf(page()).getJavascriptInterface("mbh") instanceof MyJavascriptInterface);
        device.tap("fl_close");
        assertEquals(MainActivity.class, device.activity().getClass());

        device.tap("fl_message");
        device.tap("直播预告：美容仪器专场");
        device.waitFor(500);
        assertEquals(WebViewActivity.class, device.activity().getClass());
        assertEquals("<p>本周五晚八点，美容仪器直播专场不见不散。</p>", shadowOf(page()).getLastLoadDataWithBaseURL().data);
        assertEquals("消息详情", ((TextView) device.activity().findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals(View.GONE, device.activity().findViewById(R.id.fl_ad).getVisibility());
        device.back();
        assertEquals("com.telvatro.checkcar.mbh.MessageListActivity", device.activity().getClass().getName());
    }
}
