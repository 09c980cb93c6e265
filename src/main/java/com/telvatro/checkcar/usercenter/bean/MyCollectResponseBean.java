/*
 * Maps a page of collected items into a BaseResponse. DataBean gives totalPages and the items, and
 * each DataBeanX is one saved item whose kind is told apart by collectType. The exhibitor id, name
 * and logo are flattened onto the item. No field anywhere in this class has a setter, so parsed
 * items are only read.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Collection page: data {totalPages, data[item]}.
 */
public class MyCollectResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPages;
        private List<DataBeanX> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * collectType is a CollectType code; valueType and videoType are badge codes;
         * isDown 1 = taken down.
         */
        public static class DataBeanX {
            /**
             * keyId is the item's identifier as a string; what it points to is read together with
             * collectType.
             */
            private String keyId;
            private int collectType;
            private String title;
            private String cover;
            private String exhibitorLogo;
            private String businessCategory;
            private int valueType;
            private int videoType;
            private int isDown;
            private String exhibitorUserId;
            private String exhibitorUserName;

            public String getKeyId() {
                return keyId;
            }

            public int getCollectType() {
                return collectType;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getExhibitorLogo() {
                return exhibitorLogo;
            }

            public String getBusinessCategory() {
                return businessCategory;
            }

            public int getValueType() {
                return valueType;
            }

            public int getVideoType() {
                return videoType;
            }

            public int getIsDown() {
                return isDown;
            }

            public String getExhibitorUserId() {
                return exhibitorUserId;
            }

            public String getExhibitorUserName() {
                return exhibitorUserName;
            }
        }
    }
}
