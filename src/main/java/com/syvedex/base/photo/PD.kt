/*
 * Turns a Uri into a File and adds chainable setup helpers to the PictureSelector builder models.
 * On Android Q and later, a content Uri is copied through the ContentResolver into a new file
 * under a "/photo/" path. A file Uri maps straight to its path, and any other scheme gives null.
 * The style helper picks the default or the WeChat-like UI from an int. The engine helpers cast
 * the untyped crop and compress engines only when their flag is set, and return the receiver so
 * calls can be chained.
 */
package com.syvedex.base.photo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.webkit.MimeTypeMap
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import com.syvedex.base.extend.print
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.MyFileUtil
import java.io.File
import java.io.FileOutputStream

/**
 * uri 转换 file
 */
fun Uri.toFileForQ(context: Context): File? {
    // Below Q no copy is made; the Uri's path is used as is, and a missing path yields null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val resolver = context.contentResolver
                // The extension comes from the resolver's MIME type, e.g. "image/jpeg" gives
                // "jpg", so the copied file keeps a usable suffix.
                val fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(this))
                val fileName = MyFileUtil.getFileName(".$fileExt")
                try {
                    val inputStream = resolver.openInputStream(this)
                    // Both streams are closed by use. Any failure, such as a null stream hitting
                    // the !! or a write error, is caught below and gives null instead of a partial
                    // result.
                    inputStream.use {
                        val path = MyFileUtil.getPathForPath("/photo/") + fileName
                        val file = File(path)
                        val outputStream = FileOutputStream(file)
                        outputStream.use {
                            // android.os.FileUtils.copy only exists from API 29, which the Q check
                            // above guards.
                            FileUtils.copy(inputStream!!, outputStream)
                        }
                        file
                    }
                } catch (e: Exception) {
                    print(e)
                    null
                }
            }
            ContentResolver.SCHEME_FILE -> if (path.isNull()) null else File(path!!)
            else -> {
                null
            }
        }
    } else {
        if (path.isNull()) null else File(path!!)
    }
}

// PictureSelectionModel 扩展
/**
 * 设置UI样式，0 默认，1 微信
 */
fun PictureSelectionModel.setUIStyle(context: Context,
                                     type: Int = 0): PictureSelectionModel {
    // A type other than 0 or 1 leaves the model's style unchanged.
    when (type) {
        // 默认
        0 -> {
            this.setSelectorUIStyle(PhotoStyle.getDefaultUIOption())
        }
        // 微信
        1 -> {
            val style = PictureSelectorStyle()
            // 动画
            style.setWindowAnimationStyle(PhotoStyle.getDefaultWindwoAnim())
            // 标题栏
            style.setTitleBarStyle(PhotoStyle.getWechatTitleBarStyle(context))
            // 底部导航栏
            style.setBottomBarStyle(PhotoStyle.getWechatBottomNavBarStyle(context))
            // 主要配置，如预览页面[check 栏目]
            style.setSelectMainStyle(PhotoStyle.getWechatSelectMainStyle(context))
            // 设置
            this.setSelectorUIStyle(style)
        }
    }
    return this
}

// PictureSelectionCameraModel 扩展

/**
 * 相册裁剪和压缩设置
 */
fun PictureSelectionCameraModel.setCompressAndCropConfig(crop: Boolean, compress: Boolean, cropEngineAny: Any, compressEngineAny: Any): PictureSelectionCameraModel {
    // 裁剪
    if (crop) {
        // The cast is only attempted when crop is true. A wrong engine object then throws
        // ClassCastException; when the flag is false the argument is never checked.
        this.setCropEngine(cropEngineAny as CropFileEngine)
    }
    // 压缩
    if (compress) {
        this.setCompressEngine(compressEngineAny as CompressFileEngine)
    }
    return this
}

/**
 * Same flag-gated casts as the camera variant, applied to the gallery builder.
 */
fun PictureSelectionModel.setCompressAndCropConfig(crop: Boolean, compress: Boolean, cropEngineAny: Any, compressEngineAny: Any): PictureSelectionModel {
    // 裁剪
    if (crop) {
        this.setCropEngine(cropEngineAny as CropFileEngine)
    }
    // 压缩
    if (compress) {
        this.setCompressEngine(compressEngineAny as CompressFileEngine)
    }
    return this
}
