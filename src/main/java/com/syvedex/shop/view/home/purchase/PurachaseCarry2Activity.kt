/*
 * Lays out a scrollable page with a full-width banner and two equal-width image buttons, and ties
 * the title bar to scrolling through AlphaChangeHelp, which initHeightAndBlur creates and
 * onDestroy releases. One button opens SVipS1Activity and the other offers phone or online-service
 * contact in a dialog.
 */
package com.syvedex.shop.view.home.purchase

import android.os.Bundle
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityPurachaseCarry2Binding
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.view.my.svip.SVipS1Activity

class PurachaseCarry2Activity : ShopVBActivity<ActivityPurachaseCarry2Binding,PurachaseCarry2Activity.PCViewModel2>() {
    private var alphaChangeHelp: AlphaChangeHelp? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("集团集采")
        initHeightAndBlur()
    }

    private fun initHeightAndBlur(){
        alphaChangeHelp = AlphaChangeHelp(
            barLayout,
            titleTxt,
            false
        )
        // The status bar height plus the toolbar height is the span the helper works over, and it
        // is set before the scroll listener that feeds the helper is registered.
        val totalHeight =
            getStatusBarHeight(this) + getToolBarHeight()

        alphaChangeHelp?.initAndSetHeight(totalHeight)
        vb.pc2ScrollView.setScrolling {
            alphaChangeHelp?.changing(it)
        }
        val screenW = getDdisplay(this)[0]
        // Three default paddings are taken off the screen width and the rest is halved between the
        // two buttons; with a 1080-pixel screen and a 30-pixel padding, maxW is 990 and each
        // button gets 495.
        val maxW = screenW -getDimenById(R.dimen.default_padding) * 3
        val btnW = maxW/2
        vb.pc2Pic2.autoSetWidthAndHeight(691, 341, screenW.toFloat())
        vb.pc2Pic2.setImageResource(R.drawable.ic_jtjc_bg2)
        vb.pc2Btn1.autoSetWidthAndHeight(331, 360, btnW)
        vb.pc2Btn2.autoSetWidthAndHeight(331, 360, btnW)
        vb.pc2Btn1.setImageResource(R.drawable.ic_jtjc_btn1)
        vb.pc2Btn2.setImageResource(R.drawable.ic_jtjc_btn2)
        vb.pc2Btn1.click {
            jumpActivity(SVipS1Activity::class.java)
        }

        vb.pc2Btn2.click {
            // The three callbacks follow the order of the three button labels after the message:
            // dial the hotline, open the online service page, and an empty cancel.
            SystemDialog(this@PurachaseCarry2Activity).showDialog3({
                // 确定
                callPhone("4000000000")
            }, {
                QiyuHelp.openPage(this@PurachaseCarry2Activity,"PurachaseCarry2Activity","集团集采")
            }, {

            },  "请直接拨打客服热线：400-0000-000或联系在线客服！", "拨打电话", "在线客服", "取消")
        }
    }

    override fun onDestroy() {
        alphaChangeHelp?.onDestroy()
        // The scroll lambda reads this field through a safe call each time it runs, so nulling it
        // after onDestroy keeps any late scroll callback from reaching the released helper.
        alphaChangeHelp = null
        super.onDestroy()
    }

    override fun bindObserver() {
    }


    class PCViewModel2 : BaseViewModel() {

    }

}
