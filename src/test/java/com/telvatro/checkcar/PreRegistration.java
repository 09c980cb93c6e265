package com.telvatro.checkcar;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StandInServer;

/** A user who pre-registered earlier on the web (not in the app), so the app opens its main screen. */
public final class PreRegistration {

    private PreRegistration() {
    }

    public static void preRegister(StandInServer server, String mobile) {
        post(server, "/api/sms/send/code", new FormBody.Builder().add("mobile", mobile));
        post(server, "/api/app/user/login", new FormBody.Builder().add("mobile", mobile).add("code", server.smsCode(mobile)));
        post(server, "/api/app/per/reg/data/add", new FormBody.Builder().add("userId", server.userIdOf(mobile))
                .add("name", "张三").add("mobile", mobile));
    }

    private static void post(StandInServer server, String path, FormBody.Builder form) {
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
