package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * The ad shown over a message: data {bannerList[banner]}.
 */
public class MessageAdBean extends BaseResponse {

    private AdData data;

    public AdData getData() {
        return data;
    }

    public static class AdData {
        private List<DataBean> bannerList;

        public List<DataBean> getBannerList() {
            return bannerList;
        }
    }

    /** A banner; linkType routes it like the splash banner. */
    public static class DataBean {
        private String coverImg;
        private int linkType;
        private String tags;
        private String sourceUrl;
        private String keyId;
        private String exhibitorUserId;
        private String sourceKeyId;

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

        public String getExhibitorUserId() {
            return exhibitorUserId;
        }

        public String getSourceKeyId() {
            return sourceKeyId;
        }
    }
}
