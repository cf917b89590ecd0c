/*
 * Runs a company application form made of text fields, a radio group, a region picked in an area
 * dialog and one picture taken with the camera or chosen from the gallery. Each field edit, radio
 * change, region pick and picture choice calls checkData, which gathers every current value and
 * passes it with picBean to the view model. The submit button reads the fields again and sends
 * them through submitData. Observers fill the form from enterprise information sent by the view
 * model, and open the result screen after a successful submit. onDestroy releases the dialog and
 * the photo helper.
 */
package com.syvedex.shop.view.my.svip

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.syvedex.base.R
import com.syvedex.base.content.LocaPicBean
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.setImageData
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.photo.DefaultPhotoDelegation
import com.syvedex.base.photo.IPhotoDelegation
import com.syvedex.base.photo.toFileForQ
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ENT_INFORMATION_BEAN
import com.syvedex.shop.databinding.ActivitySvipApplyBinding
import com.syvedex.shop.dialog.AreaDialog
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.my.svip.SVipApplyViewModel
import java.io.File

class SVipApplyActivity :
    ShopVBActivity<ActivitySvipApplyBinding, SVipApplyViewModel>() {

    /**
     * Set either by the area dialog callback or by setInformationData; whichever ran last wins,
     * and it stays null until one of them runs.
     */
    private var addressBean: AddressBean? = null
    /**
     * Holds only the first picture of the latest selection and is null until a picture is chosen.
     */
    private var picBean: PicInfoBean? = null
    /**
     * Starts at -1, the value RadioGroup uses when no button is checked, until the group's
     * listener reports an id.
     */
    private var checkedId: Int = -1
    private var areaDialog: AreaDialog? = null
    var photoD: IPhotoDelegation<LocaPicBean<LocalMedia>>? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("厂家入驻")
        // The result callback is registered here, before any click can open the picker, so
        // setPicData receives every selection.
        photoD = DefaultPhotoDelegation(this).also {
            it.setPhotoSelectResult(::setPicData)
        }
        vb.svipApplyPic.click {
            closeKeyboard()
            showPicDialog()
        }
        vb.svipApplyOpenBtn.click {
            // Values are read from the views when the button is clicked, not taken from the last
            // checkData call; addressBean and checkedId come from the fields.
            vm?.submitData(
                toStr(vb.svipApplyCompanyNameEdit),
                toStr(vb.svipApplyCompanyNoEdit),
                toStr(vb.svipApplyCompanyMoneyEdit),
                checkedId,
                toStr(vb.svipApplyCompanyByMoneyTypeEdit),
                addressBean,
                toStr(vb.svipApplyCompanyInfoAddressEdit),
                toStr(vb.svipApplyCompanyContentEdit),
                toStr(vb.svipApplyCompanyPeopleNameEdit),
                toStr(vb.svipApplyCompanyPeoplePhoneEdit)
            )
        }
        textChange()
        areaDialog = AreaDialog(this).also {
            // The three names are joined with nothing between them, e.g. "P", "C" and "D" show as
            // "PCD". addressBean is assigned before checkData so that the default argument reads
            // the new address.
            it.selectedListener = { provinceName, cityName, areaName, address ->
                vb.svipApplyCompanyAddressTxt.text =
                    String.format("%s%s%s", provinceName, cityName, areaName)
                addressBean = address

                checkData()
            }
        }
        vb.svipApplyCompanyPeoplePhoneEdit.setText(UserContent.getUserPhone(false))
    }

    override fun bindObserver() {
        vm?.run {
            ENT_INFORMATION_SUCCESS.changeUI(this@SVipApplyActivity) {
                // The !! makes a null emission throw instead of leaving the form half filled.
                setInformationData(it!!)
            }
            submitSuccess.changeUI(this@SVipApplyActivity) {
                jumpActivity(SVipResultActivity::class.java)
                // Finishing here means that going back from the result screen skips this form.
                finish()
            }
        }
    }

    private fun setInformationData(bean: ENT_INFORMATION_BEAN) {
        vb.svipApplyCompanyNameEdit.setText(bean.ENTERPRISE_NAME_CH)
        vb.svipApplyCompanyNoEdit.setText(bean.ENTERPRISE_ID)
        var moneyStr = bean.ENTERPRISE_CAPITAL
        // Only the text before "万元" is kept, e.g. "500万元" becomes "500"; a value without that unit
        // is used unchanged.
        val index: Int = moneyStr.indexOf("万元")
        if (index != -1) {
            moneyStr = moneyStr.substring(0, index)
        }
        vb.svipApplyCompanyMoneyEdit.setText(moneyStr)
        vb.svipApplyCompanyAddressTxt.text = String.format(
            "%s%s%s",
            bean.ENTERPRISE_PROVINCE,
            bean.ENTERPRISE_CITY,
            bean.ENTERPRISE_DISTRICT
        )
        // The region comes from the enterprise record and replaces any earlier dialog choice, with
        // no other address fields set here.
        addressBean = AddressBean(
            province = bean.ENTERPRISE_PROVINCE,
            city = bean.ENTERPRISE_CITY,
            area = bean.ENTERPRISE_DISTRICT
        )
        // Strip the province/city/district prefix, which is shown in its own field
        val preInfo = bean.ENTERPRISE_PROVINCE + bean.ENTERPRISE_CITY + bean.ENTERPRISE_DISTRICT
        var address = bean.ENTERPRISE_REGISTER_ADDRESS
        // Example: province "P", city "C" and district "D" give preInfo "PCD", so "PCD Road 5"
        // becomes " Road 5". If "PCD" is not found, the whole address is kept; if it is found
        // later in the text, everything before it is dropped too.
        val addInfoNum = address.indexOf(preInfo)
        if (addInfoNum != -1) {
            address = address.substring(addInfoNum + preInfo.length)
        }
        vb.svipApplyCompanyInfoAddressEdit.setText(address)

        vb.svipApplyCompanyPeopleNameEdit.setText(bean.ENTERPRISE_OWNER)
    }

    /**
     * Each watcher passes its own field's new text and lets every other argument fall back to the
     * current view contents.
     */
    private fun textChange() {
        vb.svipApplyCompanyNameEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyName = text.toString())
            }
        }
        vb.svipApplyCompanyNoEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyNo = text.toString())
            }
        }
        vb.svipApplyCompanyMoneyEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyMoney = text.toString())
            }
        }

        // The lambda parameter hides the field of the same name, so the field has to be written
        // through this.
        vb.svipApplyGroup.setOnCheckedChangeListener { _, checkedId ->
            this.checkedId = checkedId
            checkData()
        }

        vb.svipApplyCompanyByMoneyTypeEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyByMoney = text.toString())
            }
        }

        vb.svipApplySelectAddressLayout.click {
            closeKeyboard()
            areaDialog?.showAreaDialog()
        }

        vb.svipApplyCompanyInfoAddressEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyInfoAddress = text.toString())
            }
        }

        vb.svipApplyCompanyContentEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyContent = text.toString())
            }
        }

        vb.svipApplyCompanyPeopleNameEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyPeopleName = text.toString())
            }
        }

        vb.svipApplyCompanyPeoplePhoneEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(companyPeoplePhone = text.toString())
            }
        }
    }

    /**
     * Default arguments are evaluated at each call, so a plain checkData() reads every view, the
     * current checkedId and addressBean at that moment.
     */
    private fun checkData(
        companyName: String = toStr(vb.svipApplyCompanyNameEdit),
        companyNo: String = toStr(vb.svipApplyCompanyNoEdit),
        companyMoney: String = toStr(vb.svipApplyCompanyMoneyEdit),
        checkedId: Int = this.checkedId,
        companyByMoney: String = toStr(vb.svipApplyCompanyByMoneyTypeEdit),
        companyAddress: AddressBean? = addressBean,
        companyInfoAddress: String = toStr(vb.svipApplyCompanyInfoAddressEdit),
        companyContent: String = toStr(vb.svipApplyCompanyContentEdit),
        companyPeopleName: String = toStr(vb.svipApplyCompanyPeopleNameEdit),
        companyPeoplePhone: String = toStr(vb.svipApplyCompanyPeoplePhoneEdit)
    ) {
        vm?.checkData(
            picBean,
            companyName,
            companyNo,
            companyMoney,
            checkedId,
            companyByMoney,
            companyAddress,
            companyInfoAddress,
            companyContent,
            companyPeopleName,
            companyPeoplePhone
        )
    }

    fun setPicData(list: MutableList<LocaPicBean<LocalMedia>>?) {
        // A null or empty result shows a toast and keeps the previous picture and the previous
        // validation state.
        if (list.isNullOrEmpty()) {
            showToast("暂时无法获取选择的数据，请稍后再试！")
            return
        }
        picBean = list[0]
        vb.svipApplyPic.setImageData(list[0])

        // Validation runs as soon as the picture is set, before the upload starts.
        checkData()
        val fileList = arrayListOf<File>()
        // Type 2 uploads picFile directly and type 3 converts picUri to a file. Any other type, or
        // a conversion that returns null, leaves the list empty, and uploadPic still receives it.
        when (picBean?.picType) {
            2 -> fileList.add(picBean!!.picFile!!)
            3 -> picBean?.picUri!!.toFileForQ(this)?.run { fileList.add(this) }
        }
        vm?.uploadPic(fileList)
    }

    private fun showPicDialog() {
        val camera = getStringById(R.string.to_carmera)
        val photo = getStringById(R.string.to_photo)

        // The bottom dialog cannot be cancelled from outside, so it closes only through one of its
        // three buttons. The two picker buttons start the picker first and then dismiss.
        showTipDialogByAny(
            R.layout.dialog_select_photo,
            gravity = Gravity.BOTTOM,
            cancelable = false,
        ) { view, dialog ->
            view.findViewById<TextView>(R.id.dialog_sp_cameraTxt).let { cameraT ->
                cameraT.setText(camera)
                cameraT.click {
                    photoD?.toCamera(false, true)
                    dialog?.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.dialog_sp_photoTxt).let { photoT ->
                photoT.setText(photo)
                photoT.click {
                    // Allows a single gallery picture, with cropping turned on.
                    photoD?.toPhoto(
                        picSelect = 1,
                        crop = true
                    )
                    dialog?.dismiss()
                }
            }
            view.findViewById<View>(R.id.dialog_sp_cancelTxt).let { cancelT ->
                cancelT.click { dialog?.dismiss() }
            }

        }.setDialogAnim(R.style.picker_view_slide_anim).setDialogWH(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).show()
    }

    override fun viewCanClickState() {
        // Enables the submit button.
        vb.svipApplyOpenBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        // Disables the submit button.
        vb.svipApplyOpenBtn.canClick(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog and photo helper are cleared after super.onDestroy. The references are then
        // set to null so that this destroyed activity no longer holds them.
        areaDialog?.clear()
        addressBean = null
        picBean = null
        photoD?.clear()
        photoD = null
    }

}
