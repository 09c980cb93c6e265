package com.telvatro.checkcar;

/**
 * Variable ids of the app's bound layouts, in alphabetical order as the data-binding compiler
 * numbers them. Id 4 belonged to a variable that no layout here declares.
 */
public class BR {
    /**
     * 0 is the data-binding id meaning every variable changed.
     */
    public static final int _all = 0;

    public static final int avatar = 1;

    public static final int barCode = 2;

    public static final int barUrl = 3;

    /**
     * There is no 4. These values must stay equal to the ones in InnerBrLookup of the app's
     * DataBinderMapperImpl.
     */
    public static final int isBusinessShow = 5;

    public static final int isCategoryShow = 6;

    public static final int isIndustryShow = 7;

    public static final int isLogin = 8;

    public static final int listener = 9;

    public static final int quickImage = 10;

    public static final int totalSize = 11;

    public static final int unreadNum = 12;

    public static final int user = 13;

    public static final int userModel = 14;

    public static final int userName = 15;
}
