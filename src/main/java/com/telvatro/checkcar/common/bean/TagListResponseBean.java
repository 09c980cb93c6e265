/*
 * Response of CommonApi.tagList: a list of label and value pairs.
 */
package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Tag bar entries: data [{dictLabel, dictValue}]; callers add the "全部" entry in front.
 */
public class TagListResponseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dictLabel;
        private String dictValue;

        public DataBean() {
        }

        /**
         * Lets callers build an entry in code, which the no-argument constructor cannot do, since
         * the fields have no setters.
         */
        public DataBean(String dictLabel, String dictValue) {
            this.dictLabel = dictLabel;
            this.dictValue = dictValue;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
