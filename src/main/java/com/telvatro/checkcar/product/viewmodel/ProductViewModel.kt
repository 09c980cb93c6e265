/*
 * Requests one page of products through ProductApi and hands the outcome to observers as LiveData.
 * On success, the callback posts the data bean to list and its total to totalSize. Any other
 * outcome sets failure to true.
 */
package com.telvatro.checkcar.product.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvatro.checkcar.product.api.ProductApi
import com.telvatro.checkcar.product.bean.ProductResponseBean
import com.telvatro.networklibrary.okgo.BaseCallback

/**
 * 产品页
 */

class ProductViewModel : ViewModel() {

    var list = MutableLiveData<ProductResponseBean.DataBean>()
    var failure = MutableLiveData<Boolean>()
    var totalSize = MutableLiveData<Int>()

    /**
     * 产品列表
     */
    fun productList(tag: String?, pageNum: String,
                    pageSize: String,
                    userId: String,
                    keyWord: String, exhibitorUserId: String, industry: String, businessCategory: String, companyNature: String) {
        // Every filter and paging argument is passed through unchanged as a string, and tag is the
        // only nullable one.
        ProductApi.productList(tag, pageNum, pageSize, userId, keyWord, exhibitorUserId, industry, businessCategory, companyNature, object : BaseCallback<ProductResponseBean>() {
            override fun onSuccess(response: ProductResponseBean?) {
                // A null response, or one whose isSuccess is false, is treated the same as a
                // network error.
                if (response != null && response.isSuccess) {
                    list.value = response.data
                    totalSize.value = response.data.total
                } else {
                    failure.value = true
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                // errorCode and msg are dropped here, so observers learn only that the request
                // failed.
                failure.value = true
            }
        })
    }
}
