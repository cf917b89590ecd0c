/*
 * Describes one picture from one of four sources, with picType choosing which field holds it; the
 * object can be parcelled or serialized.
 */
package com.syvedex.base.content

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File
import java.io.Serializable

@Parcelize
open class PicInfoBean(
        var picPath: String = "",
        var picRes: Int = -1,
        var picFile: File? = null,
        var picUri: Uri? = null,
        var picType: Int = PIC_TYPE_NET,
        /**是否支持下载图片*/
        var picCanDownload: Boolean = true
) : Serializable, Parcelable {


    companion object {
        /**网络文件*/
        const val PIC_TYPE_NET = 0
        /**
         * Codes run from 0 to 3, and picType defaults to 0, the network kind.
         */
        const val PIC_TYPE_RES = 1
        const val PIC_TYPE_FILE = 2
        const val PIC_TYPE_URI = 3
    }
}
