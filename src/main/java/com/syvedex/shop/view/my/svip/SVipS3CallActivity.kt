/*
 * An activity that shows a service application form whose visible fields and title depend on the
 * integer pageType passed in with the launch. Every edit, the area dialog choice and the type
 * picker choice call checkData, which hands the current field values plus typeBean and addressBean
 * to the view model's checkData. The submit button sends the same values to submitData, and the
 * view model's submitSuccess event switches the screen to the result layout. pageType must be read
 * from the intent before initThis runs and before typeList is first built.
 */
package com.syvedex.shop.view.my.svip

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.collection.ArrayMap
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.syvedex.base.content.PickerViewResult
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.PickerBean
import com.syvedex.shop.dialog.AreaDialog
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.databinding.ActivitySvipS3CallBinding
import com.syvedex.shop.viewmodel.my.svip.SVipS3CallViewModel

class SVipS3CallActivity : ShopVBActivity<ActivitySvipS3CallBinding, SVipS3CallViewModel>() {
    private var areaDialog: AreaDialog? = null
    /**
     * Stays null until the user picks a type; it is passed to checkData and submitData as it is.
     */
    var typeBean: PickerBean? = null

    //1：智慧消防物联网；2：线下项目咨询服务；3：消防培训演练服务；4： 消防技术服务；5： 中消救援服务
    private var pageType = -1
    /**
     * Lazy, so pageType is read when the list is first touched: in the picker listener or in
     * onDestroy, both after initView has set it.
     */
    private val typeList by lazy { ElseUtil.getPickerDataForSVip(pageType).toMutableList() }
    override fun initView(savedInstanceState: Bundle?) {
        // Must come before initThis, which hides layouts by this value.
        pageType = intent.getIntExtra("pageType", -1)
        if (isDebug()) {
            showToast("debug模式，标题自动带入，方便调试！release模式不会")
            // Only debug builds map pageType to a specific title; release builds always use the
            // generic title.
            setBarTitle(
                when (pageType) {
                    1 -> "智慧消防物联网"
                    2 -> "线下项目咨询服务"
                    3 -> "消防培训演练服务"
                    4 -> "消防技术服务"
                    5 -> "中消救援服务"
                    else -> "申请服务"
                }
            )
        } else setBarTitle("申请服务")
        initThis()

        // Values are read from the views at click time, so they match what is on screen.
        vb.ss3cSubmitBtn.click {
            vm?.submitData(
                pageType = pageType,
                peopleName = vb.ss3cNameEdit.toStr(),
                phoneNo = vb.ss3cPhonEdit.toStr(),
                typeBean = typeBean,
                area = vb.ss3cAreaEdit.toStr(),
                schedule = vb.ss3cScheduleEdit.toStr(),
                addressBean = addressBean,
                information = vb.ss3cInformationEdit.toStr()
            )
        }
        vb.ss3cBackBtn.click { back() }
        vb.ss3cResultPhoneTxt.click {
            callPhone("4000000000")
        }
        vb.ss3cResultLayout.click { L.i("偷懒一下。。。") }
    }

    override fun bindObserver() {
        // On success the title changes and the result layout is shown over the form.
        vm?.submitSuccess?.changeUI(this) {
            setBarTitle("提交成功")
            vb.ss3cResultLayout.show()
        }
    }

    /**
     * Set only by the area dialog listener; null until a region is chosen.
     */
    private var addressBean: AddressBean? = null

    /**
     * Each default reads the current view text, so a caller overrides only the field it already
     * knows, e.g. a name edit calls checkData(peopleName = "A") while phone, area, schedule and
     * information come from their EditTexts.
     */
    private fun checkData(
        peopleName: String = vb.ss3cNameEdit.toStr(),
        phoneNo: String = vb.ss3cPhonEdit.toStr(),
        area: String = vb.ss3cAreaEdit.toStr(),
        schedule: String = vb.ss3cScheduleEdit.toStr(),
        information: String = vb.ss3cInformationEdit.toStr()
    ) {
        vm?.checkData(
            pageType = pageType,
            peopleName = peopleName,
            phoneNo = phoneNo,
            typeBean = typeBean,
            area = area,
            schedule = schedule,
            addressBean = addressBean,
            information = information
        )
    }

