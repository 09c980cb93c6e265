/*
 * Covers the personal-info page reached from the mine page: editing the WeChat account, setting an
 * avatar from the album, reaching account deletion when the user could not be loaded, and logging
 * out. Each test uses its own mobile number. NATIVE graphics mode gives real bitmaps, so the
 * avatar's pixels can be read back.
 */
package com.telvatro.checkcar.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.checkcar.usercenter.ui.AccountDelActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.device.Device;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoFragmentTest extends MineTestCase {

    /**
     * After the submit in startRegistered, tv_back_mine leads to the mine page and rl_my_info
     * opens the info page. The wait lets the user's details load.
     */
    private void openMyInfo(String mobile) {
        startRegistered(mobile);
        device.tap("tv_back_mine");
        device.tap("rl_my_info");
        device.waitFor(1000);
    }

    @Test
    public void anEditedWechatAccountIsKept() {
        openMyInfo("13900006201");
        device.tap("tv_wechat_account");
        device.type("content", "zhangsan_wx");
        device.tap("tv_confirm");
        device.waitFor(1000);
        // The page shows the account as the stand-in answers it after the change.
        assertTrue(device.screen(), device.screen().contains("微信号 | zhangsan_wx"));
    }

    @Test
    public void aNewAvatarFromTheAlbumIsUploadedAndShown() throws Exception {
        openMyInfo("13900006202");
        File album = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        // The 16 by 16 image is filled with one colour, so the middle pixel has that colour at
        // whatever size it is shown.
        BufferedImage photo = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                photo.setRGB(x, y, 0x12AB34);
            }
        }
        // The PNG is written into the app's external Pictures folder, the same folder Device.photo
        // treats as the album.
        ImageIO.write(photo, "png", new File(album, "photo.png"));
        device.tap("iv_head");
        device.tap("确定");
        device.waitFor(2000);

        // Shown again after a fresh fetch, so the stand-in holds it.
        device.tap("返回");
        device.tap("rl_my_info");
        device.waitFor(2000);
        ImageView head = device.activity().findViewById(R.id.iv_head);
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        // 0xFF12AB34 is the fill colour with a full alpha byte: the RGB image has no alpha
        // channel, so the decoded bitmap reads back as opaque.
        assertEquals(0xFF12AB34, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void theAccountsWaitAndDeletionOpensWhenTheUserCouldNotLoad() {
        startPreRegistered("13900006204");
        // The next start reaches no server, and the system has cleared the cached user.
        device.close();
        // The files are cleared after close(), so the restart finds no cached user.
        for (File file : new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache").listFiles()) {
            file.delete();
        }
        // Going offline before the new launch means the requests of that start get no answer.
        offline();
        device = new Device();
        device.launch();
        device.waitFor(4000);
        // Each tap must find its view within find()'s ten seconds, so the page must stay usable
        // even though no user data loaded.
        device.tap("rl_my_info");
        device.tap("tv_wechat_account");
        device.tap("tv_douyinhao");
        device.tap("rl_account_del");
        assertEquals(AccountDelActivity.class, device.activity().getClass());
        // The deletion page must still show the mobile number used at login.
        assertTrue(device.screen(), device.screen().contains("注销手机号：13900006204"));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        openMyInfo("13900006203");
        device.tap("tv_login_out");
        assertEquals(LoginActivity.class, device.activity().getClass());
        // Logout leaves the stored user id as an empty string and records a logout time above
        // zero.
        assertEquals("", PreferenceUtils.getInstance().getString("login_user_id"));
        assertTrue(PreferenceUtils.getInstance().getLong("login_out_time", 0) > 0);
    }
}
