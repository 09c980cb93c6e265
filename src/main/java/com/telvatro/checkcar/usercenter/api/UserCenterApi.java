/*
 * Wraps each user-center backend call as a static method. Each method builds a parameter map with
 * string keys and passes it to a request helper inherited from BaseApiImp, together with the
 * endpoint URL from UrlContainer and the caller's typed BaseCallback. Most calls send form
 * parameters through postRequest. The exceptions are add, which posts a Gson JSON body through
 * postJsonRequest, and getCaptchaImage, which uses getResquest. No state is kept between calls, so
 * results reach the caller only through the callback. getUser is the only method that checks its
 * input before sending.
 */
package com.telvatro.checkcar.usercenter.api;

import android.text.TextUtils;

import com.telvatro.baselibrary.host.UrlContainer;
import com.telvatro.checkcar.usercenter.bean.AddUserInfoBean;
import com.telvatro.checkcar.usercenter.bean.AddUserInfoResponseBean;
import com.telvatro.checkcar.usercenter.bean.CardDetailResponseBean;
import com.telvatro.checkcar.usercenter.bean.CardListResponseBean;
import com.telvatro.checkcar.usercenter.bean.DateListResponse;
import com.telvatro.checkcar.usercenter.bean.ExhibitionResponseBean;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.usercenter.bean.LoginResponseBean;
import com.telvatro.checkcar.usercenter.bean.MarkMessageResponseBean;
import com.telvatro.checkcar.usercenter.bean.MessageAdBean;
import com.telvatro.checkcar.usercenter.bean.MessageListResponse;
import com.telvatro.checkcar.usercenter.bean.MyCollectResponseBean;
import com.telvatro.checkcar.usercenter.bean.MyInviteResponseBean;
import com.telvatro.checkcar.usercenter.bean.OrderListResponseBean;
import com.telvatro.checkcar.usercenter.bean.ProductInfoResponseBean;
import com.telvatro.checkcar.usercenter.bean.ProductListResponse;
import com.telvatro.checkcar.usercenter.bean.RuleResponseBean;
import com.telvatro.checkcar.usercenter.bean.SmsResponseBean;
import com.telvatro.checkcar.usercenter.bean.TypeListResponse;
import com.telvatro.checkcar.usercenter.bean.UnReadMessageResponseBean;
import com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean;
import com.telvatro.checkcar.usercenter.bean.VideoInfoResponseBean;
import com.telvatro.networklibrary.okgo.BaseApiImp;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.networklibrary.okgo.BaseResponse;
import com.telvatro.utillibrary.utils.AppUtils;
import com.telvatro.utillibrary.utils.GsonUtils;

import java.util.HashMap;

/**
 * Api接口类
 */
public class UserCenterApi extends BaseApiImp {

    /**
     * Sends only the mobile number; sendSmsNew also carries a captcha answer and posts to the
     * validate endpoint instead.
     */
    public static void sendSms(String mobile, BaseCallback<SmsResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        postRequest(UrlContainer.sendSms(),params,baseCallback);
    }

    public static void sendSmsNew(String mobile,String captchaCode, BaseCallback<SmsResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        // The captcha answer is sent under the key validateCode, not under the parameter's own
        // name.
        params.put("validateCode",captchaCode);
        postRequest(UrlContainer.validate(),params,baseCallback);
    }

    /**
     * Sends the mobile number together with the code the user entered; the result arrives as a
     * LoginResponseBean.
     */
    public static void smsLogin(String mobile, String code, BaseCallback<LoginResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("code",code);
        postRequest(UrlContainer.smsLogin(),params,baseCallback);
    }

