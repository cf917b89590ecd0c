/*
 * Holds a province name and its cities for the address picker, which shows each province by its
 * name.
 */
package com.syvedex.base.content

import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 地址选择：省及其下属市
 */
@Parcelize
data class ProvinceBean(
        var name: String = "",
        var city: List<CityBean>? = null
) : Serializable, Parcelable, IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
