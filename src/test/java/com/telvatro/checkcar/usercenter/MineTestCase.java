package com.telvatro.checkcar.usercenter;

import com.telvatro.checkcar.AppTestCase;

/** The user centre as a new user reaches it: logged in, then through the pre-registration form. */
public abstract class MineTestCase extends AppTestCase {

    /** Fills in the pre-registration form as a user does, the pickers included. */
    protected void fillInForm() {
        device.type("et_id_card", "110101199001011234");
        device.type("et_name", "张三");
        device.type("et_company", "美博科技");
        device.type("et_position", "经理");
        // The city picker takes the province and then the city, with no confirm tap, unlike the
        // three pickers below.
        device.tap("tv_city");
        device.tap("广东省");
        device.tap("深圳市");
        pick("tv_industry", "美容护肤");
        pick("tv_business", "品牌商");
        pick("tv_category", "护肤品");
    }

    /** Logs in a new user, who lands on the form, and submits it: the success page follows. */
    protected String startRegistered(String mobile) {
        String userId = startLoggedIn(mobile);
        fillInForm();
        // There is no wait after submitting. Callers go on with taps, and Device looks for each
        // target for up to 10 s.
        device.tap("tvSubmit");
        return userId;
    }

    private void pick(String field, String item) {
        device.tap(field);
        device.tap(item);
        device.tap("确定");
    }
}
