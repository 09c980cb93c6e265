/*
 * Maps one card's detail reply into a BaseResponse whose data holds seven strings. These are the
 * list entry's cardId, code, logo and cardName, plus eventName, validDate and cardDesc.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * One card of the card wallet, looked up by its code.
 */
public class CardDetailResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cardId;
        private String code;
        private String cardName;
        private String logo;
        private String eventName;
        /**
         * validDate is a plain string, so any date parsing or formatting is left to whoever shows
         * it.
         */
        private String validDate;
        private String cardDesc;

        public String getCardId() {
            return cardId;
        }

        public String getCode() {
            return code;
        }

        public String getCardName() {
            return cardName;
        }

        public String getLogo() {
            return logo;
        }

        public String getEventName() {
            return eventName;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getCardDesc() {
            return cardDesc;
        }
    }
}
