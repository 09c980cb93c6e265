/*
 * Wraps the submit result in the usual BaseResponse envelope. data holds a single string,
 * shareExclusiveLinksQrCode, which GetUserResponseBean also carries.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * Answer to the pre-registration submit: data {shareExclusiveLinksQrCode}.
 */
public class AddUserInfoResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareExclusiveLinksQrCode;

        public String getShareExclusiveLinksQrCode() {
            return shareExclusiveLinksQrCode;
        }
    }
}
