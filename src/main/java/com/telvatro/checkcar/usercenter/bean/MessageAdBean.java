package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.checkcar.common.bean.BannerListResponseBean;
import com.telvatro.networklibrary.okgo.BaseResponse;

import java.util.List;

/**
 * The ad shown over a message: data {bannerList[banner]}.
 */
public class MessageAdBean extends BaseResponse {

    private AdData data;

    public AdData getData() {
        return data;
    }

    public static class AdData {
        /**
         * The banners sit inside data, not at the top level.
         */
        private List<DataBean> bannerList;

        public List<DataBean> getBannerList() {
            return bannerList;
        }
    }

    /** A banner; linkType routes it like the splash banner. */
    public static class DataBean extends BannerListResponseBean.DataBean {
    }
}
