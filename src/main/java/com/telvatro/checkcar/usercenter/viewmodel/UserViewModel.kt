/*
 * Loads user-center data through UserCenterApi and publishes each result to the UI through the
 * MutableLiveData fields of this ViewModel. Each request method passes an anonymous BaseCallback,
 * and its onSuccess or onError writes into the matching LiveData. The two profile requests save
 * successful responses as JSON in ACache and replay that cached copy when the request fails.
 * Several list and card requests share the single failure flag, while order reports through
 * orderFailure. Because the callbacks assign LiveData.value, they must run on the main thread.
 */
package com.telvatro.checkcar.usercenter.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvatro.checkcar.MainApplication
import com.telvatro.checkcar.usercenter.api.UserCenterApi
import com.telvatro.checkcar.usercenter.bean.CardDetailResponseBean
import com.telvatro.checkcar.usercenter.bean.CardListResponseBean
import com.telvatro.checkcar.usercenter.bean.ExhibitionResponseBean
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean
import com.telvatro.checkcar.usercenter.bean.MyCollectResponseBean
import com.telvatro.checkcar.usercenter.bean.MyInviteResponseBean
import com.telvatro.checkcar.usercenter.bean.OrderListResponseBean
import com.telvatro.checkcar.usercenter.bean.ProductInfoResponseBean
import com.telvatro.checkcar.usercenter.bean.RuleResponseBean
import com.telvatro.checkcar.usercenter.bean.UnReadMessageResponseBean
import com.telvatro.checkcar.usercenter.bean.UserInfoResponseBean
import com.telvatro.checkcar.usercenter.bean.VideoInfoResponseBean
import com.telvatro.checkcar.util.ACache
import com.telvatro.checkcar.util.AcacheConstant
import com.telvatro.networklibrary.okgo.BaseCallback
import com.telvatro.networklibrary.okgo.BaseResponse
import com.telvatro.utillibrary.utils.GsonUtils

class UserViewModel : ViewModel() {

    /**
     * Filled by getUserInfo, either from a successful response or from the cached MINE_USER copy
     * after an error other than 500.
     */
    var user: MutableLiveData<GetUserResponseBean.DataBean> =
        MutableLiveData<GetUserResponseBean.DataBean> ()
    var userInfo: MutableLiveData<UserInfoResponseBean.DataBean> = MutableLiveData()
    var messageUnRead: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Written only in getUserInfo's onError: true for code 500 and false for any other code. A
     * successful request never resets it.
     */
    var isInputInfomation: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var list: MutableLiveData<MyCollectResponseBean.DataBean> =
        MutableLiveData<MyCollectResponseBean.DataBean>()
    /**
     * Shared by collectList, listExhibition, getCardList and getCardInfo and only ever set to
     * true, so an observer cannot tell which request failed.
     */
    var failure: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var listExhibition: MutableLiveData<ExhibitionResponseBean.DataBean> =
        MutableLiveData<ExhibitionResponseBean.DataBean>()

    var exhibitionFailure: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Receives the raw response with no isSuccess check, so observers must handle null and
     * unsuccessful beans.
     */
    var cardList: MutableLiveData<CardListResponseBean> = MutableLiveData<CardListResponseBean>()
    var cardDetail: MutableLiveData<CardDetailResponseBean> = MutableLiveData<CardDetailResponseBean>()

    var listOrder: MutableLiveData<OrderListResponseBean.DataBean> = MutableLiveData<OrderListResponseBean.DataBean>()

    var orderFailure: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Set to true on any onSuccess, even a null response, and never set to false.
     */
    var accountModifySuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var myInviteResponseBean: MutableLiveData<MyInviteResponseBean> = MutableLiveData<MyInviteResponseBean>()
    var ruleResponseBean: MutableLiveData<RuleResponseBean> = MutableLiveData<RuleResponseBean>()
    var videoInfoResponseBean: MutableLiveData<VideoInfoResponseBean> = MutableLiveData<VideoInfoResponseBean>()
    var productResponseBean: MutableLiveData<ProductInfoResponseBean> = MutableLiveData<ProductInfoResponseBean>()

