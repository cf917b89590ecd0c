/*
 * Loads the applicant's entry information through the view model and fills a result screen with
 * it. initView and onNewIntent each request the data, and bindObserver receives it on infoSuccess
 * and passes it to setInfoData. setInfoData first styles the status area via setState, then stores
 * the status in state and copies the company fields into text views. The stored state decides
 * where the bottom button leads when clicked.
 */
package com.syvedex.shop.view.my.svip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.has
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.EntInformationBean
import com.syvedex.shop.databinding.ActivitySvipResultBinding
import com.syvedex.shop.viewmodel.my.svip.SVipResultViewModel

/**
 * 功能　: SVip的审核结果
 */
class SVipResultActivity : ShopVBActivity<ActivitySvipResultBinding,SVipResultViewModel>(){

    /**
     * Holds the last status received; it stays "0" until valid data arrives, so a click before
     * then goes to SVipApplyActivity.
     */
    private var state = "0"

    override fun bindObserver() {
        vm?.infoSuccess?.changeUI(this){
            // Data counts as valid only when the bean is non-null and its id passes the isNull
            // check. Otherwise the screen keeps its previous content, and only a log line and a
            // network-error toast appear.
            if(it !=null && !it.id.isNull()){
                setInfoData(it)
            }else{
                L.e("SVipResultActivity --->>> 返回的数据为空！")
                showToast(R.string.netWorkError1)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.setBarTitle("厂家入驻")
        vb.svipResultStateBtn.click {
            // Status "1" (approved) leads to SVipS2Activity; every other value, including the
            // rejected state "2", leads to SVipApplyActivity.
            if(this@SVipResultActivity.state == "1") this@SVipResultActivity.jumpActivity(SVipS2Activity::class.java)
            else this@SVipResultActivity.jumpActivity(SVipApplyActivity::class.java)
        }
        vm?.getInfoData()
    }

    /**
     * Fetching again here refreshes the page when the activity receives a new intent instead of
     * being recreated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        vm?.getInfoData()
    }

    private fun setInfoData(it : EntInformationBean){
        //state 0-审核中，1-审核通过，2-审核失败
        setState(it.status,it.reason)
        this.state = it.status
        ImageLoad.loadImage(vb.svipResultPic,it.business_license_url)
        vb.svipResultCompanyNameTxt.text = it.company_name
        vb.svipResultCompanyNoTxt.text    = it.business_license_num
        // Appends the unit only when reg_cap does not already contain it, e.g. "500" becomes
        // "500万元" while "500万元" is kept as is.
        vb.svipResultCompanyMoneyTxt.text  = if (has(it.reg_cap,"万元")) it.reg_cap else (it.reg_cap + "万元")
        // Only company_type "2" maps to 制造商; any other value, null included, shows 服务商.
        vb.svipResultCompanyTypeTxt.text         = if ("2" == it.company_type) "制造商" else "服务商"
        vb.svipResultByMoneyTypeTxt.text     = it.main_business
        // Province, city and area are joined with no separator.
        vb.svipResultCompanyAddressTxt.text    = String.format("%s%s%s",it.province,it.city,it.area)
        vb.svipResultCompanyInfoAddressTxt.text    = it.address
        vb.svipResultCompanyContentTxt.text = it.company_des
        vb.svipResultCompanyPeopleNameTxt.text = it.contact_name
        vb.svipResultCompanyPeoplePhoneTxt.text = it.contact_phone
    }

    /**
     * 设置状态
     */
    private fun setState(it : String,reason : String){
        // Statuses other than "0", "1" and "2" match no branch and leave this area's views
        // unchanged.
        when(it){
            "0" ->{//审核中
                vb.svipResultStatePic.setImageResource(R.drawable.ic_pay_success)
                vb.svipResultStateTitleTxt.setTextColor(getColorById(R.color.black))
                vb.svipResultStateTitleTxt.text = "审核中"
                // Html.fromHtml turns the br tag into a line break and colours the hotline number.
                // The button is hidden in this branch, so no navigation is offered while the
                // review is pending.
                vb.svipResultStateContentTxt.text  = Html.fromHtml("我们会尽快审核，审核完成后会以短信形式通知您！<br/> 如有疑问请拨打客服热线：<font color='#C41335'>400-0000-000</font>")
                vb.svipResultStateBtn.hidden()
                vb.svipResultStateErrorLayout.hidden()
            }
            "1" ->{//审核成功
                vb.svipResultStatePic.setImageResource(R.drawable.ic_pay_success)
                vb.svipResultStateTitleTxt.setTextColor(Color.parseColor("#22AD38"))
                vb.svipResultStateTitleTxt.text = "入驻成功"
                vb.svipResultStateContentTxt.text  = String.format("%s","恭喜您成为示例合作供应商！\n升级示例优商享受更多特殊权益！")
                vb.svipResultStateBtn.show()
                vb.svipResultStateBtn.text = "开通示例优商"
                vb.svipResultStateErrorLayout.hidden()
            }
            "2" ->{//审核失败
                vb.svipResultStatePic.setImageResource(R.drawable.ic_svip_failted)
                vb.svipResultStateTitleTxt.setTextColor(getColorById(R.color.baseColor))
                vb.svipResultStateTitleTxt.text = "审核未通过"
                vb.svipResultStateContentTxt.text = Html.fromHtml("如有疑问请拨打客服热线：<font color='#C41335'>400-0000-000</font>")
                vb.svipResultStateBtn.show()
                vb.svipResultStateBtn.text = "重新审请"
                vb.svipResultStateErrorLayout.show()
                vb.svipResultStateErrorTxt.text = reason
            }
        }
    }

}
