/*
 * Maps the user's pre-registration record into a BaseResponse. The data fields use the same
 * fifteen keys as AddUserInfoBean. They also hold five more: avatar, barCode, barCodeUrl,
 * shareExclusiveLinksQrCode and isBook. Every field is a string except isBook, which is an int.
 */
package com.telvatro.checkcar.usercenter.bean;

import com.telvatro.networklibrary.okgo.BaseResponse;

/**
 * The user's pre-registration (code 500 = not registered yet); cached as JSON in ACache and prefs.
 */
public class GetUserResponseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** isBook is 1 once a visit day is booked. */
    public static class DataBean {
        private String userId;
        private String name;
        private String mobile;
        private String userIDCode;
        private String companyName;
        private String job;
        private String email;
        private String province;
        private String area;
        private String address;
        private String industry;
        private String companyNature;
        private String businessCategory;
        private String businessCategoryOther;
        private String appointmentDate;
        private String avatar;
        private String barCode;
        private String barCodeUrl;
        private String shareExclusiveLinksQrCode;
        private int isBook;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserIDCode() {
            return userIDCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getJob() {
            return job;
        }

        public String getEmail() {
            return email;
        }

        public String getProvince() {
            return province;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIndustry() {
            return industry;
        }

        public String getCompanyNature() {
            return companyNature;
        }

        public String getBusinessCategory() {
            return businessCategory;
        }

        public String getBusinessCategoryOther() {
            return businessCategoryOther;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The only setter in this class, so avatar is the one field that can be changed on a
         * record after parsing; all the others stay as they were read.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getBarCodeUrl() {
            return barCodeUrl;
        }

        public String getShareExclusiveLinksQrCode() {
            return shareExclusiveLinksQrCode;
        }

        public int getIsBook() {
            return isBook;
        }
    }
}