    /**
     * An empty userId returns before any request, leaving user and isInputInfomation unchanged.
     */
    fun getUserInfo(userId: String) {
        if (TextUtils.isEmpty(userId)) {
            return
        }
        UserCenterApi.getUser(userId, object : BaseCallback<GetUserResponseBean>() {
            override fun onSuccess(response: GetUserResponseBean?) {
                if (response != null && response.isSuccess) {
                    user.value = response.getData()
                    // Stores the whole response rather than only the data so that onError can
                    // deserialize it back as a GetUserResponseBean.
                    ACache.get(MainApplication.getInstance()).put(AcacheConstant.MINE_USER, GsonUtils.toJson(response))
                }
            }

            override fun onError(errorCode: Int, msg: String) {
                val string = ACache.get(MainApplication.getInstance()).getAsString(AcacheConstant.MINE_USER)
                // Error 500 is reported through isInputInfomation; other errors fall back to the cached user
                isInputInfomation.value = errorCode == 500
                // For example, code 404 with a cached entry sets isInputInfomation to false and
                // restores user from the cache. Code 500 sets it to true and leaves user as it
                // was.
                if (!TextUtils.isEmpty(string) && errorCode != 500) {
                    val responseBean: GetUserResponseBean = GsonUtils.fromJson(string, GetUserResponseBean::class.java)
                    user.value = responseBean.getData()
                }
            }
        })
    }

    /**
     * Has no empty-id guard and uses its own cache key, MINE_USER_INFO, so the two profile caches
     * are independent.
     */
    fun getMineUserInfo(userId: String) {
        UserCenterApi.userInfo(userId, object : BaseCallback<UserInfoResponseBean>() {
            override fun onSuccess(response: UserInfoResponseBean?) {
                if (response != null && response.isSuccess()) {
                    userInfo.value = response.data
                    ACache.get(MainApplication.getInstance()).put(AcacheConstant.MINE_USER_INFO, GsonUtils.toJson(response))
                }
            }

            override fun onError(errorCode: Int, msg: String) {
                val string = ACache.get(MainApplication.getInstance()).getAsString(AcacheConstant.MINE_USER_INFO)
                // A missing or empty cache entry leaves userInfo untouched, so observers see
                // nothing on error.
                if (!TextUtils.isEmpty(string)) {
                    val responseBean: UserInfoResponseBean = GsonUtils.fromJson(string, UserInfoResponseBean::class.java)
                    userInfo.value = responseBean.data
                }
            }
        })
    }

    /**
     * Errors are ignored, so messageUnRead keeps its last value until a later successful call.
     */
    fun unread(userId: String) {
        UserCenterApi.unread(userId, object : BaseCallback<UnReadMessageResponseBean>() {
            override fun onSuccess(response: UnReadMessageResponseBean?) {
                if (response != null && response.isSuccess()) {
                    messageUnRead.value = response.data
                }
            }

            override fun onError(errorCode: Int, msg: String) {

            }
        })
    }

    /**
     * collectType is passed first to collectPage, ahead of the paging arguments. A response that
     * arrives but is not successful sets neither list nor failure.
     */
    fun collectList(pageNum: String, pageSize: String, userId: String, collectType: String) {
        UserCenterApi.collectPage(collectType, pageNum, pageSize, userId, object : BaseCallback<MyCollectResponseBean>() {
            override fun onSuccess(response: MyCollectResponseBean?) {
                if (response != null && response.isSuccess) {
                    list.value = response.data
                }
            }

            override fun onError(errorCode: Int, msg: String) {
                failure.value = true
            }
        })
    }

    /**
     * On error this sets the shared failure flag, not exhibitionFailure, so collect-list and
     * exhibition screens observing failure both react.
     */
    fun listExhibition(pageNum: String, pageSize: String, userId: String) {
        UserCenterApi.exhibition(pageNum, pageSize, userId, object : BaseCallback<ExhibitionResponseBean>() {
            override fun onSuccess(response: ExhibitionResponseBean?) {
                if (response != null && response.isSuccess) {
                    listExhibition.value = response.data
                }
            }

            override fun onError(errorCode: Int, msg: String) {
                failure.value = true
            }
        })
    }

