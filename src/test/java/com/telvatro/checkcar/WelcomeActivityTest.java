package com.telvatro.checkcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import org.junit.Test;

public class WelcomeActivityTest extends AppTestCase {

    @Test
    public void consentIsRequiredBeforeTheLoginScreen() {
        device.launch();
        assertTrue(device.screen(), device.screen().contains("WelcomeActivity"));

        device.tap("同意");
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 请勾选同意用户协议和隐私协议"));
        assertTrue(screen, screen.contains("dialog: 用户协议和隐私协议"));

        device.tap("cb_agree");
        device.tap("同意");
        assertEquals(LoginActivity.class, device.activity().getClass());
        assertTrue(PreferenceUtils.getInstance().getBoolean("is_agree"));
    }
}
