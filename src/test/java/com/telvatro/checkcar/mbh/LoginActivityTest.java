/*
 * Walks through an SMS login from a cold launch. With consent already saved in preferences, the
 * launch settles on LoginActivity; a wrong captcha blocks the SMS; then logIn completes the login,
 * and the stored token, phone and main screen are checked.
 */
package com.telvatro.checkcar.mbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void anSmsLoginIsStoredAndOpensTheMainScreen() {
        String mobile = "13900000101";
        server.preRegister(mobile);
        // A saved consent skips the agreement dialog, so the launch goes straight to login.
        PreferenceUtils.getInstance().put("is_agree", true);
        device.launch();
        device.waitFor(3000);
        assertEquals(LoginActivity.class, device.activity().getClass());

        device.type("et_phone", mobile);
        // Tapping the image fetches a captcha, so its ImageView holds a drawable.
        device.tap("iv_captcha");
        assertNotNull(((ImageView) device.activity().findViewById(R.id.iv_captcha)).getDrawable());
        device.type("et_captcha", "99");
        device.tap("tv_get_code");
        assertTrue(device.screen().contains("toast: 验证码错误"));
        // A rejected captcha sends no SMS: the server holds no code for the number.
        assertNull(server.smsCode(mobile));

        // logIn returns the id of the user who signed in, which must match the server's record for
        // the number.
        String userId = logIn(mobile);
        assertEquals(server.userIdOf(mobile), userId);
        assertFalse(TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_token")));
        assertEquals(mobile, PreferenceUtils.getInstance().getString("login_user_phone"));
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
