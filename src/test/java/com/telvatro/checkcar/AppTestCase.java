package com.telvatro.checkcar;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.Device;
import stubs.server.StandInServer;

/** The app on the device stand-in, against the backend stand-in in the same JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so the first test starts the server and every later test in the JVM run reuses it.
     */
    protected static StandInServer server;
    protected Device device;

    @Before
    public void startApp() throws ReflectiveOperationException {
        // Each test is a new install: drop the preferences held for the last test's Application.
        Field preferences = PreferenceUtils.class.getDeclaredField("sInstance");
        preferences.setAccessible(true);
        // With the static field set back to null, the next getInstance builds a new store for the
        // new Application.
        preferences.set(null, null);
        if (server == null) {
            server = StandInServer.start();
        }
        // Set again in every test, which also undoes an offline() call left over from the previous
        // test.
        UrlContainer.getBaseHost().setJavaServerUrl(server.url());
        device = new Device();
    }

    @After
    public void closeApp() {
        device.close();
    }

    /** The phone loses its network: each request fails until {@link #online()}. */
    protected void offline() {
        // Nothing listens on port 1 of the loopback address, so every connection is refused at
        // once.
        UrlContainer.getBaseHost().setJavaServerUrl("http://127.0.0.1:1");
    }

    /**
     * Points back at the same server, whose state is unchanged.
     */
    protected void online() {
        UrlContainer.getBaseHost().setJavaServerUrl(server.url());
    }

    /** Logs in through the login screen, as a user does, from wherever the app stands. */
    protected String logIn(String mobile) {
        device.type("et_phone", mobile);
        device.tap("iv_captcha");
        device.type("et_captcha", server.captchaAnswer(mobile));
        device.tap("tv_get_code");
        device.type("et_code", server.smsCode(mobile));
        device.tap("tv_login");
        // The login stores the user id in the preferences, and that stored id is what callers get
        // back.
        return PreferenceUtils.getInstance().getString("login_user_id");
    }

    /** Starts the app as a user who pre-registered earlier (on the web), so it opens the main screen. */
    protected String startPreRegistered(String mobile) {
        server.preRegister(mobile);
        return startLoggedIn(mobile);
    }

    /** Starts the app as a returning user who has agreed and logged in. */
    protected String startLoggedIn(String mobile) {
        // Consent is stored before launch, so the consent dialog does not appear.
        PreferenceUtils.getInstance().put("is_agree", true);
        device.launch();
        // Waits out the splash screen so that the login screen is in front when typing starts.
        device.waitFor(3000);
        return logIn(mobile);
    }
}