    /**
     * Enables the submit button.
     */
    override fun viewCanClickState() {
        vb.ss3cSubmitBtn.canClick(true)
    }

    /**
     * Disables the submit button.
     */
    override fun viewCanNotClickState() {
        vb.ss3cSubmitBtn.canClick(false)
    }

    private fun initThis() {
        vb.ss3cPhonEdit.setText(UserContent.getUserPhone(false))
        // Types 1, 3 and 4 hide the type, area, schedule and region rows; 2 only renames the type
        // title; 5 renames it and hides schedule; other values change nothing.
        when (pageType) {
            1, 3, 4 -> {// 智慧消防物联网；消防培训演练服务；消防技术服务
                vb.ss3cTypeLayout.hidden()
                vb.ss3cAreaLayout.hidden()
                //希望服务时间
                vb.ss3cScheduleLayout.hidden()
                //所在区域
                vb.ss3cRegionLayout.hidden()
            }

            2 -> {
                vb.ss3cTypeTitleTxt.setText(R.string.str_fwlx)//服务类型
            }

            5 -> {//中消救援服务
                vb.ss3cTypeTitleTxt.setText(R.string.str_lx)//类型
                //希望服务时间
                vb.ss3cScheduleLayout.hidden()
            }
        }

        // Each watcher passes the fresh text for its own field and lets checkData read the other
        // four.
        vb.ss3cNameEdit watcher { textChanged { s, _, _, _ -> checkData(peopleName = s.toString()) } }
        vb.ss3cPhonEdit watcher { textChanged { s, _, _, _ -> checkData(phoneNo = s.toString()) } }
        vb.ss3cAreaEdit watcher { textChanged { s, _, _, _ -> checkData(area = s.toString()) } }
        vb.ss3cScheduleEdit watcher { textChanged { s, _, _, _ -> checkData(schedule = s.toString()) } }
        vb.ss3cInformationEdit watcher { textChanged { s, _, _, _ -> checkData(information = s.toString()) } }
        areaDialog = AreaDialog(this).apply {
            // Province "A", city "B" and area "C" are stored as one AddressBean and shown as
            // "ABC", then the form is checked again.
            selectedListener = { province, city, area, _ ->
                addressBean = AddressBean(
                    province = province,
                    city = city,
                    area = area
                )
                vb.ss3cRegionTxt.text = String.format("%s%s%s", province, city, area)
                checkData()
            }
        }
        vb.ss3cTypeLayout.click {
            closeKeyboard(this@SVipS3CallActivity)
            OptionsPickerBuilder(this@SVipS3CallActivity,
                OnOptionsSelectListener { options1, _, _, _ ->
                    val bean = PickerViewResult<PickerBean>(options1, typeList[options1])
                    typeBean = bean.item
                    vb.ss3cTypeTxt.text = typeBean?.name
                    checkData()
                }
            ).apply {
                setTitleText("")
                setCancelColor(com.syvedex.base.R.color.bebebe.getColorById())
                setSubmitColor(com.syvedex.base.R.color.baseColor.getColorById())
                setDividerColor(Color.TRANSPARENT)
                setTextColorCenter(com.syvedex.base.R.color.black.getColorById())
                setTextColorOut(Color.parseColor("#c2c2c2"))
                setContentTextSize(18)
                setLineSpacingMultiplier(2f)
            }.build<PickerBean>().apply {
                setPicker(typeList)
                show()
            }
        }

        vb.ss3cRegionLayout.click {
            closeKeyboard(this@SVipS3CallActivity)
            // Opened with an empty string argument each time.
            areaDialog?.showAreaDialog("")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog and empties the type list when the activity is destroyed.
        areaDialog?.clear()
        typeList.clear()
    }

    companion object {
        /**
         * Stores pageType under the same "pageType" key that initView reads back.
         */
        fun jump(context: Context, pageType: Int) {
            val map = ArrayMap<String, Any>()
            map["pageType"] = pageType
            context.jumpActivity(SVipS3CallActivity::class.java, map)
        }
    }
}
