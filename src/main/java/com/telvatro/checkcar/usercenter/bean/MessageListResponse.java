/*
 * Maps a page of messages into a BaseResponse. DataBean gives the total count and the items, and
 * each DataListBean carries what a row and its detail view need. There is no totalPages as on the
 * product and collection pages, so paging can only be judged by comparing the items loaded with
 * total.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Message page: data {total, data[message]}.
 */
public class MessageListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<DataListBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataListBean> getData() {
            return data;
        }

        /** msgContentType 20 = msgLink is a URL, else msgContent is HTML. */
        public static class DataListBean {
            private String msgId;
            private String msgTitle;
            private String msgCoverImg;
            /**
             * createTime is kept as the server's string; no date parsing happens here.
             */
            private String createTime;
            /**
             * An int flag with no setter, so the read state cannot be changed on a parsed item
             * itself.
             */
            private int isRead;
            private int msgContentType;
            private String msgLink;
            private String msgContent;

            public String getMsgId() {
                return msgId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgCoverImg() {
                return msgCoverImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public int getMsgContentType() {
                return msgContentType;
            }

            public String getMsgLink() {
                return msgLink;
            }

            public String getMsgContent() {
                return msgContent;
            }
        }
    }
}
