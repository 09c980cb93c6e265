/*
 * Builds parameter maps for the video endpoints and passes them to request helpers inherited from
 * BaseApiImp, which report results through the callback. videoList posts its map as plain request
 * parameters. collect and delCollect serialize the same three-key map to JSON and post it as the
 * body. All endpoint addresses come from UrlContainer.
 */
package com.telvatro.checkcar.video.api;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.video.bean.VideoListResponse;
import com.telvatro.networklibrary.okgo.BaseApiImp;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.AppUtils;
import com.telvatro.utillibrary.utils.GsonUtils;

import java.util.HashMap;

public class VideoApi extends BaseApiImp {

    /**
     * Every filter and paging value is a string and goes into the map as passed, including nulls.
     * The version and a fixed appType of "10" are added to every call.
     */
    public static void videoList(String videoTag, String pageNum, String pageSize, String userId, String keyWord, String exhibitorUserId, String industry, String businessCategory, String companyNature, BaseCallback<VideoListResponse> callback) {
        HashMap params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        params.put("keyWord", keyWord);
        params.put("exhibitorUserId", exhibitorUserId);
        params.put("industry", industry);
        params.put("businessCategory", businessCategory);
        params.put("companyNature", companyNature);
        // Appending "" turns the integer version code into a string, for example 12 becomes "12".
        params.put("version",  AppUtils.getAppVersionCode() +"");
        params.put("appType", "10");
        params.put("videoTag", videoTag);
        postRequest(UrlContainer.videoList(), params, callback);
    }

    public static void collect(String keyId, String collectType, String userId, BaseCallback<BaseResponse> callback) {
        HashMap params = new HashMap<>();
        params.put("keyId", keyId);
        params.put("collectType", collectType);
        params.put("userId", userId);
        // collect and delCollect send identical bodies and differ only in the target URL.
        postJsonRequest(UrlContainer.collect(), GsonUtils.toJson(params), callback);
    }

    public static void delCollect(String keyId, String collectType, String userId, BaseCallback<BaseResponse> callback) {
        HashMap params = new HashMap<>();
        params.put("keyId", keyId);
        params.put("collectType", collectType);
        params.put("userId", userId);
        postJsonRequest(UrlContainer.delCollect(), GsonUtils.toJson(params), callback);
    }


}
