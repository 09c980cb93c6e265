/*
 * Response of CommonApi.companyProductList, a request with no parameters: each entry pairs one
 * company type with its product type names.
 */
package com.telvatro.checkcar.common.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * Company natures with their product categories: data [{companyType, productTypes[]}].
 */
public class CompanyProductResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String companyType;
        /**
         * Product types are plain strings, not objects.
         */
        private List<String> productTypes;

        public String getCompanyType() {
            return companyType;
        }

        public List<String> getProductTypes() {
            return productTypes;
        }
    }
}
