/*
 * Routes the app's navigation. It starts in-app screens by class, and for a numeric link type it
 * opens a product in one of three ways: in the app, in a web view, or in an external app chosen by
 * package name. openThirdApp and openThirdAppForIndex switch on the same type codes. The first
 * hands off to the private intentTo… helpers, while the second repeats their logic inline and
 * reports whether it launched anything. Each external launch first checks isAppInstalled and
 * otherwise shows a toast, and each successful launch is followed by a record call carrying a
 * per-target source-type code. badgePair maps the same type codes to icon resources.
 */
package com.telvatro.checkcar.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import com.telvatro.checkcar.R
import com.telvatro.checkcar.WebViewActivity
import com.telvatro.checkcar.common.api.CommonApi
import com.telvatro.checkcar.main.MainActivity
import com.telvatro.checkcar.mbh.LoginActivity
import com.telvatro.checkcar.mbh.MessageListActivity
import com.telvatro.checkcar.product.ui.GoodsDetailActivity
import com.telvatro.checkcar.usercenter.api.UserCenterApi
import com.telvatro.checkcar.usercenter.bean.ProductInfoResponseBean
import com.telvatro.networklibrary.okgo.BaseCallback
import com.telvatro.networklibrary.okgo.BaseResponse
import com.telvatro.utillibrary.utils.ToastUtils

object IntentUtil {

    @JvmStatic
    fun intentToLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun intentToMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun intentToMain(context: Context, position: Int) {
        val intent = Intent(context, MainActivity::class.java)
        // The position travels as the "select_position" extra; this is the only difference from
        // the one-argument overload.
        intent.putExtra("select_position", position)
        context.startActivity(intent)
    }

    @JvmStatic
    fun intentToMessage(context: Context) {
        val intent = Intent(context, MessageListActivity::class.java)
        context.startActivity(intent)
    }

    /* 10：商品详情
     20：淘宝
     30：京东
     40：拼多多
     50：抖音
     60：快手
     70：H5网页
     80：阿里巴巴app跳转 */
    @JvmStatic
    fun openThirdApp(context: Context, type: Int, url: String?, productId: String?, sourceUserId: String?, sourceKeyId: String?) {
        // The codes follow the list above. There is no else branch, so an unlisted code opens
        // nothing and records nothing.
        when (type) {
            10 -> {
                //商品详情
                UserCenterApi.productInfo(url,object : BaseCallback<ProductInfoResponseBean>() {
                    override fun onError(errorCode: Int, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                    override fun onSuccess(response: ProductInfoResponseBean?) {
                        IntentUtil.record("20",sourceUserId,productId)
                        val intent = Intent(context, GoodsDetailActivity::class.java)
                        intent.putExtra("dataBean", response?.data)
                        context.startActivity(intent)
                    }
                })
            }
            // The helpers take their ids in differing orders. Here productId fills
            // intentToTaoBao's id slot and sourceUserId its exhibitorUserId slot.
            20 -> intentToTaoBao(context, url, productId, sourceUserId)

            30 -> intentToJingDong(context, url, productId, sourceUserId)

            40 -> intentToPinduoduo(context, url, productId, sourceUserId)
            50 -> intentToDouyin(context, url, productId, sourceKeyId)

            60 -> intentToKuaishou(context, url, productId, sourceUserId, sourceKeyId)

            70 -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
                // The web view is started before recording. The sourceType is "20" only when
                // productId equals the literal "-10000", and "30" otherwise.
                IntentUtil.record(if (productId == "-10000") "20" else "30",sourceUserId,productId)
            }
            80 -> intentToAlibaba(context, url, productId, sourceUserId)
        }
    }

