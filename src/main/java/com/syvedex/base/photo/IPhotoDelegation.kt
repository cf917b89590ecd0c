package com.syvedex.base.photo

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import java.lang.ref.SoftReference

/**
 * Describe:
 *  相册选择图片代理类
 *  模式：Activity 一个相册选择对象
 *       Fragment 一个相册选择对象
 *       View 一个相册选择对象
 */
abstract class IPhotoDelegation<T>(context: Any) {

    /**
     * 开启相册图片/视频选择器
     * Activity
     * Fragment
     * View ： context
     */
    private val reference: SoftReference<Any> by lazy { SoftReference<Any>(context) }

    /**
     * The reference is soft, so this becomes null once the owner is collected or after clear();
     * context then throws.
     */
    private val obj: Any?
        get() = reference.get()

    /**
     * A Fragment must be attached, because requireContext throws otherwise. Any other type, or a
     * cleared reference, throws IllegalArgumentException.
     */
    protected val context: Context
        /**
         * 获取context ，减少各种判断
         */
        get() = when (val obj: Any? = obj) {
            is Activity -> obj
            is Fragment -> obj!!.requireContext()
            is View -> obj!!.context
            else -> throw IllegalArgumentException(ERROR_MSG)
        }


    /**
     * 错误提示信息
     */
    private val ERROR_MSG: String
        get() = "activityOrFragment is not Activity/Fragment/View"

    /**
     * 拍照
     * @param crop      是否裁剪
     * @param compress  是否压缩
     */
    abstract fun toCamera(crop: Boolean = false, compress: Boolean = false)

    /**
     * 选择图片/视频
     * @param picSelect     图片最多选择数量，默认9
     * @param picSize       图片体积最大值，默认10240
     * @param crop          是否裁剪
     * @param compress      是否压缩
     * @param gif           是否有GIF
     * @param video         是否是视频
     * @param videoSelect   视频最多选择数量
     * @param videoSize     视频体积最大值，默认51200
     * @param all           是否所有
     * @param camera        是否有拍照入口
     * @param userDefaultStyle  是否使用默认样式，否则是微信
     * @param selectedData  已选择的数据
     */
    abstract fun toPhoto(picSelect: Int = 9,
                         picSize: Int = 10240,
                         crop: Boolean = true,
                         compress: Boolean = true,
                         gif: Boolean = false,
                         video: Boolean = false,
                         videoSelect: Int = 1,
                         videoSize: Int = 51200,
                         all: Boolean = true,
                         camera: Boolean = false,
                         userDefaultStyle: Boolean = true,
                         selectedData: List<T>? = null)

    /**
     * 裁剪处理
     */
    open fun getImageCrop(): Any? {
        return null
    }

    /**
     * 获取裁剪比例，默认 1:1
     */
    open fun getCropOption(): Array<Float?> {
        // Width to height ratio; 1f, 1f gives a square crop.
        return arrayOf(1f, 1f)
    }

    /**
     * 压缩处理
     */
    open fun getImageCompress(): Any? {
        return null
    }

    /**
     * 最小压缩判断，默认 100
     */
    open fun getCompressMinSize(): Int {
        return 100
    }

    /**
     * 加载方式
     */
    open fun getImageLoad(): Any? {
        return null
    }

    /**
     * 结果处理
     */
    var photoSelectResult: ((List<T>) -> Unit)? = null

    @JvmName("setPhotoSelectResultBlock")
    fun setPhotoSelectResult(result: (MutableList<T>?) -> Unit) {
        photoSelectResult = { result(it.toMutableList()) }
    }

    /**
     * 取消处理
     */
    var photoSelectCancel: ((List<T>) -> Unit)? = null

    /**
     * 释放选择器
     */
    open fun clear() {
        // After this, reading context always throws, since the reference yields null.
        reference.clear()
    }

}
