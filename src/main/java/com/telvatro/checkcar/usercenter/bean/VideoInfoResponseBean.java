/*
 * Response for a single video lookup: a nested DataBean with the video's id, type, link, source
 * key and exhibitor, exposed read-only through getters.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * One video by id.
 */
public class VideoInfoResponseBean extends BaseResponse {

    /**
     * Stays null unless the parser fills it, so callers check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoId;
        /**
         * An int code whose values are not interpreted anywhere in this class.
         */
        private int videoType;
        private String videoLink;
        private String videoSourceKeyId;
        private String exhibitorUserId;
        private String exhibitorUserName;

        public String getVideoId() {
            return videoId;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public String getVideoSourceKeyId() {
            return videoSourceKeyId;
        }

        public String getExhibitorUserId() {
            return exhibitorUserId;
        }

        public String getExhibitorUserName() {
            return exhibitorUserName;
        }
    }
}