    /**
     * Same dispatch as openThirdApp, but inline. It returns true once a launch or the product
     * request has started, and false when the target app is missing or the type is unlisted.
     */
    @JvmStatic
    fun openThirdAppForIndex(context: Context, type: Int, url: String?, productId: String?, sourceUserId: String?, sourceKeyId: String?): Boolean {
        when (type) {
            10 -> {
                //商品详情
                UserCenterApi.productInfo(url,object : BaseCallback<ProductInfoResponseBean>() {
                    override fun onError(errorCode: Int, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                    override fun onSuccess(response: ProductInfoResponseBean?) {
                        IntentUtil.record("20",sourceUserId,productId)
                        val intent = Intent(context, GoodsDetailActivity::class.java)
                        intent.putExtra("dataBean", response?.data)
                        context.startActivity(intent)
                    }
                })
                // Returns true as soon as the request is issued, before its outcome is known, so
                // the caller sees true even if onError later fires.
                return true
            }
            20 -> {
                if (isAppInstalled(context, TAO_BAO)) {
                    Intent().apply {
                        action = "Android.intent.action.VIEW"
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // setClassName pins the launch to this activity inside the TAO_BAO
                        // package, so the link is handled by that screen rather than by any app
                        // resolving the URI.
                        setClassName(TAO_BAO, "com.taobao.tao.detail.activity.DetailActivity")
                        context.startActivity(this)
                    }
                    IntentUtil.record("80",sourceUserId,productId)
                    return true
                }else{
                    ToastUtils.showShort("请先安装淘宝app")
                    return false
                }
            }

            30 -> {
                if (isAppInstalled(context, JING_DONG)) {
                    var skuId:String?=null
                    Intent().apply {
                        action = "android.intent.action.VIEW"
                        url?.substring(0,url.indexOf(".html"))?.let {
                            skuId=it.substring(it.lastIndexOf("/")+1)
                        }
                        // skuId is spliced between fixed, already percent-encoded segments of the
                        // deep link.
                        data = Uri.parse( "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"+skuId+"%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(this)
                    }
                    IntentUtil.record("90",sourceUserId,productId)
                    return true
                }else{
                    ToastUtils.showShort("请先安装京东app")
                    return false
                }
            }

            40 -> {
                if (isAppInstalled(context, PINDUODUO)) {
                    var goods: String? = null
                    url?.run {
                        goods = substring(indexOf(".html"))
                    }
                    val skuUrl = "pinduoduo://com.xunmeng.pinduoduo/goods${goods}"
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(skuUrl)))
                    // This branch passes sourceKeyId as record's third argument, whereas
                    // intentToPinduoduo, as called from openThirdApp, receives productId there.
                    IntentUtil.record("100",sourceUserId,sourceKeyId)
                    return true
                }else{
                    ToastUtils.showShort("请先安装拼多多app")
                    return false
                }
            }
            50 -> {
                if (isAppInstalled(context, DOUYIN)) {
                    // Precedence: a non-empty sourceKeyId wins. Next comes a url without "?",
                    // which is either converted or used as-is. Otherwise the id is cut out from
                    // before the query.
                    val uri = if (!TextUtils.isEmpty(sourceKeyId)) {
                        Uri.parse("snssdk1128://aweme/detail/${sourceKeyId}")
                    } else if (url?.indexOf("?") == -1) {
                        if (url.indexOf("v.douyin") == -1) {//用户分享
                            val douyinId = url.subSequence(url.lastIndexOf("/") + 1, url.length)
                            Uri.parse("snssdk1128://aweme/detail/${douyinId}")
                        } else {//分享的连接
                            Uri.parse(url)
                        }
                    } else {
                        val douyinId = url?.subSequence(url.lastIndexOf("/"), url.indexOf("?"))
                        Uri.parse("snssdk1128://aweme/detail${douyinId}")
                    }


                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    // Here productId is passed in record's exhibitorUserId position and
                    // sourceKeyId as the third argument.
                    IntentUtil.record("40",productId,sourceKeyId)
                    return true
                }else{
                    ToastUtils.showShort("请先安装抖音app")
                    return false
                }
            }
            60 -> {
                if (isAppInstalled(context, KUAI_SHOU)) {
                    val uri = if (!TextUtils.isEmpty(sourceKeyId))  Uri.parse("kwai://work/${sourceKeyId}") else Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    IntentUtil.record("70",sourceUserId,productId)
                    return true
                }else{
                    ToastUtils.showShort("请先安装快手app")
                    return false
                }
            }

            70 -> {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
                IntentUtil.record(if (productId == "-10000") "20" else "30",sourceUserId,productId)
                return true
            }
            80 -> {
                if (isAppInstalled(context, ALIBABA)) {
                    val uri = Uri.parse("wireless1688://ma.m.1688.com/fromwap?tonative=$url")
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    IntentUtil.record("110",sourceUserId,productId)
                    return true
                } else {
                    // There is no return in this branch, so a missing app falls through to the
                    // final return false.
                    ToastUtils.showShort("请先安装阿里巴巴app")
                }
            }
        }
        // Also reached by any type code the when does not list.
        return false
    }


