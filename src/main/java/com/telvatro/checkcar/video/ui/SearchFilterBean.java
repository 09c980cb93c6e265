/*
 * Holds a search keyword and three filter values that match the keyWord, industry,
 * businessCategory and companyNature parameters of VideoApi.videoList. The fields are public, so
 * they can be read directly as well as through the getters and setters.
 */
package com.telvatro.checkcar.video.ui;

public class SearchFilterBean {
    public String keyWord;
    public String industry;
    public String businessCategory;
    public String companyNature;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Sets all four criteria at once. Any of them may be null.
     */
    public SearchFilterBean(String keyWord, String industry, String businessCategory, String companyNature) {
        this.keyWord = keyWord;
        this.industry = industry;
        this.businessCategory = businessCategory;
        this.companyNature = companyNature;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    /**
     * A keyword-only search: industry, businessCategory and companyNature stay null.
     */
    public SearchFilterBean(String keyWord) {
        this.keyWord = keyWord;
    }
}
