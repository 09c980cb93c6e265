/*
 * Holds the pre-registration answers as a value object. Every field is set once by the constructor
 * and only read through getters, since the class has no setters. Nothing is validated or
 * normalised here, so callers must pass strings already in the form the server expects, and a null
 * argument stays null.
 */
package com.telvatro.checkcar.usercenter.bean;

/**
 * Pre-registration form, sent as the JSON body of UserCenterApi.add; the keys match the fields
 * GetUserResponseBean returns. businessCategory and appointmentDate are comma-separated.
 */
public class AddUserInfoBean {

    private String userId;
    private String name;
    private String companyName;
    private String mobile;
    private String email;
    private String area;
    private String address;
    private String industry;
    private String companyNature;
    private String businessCategory;
    private String province;
    private String job;
    private String businessCategoryOther;
    private String userIDCode;
    private String appointmentDate;

    /**
     * All fifteen parameters are Strings, so two swapped arguments still compile. Match this order
     * exactly when calling: province comes after businessCategory, not beside area, and userIDCode
     * comes just before appointmentDate.
     */
    public AddUserInfoBean(String userId, String name, String companyName, String mobile, String email,
            String area, String address, String industry, String companyNature, String businessCategory,
            String province, String job, String businessCategoryOther, String userIDCode,
            String appointmentDate) {
        this.userId = userId;
        this.name = name;
        this.companyName = companyName;
        this.mobile = mobile;
        this.email = email;
        this.area = area;
        this.address = address;
        this.industry = industry;
        this.companyNature = companyNature;
        this.businessCategory = businessCategory;
        this.province = province;
        this.job = job;
        this.businessCategoryOther = businessCategoryOther;
        this.userIDCode = userIDCode;
        this.appointmentDate = appointmentDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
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

    public String getProvince() {
        return province;
    }

    public String getJob() {
        return job;
    }

    public String getBusinessCategoryOther() {
        return businessCategoryOther;
    }

    public String getUserIDCode() {
        return userIDCode;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }
}
