/*
 * Loads images for the Qiyu SDK asynchronously with Glide, using the context supplied to the
 * constructor. loadImage adjusts the requested size, starts a bitmap request, and reports the
 * result through the SDK's listener.
 */
package com.syvedex.shop.qiyu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * 七鱼SDK 图片加载
 *
 */
class MyUnicornImageLoader(private val context: Context):UnicornImageLoader {
    /**
     * Synchronous loading is not supported; this always returns null.
     */
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? = null

    override fun loadImage(uri: String?, width: Int, height: Int, loaderListener: ImageLoaderListener?) {
        var targetWidth = width
        var targetHeight = height
        // 任一尺寸无效时按原图尺寸加载
        if (targetWidth <= 0 || targetHeight <= 0) {
            // If either dimension is zero or negative, both are replaced. For example, a request
            // for 0×200 becomes Target.SIZE_ORIGINAL for both width and height, so the full-size
            // image is loaded.
            targetHeight = Target.SIZE_ORIGINAL
            targetWidth = targetHeight
        }

        // The request's lifetime is tied to the constructor's context through Glide.with.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(object:CustomTarget<Bitmap>(targetWidth,targetHeight){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Success and failure reach the listener. Cleared loads never call it, so
                    // the SDK gets no result for them.
                    loaderListener?.onLoadComplete(resource)
                }
                // Glide's start and clear notifications are ignored.
                override fun onLoadStarted(placeholder: Drawable?) {

                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The listener receives null, so it gets no details about the cause of the
                    // failure.
                    loaderListener?.onLoadFailed(null)
                }
            })
    }

}
