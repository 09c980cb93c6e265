/*
 * Wraps three VideoApi requests (a paged video list, adding a collection entry and removing one)
 * and turns each BaseCallback result into a value on the MutableLiveData fields that the UI
 * observes. All three requests set the shared failure field on error, so an observer cannot tell
 * which request failed. Values are set through LiveData's setValue, which must run on the main
 * thread.
 */
package com.telvatro.checkcar.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvatro.checkcar.video.api.VideoApi
import com.telvatro.checkcar.video.bean.VideoListResponse
import com.telvatro.networklibrary.okgo.BaseCallback
import com.telvatro.networklibrary.okgo.BaseResponse

class VideoViewModel : ViewModel() {
    /**
     * Holds only the latest page's data; each successful load replaces it rather than appending.
     */
    var  list = MutableLiveData<VideoListResponse.DataBean>()

    var  failure = MutableLiveData<Boolean>()

    var  collectFailure = MutableLiveData<String>()

    /**
     * Set after list on each success, so a list observer may still read the previous total.
     */
    var totalSize = MutableLiveData<Int>()

    var delCollectSuccess = MutableLiveData<Boolean>()

    /**
     * Arguments pass through unchanged as strings, such as pageNum "2" and pageSize "10". A
     * response flagged as failed, a null body or an error sets failure to true.
     */
    fun getVideoList(tag:String,pageNum: String,pageSize: String,userId:String,keyWord:String,exhibitorUserId:String,industry:String,businessCategory:String,companyNature:String){
        VideoApi.videoList(tag,pageNum,pageSize,userId,keyWord,exhibitorUserId,industry,businessCategory,companyNature,object :BaseCallback<VideoListResponse>(){
            override fun onSuccess(response: VideoListResponse?) {
                if (response != null) {
                    if(response.isSuccess){
                        list.value = response.data
                        totalSize.value = response.data.total
                    }else{
                        failure.value = true
                    }
                }else{
                    failure.value = true
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                failure.value = true
            }

        })
    }

    /**
     * A successful collect leaves every field unchanged. A refusal posts the server's msg, and an
     * error sets both failure and collectFailure, with msg possibly null.
     */
    fun collect(keyId:String,collectType:String,userId: String){
        VideoApi.collect(keyId,collectType,userId,object :BaseCallback<BaseResponse>(){
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    if(!response.isSuccess){
                        collectFailure.value = response.msg
                    }
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                failure.value = true
                collectFailure.value = msg
            }

        })
    }

    fun delCollect(keyId:String,collectType:String,userId: String){
        VideoApi.delCollect(keyId,collectType,userId,object :BaseCallback<BaseResponse>(){
            override fun onSuccess(response: BaseResponse?) {
                // BaseCallback calls this only for an isSuccess answer; a refusal or a null body
                // goes to onError.
                delCollectSuccess.value = true
            }

            override fun onError(errorCode: Int, msg: String?) {
                failure.value = true
            }

        })
    }
}
