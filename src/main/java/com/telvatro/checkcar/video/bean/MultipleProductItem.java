/*
 * Wraps a product entry so a multi-type list adapter can choose a row layout from the product's
 * own item type. It declares MULTI and SINGLE type constants.
 */
package com.telvatro.checkcar.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telvatro.checkcar.product.bean.ProductResponseBean;

public class MultipleProductItem implements MultiItemEntity {
    public static final int MULTI = 1;
    public static final int SINGLE = 2;
    private ProductResponseBean.DataBean.DataBeanX dataBeanX;

    public MultipleProductItem(ProductResponseBean.DataBean.DataBeanX dataBeanX) {
        this.dataBeanX = dataBeanX;
    }

    /**
     * The type is read from the wrapped bean on every call, so after setDataBeanX the reported
     * type follows the new bean.
     */
    @Override
    public int getItemType() {
        return dataBeanX.getItemType();
    }

    public ProductResponseBean.DataBean.DataBeanX getDataBeanX() {
        return dataBeanX;
    }

    public void setDataBeanX(ProductResponseBean.DataBean.DataBeanX dataBeanX) {
        this.dataBeanX = dataBeanX;
    }




}
