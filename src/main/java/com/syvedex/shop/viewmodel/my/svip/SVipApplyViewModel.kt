/*
 * Drives a supplier application form. Uploaded pictures go through startUploadFile, and the first
 * result's fileId is turned into a path that the model is asked to recognise. A result with an
 * ENTERPRISE_ID is posted to ENT_INFORMATION_SUCCESS. That path is kept in informationUrl, which
 * submitData requires and sends with the form fields, so a successful upload must come before a
 * submit. checkData only validates the same fields and reports through viewState, and after a
 * successful save getUserInfo refreshes the stored user data.
 */
package com.syvedex.shop.viewmodel.my.svip

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ENT_INFORMATION_BEAN
import com.syvedex.shop.content.SVipEBean
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.model.my.svip.SVipModel
import com.syvedex.shop.user.UserContent
import java.io.File

class SVipApplyViewModel : ShopViewModel() {

    val ENT_INFORMATION_SUCCESS by lazy { BaseLiveData<ENT_INFORMATION_BEAN>() }
    val submitSuccess by lazy { BaseLiveData<SVipEBean>() }
    private val model by lazy { SVipModel() }
    /**
     * Holds the recognised picture path between getEntInformation and submitData. Empty means
     * there is no usable picture, and it is reset to empty after a successful save.
     */
    private var informationUrl = ""
    fun uploadPic(pics: MutableList<File>?) {
        // A null or empty list shows the toast and starts no upload.
        if (pics.isNullOrEmpty()) {
            showToast(R.string.netWorkError1)
            return
        }
        startUploadFile(pics, model) {
            getEntInformation("https://cdn.shop.example/${it.first()?.fileId}")
        }
    }

    private fun getEntInformation(path: String) {
        // The path is stored before recognition runs, so informationUrl is set even when
        // recognition fails or finds no ENTERPRISE_ID.
        informationUrl = path
        L.i("http", "营业执照图片 --->>> $path")
        http<ENT_INFORMATION_BEAN> {
            request {
                waitShop(model.getEntInformation(path))
            }
            success {
                // A response without ENTERPRISE_ID counts as a failed recognition: a toast is
                // shown and nothing is posted.
                if (it?.ENTERPRISE_ID.isNull()) {
                    showToast("识别失败，请检查图片是否正确，图片是否清晰可见！")
                } else {
                    ENT_INFORMATION_SUCCESS.postValue(it)
                }

            }
        }
    }


    /**
     * Sends the form together with the stored picture path. Any checkedId other than
     * svip_apply_copanyType1, including -1, is sent as type 5, so checkData is what rejects an
     * unselected type.
     */
    fun submitData(
        companyName: String,
        companyNo: String,
        companyMoney: String,
        checkedId: Int,
        companyByMoney: String,
        companyAddress: AddressBean?,
        companyInfoAddress: String,
        companyContent: String,
        companyPeopleName: String,
        companyPeoplePhone: String
    ) {
        // An empty informationUrl, meaning no upload yet or a path already used by an earlier
        // save, stops the submit with a toast.
        if (informationUrl.isNull()){
            showToast("图片信息已过期，请重新上传营业执照！")
            return
        }
        // Company type code sent to the server for the checked option
        val companyType =
            if (checkedId == R.id.svip_apply_copanyType1)
                "2"
            else
                "5"
        // The loader can be cancelled neither by the user nor by an outside touch while the save
        // runs.
        http {
            loading {
                HttpLoader(cancelable = false, cancelOutside = false)
            }
            request {
                waitShop(
                    model.supplierApplySave2(
                        informationUrl,
                        companyName,
                        companyNo,
                        companyMoney,
                        companyType,
                        companyByMoney,
                        companyAddress,
                        companyInfoAddress,
                        companyContent,
                        companyPeopleName,
                        companyPeoplePhone
                    )
                )
            }
            success {
                // Clearing the path forces a fresh upload before another submit can pass the check
                // above; the user data is then reloaded.
                informationUrl = ""
                getUserInfo()
            }
        }
    }

    private fun getUserInfo() {
        http<UserInfoBean> {
            loading {
                noDialogHttpLoader()
            }
            request { waitShop(model.getUserInfo()) }
            success {
                // Only a response carrying a pk_user replaces the saved user data.
                if (it != null && !it.pk_user.isNull()) {
                    UserContent.saveUserData(it)
                }
            }
            // Runs whether the refresh succeeds or fails, so clear is called on submitSuccess and
            // dismissDialog in both cases.
            finally_ {
                submitSuccess.clear()
                dismissDialog.clear()
            }
        }
    }

    /**
     * Checks the fields in order and posts false to viewState at the first failing one, logging
     * which field failed; true is posted only when all pass, and nothing is sent to the server.
     * For example, a null picBean posts false even when every text field is filled.
     */
    fun checkData(
        picBean: PicInfoBean?,
        companyName: String,
        companyNo: String,
        companyMoney: String,
        checkedId: Int,
        companyByMoney: String,
        companyAddress: AddressBean?,
        companyInfoAddress: String,
        companyContent: String,
        companyPeopleName: String,
        companyPeoplePhone: String
    ) {

        if (picBean == null) {
            viewState.postValue(false)
            L.e("picBean error ...")
            return
        }

        if (companyName.isNull() || !companyName.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("companyName error ...")
            return
        }

        if (companyNo.isNull() || !companyNo.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("companyNo error ...")
            return
        }

        if (companyMoney.isNull() || !companyMoney.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("companyMoney error ...")
            return
        }

        if (checkedId == -1) {
            viewState.postValue(false)
            L.e("checkedId error ...")
            return
        }

        // The address only needs a non-null AddressBean with a province; its other fields are not
        // checked.
        if (companyAddress == null || companyAddress.province.isNull()) {
            viewState.postValue(false)
            L.e("companyAddress error ...")
            return
        }

        // The detailed address is only checked for being empty, not with checkTxtTrue like the
        // other text fields.
        if (companyInfoAddress.isNull()) {
            viewState.postValue(false)
            L.e("companyInfoAddress error ...")
            return
        }

        if (companyContent.isNull() || !companyContent.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("companyContent error ...")
            return
        }

        if (companyPeopleName.isNull() || !companyPeopleName.checkTxtTrue()) {
            viewState.postValue(false)
            L.e("companyPeopleName error ...")
            return
        }

        // Besides being non-empty, the phone must pass StringUtil.checkPhone.
        if (companyPeoplePhone.isNull() || !StringUtil.checkPhone(companyPeoplePhone)) {
            viewState.postValue(false)
            L.e("companyPeoplePhone error ...")
            return
        }
        L.i("all is ok")
        viewState.postValue(true)


    }
}
