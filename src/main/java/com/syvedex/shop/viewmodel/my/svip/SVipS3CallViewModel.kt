/*
 * Validates and submits a multi-field form whose required fields depend on an integer page type.
 * checkData runs its checks in a fixed order and posts false to the inherited viewState at the
 * first failing field. It posts true once every check for the page type passes. submitData
 * forwards all fields to SVipModel inside the http DSL and touches submitSuccess on success. The
 * two methods are independent: submitData does no validation, so the caller decides whether to
 * check first.
 */
package com.syvedex.shop.viewmodel.my.svip

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.isNull
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.PickerBean
import com.syvedex.shop.model.my.svip.SVipModel

class SVipS3CallViewModel: BaseViewModel() {

    /**
     * Typed as Void, so it carries no payload; submitData only ever calls clear() on it.
     */
    val submitSuccess by lazy {
        BaseLiveData<Void>()
    }

    private val model by lazy {
        SVipModel()
    }

    /**
     * typeBean and addressBean may be null here, because only checkData rejects null beans, and
     * only for page types 2 and 5.
     */
    fun submitData(pageType:Int, peopleName:String, phoneNo:String, typeBean: PickerBean?, area:String, schedule:String, addressBean: AddressBean?, information:String) {
        http {
            request {
                // All eight arguments are passed through unchanged, including any null beans.
                model.submitSVip3Data(pageType, peopleName, phoneNo, typeBean, area, schedule, addressBean, information).waitShop()
            }
            success {
                submitSuccess.clear()
            }
        }
    }

    /**
     * Each failing branch posts false and returns, so at most one value is posted per call. For
     * example, pageType 5 with a null typeBean posts false and never reaches the area check.
     */
    fun checkData(pageType:Int, peopleName:String, phoneNo:String, typeBean: PickerBean?, area:String, schedule:String, addressBean: AddressBean?, information:String){

        // These three checks run for every page type, even one the when below ignores, so an
        // unknown type can still receive false.
        if (peopleName.isNull() || !peopleName.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("peopleName error ...")
            return
        }

        // The phone rule comes from StringUtil.checkPhone; isNull alone is not enough to pass.
        if (phoneNo.isNull() || !StringUtil.checkPhone(phoneNo)) {
            viewState.postValue(false)
            L.e("phoneNo error ...")
            return
        }

        if (information.isNull() || !information.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("information error ...")
            return
        }

        // Other page types post nothing
        when(pageType) {
            // Page types 1, 3 and 4 need only the three common fields.
            1 -> {
                viewState.postValue(true)
            }
            2 -> {
                if (typeBean == null) {
                    viewState.postValue(false)
                    L.e("typeBean error ...")
                    return
                }

                // area is tested with isNull only, unlike schedule, which must also pass
                // checkTxtTrue.
                if (area.isNull()) {
                    viewState.postValue(false)
                    L.e("area error ...")
                    return
                }

                if (schedule.isNull() || !schedule.checkTxtTrue()) {
                    viewState.postValue(false)
                    L.e("schedule error ...")
                    return
                }

                if (addressBean == null) {
                    viewState.postValue(false)
                    L.e("addressBean error ...")
                    return
                }

                viewState.postValue(true)
            }
            4,3 -> {
                viewState.postValue(true)
            }
            // Type 5 applies the type 2 checks minus schedule, so schedule is never inspected for
            // it.
            5 -> {
                if (typeBean == null) {
                    viewState.postValue(false)
                    L.e("typeBean error ...")
                    return
                }

                if (area.isNull()) {
                    viewState.postValue(false)
                    L.e("area error ...")
                    return
                }

                if (addressBean == null) {
                    viewState.postValue(false)
                    L.e("addressBean error ...")
                    return
                }

                viewState.postValue(true)
            }
        }

    }

}
