/*
 * Shows a three-level province, city and area picker and keeps the last choice. AreaHelp is
 * created during construction, getData is called on it, and its result callback appends to the
 * three parallel option lists; until those lists hold data, showAreaDialog only shows a toast. On
 * confirm, the picker's indices are mapped back to names, stored in province, city, area and
 * addressBean, and passed to selectedListener. clear releases the helper, the lists, the listener
 * and the context reference.
 */
package com.syvedex.shop.dialog

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.syvedex.base.content.ProvinceBean
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.AreaHelp
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.AddressBean
import java.lang.ref.SoftReference

class AreaDialog(context: Context) {
    /**
     * province 省份
     * city 城市
     * area 区域
     * addressBean 包含完整信息的参见 AddressBean
     * */
    var selectedListener: ((province: String, city: String, area: String, addressBean: AddressBean) -> Unit)? = null
    /**
     * The context is held only through a soft reference, so the context getter can return null
     * once it has been collected or after clear has cleared the reference; showAreaDialog checks
     * for that.
     */
    private val softReferenceLazy = lazy { SoftReference(context) }
    private val softReference get() = softReferenceLazy.value
    private val context get() = softReference.get()

    private var options1Items: MutableList<ProvinceBean>? = mutableListOf()
    private var options2Items: MutableList<List<String?>>? = mutableListOf()
    private var options3Items: MutableList<List<List<String>>>? = mutableListOf()

    private var province = ""
    private var city = ""
    private var area = ""

    private var addressBean: AddressBean? = null

    /**
     * Must stay below the three lists: property initializers run in declaration order, so the
     * lists already exist when result is set and getData is called, and a result delivered before
     * they existed would be dropped by the ?.addAll calls.
     */
    private var areaHelp: AreaHelp? = AreaHelp(context).apply {
        result = { _options1Items, _options2Items, _options3Items ->
            options1Items?.addAll(_options1Items)
            options2Items?.addAll(_options2Items)
            options3Items?.addAll(_options3Items)
        }
        getData()
    }


    fun getSelectedProvince() = province
    fun getSelectedCity() = city
    fun getSelectedArea() = area
    fun getSelectedAddressBean() = addressBean

    fun showAreaDialog(title: String = "城市选择") {
        val context = this.context ?: run {
            L.e("AreaDialog Context is Null!")
            return
        }
        if (options1Items?.isEmpty() == true) {
            showToast("数据处理中，请稍后...")
            return
        }
        OptionsPickerBuilder(context, object: OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // The lists are parallel by index: options2Items[p] holds the cities of province p
                // and options3Items[p][c] the areas of city c, so indices 2, 0, 3 give the third
                // province, its first city and that city's fourth area.
                val province: String = options1Items!![options1].pickerViewText
                // A null city name becomes an empty string.
                val city: String = options2Items!![options1][options2] ?: ""
                val area: String = options3Items!![options1][options2][options3]
                this@AreaDialog.province = province
                this@AreaDialog.city = city
                this@AreaDialog.area = area
                // Only area, city and province are filled in; every other AddressBean field is
                // empty.
                addressBean = AddressBean(area = area, city = city, province = province)
                selectedListener?.invoke(province, city, area, addressBean!!)
            }
        })
            .setTitleText(title).apply {
                setDividerColor(getColorById(R.color.black))
                setTextColorCenter(getColorById(R.color.black))
                setCancelColor(getColorById(R.color.bebebe))
                setSubmitColor(getColorById(R.color.baseColor))
                setContentTextSize(18)
                setLayoutRes(R.layout.layout_pickerview_option, null)
            }
            .build<Any>().apply {
                // The casts only retype the same list objects for the picker's Any-typed
                // setPicker; nothing is copied.
                setPicker(
                    options1Items as List<Any>,
                    options2Items as List<MutableList<Any>>,
                    options3Items as List<MutableList<MutableList<Any>>>
                )
            }
            .show()
    }

    // 清除
    fun clear() {
        areaHelp?.clear()
        areaHelp = null
        options1Items?.clear()
        options2Items?.clear()
        options3Items?.clear()
        options1Items = null
        options2Items = null
        options3Items = null
        addressBean = null
        // Clearing the soft reference makes the context getter return null, so a later
        // showAreaDialog logs an error and returns.
        softReference.clear()
        selectedListener = null
    }
}
