/*
 * Data-binding adapters that load a URL into an ImageView with Glide. The one-argument imgUrl
 * decodes to a bitmap and, if loading fails, draws a bar code from the user JSON cached in ACache
 * under MINE_USER. imgUrlNew loads at the image's original size. The two-argument imgUrl shows a
 * default drawable while loading or on error. Both imgUrl variants clear the view's background
 * before loading.
 */
package com.telvatro.checkcar.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.telvatro.checkcar.MainApplication
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean
import com.telvatro.utillibrary.utils.ConvertUtils
import com.telvatro.utillibrary.utils.GsonUtils
import com.telvatro.utillibrary.utils.ScreenUtils
import com.king.zxing.util.CodeUtils

object BindUtil {

    /**
     * android:imgUrl
     */
    @JvmStatic
    @BindingAdapter(value = ["android:imgUrl"], requireAll = false)
    fun imgUrl(
        imageView: ImageView,
        url: String?
    ) {
        // Removes any background from earlier binding so only the loaded bitmap or bar code shows.
        imageView.setBackground(null)
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    imageView.setImageBitmap(resource)
                }

                // On failure, show a bar code of the cached user instead
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The base target first puts errorDrawable, possibly null, on the view; the
                    // bar code below then replaces it.
                    super.onLoadFailed(errorDrawable)
                    // Reads the cached user JSON; when that entry is missing or empty nothing is
                    // drawn, and the view stays empty.
                    val user =  ACache.get(MainApplication.getInstance()).getAsString(AcacheConstant.MINE_USER)
                    if (!TextUtils.isEmpty(user)) {
                        // Parses the cached JSON; the bar code text comes from its data.barCode
                        // field.
                        val bean: GetUserResponseBean = GsonUtils.fromJson(
                            user,
                            GetUserResponseBean::class.java
                        )
                        bean.data.barCode
                        // The bar code is the screen width minus 120 pixels wide and 75 dp high,
                        // converted to pixels; on a 1080-pixel-wide screen it is 960 pixels wide.
                        imageView.setImageBitmap(CodeUtils.createBarCode(bean.data.barCode,ScreenUtils.getScreenWidth()-120,ConvertUtils.dp2px(75f)))
                    }
                }
            })
    }

    /**
     * Binds android:imgUrlNew; unlike imgUrl it sets no disk cache strategy or placeholder, leaves
     * the background as is and has no bar code fallback.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:imgUrlNew"], requireAll = false)
    fun imgUrlNew(
        imageView: ImageView,
        url: String?
    ) {
        // SIZE_ORIGINAL on both axes makes Glide decode at the source image's own dimensions
        // instead of scaling to the view's size.
        val requestOptions = RequestOptions()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        Glide.with(imageView.context).load(url).apply(requestOptions).into(imageView)
    }

    /**
     * android:imgUrl
     */
    @JvmStatic
    @BindingAdapter(value = ["android:imgUrl", "android:defaultBg"], requireAll = true)
    fun imgUrl(
        imageView: ImageView,
        url: String?,
        defaultBg: Int
    ) {
        imageView.setBackground(null)

        // With a null or empty URL, Glide has nothing to load and shows defaultBg; the disk cache
        // option is only set when a URL is given.
        if (TextUtils.isEmpty(url)){
            Glide.with(imageView.context).load(url)
                .placeholder(defaultBg).error(defaultBg)
                .into(imageView)
        }else{
            Glide.with(imageView.context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultBg).error(defaultBg)
                .into(imageView)
        }
    }
}
