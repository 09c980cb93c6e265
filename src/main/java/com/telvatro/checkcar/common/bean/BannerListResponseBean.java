/*
 * Response of CommonApi.bannerList: a list of banner entries, each with a cover image, a link
 * target and ids.
 */
package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Splash banners: data [banner]. The first one is cached as JSON for the next start.
 */
public class BannerListResponseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * bannerId and clientType carry the names of CommonApi.bannerClick's parameters.
         */
        private String bannerId;
        private String clientType;
        private String coverImg;
        /**
         * linkType is the only numeric field; every other field is a string.
         */
        private int linkType;
        private String tags;
        private String sourceUrl;
        private String keyId;
        /**
         * sourceKeyId and exhibitorUserId carry the names of CommonApi.statisticsAdd's parameters.
         */
        private String sourceKeyId;
        private String exhibitorUserId;

        public String getBannerId() {
            return bannerId;
        }

        public String getClientType() {
            return clientType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getTags() {
            return tags;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getSourceKeyId() {
            return sourceKeyId;
        }

        public String getExhibitorUserId() {
            return exhibitorUserId;
        }
    }
}