    /**
     * Package names tested by isAppInstalled. TAO_BAO is also the explicit target package for the
     * detail activity, and KUAI_SHOU and KUAISHOU hold the same value.
     */
    const val TAO_BAO: String = "com.taobao.taobao"
    const val TIAN_MAO: String = "com.tmall.wireless"
    const val PINDUODUO = "com.xunmeng.pinduoduo"
    const val JING_DONG = "com.jingdong.app.mall"
    const val KUAI_SHOU = "com.smile.gifmaker"
    const val KUAISHOU = "com.smile.gifmaker"
    const val DOUYIN = "com.ss.android.ugc.aweme"
    const val ALIBABA = "com.alibaba.wireless"

    /**
     * Sends one navigation event to CommonApi.statisticsAdd. Both callbacks are empty, so the
     * outcome is ignored and callers never wait on it.
     */
    @JvmStatic
    fun record(sourceType: String, exhibitorUserId:String?, sourceKeyId: String?) {
        CommonApi.statisticsAdd(sourceType, exhibitorUserId, sourceKeyId,object : BaseCallback<BaseResponse>() {
            override fun onError(errorCode: Int, msg: String?) {

            }
            override fun onSuccess(response: BaseResponse?) {

            }
        })
    }

    /**
     * openThirdApp calls this with its productId as sourceKeyId and its sourceUserId as
     * exhibitorUserId. The link is built exactly as in the type-40 branch of openThirdAppForIndex.
     */
    private fun intentToPinduoduo(context: Context, url: String?, sourceKeyId: String?, exhibitorUserId: String?) {
        if (isAppInstalled(context, PINDUODUO)) {
            var goods: String? = null
            url?.run {
                goods = substring(indexOf(".html"))
            }
            val skuUrl = "pinduoduo://com.xunmeng.pinduoduo/goods${goods}"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(skuUrl)))
            IntentUtil.record("100",exhibitorUserId,sourceKeyId)
        }else{
            ToastUtils.showShort("请先安装拼多多app")
        }
    }

    @JvmStatic
    fun intentToWebView(context: Context, url: String) {
        var intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    /**
     * Identical to the two-argument overload except for the extra "tag" value.
     */
    @JvmStatic
    fun intentToWebView(context: Context, url: String, tag: String) {
        var intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("tag", tag)
        context.startActivity(intent)
    }

    /**
     * Uses the same URI selection as the type-50 branch of openThirdAppForIndex. openThirdApp
     * passes its productId here, and record receives it as exhibitorUserId.
     */
    private fun intentToDouyin(context: Context, url: String?, productId:String?, sourceKeyId: String?) {
        if (isAppInstalled(context, DOUYIN)) {
            val uri = if (!TextUtils.isEmpty(sourceKeyId)) {
                Uri.parse("snssdk1128://aweme/detail/${sourceKeyId}")
            } else if (url?.indexOf("?") == -1) {
                if (url.indexOf("v.douyin") == -1) {//用户分享
                    val douyinId = url.subSequence(url.lastIndexOf("/") + 1, url.length)
                    Uri.parse("snssdk1128://aweme/detail/${douyinId}")
                } else {//分享的连接
                    Uri.parse(url)
                }
            } else {
                val douyinId = url?.subSequence(url.lastIndexOf("/"), url.indexOf("?"))
                Uri.parse("snssdk1128://aweme/detail${douyinId}")
            }
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            IntentUtil.record("40",productId,sourceKeyId)
        }else{
            ToastUtils.showShort("请先安装抖音app")
        }
    }

    /**
     * Checks that the "com.tencent.mm" package is present, then hands the URL to an implicit VIEW
     * intent, so whichever app resolves the URI opens it. Nothing is recorded.
     */
    @JvmStatic
    fun intentToWechat(context: Context, url: String) {
        if (isAppInstalled(context, "com.tencent.mm")) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }else{
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * openThirdApp passes its productId as id. The URI is built as in the type-80 branch of
     * openThirdAppForIndex.
     */
    private fun intentToAlibaba(context: Context, url: String?, id: String?, exhibitorUserId: String?) {
        if (isAppInstalled(context, ALIBABA)) {
            val uri = Uri.parse("wireless1688://ma.m.1688.com/fromwap?tonative=$url")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            IntentUtil.record("110",exhibitorUserId,id)
        }else{
            ToastUtils.showShort("请先安装阿里巴巴app")
        }
    }


    @JvmStatic
    fun getUrlParam(url: String, name: String): String {
        return "${Uri.parse(url).getQueryParameter(name)}"
    }

    /**
     * Same URI choice as the type-60 branch: a non-empty sourceKeyId is preferred over the raw
     * url.
     */
    private fun intentToKuaishou(context: Context, url: String?,productId:String?, sourceUserId: String?, sourceKeyId: String?) {
        if (isAppInstalled(context, KUAI_SHOU)) {
            val uri = if (!TextUtils.isEmpty(sourceKeyId)) {
                Uri.parse("kwai://work/${sourceKeyId}")
            } else {
                Uri.parse(url)
            }
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            IntentUtil.record("70",sourceUserId,productId)
        }else{
            ToastUtils.showShort("请先安装快手app")
        }
    }

    /**
     * Performs the same explicit-component launch as the type-20 branch, with path parsed
     * unchanged into the intent data.
     */
    private fun intentToTaoBao(context: Context, path: String?, id:String?, exhibitorUserId: String?) {
        if (isAppInstalled(context, TAO_BAO)) {
            Intent().apply {
                action = "Android.intent.action.VIEW"
                data = Uri.parse(path)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setClassName(TAO_BAO, "com.taobao.tao.detail.activity.DetailActivity")
                context.startActivity(this)
            }
            IntentUtil.record("80",exhibitorUserId,id)
        }else{
            ToastUtils.showShort("请先安装淘宝app")
        }

    }

    private fun intentToTianMao(context: Context, productId: String) {
        if (isAppInstalled(context, TIAN_MAO)) {
            val id = getUrlParam(productId, "id")
            Intent().apply {
                action = "android.intent.action.VIEW"
                data = Uri.parse( "tmall://tmallclient/?{\"action\":\"item:id=" + id + "\"}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }else{
            ToastUtils.showShort("请先安装天猫app")
        }
    }


    /**
     * openThirdApp passes its productId as sourceId. skuId is extracted with the same ".html" cut
     * as the type-30 branch.
     */
    private fun intentToJingDong(context: Context,
                                 url: String?,sourceId:String?, exhibitorUserId: String?) {
        if (isAppInstalled(context, JING_DONG)) {
            Intent().apply {
                action = "android.intent.action.VIEW"
                var skuId: String? = null
                url?.substring(0, url.indexOf(".html"))?.let {
                    skuId = it.substring(it.lastIndexOf("/") + 1)
                }
                data = Uri.parse("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + skuId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
            IntentUtil.record("90",exhibitorUserId,sourceId)
        }else{
            ToastUtils.showShort("请先安装京东app")
        }
    }

    /**
     * 内嵌本地图片
     */
    @JvmStatic
    val badgePair = mapOf(
            10 to R.mipmap.icon_more,
            20 to R.mipmap.taobao,
            30 to R.mipmap.jd120x56,
            40 to R.mipmap.pingduoduo,
            50 to R.mipmap.douyin,
            60 to R.mipmap.kuaishou,
            70 to R.mipmap.icon_url,
            80 to R.mipmap.albb)

    /**
     * 检测相对应的app是否安装
     * @param context 上下文
     * @param uri 包名
     * @return 是否已安装
     */
    @JvmStatic
    private fun isAppInstalled(context: Context, uri: String): Boolean {
        val packageManager = context.packageManager
        return try {
            // GET_ACTIVITIES only adds activity details to the result. Presence is decided solely
            // by whether getPackageInfo throws NameNotFoundException.
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
