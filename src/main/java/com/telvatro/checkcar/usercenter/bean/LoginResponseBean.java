/*
 * Wraps the login result in a BaseResponse. LoginActivity reads all three data strings and saves
 * them to preferences right after a successful login.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * SMS login: data {userId, token, mobile}.
 */
public class LoginResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String token;
        private String mobile;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
