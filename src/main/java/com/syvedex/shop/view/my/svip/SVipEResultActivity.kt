/*
 * Shows a review result screen whose picture, status text and colours depend on a type string
 * passed as an intent extra. The companion's result method packs type and content into a map and
 * hands it to jumpActivity, and initView reads both back under the same "type" and "content" keys.
 * There are three states: "0" in review, "1" approved and "2" rejected, and only the rejected
 * state shows the content text.
 */
package com.syvedex.shop.view.my.svip

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.collection.ArrayMap
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivitySvipeResultBinding
import com.syvedex.shop.viewmodel.my.svip.SVipResultViewModel

/**
 * 功能　: SVIP审核结果页面
 */
@Deprecated("不再使用")
class SVipEResultActivity : ShopVBActivity<ActivitySvipeResultBinding,SVipResultViewModel>(){

    companion object {
        /**审核中*/
        const val TYPE_CHECKING = "0"
        /**审核成功*/
        const val TYPE_SUCCESS = "1"
        /**审核失败*/
        const val TYPE_FAILED = "2"

        /**
         * Null arguments fall back to "0" for type and a single space for content, so both keys
         * are always put in the map, even when a caller passes null.
         */
        fun result(context: Context,type : String?="0",content: String ?="") {
            val bundle = ArrayMap<String,Any>()
            bundle["type"] = type?:"0"
            bundle["content"] = content?:" "
            context.jumpActivity(SVipEResultActivity::class.java, bundle)
        }
    }

    override fun bindObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.setBarTitle("审核结果")
        val type = intent.getStringExtra("type")
        vb.svipResultBackBtn.click {
            back()
        }

        // Any type other than the three constants, including a missing extra (null), matches no
        // branch, so the views keep their layout defaults.
        when(type){
            TYPE_CHECKING ->{//审核中
                vb.svipResultPic.setImageResource(R.drawable.ic_pay_success)
                vb.svipResultStateTxt.text = "申请成功"
                vb.svipResultStateTxt.setTextColor(Color.parseColor("#4BAE4F"))
                vb.svipResultContentTxt.show()
                vb.svipResultContentTxt.text  = String.format("%s","我们会尽快审核，\n审核完成后会以短信形式通知您！")
                vb.svipResultErrorLayout.hidden()
            }
            TYPE_SUCCESS ->{//审核成功
                vb.svipResultPic.setImageResource(R.drawable.ic_pay_success)
                vb.svipResultStateTxt.text = "审核通过"
                vb.svipResultStateTxt.setTextColor(Color.parseColor("#4BAE4F"))
                vb.svipResultContentTxt.show()
                vb.svipResultContentTxt.text  = String.format("%s","恭喜您成为合作供应商！")
                vb.svipResultErrorLayout.hidden()
            }
            // Rejection swaps the plain content text for the error layout and shows the content
            // extra there, or an empty string if that extra is absent.
            TYPE_FAILED ->{//审核失败
                vb.svipResultPic.setImageResource(R.drawable.ic_svip_failted)
                vb.svipResultStateTxt.text = "审核未通过"
                vb.svipResultStateTxt.setTextColor(getColorById(R.color.baseColor))
                vb.svipResultContentTxt.hidden()
                vb.svipResultErrorLayout.show()
                vb.svipResultErrorTxt.text = intent.getStringExtra("content")?:""
            }
        }
    }
}
