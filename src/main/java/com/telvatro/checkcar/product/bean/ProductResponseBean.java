/*
 * Holds one page of products and the banners that go with it, in the usual BaseResponse envelope.
 * DataBean carries the paging values, the item list and the page's banners. DataBeanX is one item
 * and is Serializable so it can travel as an Intent extra. Banners on both levels reuse the video
 * screen's banner type. Only itemType, bannerList and isCollect have setters; every other item
 * field is read-only after parsing.
 */
package com.telvatro.checkcar.product.bean;

import com.telvatro.checkcar.video.bean.VideoListResponse;
import com.telvatro.networklibrary.okgo.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Product page: data {total, totalPages, lastPage, data[product], bannerList[banner]}.
 */
public class ProductResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page envelope with total, totalPages and lastPage taken as sent; nothing here checks them
     * against each other or against the list size.
     */
    public static class DataBean {
        private int total;
        private int totalPages;
        private boolean lastPage;
        private List<DataBeanX> data;
        /**
         * The page-level banners, kept apart from the items in data; like the item list, it stays
         * null unless the reply fills it.
         */
        private List<VideoListResponse.DataBean.BannerList> bannerList;

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public List<VideoListResponse.DataBean.BannerList> getBannerList() {
            return bannerList;
        }

        /**
         * One product, passed as the "dataBean" extra to the detail screen. productType is
         * 10 in-app detail, 20 Taobao, 30 JD, 40 PDD, 50 Douyin, 60 Kuaishou, 70 H5, 80 1688.
         */
        public static class DataBeanX implements Serializable {
            /**
             * Pinned so the serialized form keeps the same UID when the class is edited, instead
             * of one computed from its members.
             */
            private static final long serialVersionUID = 1L;

            /**
             * A banner list carried on a single item, separate from the page's bannerList; it has
             * a setter so banners can be attached to an item after parsing.
             */
            private List<VideoListResponse.DataBean.BannerList> bannerList;
            /**
             * Starts at 2 through the field initializer; setItemType overrides it on a given item.
             */
            private int itemType = 2;
            private String productId;
            private String productName;
            private int productType;
            private String productSourceUrl;
            private String productSourceKeyId;
            private String productAdImg;
            /**
             * The price is kept as text, so it is shown as sent and not used in arithmetic.
             */
            private String productPrice;
            private String productDesc;
            private String coverImg;
            /**
             * An int flag with a setter, so the collect state can be changed on the item itself
             * after parsing.
             */
            private int isCollect;
            /**
             * The exhibitor's id, name and logo are flattened onto the item rather than nested in
             * their own object.
             */
            private String exhibitorUserId;
            private String exhibitorUserName;
            private String exhibitorUserLogoImg;

            public List<VideoListResponse.DataBean.BannerList> getBannerList() {
                return bannerList;
            }

            public void setBannerList(List<VideoListResponse.DataBean.BannerList> bannerList) {
                this.bannerList = bannerList;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public String getProductSourceUrl() {
                return productSourceUrl;
            }

            public String getProductSourceKeyId() {
                return productSourceKeyId;
            }

            public String getProductAdImg() {
                return productAdImg;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public String getExhibitorUserId() {
                return exhibitorUserId;
            }

            public String getExhibitorUserName() {
                return exhibitorUserName;
            }

            public String getExhibitorUserLogoImg() {
                return exhibitorUserLogoImg;
            }
        }
    }
}
