/*
 * Shows a membership landing screen with three image tiles and a title bar whose alpha follows
 * scrolling, and keeps the user's data refreshed while the screen is in use. initView lays out the
 * tiles, wires their clicks and starts the shared SVipTimer, whose onTick calls the view model's
 * getUserInfo. onRestart starts the timer again, and onDestroy clears it. The view model fetches
 * user info only when logged in, and stores the result through UserContent when pk_user is
 * present.
 */
package com.syvedex.shop.view.my.svip

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.click
import com.syvedex.base.extend.ddisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.statusBarHeight
import com.syvedex.base.extend.toolBarHeight
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivitySvipS1Binding
import com.syvedex.shop.model.my.svip.SVipModel
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.util.SVipTimer
import com.syvedex.shop.util.ShareDialogHelp

class SVipS1Activity : ShopVBActivity<ActivitySvipS1Binding, SVipS1Activity.SVipS1ViewModel>() {

    private var alphaChangeHelp: AlphaChangeHelp? = null

    class SVipS1ViewModel : BaseViewModel() {
        private val model by lazy { SVipModel() }

        //获取userInfo
        fun getUserInfo() {
            // Returns before any request when not logged in, so timer ticks do nothing for
            // logged-out users.
            if (!utm.isLogin()) return
            http<UserInfoBean> {
                loading { noDialogHttpLoader() }
                request { waitShop(model.getUserInfo()) }
                success {
                    // A null response or one where isNull(pk_user) holds leaves the saved user
                    // data as it is.
                    if (it == null || isNull(it.pk_user)) return@success
                    UserContent.saveUserData(it)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("厂家入驻")
        initHeightAndBlur()
        // Inside loginClick, an sVipState of "-1" opens the apply screen and any other value opens
        // the result screen.
        vb.svipS1P1.click { loginClick { if (UserContent.sVipState == "-1") jumpActivity(SVipApplyActivity::class.java) else jumpActivity(SVipResultActivity::class.java) } }
        vb.svipS1P2.click { jumpActivity(SVipS2Activity::class.java) }
        vb.svipS1P3.click { jumpActivity(SVipS3Activity::class.java) }
        vb.svipS1ServicePic.click { loginClick { QiyuHelp.openPage(this@SVipS1Activity, "SVipS1Activity", "示例会员") } }
        startUserInfoRefresh()
    }

    override fun onRestart() {
        super.onRestart()
        // Assigns onTick again and calls start again each time the activity comes back from
        // stopped.
        startUserInfoRefresh()
    }

    private fun startUserInfoRefresh() {
        val timer = SVipTimer.instance
        // timer comes from SVipTimer rather than this activity, so the callback reaches vm through a
        // null-safe call.
        timer.onTick = { vm?.getUserInfo() }
        timer.start()
    }

    override fun bindObserver() {
    }

    override fun reqFailed(msg: String?) {
        L.e(msg)
    }

    private fun initHeightAndBlur() {
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt, false)
        // The alpha helper is given status bar plus toolbar height as the span it works over.
        val barHeight = statusBarHeight + toolBarHeight
        alphaChangeHelp?.initAndSetHeight(barHeight)
        vb.svipS1ScrollView.scrolling = { alphaChangeHelp?.changing(it) }
        // Splits the screen width into three columns after two outer paddings and two gaps; e.g.
        // width 1080, padding 15 = 45 and padding 7 = 21 give (1080 - 90 - 42) / 3 = 316.
        val colW = (ddisplay[0] - getDimenById(R.dimen.default_padding_15) * 2 - getDimenById(R.dimen.default_padding_7) * 2) / 3
        // All three tiles get the same 222 by 382 pair and the same column width.
        vb.svipS1P1.autoSetWidthAndHeight(222, 382, colW)
        vb.svipS1P2.autoSetWidthAndHeight(222, 382, colW)
        vb.svipS1P3.autoSetWidthAndHeight(222, 382, colW)
        vb.svipS1P1.setImageResource(R.drawable.ic_svip_s1_i1)
        vb.svipS1P2.setImageResource(R.drawable.ic_svip_s1_i2)
        vb.svipS1P3.setImageResource(R.drawable.ic_svip_s1_i3)
    }

    override fun onDestroy() {
        alphaChangeHelp = null
        // Cleared on destroy because the onTick set in initView points at this activity's vm.
        SVipTimer.instance.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promotional, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Any menu item opens the share dialog, then the click is passed on to the superclass.
        ShareDialogHelp.showSvipDialog(supportFragmentManager)
        return super.onMenuItemClick(item)
    }
}
