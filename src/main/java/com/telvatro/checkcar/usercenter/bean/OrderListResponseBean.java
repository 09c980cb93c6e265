/*
 * Maps a page of orders into a BaseResponse. DataBean holds the page count and the orders under
 * list. Each ListBean has the event name, the creation time, a status name string, a cover and a
 * detail URL.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Order page: data {totalPage, list[order]} (totalPage, singular, unlike the other pages).
 */
public class OrderListResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String eventName;
            private String orderCreateTime;
            private String orderStatusName;
            private String cover;
            /**
             * No order id is carried; orderDetailUrl is the only link from a row to more about the
             * order.
             */
            private String orderDetailUrl;

            public String getEventName() {
                return eventName;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public String getCover() {
                return cover;
            }

            public String getOrderDetailUrl() {
                return orderDetailUrl;
            }
        }
    }
}
