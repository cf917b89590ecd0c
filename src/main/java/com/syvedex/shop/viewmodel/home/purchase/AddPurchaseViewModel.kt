/*
 * Backs a form for creating and editing a purchase listing: getInfo loads one record by id into
 * infoSuccess, checkData validates the form fields and reports through viewState, and submitData
 * or updateData send the record through PurchaseModel. When local pictures are present, they are
 * first uploaded with startUploadFile, and the request is sent from its callback with the returned
 * picture entries. Both send paths post to changeSuccess, using the value to tell an edit (true)
 * from a new listing (false). submitData and updateData do not call checkData themselves.
 */
package com.syvedex.shop.viewmodel.home.purchase

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toListFile
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.AddPurchaseBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.formatPicListForPurchase
import com.syvedex.shop.model.home.purchase.PurchaseModel
import java.util.Date

class AddPurchaseViewModel : ShopViewModel() {

    /**
     * Created on first use; getInfo, updateData and submitData share this one instance, which is
     * also handed to startUploadFile for the uploads.
     */
    private val model: PurchaseModel by lazy { PurchaseModel() }
    val infoSuccess: BaseLiveData<PurachaseItemBean> by lazy { BaseLiveData() }
    /**
     * Holds which operation finished rather than whether it worked: updateData posts true and
     * submitData posts false, each only from its success block.
     */
    val changeSuccess: BaseLiveData<Boolean> by lazy { BaseLiveData() }

    /**
     * 获取求购信息
     */
    fun getInfo(id: String) {
        // Only the success block posts, so infoSuccess gets no value when this request does not
        // succeed.
        http {
            request { model.getPurchaseInfo(id).waitShop() }
            success { infoSuccess.postValue(it) }
        }
    }

    /**
     * 更新求购信息
     */
    fun updateData(
        id: String,
        title: String,
        province: String,
        city: String,
        area: String,
        checkedId: Int,
        ysPrice: String,
        time: Date,
        localPicList: MutableList<PicInfoBean>?,
        netPicList: MutableList<PicInfoBean>?,
        buyList: MutableList<AddPurchaseBean>?,
        toGys: String,
        toCp: String,
        toSm: String,
        peopleName: String,
        peoplePhone: String
    ) {
        // The checked radio id maps to an invoice type: ap_fpRadio1 gives 1, and any other id,
        // including -1 when nothing is checked, gives 2.
        val invoiceType = if (checkedId == R.id.ap_fpRadio1) 1 else 2
        // No new local pictures means the existing network pictures are re-sent after
        // formatPicListForPurchase, with no upload step.
        if (localPicList.isNullOrEmpty()) {
            L.i("用户没有更改原图片")
            val list = netPicList.formatPicListForPurchase().toMutableList()
            http {
                request {
                    model.callPurchase(
                        id,
                        title,
                        province,
                        city,
                        area,
                        invoiceType,
                        ysPrice,
                        time,
                        list,
                        buyList,
                        toGys,
                        toCp,
                        toSm,
                        peopleName,
                        peoplePhone
                    ).waitShop()
                }
                success { changeSuccess.postValue(true) }
            }
        } else {
            // Local files are uploaded first, and the update is sent only from the upload
            // callback, so it never goes out before the new picture entries exist.
            startUploadFile(localPicList.toListFile(), model) {
                val list = netPicList.formatPicListForPurchase().toMutableList()
                L.i("用户已更改的图片数量 --->>> ${it.size}")
                // Uploaded entries go after the kept network ones, with null entries dropped. For
                // example, 2 network pictures plus 3 uploads where one result is null send 4
                // entries.
                list.addAll(it.filterNotNull())
                http {
                    request {
                        model.callPurchase(
                            id,
                            title,
                            province,
                            city,
                            area,
                            invoiceType,
                            ysPrice,
                            time,
                            list,
                            buyList,
                            toGys,
                            toCp,
                            toSm,
                            peopleName,
                            peoplePhone
                        ).waitShop()
                    }
                    success { changeSuccess.postValue(true) }
                }
            }
        }
    }

