/*
 * Models one page of the video list. The nested DataBean holds paging totals, the videos and the
 * page's banners. DataBeanX rows default to itemType 2. A row switched to itemType 1 through the
 * setters carries a banner list instead, so one list can mix banner rows and video rows. isCollect
 * also has a setter, so a row's collect flag can change after parsing. BannerList is Serializable
 * so it can travel inside other serialized objects.
 */
package com.telvatro.checkcar.video.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Video page: data {total, totalPages, lastPage, data[video], bannerList[banner]}.
 */
public class VideoListResponse extends BaseResponse {

    /**
     * Stays null unless the parser fills it, so callers check it before paging.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int totalPages;
        /**
         * Marks the last page, so paging can stop here without comparing page numbers against
         * totalPages.
         */
        private boolean lastPage;
        /**
         * The videos on this page. The field stays null rather than an empty list when the parser
         * does not set it.
         */
        private List<DataBeanX> data;
        /**
         * The page's banners, kept apart from the video rows until they are placed into a row of
         * itemType 1.
         */
        private List<BannerList> bannerList;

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

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        /** One video; a row built locally with itemType 1 carries the page's banners instead. */
        public static class DataBeanX {
            private List<BannerList> bannerList;
            /**
             * The field initializer makes every new row a video row (2) until setItemType or
             * parsed data changes it.
             */
            private int itemType = 2;
            private String videoId;
            private String videoName;
            private int videoType;
            private String videoLink;
            private String videoSourceKeyId;
            private String coverImg;
            /**
             * isLive and isCollect are kept as int flags, not booleans.
             */
            private int isLive;
            private int isCollect;
            private String exhibitorUserId;
            private String exhibitorUserName;
            private String exhibitorUserLogoImg;

            public List<BannerList> getBannerList() {
                return bannerList;
            }

            public void setBannerList(List<BannerList> bannerList) {
                this.bannerList = bannerList;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public int getVideoType() {
                return videoType;
            }

            public String getVideoLink() {
                return videoLink;
            }

            public String getVideoSourceKeyId() {
                return videoSourceKeyId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getIsLive() {
                return isLive;
            }

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Lets a row already in the list change its collect flag without the page being parsed
             * again.
             */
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

        /** A banner row inside a page; it also travels inside the Serializable product item. */
        public static class BannerList implements Serializable {
            /**
             * A fixed version id, so adding or removing fields does not by itself change the
             * class's serial version.
             */
            private static final long serialVersionUID = 1L;

            private String bannerId;
            private String clientType;
            private String coverImg;
            /**
             * An int code whose values are not interpreted anywhere in this class.
             */
            private int linkType;
            private String link;
            /**
             * Held as a single string, not as a list.
             */
            private String tags;
            private String sourceUrl;
            private String keyId;
            private String sourceKeyId;
            private String exhibitorUserId;
            private String exhibitorUserName;

            public String getBannerId() {
                return bannerId;
            }

            public String getClientType() {
                return clientType;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getLink() {
                return link;
            }

            public String getTags() {
                return tags;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public String getKeyId() {
                return keyId;
            }

            public String getSourceKeyId() {
                return sourceKeyId;
            }

            public String getExhibitorUserId() {
                return exhibitorUserId;
            }

            public String getExhibitorUserName() {
                return exhibitorUserName;
            }
        }
    }
}
