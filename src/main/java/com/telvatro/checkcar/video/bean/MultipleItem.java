/*
 * Wraps a video list entry so a multi-type list adapter can choose a row layout from the entry's
 * own item type. MULTI and SINGLE are declared as type constants.
 */
package com.telvatro.checkcar.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int MULTI = 1;
    public static final int SINGLE = 2;
    private VideoListResponse.DataBean.DataBeanX dataBeanX;

    public MultipleItem(VideoListResponse.DataBean.DataBeanX dataBeanX) {
        this.dataBeanX = dataBeanX;
    }

    /**
     * Delegates to the wrapped bean on each call, so a null bean throws a NullPointerException
     * here.
     */
    @Override
    public int getItemType() {
        return dataBeanX.getItemType();
    }

    public VideoListResponse.DataBean.DataBeanX getDataBeanX() {
        return dataBeanX;
    }

    public void setDataBeanX(VideoListResponse.DataBean.DataBeanX dataBeanX) {
        this.dataBeanX = dataBeanX;
    }



}