    /**
     * 发布求购信息
     */
    fun submitData(
        title: String,
        province: String,
        city: String,
        area: String,
        checkedId: Int,
        ysPrice: String,
        time: Date,
        picList: MutableList<PicInfoBean>?,
        buyList: MutableList<AddPurchaseBean>?,
        toGys: String,
        toCp: String,
        toSm: String,
        peopleName: String,
        peoplePhone: String
    ) {
        // Uses the same mapping as updateData: ap_fpRadio1 gives 1 and anything else gives 2.
        val invoiceType = if (checkedId == R.id.ap_fpRadio1) 1 else 2
        // With no pictures, null is passed as the picture list rather than an empty list.
        if (picList.isNullOrEmpty()) {
            http {
                request {
                    model.addPurchase(
                        title,
                        province,
                        city,
                        area,
                        invoiceType,
                        ysPrice,
                        time,
                        null,
                        buyList,
                        toGys,
                        toCp,
                        toSm,
                        peopleName,
                        peoplePhone
                    ).waitShop()
                }
                success { changeSuccess.postValue(false) }
            }
        } else {
            val list = picList.toListFile()
            startUploadFile(list, model) {
                http {
                    request {
                        model.addPurchase(
                            title,
                            province,
                            city,
                            area,
                            invoiceType,
                            ysPrice,
                            time,
                            it.filterNotNull().toMutableList(),
                            buyList,
                            toGys,
                            toCp,
                            toSm,
                            peopleName,
                            peoplePhone
                        ).waitShop()
                    }
                    success { changeSuccess.postValue(false) }
                }
            }
        }
    }

    /**
     * 校验数据
     */
    fun checkData(
        title: String,
        province: String,
        checkedId: Int,
        ysPrice: String,
        time: Date?,
        picList: MutableList<PicInfoBean>?,
        buyList: MutableList<AddPurchaseBean>?,
        peopleName: String,
        peoplePhone: String
    ) {
        // Branches are tested in order, and the first failing one posts false and ends the check.
        // Only the else branch posts true, so at most one value is posted per call.
        when {
            isNull(title) || !checkTxtTrue(title) -> {
                viewState.postValue(false)
                L.e("title error ...")
            }
            isNull(province) -> {
                viewState.postValue(false)
                L.e("province error ...")
            }
            checkedId == -1 -> {
                viewState.postValue(false)
                L.e("checkedId error ...")
            }
            // This runs before the numeric check below, so an empty price is reported here before
            // any parse is tried.
            isNull(ysPrice) -> {
                viewState.postValue(false)
                L.e("ysPrice error ...")
            }
            // Text that is not a whole number within Long range, such as "9.5", fails here.
            // Since this runs only after isNull, "0" and negative numbers reach it and fail.
            (ysPrice.toLongOrNull() ?: 0L) <= 0 -> {
                viewState.postValue(false)
                L.e("ysPrice error ...")
            }
            time == null -> {
                viewState.postValue(false)
                L.e("time error ...")
            }
            // Fails only when both lists are null or empty; either pictures or buy items alone is
            // enough to pass.
            picList.isNullOrEmpty() && buyList.isNullOrEmpty() -> {
                viewState.postValue(false)
                L.e("picList or buyList error ...")
            }
            isNull(peopleName) || !checkTxtTrue(peopleName) -> {
                viewState.postValue(false)
                L.e("peopleName error ...")
            }
            // The phone format is checked by StringUtil.checkPhone only after the null check
            // passes.
            isNull(peoplePhone) || !StringUtil.checkPhone(peoplePhone) -> {
                viewState.postValue(false)
                L.e("peoplePhone error ...")
            }
            else -> {
                L.i("all is ok")
                viewState.postValue(true)
            }
        }
    }

}
