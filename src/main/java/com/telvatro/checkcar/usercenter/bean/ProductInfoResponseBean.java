package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.checkcar.product.bean.ProductResponseBean;
import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * One product by id; data is the same Serializable item the product list holds.
 */
public class ProductInfoResponseBean extends BaseResponse {

    /**
     * Reusing DataBeanX lets this answer go straight into the "dataBean" extra.
     */
    private ProductResponseBean.DataBean.DataBeanX data;

    public ProductResponseBean.DataBean.DataBeanX getData() {
        return data;
    }
}
