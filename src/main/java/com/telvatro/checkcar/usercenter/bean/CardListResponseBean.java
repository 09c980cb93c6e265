/*
 * Maps the card wallet reply into a BaseResponse whose data is a list of short entries. Each
 * entry's code is the key the card detail lookup takes.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Card wallet: data [{cardId, code, logo, cardName}].
 */
public class CardListResponseBean extends BaseResponse {

    /**
     * data is a top-level array here, not a page object, so this reply carries no paging values.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cardId;
        private String code;
        private String logo;
        private String cardName;

        public String getCardId() {
            return cardId;
        }

        public String getCode() {
            return code;
        }

        public String getLogo() {
            return logo;
        }

        public String getCardName() {
            return cardName;
        }
    }
}
