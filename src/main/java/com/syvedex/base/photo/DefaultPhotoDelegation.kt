package com.syvedex.base.photo

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.syvedex.base.content.LocaPicBean
import com.syvedex.base.content.PicInfoBean
import java.io.File

/**
 * 默认的相册/拍照代理，用 PictureSelector 选择，结果转为 [LocaPicBean]
 */
class DefaultPhotoDelegation(owner: Any) : IPhotoDelegation<LocaPicBean<LocalMedia>>(owner) {

    private val selector: PictureSelector = when (owner) {
        is Fragment -> PictureSelector.create(owner)
        else -> PictureSelector.create(context)
    }

    private val result = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            photoSelectResult?.invoke(result.orEmpty().map { media ->
                LocaPicBean(media).apply {
                    picType = PicInfoBean.PIC_TYPE_FILE
                    picFile = File(media.availablePath.takeIf { File(it).exists() } ?: media.realPath)
                }
            }.toMutableList())
        }

        override fun onCancel() {
            photoSelectCancel?.invoke(emptyList())
        }
    }

    override fun toCamera(crop: Boolean, compress: Boolean) {
        selector.openCamera(SelectMimeType.ofImage()).forResult(result)
    }

    override fun toPhoto(
        picSelect: Int, picSize: Int, crop: Boolean, compress: Boolean, gif: Boolean, video: Boolean,
        videoSelect: Int, videoSize: Int, all: Boolean, camera: Boolean, userDefaultStyle: Boolean,
        selectedData: List<LocaPicBean<LocalMedia>>?
    ) {
        val type = if (video) SelectMimeType.ofVideo() else SelectMimeType.ofImage()
        selector.openGallery(type)
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(if (video) videoSelect else picSelect)
            .setFilterMaxFileSize((if (video) videoSize else picSize).toLong())
            .isGif(gif)
            .isDisplayCamera(camera)
            .setSelectedData(selectedData?.mapNotNull { it.picData })
            .apply { if (!userDefaultStyle) setUIStyle(context, 1) }
            .forResult(result)
    }

    /** 相册中图片用 Glide 加载 */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
