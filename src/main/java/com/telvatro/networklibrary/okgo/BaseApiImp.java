/*
 * Static helpers that build OkGo GET, form POST, JSON POST and multipart upload requests and run
 * them with a BaseCallback. Every request carries the same three headers: the app's version code,
 * its version name and the token stored in preferences under login_user_token. The form and GET
 * variants first pass the parameter map to ParamHelper's key hook and then attach the map as
 * parameters. The short overloads delegate to the four-argument ones, supplying an empty map and a
 * tag.
 */
package com.telvatro.networklibrary.okgo;

import com.telvatro.utillibrary.utils.AppUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BaseApiImp {

    /**
     * Sends an empty form and tags the request with its url.
     */
    protected static <T extends BaseResponse> void postResquest(String url, BaseCallback<T> callback) {
        postResquest(url,new HashMap<String, String>(),callback,url);
    }
    protected static <T extends BaseResponse> void postResquest(String url, Map<String, String> map, BaseCallback<T> callback) {

        postResquest(url,map,callback,url);
    }

    protected static <T extends BaseResponse> void postRequest(String url, Map<String, String> map, BaseCallback<T> callback) {
        postRequest(url,map,callback,url);
    }

    protected static <T extends BaseResponse> void postJsonRequest(String url, String json, BaseCallback<T> callback) {


        // The request is tagged with its url, so it can be cancelled through OkGo by that tag.
        PostRequest<T> postRequest = OkGo.post(url).tag(url);
        // The "" + turns the numeric version code into a header string.
        postRequest = postRequest.headers("version", "" + AppUtils.getAppVersionCode())
                .headers("appVersionName", "" + AppUtils.getAppVersionName())
                .headers("token", PreferenceUtils.getInstance().getString("login_user_token"));

        // The JSON string becomes the raw request body; no ParamHelper hook runs on this path.
        postRequest = postRequest.upJson(json);
        postRequest.execute(callback);
    }

    protected static <T extends BaseResponse> void  postResquest (String url, Map<String, String> map, BaseCallback<T> callback,Object tag) {
        // The key hook runs before params(), so any change it makes to the map is sent.
        ParamHelper.generatePostKey(url, map);
        // A null tag falls back to the url string.
        PostRequest<T> postRequest = OkGo.post(url).tag(tag!=null?tag:url);
        postRequest = postRequest.headers("version", "" + AppUtils.getAppVersionCode())
                .headers("appVersionName", "" + AppUtils.getAppVersionName())
                .headers("token", PreferenceUtils.getInstance().getString("login_user_token"));

        postRequest = postRequest.params(map);
        postRequest.execute(callback);
    }
    protected static <T extends BaseResponse> void  postRequest (String url, Map<String, String> map, BaseCallback<T> callback,Object tag) {
        ParamHelper.generatePostKey(url, map);
        PostRequest<T> postRequest = OkGo.post(url);
        postRequest = postRequest.headers("version", "" + AppUtils.getAppVersionCode())
                .headers("appVersionName", "" + AppUtils.getAppVersionName())
                .headers("token", PreferenceUtils.getInstance().getString("login_user_token"));

        postRequest = postRequest.params(map);

        postRequest.execute(callback);
    }


    /**
     * Passing null as the tag makes the url the tag.
     */
    protected static <T extends BaseResponse> void getResquest(String url, BaseCallback<T> callback) {
        getResquest(url, new HashMap<String, String>(), callback,null);
    }

    protected static <T extends BaseResponse> void getResquest(String url, Map<String, String> map, BaseCallback<T> callback) {
        getResquest(url, map, callback, null);
    }

    protected static <T extends BaseResponse> void  getResquest (String url, Map<String, String> map, BaseCallback<T> callback,Object tag) {
        ParamHelper.generateGetKey(url, map);
        GetRequest<T> getRequest = OkGo.get(url).tag(tag!=null?tag:url);

        getRequest = getRequest.headers("version", "" + AppUtils.getAppVersionCode())
                .headers("appVersionName", "" + AppUtils.getAppVersionName())
                .headers("token", PreferenceUtils.getInstance().getString("login_user_token"));

        getRequest = getRequest.params(map);
        getRequest.execute(callback);
    }
    protected static <T extends BaseResponse> void  uploadFile (String url, File file, BaseCallback<T> callback,Object tag) {

        PostRequest<T> postRequest = OkGo.post(url).tag(tag!=null?tag:url);
        postRequest = postRequest.headers("version", "" + AppUtils.getAppVersionCode())
                .headers("appVersionName", "" + AppUtils.getAppVersionName())
                .headers("token", PreferenceUtils.getInstance().getString("login_user_token"));

        // The file is sent as a multipart part named "file"; isMultipart(true) forces multipart
        // encoding.
        postRequest = postRequest.params("file",file);
        postRequest.isMultipart(true).execute(callback);
    }




}
