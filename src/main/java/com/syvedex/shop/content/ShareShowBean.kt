/*
 * Carries six on/off flags that choose which share options are shown, with the four QQ and WeChat
 * options on by default and copy-link and picture sharing off. It can travel as Serializable or as
 * a Parcel, so writeToParcel and Creator must keep the same field order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * @Description:分享需要显示的选项
 */
data class ShareShowBean(
    var showQQ: Boolean = true,
    var showQZone: Boolean = true,
    var showWechat: Boolean = true,
    var showWechatQuan: Boolean = true,
    var showCopyUrl: Boolean = false,
    var showSharePic:Boolean=false
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as one int, 1 for true and 0 for false, in constructor order; Creator
     * reads them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showQQ) 1 else 0)
        out.writeInt(if (showQZone) 1 else 0)
        out.writeInt(if (showWechat) 1 else 0)
        out.writeInt(if (showWechatQuan) 1 else 0)
        out.writeInt(if (showCopyUrl) 1 else 0)
        out.writeInt(if (showSharePic) 1 else 0)
    }

    class Creator : Parcelable.Creator<ShareShowBean> {
        override fun createFromParcel(parcel: Parcel): ShareShowBean {
            // Any nonzero int reads back as true.
            return ShareShowBean(
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<ShareShowBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareShowBean> = Creator()
    }


}
