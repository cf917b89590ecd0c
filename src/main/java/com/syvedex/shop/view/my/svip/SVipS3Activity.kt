/*
 * Shows a service screen where five buttons each open SVipS3InfoActivity with page type 1 to 5,
 * and a picture opens a QiyuHelp page inside loginClick. The title bar's look follows the scroll
 * view through AlphaChangeHelp, which is created in initView, fed each scroll value and released
 * in onDestroy. The view model holds no state.
 */
package com.syvedex.shop.view.my.svip

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.databinding.ActivitySvipS3Binding
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.util.ShareDialogHelp

class SVipS3Activity :
    ShopVBActivity<ActivitySvipS3Binding, SVipS3Activity.SVipS3ViewModel>() {

    /*title变化帮助类*/
    private var alphaChangeHelp: AlphaChangeHelp? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promotional, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any menu item click opens the share dialog, whichever item it is.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        ShareDialogHelp.showSvipDialog(supportFragmentManager)
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("专属服务")
        initHeight()
        vb.svipS3Btn1.click { jump(1) }
        vb.svipS3Btn2.click { jump(2) }
        vb.svipS3Btn3.click { jump(3) }
        vb.svipS3Btn4.click { jump(4) }
        vb.svipS3Btn5.click { jump(5) }
        vb.svipS3ServicePic.click {
            loginClick {
                QiyuHelp.openPage(this@SVipS3Activity, "SVipS3Activity", "专属服务")
            }
        }
    }

    private fun jump(pageType: Int) {
        SVipS3InfoActivity.jump(this, pageType)
    }

    override fun bindObserver() {}

    private fun initHeight() {
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt, false)
        // The status bar and toolbar heights are summed and handed to the helper as its height.
        val i = getStatusBarHeight() + getToolBarHeight()
        alphaChangeHelp?.initAndSetHeight(i)
        // The helper is null-checked because onDestroy clears it while scroll callbacks may still
        // arrive.
        vb.svipS3ScrollView.setScrolling {
            alphaChangeHelp?.changing(it)
        }
    }

    override fun onDestroy() {
        // The helper is released and cleared before super.onDestroy, so later scroll callbacks do
        // nothing.
        alphaChangeHelp?.onDestroy()
        alphaChangeHelp = null
        super.onDestroy()
    }

    class SVipS3ViewModel : BaseViewModel()

}
