package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * User agreement or privacy policy: data is the HTML text.
 */
public class UserAgreeResponseBean extends BaseResponse {

    /**
     * HTML text, not a nested object.
     */
    private String data;

    public String getData() {
        return data;
    }
}
