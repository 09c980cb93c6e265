/*
 * Checks that a request's outcome reaches the right BaseCallback method, with each case giving its
 * own string: success data, a server error code with its message, a body that fails to parse, and
 * a network failure.
 */
package com.telvatro.networklibrary.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.AppTestCase;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.UserAgreeResponseBean;

import org.junit.Test;

public class BaseCallbackTest extends AppTestCase {

    @Test
    public void eachAnswerReachesItsCallback() {
        assertTrue(protocol("10").startsWith("ok <"));
        assertEquals("1 协议类型错误", protocol("30"));

        // Pointing the Java server URL at the /img path makes the same request get a body that
        // cannot be parsed as the expected JSON.
        UrlContainer.getBaseHost().setJavaServerUrl(server.url() + "/img");
        assertEquals(BaseResponseCode.CODE_DATA_ERROR + " JSON解析异常", protocol("10"));
        offline();
        assertEquals(BaseResponseCode.CODE_NET_ERROR + " 网络加载失败", protocol("10"));
    }

    private String protocol(String type) {
        // The one-slot array lets the anonymous callback hand back a value that this method can
        // read.
        String[] outcome = new String[1];
        CommonApi.protocol(type, new BaseCallback<UserAgreeResponseBean>() {
            @Override
            public void onSuccess(UserAgreeResponseBean response) {
                outcome[0] = "ok " + response.getData();
            }

            @Override
            public void onError(int code, String msg) {
                outcome[0] = code + " " + msg;
            }
        });
        // Polls in 100 ms steps of device time for at most 10 s. A null result means that neither
        // callback ran in that time.
        for (int waited = 0; outcome[0] == null && waited < 10000; waited += 100) {
            device.waitFor(100);
        }
        return outcome[0];
    }
}
