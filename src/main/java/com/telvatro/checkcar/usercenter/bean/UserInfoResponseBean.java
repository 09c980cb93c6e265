/*
 * Wraps the account profile from the server in a nested DataBean whose text fields are read
 * through getters. Only the avatar can be changed after parsing, through setAvatar. The default
 * icon comes from the app's own resources, so it is available even when data holds nothing.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.checkcar.R;
import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * The app account: data {avatar, quickImg, nickName, mobile, wechatAccount, douyinAccount}.
 */
public class UserInfoResponseBean extends BaseResponse {

    /**
     * Stays null unless the parser fills it, so callers check it before reading any profile field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String quickImg;
        private String nickName;
        private String mobile;
        private String wechatAccount;
        private String douyinAccount;

        public String getAvatar() {
            return avatar;
        }

        /**
         * This is the only setter in DataBean, so the avatar is the one profile field that can be
         * replaced after parsing.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getQuickImg() {
            return quickImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechatAccount() {
            return wechatAccount;
        }

        public String getDouyinAccount() {
            return douyinAccount;
        }

        /** Placeholder shown while the avatar loads; a local resource, not server data. */
        public int getDefaultIcon() {
            return R.mipmap.user_default;
        }
    }
}
