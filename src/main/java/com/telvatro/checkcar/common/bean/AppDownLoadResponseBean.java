package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * Latest app build: data {version (version code), url (apk), pageUrl (online course page)}.
 */
public class AppDownLoadResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A version code as an int, so it compares numerically rather than as text.
         */
        private int version;
        private String url;
        private String pageUrl;

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
