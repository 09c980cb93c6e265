/*
 * Response of CommonApi.detailList, a request with no parameters: a list of named industries, each
 * nesting its company and product lists inside a type object.
 */
package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Industries with their company natures and products: data [{name, type {company[], product[]}}].
 */
public class MBHResponseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * type is an object, not a string; the company and product lists are reached through it,
         * as in getType().getCompany().
         */
        private TypeBean type;

        public String getName() {
            return name;
        }

        public TypeBean getType() {
            return type;
        }

        public static class TypeBean {
            private List<String> company;
            private List<String> product;

            public List<String> getCompany() {
                return company;
            }

            public List<String> getProduct() {
                return product;
            }
        }
    }
}
