/*
 * Static request helpers for shared server data. Each builds a string map of form parameters and
 * hands it, with the URL from UrlContainer, to BaseApiImp.postRequest, and the reply goes to the
 * callback typed to its response bean. Nothing is returned; results arrive only through the
 * callback.
 */
package com.telvatro.checkcar.common.api;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.common.bean.AppDownLoadResponseBean;
import com.telvatro.checkcar.common.bean.BannerListResponseBean;
import com.telvatro.checkcar.common.bean.CompanyProductResponse;
import com.telvatro.checkcar.common.bean.MBHResponseBean;
import com.telvatro.checkcar.common.bean.TagListResponseBean;
import com.telvatro.checkcar.common.bean.UploadResponseBean;
import com.telvatro.checkcar.common.bean.UserAgreeResponseBean;
import com.telvatro.networklibrary.okgo.BaseApiImp;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.PreferenceUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Shared endpoints: agreements, banners, tags, registration options, app version, statistics and
 * file upload.
 */
public class CommonApi extends BaseApiImp {

    /**
     * type "10" is the user agreement, "20" the privacy policy.
     */
    public static void protocol(String type, BaseCallback<UserAgreeResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("type",type);
        postRequest(UrlContainer.protocol(),params,baseCallback);
    }

    public static void bannerList(BaseCallback<BannerListResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        // appType is fixed at "10" here and in checkApp; callers cannot choose it.
        params.put("appType","10");
        postRequest(UrlContainer.bannerList(),params,baseCallback);
    }

    public static void bannerClick(String clientType, String bannerId, BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("clientType",clientType);
        params.put("bannerId",bannerId);
        // clientType and bannerId match the fields of the same names in
        // BannerListResponseBean.DataBean.
        postRequest(UrlContainer.bannerClick(),params,baseCallback);
    }

    public static void detailList(BaseCallback<MBHResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        // The map is sent empty: this endpoint and companyProductList take no parameters, and the
        // request is still a POST.
        postRequest(UrlContainer.detailList(),params,baseCallback);
    }

    public static void companyProductList(BaseCallback<CompanyProductResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        postRequest(UrlContainer.companyProductList(),params,baseCallback);
    }

    public static void checkApp(BaseCallback<AppDownLoadResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("appType","10");
        postRequest(UrlContainer.checkApp(),params,baseCallback);
    }

    /**
     * type "10" gives the product tags, "20" the video tags.
     */
    public static void tagList(String type, BaseCallback<TagListResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("type",type);
        postRequest(UrlContainer.tagList(),params,baseCallback);
    }

    /**
     * Records a jump out of a list (detail page, third-party app or web page) for the logged-in
     * user.
     */
    public static void statisticsAdd(String sourceType, String exhibitorUserId, String sourceKeyId, BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("sourceType",sourceType);
        params.put("exhibitorUserId",exhibitorUserId);
        params.put("sourceKeyId",sourceKeyId);
        // userId is read from preferences under "login_user_id" at call time, so the request
        // carries whoever is logged in when the call is made. sourceKeyId and exhibitorUserId
        // match the fields of the same names in BannerListResponseBean.DataBean.
        params.put("userId",PreferenceUtils.getInstance().getString("login_user_id"));
        postRequest(UrlContainer.statisticsAdd(),params,baseCallback);
    }

    public static void pageClick(String name, String pageId, BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("name",name);
        params.put("pageId",pageId);
        // Same userId lookup as statisticsAdd.
        params.put("userId",PreferenceUtils.getInstance().getString("login_user_id"));
        postRequest(UrlContainer.pageClick(),params,baseCallback);
    }

    /**
     * Sends the file at path as the multipart field "file".
     */
    public static void uploadFile(String path, BaseCallback<UploadResponseBean> baseCallback){
        // new File(path) does not check that the file exists; the four-argument BaseApiImp
        // overload is given null as its last argument.
        uploadFile(UrlContainer.upload(),new File(path),baseCallback,null);
    }
}
