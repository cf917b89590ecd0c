package com.syvedex.base.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 选中的坐标点
 */
@Parcelize
data class MyLatLng(
        var latitude:Double=0.0,
        var longitude:Double=0.0
):Serializable,Parcelable