    public static void getUser(String userId,BaseCallback<GetUserResponseBean> baseCallback){
        // A null or empty userId returns before any request is made, so baseCallback is never
        // invoked and a caller waiting for success or error hears nothing.
        if(TextUtils.isEmpty(userId)){
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        postRequest(UrlContainer.getUser(),params,baseCallback);
    }

    public static void add(AddUserInfoBean addUserInfoBean, BaseCallback<AddUserInfoResponseBean> baseCallback){
        // The whole bean is serialised with Gson and sent as a JSON body instead of form fields,
        // so the JSON produced from AddUserInfoBean is the body the server receives.
        postJsonRequest(UrlContainer.add(), GsonUtils.toJson(addUserInfoBean),baseCallback);
    }

    public static void typeList(BaseCallback<TypeListResponse> baseCallback){
        // The empty map still goes through postRequest, which makes this a POST with no
        // parameters; dateList and rule work the same way.
        HashMap<String,String> params = new HashMap<>();
        postRequest(UrlContainer.typeList(),params,baseCallback);
    }

    public static void dateList(BaseCallback<DateListResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        postRequest(UrlContainer.dateList(),params,baseCallback);
    }

    public static void productList(String industry,BaseCallback<ProductListResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        // industry is sent as given; unlike getUser, there is no empty check here.
        params.put("industry",industry);
        postRequest(UrlContainer.productList(),params,baseCallback);
    }

    public static void unread(String userId, BaseCallback<UnReadMessageResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        postRequest(UrlContainer.unread(),params,baseCallback);
    }

    public static void markMessage(String userId,String msgId, BaseCallback<MarkMessageResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("msgId",msgId);
        params.put("userId",userId);
        postRequest(UrlContainer.markMessage(),params,baseCallback);
    }

    /**
     * Paging values are strings, for example pageNum "1" and pageSize "10" for the first page of
     * ten. They are not parsed, so the server receives exactly what the caller formats. exhibition
     * and order use the same pageNum, pageSize and userId trio.
     */
    public static void msgList(String pageNum, String pageSize, String userId, BaseCallback<MessageListResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("userId",userId);
        postRequest(UrlContainer.msgList(),params,baseCallback);
    }

    public static void msgAd(String msgId, BaseCallback<MessageAdBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("msgId",msgId);
        // appType is fixed here, so callers supply only the message id.
        params.put("appType","10");
        postRequest(UrlContainer.msgAd(),params,baseCallback);
    }

    /**
     * collectType selects which kind of collected item is paged and travels with the usual paging
     * and userId fields.
     */
    public static void collectPage(String collectType, String pageNum, String pageSize, String userId, BaseCallback<MyCollectResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("userId",userId);
        params.put("collectType",collectType);
        postRequest(UrlContainer.collectPage(),params,baseCallback);
    }

    /**
     * All four values are sent as strings, so the caller must already have formatted
     * appointmentDate.
     */
    public static void signExhibition(String exhibitorName,String status,String userId,String appointmentDate,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("exhibitorName",exhibitorName);
        params.put("status",status);
        params.put("userId",userId);
        params.put("appointmentDate",appointmentDate);
        postRequest(UrlContainer.signExhibition(),params,baseCallback);
    }

    public static void exhibition(String pageNum,String pageSize,String userId,BaseCallback<ExhibitionResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("userId",userId);
        postRequest(UrlContainer.exhibition(),params,baseCallback);
    }


    public static void order(String pageNum,String pageSize,String userId,BaseCallback<OrderListResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("userId",userId);
        postRequest(UrlContainer.order(),params,baseCallback);
    }

    /**
     * Only the avatar URL string is sent; this method uploads no image data.
     */
    public static void headModify(String avatarUrl,String userId,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("avatarUrl",avatarUrl);
        params.put("userId",userId);
        postRequest(UrlContainer.headModify(),params,baseCallback);
    }

    /**
     * Both account names are sent in one request, so changing one of them still requires passing
     * the other.
     */
    public static void accountModify(String wechatAccount,String douyinAccount,String userId,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("wechatAccount",wechatAccount);
        params.put("douyinAccount",douyinAccount);
        params.put("userId",userId);
        postRequest(UrlContainer.accountModify(),params,baseCallback);
    }

    public static void userInfo(String userId,BaseCallback<UserInfoResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        postRequest(UrlContainer.userInfo(),params,baseCallback);
    }

    public static void inviteList(String userId,BaseCallback<MyInviteResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        postRequest(UrlContainer.inviteList(),params,baseCallback);
    }

    public static void rule(BaseCallback<RuleResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        postRequest(UrlContainer.rule(),params,baseCallback);
    }

    public static void productInfo(String productId,BaseCallback<ProductInfoResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("productId",productId);
        postRequest(UrlContainer.productInfo(),params,baseCallback);
    }

    public static void videoInfo(String videoId,BaseCallback<VideoInfoResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("videoId",videoId);
        postRequest(UrlContainer.videoInfo(),params,baseCallback);
    }

    public static void trendAdd(String exhibitorUserId,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        // A fixed value is sent alongside the exhibitor id; callers pass only exhibitorUserId.
        params.put("Android","10");
        params.put("exhibitorUserId",exhibitorUserId);
        postRequest(UrlContainer.trendAdd(),params,baseCallback);
    }

    /**
     * The caller's id is sent under the key appUserId, unlike the userId key used by most other
     * calls here.
     */
    public static void getCardList(String appUserId,BaseCallback<CardListResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("appUserId",appUserId);
        postRequest(UrlContainer.getCardList(),params,baseCallback);
    }

    /**
     * Looks up a single card by its code and returns a CardDetailResponseBean, whereas getCardList
     * returns every card for a user.
     */
    public static void getCardInfo(String cardCode,BaseCallback<CardDetailResponseBean> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("cardCode",cardCode);
        postRequest(UrlContainer.getCardInfo(),params,baseCallback);
    }

    public static void afterLogin(String appUserId,String outTime,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        // The caller's appUserId is sent under the key appAppUserId, with fixed appType and
        // appVersionType values, outTime, and the installed version name.
        params.put("appAppUserId",appUserId);
        params.put("appType","10");
        params.put("appVersionType","20");
        params.put("outTime",outTime);
        // Prefixing with an empty string always yields a String, and a null version name becomes
        // the text "null" rather than a null map value.
        params.put("currentVersion",""+ AppUtils.getAppVersionName());
        postRequest(UrlContainer.afterLogin(),params,baseCallback);
    }

    public static void installLogin(String sourceType,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("sourceType",sourceType);
        // submitOs is fixed, so callers pass only sourceType.
        params.put("submitOs","10");
        postRequest(UrlContainer.installLogin(),params,baseCallback);
    }

    /**
     * The user id and the code go out in one POST, and the outcome is reported only through
     * baseCallback.
     */
    public static void userCancel(String userId,String code,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("code",code);
        postRequest(UrlContainer.userCancel(),params,baseCallback);
    }

    public static void getCaptchaImage(String mobile,BaseCallback<BaseResponse> baseCallback){
        HashMap<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        // This is the only GET here, and type is always "math". The response is typed only as
        // BaseResponse, not as a dedicated bean.
        params.put("type","math");
        getResquest(UrlContainer.captchaImage(),params,baseCallback);
    }

}
