/*
 * Drives the main screen's pager and bottom navigation by posting to LiveData fields the screen
 * observes. checkNewApp fetches a version record and posts it when its code is above the installed
 * app code; its finally_ step then calls getFragments, which posts the page list and fetches the
 * cart count. onNavigationItemSelected maps menu ids to pager positions and keeps bnvPostion as
 * its only state between calls. onNewIntent turns an integer "JUMP_MAIN" extra into pager and bar
 * posts or page-open signals.
 */
package com.syvedex.shop.viewmodel

import android.content.Intent
import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.appManager
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.appContext
import com.syvedex.base.extend.getAppCode
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.toNumber
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.utm
import com.syvedex.shop.model.MainModel
import com.syvedex.shop.view.home.exchange.ExchangeHistoryActivity
import com.syvedex.shop.view.home.purchase.PurachaseCarryActivity
import com.syvedex.shop.view.home.purchase.PurchaseListActivity

class MainViewModel: BaseViewModel() {
    private val model by lazy { MainModel() }

    val vpSuccess by lazy { BaseLiveData<List<Fragment>>() }
    val vpIndex by lazy { BaseLiveData<Int>() }
    val bnvIndex by lazy { BaseLiveData<Int>() }

    val toLoginPage by lazy { BaseLiveData<Void>() }
    val resetData by lazy { BaseLiveData<Void>() }
    val exitOut by lazy { BaseLiveData<Void>() }
    val carCountSuccess by lazy { BaseLiveData<Int>() }

    val toCPPage by lazy { BaseLiveData<Triple<String, String, String>>() }
    val toCBPage by lazy { BaseLiveData<String>() }
    val toSthPage by lazy { BaseLiveData<Class<*>>() }

    val changeNewAppSuccess by lazy { BaseLiveData<AppNewBean>() }

    /**
     * Last tab position applied by a selection, in the range 0–3. Position 10 is never stored, so
     * the bar can be put back on the tab that was showing before.
     */
    private var bnvPostion = 0

    internal fun getFragments() {
        vpSuccess.postValue(model.getFragments())
        getCarCount()
    }

    fun checkNewApp() {
        http<AppNewBean> {
            loading { HttpLoader() }
            request { model.getVersion().waitShop() }
            success {
                var versionCode = 1
                // A null version_code gives 1, and a non-numeric one throws and leaves 1. For
                // example, "25" against an app code of 24 posts the update, while "abc" becomes 1
                // and posts nothing.
                try { versionCode = it?.version_code?.toInt()?: 1 } catch (e: Exception) { if (isDebug()) e.printStackTrace() }
                if (versionCode > appContext.getAppCode()) changeNewAppSuccess.postValue(it)
                else L.i("App已是最新版本！")
            }
            // Fragments and cart count are loaded from here, after the version check has finished.
            finally_ { getFragments() }
        }
    }

    fun getCarCount() {
        // When logged out, no request is sent and carCountSuccess keeps whatever it held before.
        if (!utm.isLogin()) return
        http<String> {
            loading { noDialogHttpLoader() }
            request { model.getCarCount().waitShop() }
            success { carCountSuccess.postValue(it.toNumber(0)) }
        }
    }

    fun onNavigationItemSelected(itemId: Int) :Boolean {
        // Unknown ids fall back to position 0, the home tab.
        val position = when (itemId) {
            R.id.menu_main_home -> 0
            R.id.menu_main_classify -> 1
            R.id.menu_main_car -> 2
            R.id.menu_main_my -> 3
            R.id.menu_main_jtjc -> 10
            else -> 0
        }
        // Cart, my and jtjc need a login. Without one, toLoginPage is cleared and the bar is
        // reposted to home when bnvPostion is 0, otherwise to classify. The pager and bnvPostion
        // stay unchanged.
        if (position == 2 || position == 3 || position == 10) {
            if (!utm.isLogin()) {
                toLoginPage.clear()
                L.i("bnvPostion ---> $bnvPostion")
                if (bnvPostion == 0) {
                    bnvIndex.postValue(R.id.menu_main_home)
                } else {
                    bnvIndex.postValue(R.id.menu_main_classify)
                }
                return true
            }
        }
        // Reselecting the current position only logs and posts nothing.
        if (bnvPostion == position) {
            L.e("重复下标：$position")
        } else {
            when (position) {
                // jtjc moves the pager to 10 but reposts the bar id of bnvPostion. For example,
                // with bnvPostion 3 the bar shows menu_main_my, vpIndex becomes 10, and bnvPostion
                // stays 3.
                10 -> {
                    val item = when (bnvPostion) {
                        1 -> R.id.menu_main_classify
                        2 -> R.id.menu_main_car
                        3 -> R.id.menu_main_my
                        else -> R.id.menu_main_home
                    }
                    bnvIndex.postValue(item)
                    vpIndex.postValue(position)
                }
                else -> {
                    bnvPostion = position
                    vpIndex.postValue(position)
                }
            }
        }
        // True is returned on every path, including the login redirect.
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        // A null intent gives null, which reaches the else branch. A missing extra gives -1, which
        // refreshes the cart.
        val jumpValue = intent?.getIntExtra("JUMP_MAIN", -1)
        L.i("MainActivity jumpValue ---> $jumpValue")
        when (jumpValue) {
            0 -> {
                getCarCount()
                vpIndex.postValue(0)
                bnvIndex.postValue(R.id.menu_main_home)
                resetData.clear()
            }
            // These codes all land on the cart tab, pager index 2.
            1, 2, 6, 100 -> {
                vpIndex.postValue(2)
                bnvIndex.postValue(R.id.menu_main_car)
            }
            // Besides going home, these codes clear both resetData and exitOut.
            4, 5 -> {
                vpIndex.postValue(0)
                bnvIndex.postValue(R.id.menu_main_home)
                resetData.clear()
                exitOut.clear()
            }
            7 -> {
                vpIndex.postValue(1)
                bnvIndex.postValue(R.id.menu_main_classify)
            }
            8 -> {
                // The as? cast only checks for Triple, not its element types. Any other value
                // posts null.
                val data = appManager.tempValue as? Triple<String, String, String>
                toCPPage.postValue(data)
            }
            9 -> {
                val data = appManager.tempValue as? String
                toCBPage.postValue(data)
            }
            10 -> { // 进入我的页
                vpIndex.postValue(3)
                bnvIndex.postValue(R.id.menu_main_my)
            }
            11 -> {
                toSthPage.postValue(PurachaseCarryActivity::class.java)
            }
            12 -> {
                toSthPage.postValue(PurchaseListActivity::class.java)
            }
            13 -> {
                // Pager index 4 is paired with the my tab in the bar.
                vpIndex.postValue(4)
                bnvIndex.postValue(R.id.menu_main_my)
            }
            14 -> { // 兑换商品结果页返回不做任何处理
                L.i("兑换商品结果页返回不做任何处理。。。")
            }
            15 -> { // 兑换商品结果页查看历史记录不做任何处理，直接跳转页面
                L.i("兑换商品结果页查看历史记录不做任何处理，直接跳转页面。。。")
                toSthPage.postValue(ExchangeHistoryActivity::class.java)
            }
            -1 -> { // 刷新购物车数据
                // The cart refresh event is posted and the badge count is fetched again.
                EBUtil.postEvent(CarDataAgainEB(true))
                getCarCount()
            }
            else -> { // 不做处理
                L.e("MainActivity 不做任何处理")
            }
        }
    }
}
