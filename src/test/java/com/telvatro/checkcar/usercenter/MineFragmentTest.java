/*
 * Checks the mine page for a registered user who has booked an exhibition visit. The page must
 * show the name, the bar code and the unread message count the server holds. Moving to the about
 * page must drop the page's observers on the activity-scoped UserViewModel, and the message entry
 * must open the message list.
 */
package com.telvatro.checkcar.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.telvatro.checkcar.mbh.MessageListActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.viewmodel.UserViewModel;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;

import org.junit.Test;

public class MineFragmentTest extends MineTestCase {

    @Test
    public void theMinePageShowsTheNameBarCodeAndUnreadCount() {
        String userId = startRegistered("13900006101");
        // The bar code shows once a visit is booked.
        UserCenterApi.signExhibition("2027秋季美博会", "1", userId, "2027-09-05", new BaseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        device.tap("tv_back_mine");
        device.waitFor(1000);
        String screen = device.screen();
        assertTrue(screen, screen.contains("张三"));
        assertTrue(screen, screen.contains(server.registration(userId).get("barCode")));
        // screen() joins the texts of a window with " | ", so the label and the count must be
        // neighbouring text views.
        assertTrue(screen, screen.contains("消息 | " + server.unreadCount(userId)));

        device.tap("关于我们");
        assertTrue(device.screen(), device.screen().contains("关于美博会"));
        // The mine page is gone, and so are its observers on the activity's view model.
        UserViewModel model = ViewModelProviders.of((FragmentActivity) device.activity()).get(UserViewModel.class);
        // Both LiveData having no observers shows that the fragment's observers went with it and
        // were not left on the model, which outlives the fragment.
        assertFalse(model.getUser().hasObservers() || model.isInputInfomation().hasObservers());
        device.tap("返回");
        device.tap("消息");
        assertEquals(MessageListActivity.class, device.activity().getClass());
    }
}
