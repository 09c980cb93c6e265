package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * Login captcha: img is a base64 PNG, uuid identifies the challenge.
 */
public class CaptchaResponseBean extends BaseResponse {

    private String img;
    /**
     * uuid is parsed, but LoginActivity sends only the mobile and the typed text.
     */
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }
}