    /**
     * Any onSuccess overwrites cardList, including with null. Only onError raises failure.
     */
    fun getCardList(appUserId: String) {
        UserCenterApi.getCardList(appUserId, object : BaseCallback<CardListResponseBean>() {
            override fun onSuccess(response: CardListResponseBean?) {
                cardList.value = response
            }

            override fun onError(errorCode: Int, msg: String) {
                failure.value = true
            }
        })
    }

    /**
     * Posts whatever response arrives into cardDetail. Errors go to the shared failure flag.
     */
    fun getCardInfo(cardCode: String) {
        UserCenterApi.getCardInfo(cardCode, object : BaseCallback<CardDetailResponseBean>() {
            override fun onSuccess(response: CardDetailResponseBean?) {
                cardDetail.value = response
            }

            override fun onError(errorCode: Int, msg: String) {
                failure.value = true
            }
        })
    }


    /**
     * Uses its own orderFailure flag, so order errors do not trigger observers of failure.
     */
    fun order(pageNum: String, pageSize: String, userId: String) {
        UserCenterApi.order(pageNum, pageSize, userId, object : BaseCallback<OrderListResponseBean>() {
            override fun onSuccess(response: OrderListResponseBean?) {
                if (response != null && response.isSuccess) {
                    listOrder.value = response.data
                }
            }

            override fun onError(errorCode: Int, msg: String) {
                orderFailure.value = true
            }
        })
    }

    /**
     * isSuccess becomes false in three cases: a null response, an unsuccessful response and an
     * error callback. It becomes true only for a non-null successful response.
     */
    fun signExhibition(exhibitorName: String, status: String, userId: String, appointmentDate: String) {
        UserCenterApi.signExhibition(exhibitorName, status, userId, appointmentDate, object : BaseCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                isSuccess.value = response != null && response.isSuccess()
            }

            override fun onError(errorCode: Int, msg: String) {
                isSuccess.value = false
            }
        })
    }

    /**
     * Errors are swallowed, so observers of accountModifySuccess get no signal on failure.
     */
    fun accountModify(wechatAccount: String, douyinAccount: String, userId: String) {
        UserCenterApi.accountModify(wechatAccount, douyinAccount, userId, object : BaseCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                accountModifySuccess.value = true
            }

            override fun onError(errorCode: Int, msg: String) {
            }

        })
    }

    /**
     * Posts the raw response without checking success. Errors leave myInviteResponseBean
     * unchanged.
     */
    fun inviteList(userId: String) {
        UserCenterApi.inviteList(userId, object : BaseCallback<MyInviteResponseBean>() {
            override fun onSuccess(response: MyInviteResponseBean?) {
                myInviteResponseBean.value = response
            }

            override fun onError(errorCode: Int, msg: String) {
            }

        })
    }
    /**
     * Takes no arguments. Posts the raw response, possibly null, and ignores errors.
     */
    fun rule() {
        UserCenterApi.rule(object : BaseCallback<RuleResponseBean>() {
            override fun onSuccess(response: RuleResponseBean?) {
                ruleResponseBean.value = response
            }

            override fun onError(errorCode: Int, msg: String) {
            }

        })
    }

    /**
     * Posts the raw response for the given id. Errors leave videoInfoResponseBean unchanged.
     */
    fun videoInfo(id: String) {
        UserCenterApi.videoInfo(id, object : BaseCallback<VideoInfoResponseBean>() {
            override fun onSuccess(response: VideoInfoResponseBean?) {
                videoInfoResponseBean.value = response
            }

            override fun onError(errorCode: Int, msg: String) {
            }

        })
    }

    /**
     * Posts the raw response for the given id, possibly null. Errors are ignored.
     */
    fun productInfo(id: String) {
        UserCenterApi.productInfo(id, object : BaseCallback<ProductInfoResponseBean>() {
            override fun onSuccess(response: ProductInfoResponseBean?) {
                productResponseBean.value = response
            }

            override fun onError(errorCode: Int, msg: String) {
            }

        })
    }

    /**
     * Fires the request without writing to any LiveData, so callers get no result or error signal.
     */
    fun trendAdd(id: String) {
        UserCenterApi.trendAdd(id, object : BaseCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {}

            override fun onError(errorCode: Int, msg: String) {
            }

        })
    }

}
