package com.syvedex.base.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 地址选择：市及其下属区
 */
@Parcelize
data class CityBean(
        var name: String = "",
        var area: List<String>? = null
) : Serializable, Parcelable
