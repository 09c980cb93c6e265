/*
 * Wraps two plain string lists, companyTypeList and productTypeList, in a BaseResponse, with no
 * ids or codes beside the labels.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Company natures and product categories of the chosen industries.
 */
public class ProductListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both lists stay null unless the reply fills them, so check them before iterating.
         */
        private List<String> companyTypeList;
        private List<String> productTypeList;

        public List<String> getCompanyTypeList() {
            return companyTypeList;
        }

        public List<String> getProductTypeList() {
            return productTypeList;
        }
    }
}
