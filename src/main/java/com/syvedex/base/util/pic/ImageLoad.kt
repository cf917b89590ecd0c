/*
 * Loads images into an ImageView with Glide, picking a load path by the runtime type of the
 * source. Resource ids, files and Uris are loaded directly. Strings are treated as remote paths
 * and get a base prefix when they do not start with "http". Every path takes its options from
 * getOptions, which adds center-crop and rounded corners only for a positive radius, while the
 * avatar loader always crops to a circle.
 */
package com.syvedex.base.util.pic

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvedex.base.util.sys.L
import java.io.File

object ImageLoad {

    /**
     * Resource ids ignore placeholder and error. Any other type, including null, is logged and
     * sent down the network path.
     */
    fun loadImage(pic: ImageView, res: Any?, roundingRadius: Int = 0, placeholder: Int = 0, error: Int = 0, fileHttp: String = "") {
        when (res) {
            is Int -> {
                loadImageByRes(res, pic, roundingRadius)
            }
            is File -> {
                loadImageByFile(res, pic, roundingRadius, placeholder, error)
            }
            is Uri -> {
                loadImageByUri(res, pic, roundingRadius, placeholder, error)
            }
            is String -> {
                loadImageByNet(res, pic, roundingRadius, placeholder, error, fileHttp)
            }
            else -> {
                L.e("图片类型错误")
                loadImageByNet("", pic, roundingRadius, placeholder, error, fileHttp)
            }
        }
    }

    /**
     * Avatar paths get the same prefix check as network images and are always center-cropped and
     * then circle-cropped, with no radius option.
     */
    fun loadUserImage(pic: ImageView, path: String, placeholder: Int = 0, error: Int = 0, fileHttp: String = "") {
        val path = checkHttp(path, fileHttp)
        L.e("http", "头像--->>> $path")
        val builder = Glide.with(pic.context)
            .load(path)

        val options = RequestOptions().apply {
            transform(CenterCrop(), CircleCrop())
            placeholder(placeholder)
            error(error)
        }
        builder.apply(options).into(pic)
    }

    private fun loadImageByRes(res: Int, pic: ImageView, roundingRadius: Int = 0) {
        val builder: RequestBuilder<Drawable> =
            Glide.with(pic.context).load(res).apply(getOptions(roundingRadius))
        builder.into(pic)
    }

    private fun loadImageByFile(file: File, pic: ImageView, roundingRadius: Int = 0, placeholder: Int = 0, error: Int = 0) {
        val builder: RequestBuilder<Drawable> =
            Glide.with(pic.context).load(file).apply(getOptions(roundingRadius, placeholder, error))
        builder.into(pic)
    }

    private fun loadImageByUri(uri: Uri, pic: ImageView, roundingRadius: Int = 0, placeholder: Int = 0, error: Int = 0) {
        val builder: RequestBuilder<Drawable> =
            Glide.with(pic.context).load(uri).apply(getOptions(roundingRadius, placeholder, error))
        builder.into(pic)
    }

    private fun loadImageByNet(path: String, pic: ImageView, roundingRadius: Int = 0, placeholder: Int = 0, error: Int = 0, fileHttp: String = "") {
        val path = checkHttp(path, fileHttp)
        val builder: RequestBuilder<Drawable> =
            Glide.with(pic.context).load(path).apply(getOptions(roundingRadius, placeholder, error))
        builder.into(pic)
    }

    /**
     * A radius of 0 or less adds no crop or rounding. For example, 12 gives center-crop followed
     * by corners of 12 pixels.
     */
    private fun getOptions(roundingRadius: Int = 0, placeholder: Int = 0, error: Int = 0): RequestOptions {
        return RequestOptions().apply {
            if (roundingRadius > 0) {
                transform(CenterCrop(), RoundedCorners(roundingRadius))
            }
            placeholder(placeholder)
            error(error)
        }
    }

    /**
     * Prepends fileHttp unless the first four characters are "http". With fileHttp "base/",
     * "img/a.png" becomes "base/img/a.png", while a path starting with "https" is left unchanged.
     */
    private fun checkHttp(path: String, fileHttp: String): String {
        var path = path
        try {
            val substring = path.substring(0, 4)
            if (substring != "http") {
                path = fileHttp + path
            }
        } catch (exception: Exception) {
            L.e("checkHttp ---> path error")
            L.e("path ---> $path")

        }

        return path
    }


}
