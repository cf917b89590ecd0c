/*
 * An upload result parcelled as two strings. img_url comes back non-null, while fileId can make
 * the round trip as null.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 文件上传结果：img_url 文件地址，fileId CDN 文件标识
 */
data class FileRespBean(
    var img_url: String = "",
    var fileId: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(img_url)
        writeString(fileId)
    }

    companion object CREATOR : Parcelable.Creator<FileRespBean> {
        /**
         * The read order matches writeToParcel: img_url first, then fileId.
         */
        override fun createFromParcel(parcel: Parcel) = FileRespBean(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<FileRespBean?> = arrayOfNulls(size)
    }
}
