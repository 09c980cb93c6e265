/*
 * Maps invitations into a BaseResponse as a top-level list of groups. Each DataBean pairs a type
 * code with its people, and each person carries only an avatar and a dateTime string.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Invited people grouped by type (10 pre-registered, 20 scanned on site).
 */
public class MyInviteResponseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String dateTime;

            public String getAvatar() {
                return avatar;
            }

            public String getDateTime() {
                return dateTime;
            }
        }
    }
}
