/*
 * Runs the shop's main screen: a pager of fragments kept in step with a bottom navigation bar.
 * Most page changes, dialogs and jumps arrive as observed view-model events wired in bindObserver,
 * and the pager fragments only exist once the vpSuccess event has run initVP. A nested receiver,
 * registered in initView and unregistered in onDestroy, reacts to broadcasts from other apps. Two
 * nullable click beans are stored here before switching to the classify page, and helpers handle
 * the cart badge, resetting or logging out every page, and the back key.
 */
package com.syvedex.shop.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.syvedex.base.common.AppManager
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.common.appManager
import com.syvedex.base.common.fragment.BaseFragment
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.clearLongClickToast
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getTextValue
import com.syvedex.base.extend.getVPFragment
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.util.sys.InstallAppUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.ClassifyBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityMainBinding
import com.syvedex.shop.dialog.AppNewDialog
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.MainAnimHelp
import com.syvedex.shop.view.car.CarFragment
import com.syvedex.shop.view.classify.ClassifyFragment
import com.syvedex.shop.view.home.NewHomeFragment
import com.syvedex.shop.view.home.purchase.PurachaseCarry2Activity
import com.syvedex.shop.view.home.purchase.PurachaseCarryActivity
import com.syvedex.shop.viewmodel.MainViewModel
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.lang.ref.WeakReference

class MainActivity : ShopVBActivity<ActivityMainBinding,MainViewModel>() {

    private var vpAdapter: BaseVPAdapter ?= null
    private var shopMainBroadcastReceiver: ShopMainBroadcastReceiver?= null
    private var animHelp: MainAnimHelp?= null
    private var index = 0

    /**
     * Holds the activity only through a WeakReference, so a receiver still registered with the
     * system does not keep a destroyed activity alive. lazyOf builds an already-initialized Lazy,
     * so the reference exists from construction, and after clear() every branch that needs the
     * activity does nothing.
     */
    private class ShopMainBroadcastReceiver(activity: MainActivity): BroadcastReceiver() {
        private val weakReferenceLazy = lazyOf(WeakReference(activity))
        private fun getWeakReference() = weakReferenceLazy.value
        fun clear()= getWeakReference().clear()

        override fun onReceive(context: Context?, intent: Intent?) {
            L.i("ShopMainBroadcastReceiver 收到了广播...")
            // A null intent and a missing extra both give false, so only an explicit true switches
            // pages.
            val showMain = intent?.getBooleanExtra("showMain",false) ?: false
            // A null intent or a missing "from" extra falls to the else branch, like any unknown
            // value.
            when (intent?.getStringExtra("from")) {
                "zxzx" -> {
                    if (showMain) {
                        // The pager and the bar are both set, because setting only the pager would
                        // leave the bar highlighting the old tab; setting selectedItemId also runs
                        // the selection listener installed in initView.
                        getWeakReference().get()?.vb?.let {
                            it.mainVp.setCurrentItem(0, false)
                            it.mainBnv.selectedItemId = R.id.menu_main_home
                        }
                        L.i("ShopMainBroadcastReceiver 收到星河App发送的广播，已直接显示首页！")
                    } else {
                        L.e("ShopMainBroadcastReceiver 收到星河App发送的广播，但是不做任何处理！")
                    }
                }
                "zxzx_fc" -> {
                    if (showMain) {
                        getWeakReference().get()?.vb?.let {
                            it.mainVp.setCurrentItem(0, false)
                            it.mainBnv.selectedItemId = R.id.menu_main_home
                        }
                        L.i("ShopMainBroadcastReceiver 收到青松App发送的广播，已直接显示首页！")
                    } else {
                        L.e("ShopMainBroadcastReceiver 收到青松pp发送的广播，但是不做任何处理！")
                    }
                }
                "zxzx_qq" -> L.i("ShopMainBroadcastReceiver 收到白鹭App发送的广播！")
                else -> {
                    // The error dialog needs a live activity; if the reference has been cleared,
                    // no dialog is shown but the error is still logged.
                    getWeakReference().get()?.let {
                        SystemDialog(it).showDialog1(
                            {},
                            "非法的跳转类型，请检查！",
                            "关闭"
                        )
                    }
                    L.e("ShopMainBroadcastReceiver 非法的类型。。。")
                }
            }
        }
    }

    override fun getBarState() = false
    override fun initView(savedInstanceState: Bundle?) {
        vb.mainVp.isCanScroll = false
        vb.mainBnv.apply {
            clearLongClickToast()
            setOnNavigationItemSelectedListener {
                // The returned Boolean decides whether the tapped item is shown as selected; with
                // no view model it is false and the tap changes nothing.
                vm?.onNavigationItemSelected(it.itemId) ?: false
            }
            // A null tint list keeps the menu icons' own colors instead of tinting them with the
            // bar's state colors.
            itemIconTintList = null
        }
        vm?.checkNewApp()

        //注册接收其他App跳转广播的接收器
        shopMainBroadcastReceiver = ShopMainBroadcastReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.syvedex.shop_smbr_action")
        // This receiver only gets the one custom action added above, and it must be unregistered
        // in onDestroy to match this call.
        registerReceiver(shopMainBroadcastReceiver,intentFilter)
        animHelp = MainAnimHelp(vb.mainAnimView)
        L.i("register ShopMainBroadcastReceiver success...")
    }

    override fun bindObserver() {
        vm?.let {
            it.changeNewAppSuccess.changeUI(this) { appNewBean ->
                showAppNewDialog(appNewBean!!)
            }
            it.vpSuccess.changeUI(this) {
                initVP(it!!)
            }
            it.vpIndex.changeUI(this) {
                // 10 is not a page index: it opens one of two purchase activities, chosen by
                // UserContent.isBigB, and leaves the pager alone. Any other value moves the pager;
                // for example 0 shows home and starts the home fragment's brand list, while 2
                // shows page 2 and cancels it.
                if (it == 10) {
                    if (UserContent.isBigB) jumpActivity(PurachaseCarryActivity::class.java)
                    else jumpActivity(PurachaseCarry2Activity::class.java)
                }else {
                    vb.mainVp.setCurrentItem(it!!,false)
                    getVPFragment<NewHomeFragment>(vpAdapter,vb.mainVp,0)?.let { fragment ->
                        if (it == 0) {
                            fragment.brandRvStart()
                        }else {
                            fragment.brandRvCancel()
                        }
                    }
                }
            }
            it.bnvIndex.changeUI(this) {
                vb.mainBnv.selectedItemId = it!!
            }
            it.carCountSuccess.changeUI(this) {
                setCarNum(it!!)
            }
            it.toLoginPage.changeUI(this) {
                utm.jumpToOneKeyLoginPage(this, null)
            }
            it.resetData.changeUI(this) {
                resetDataNow()
            }
            it.exitOut.changeUI(this) {
                exitOutNow()
            }
            it.toCPPage.changeUI(this) { classifyThree ->
                cpClassifyBean = ClassifyBean(classifyThree?.first ?: "-1",classifyThree?.second ?: "-1",classifyThree?.third ?: "-1")
                appManager.removeTempValue()
                toClassifyPageByItemClick(0)
            }
            it.toCBPage.changeUI(this) {
                // A null value becomes "-1"; this path selects inner page 1 of the classify page.
                cbrandItemBean = CBrandItemBean(it ?: "-1")
                appManager.removeTempValue()
                toClassifyPageByItemClick(1)
            }
            it.toSthPage.changeUI(this) {
                it?.let {
                    jumpActivity(it)
                }
            }
        }
    }

    private fun initVP(list: List<Fragment>) {
        vpAdapter = BaseVPAdapter(supportFragmentManager,list)
        vb.mainVp.apply {
            adapter = vpAdapter
            // A limit equal to the fragment count keeps every page's fragment once it has loaded,
            // so the index-based lookups elsewhere in this class can find pages that are not
            // shown.
            offscreenPageLimit = list.size
        }
    }

    override fun isNeedEventBus() = true
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        vm?.onNewIntent(intent)
        //处理推送通知的点击跳转
        QiyuHelp.paseIntentByNotificationClick(intent,this)
    }

    private fun showAppNewDialog(appNewBean: AppNewBean) {
        val appNewDialog = AppNewDialog.newInstance(appNewBean)
        // The listener's second argument is read as the downloaded APK path; after the install is
        // started, AppManager's clear() is called.
        appNewDialog.setDialogChildClickListener { v, o ->
            val apkPath = o.toString()
            L.i("下载成功--->$apkPath")
            InstallAppUtil.install(this, File(apkPath))
            AppManager.getInstance().clear()
        }
        appNewDialog.show(supportFragmentManager,"AppNewDialog")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun resetDataNow() {
        // With no adapter yet, the loop assumes 4 pages; any index whose fragment lookup returns
        // null is skipped.
        val count = vpAdapter?.count ?: 4
        for (index in 0 until count) {
            getVPFragment<BaseFragment<*>>(vpAdapter,vb.mainVp,index)?.resetAll()
        }
    }

    private fun exitOutNow() {
        val count = vpAdapter?.count ?: 4
        for (index in 0 until count) {
            getVPFragment<BaseFragment<*>>(vpAdapter,vb.mainVp,index)?.exitOut()
        }
    }

    //收到购物车数据变化事件时，更新购物车数量
    @Subscribe
    fun getCarCountAgain(eb: CarDataAgainEB) {
        // The cart is expected at page index 2; if that lookup is not a CarFragment, the event is
        // ignored.
        val fragment = getVPFragment<BaseFragment<*>>(vpAdapter,vb.mainVp,2)
        if (fragment is CarFragment) {
            // A positive fIndex means the cart page updates its own count, so the count is only
            // requested here when it is not shown.
            if (fragment.fIndex > 0) {
                L.i("CarFragment 已显示，交由 CarFragment 自行处理")
            }else {
                L.e("CarFragment 未显示，交由 MainActivity 更新购物车数量")
                vm?.getCarCount()
            }
        }
    }

    /**
     * Stays set until resetClassifyItemClickBeanForCP is called, so every read before then sees
     * the same bean.
     */
    private var cpClassifyBean: ClassifyBean ?= null
    fun setClassifyItemClickBeanForCP(classifyBean: ClassifyBean?) {
        cpClassifyBean = classifyBean
    }
    fun getClassifyItemClickBeanForCP() = cpClassifyBean
    fun resetClassifyItemClickBeanForCP() {
        L.i("已重置首页 产品分类点击 Bean")
        cpClassifyBean = null
    }

    private var cbrandItemBean: CBrandItemBean ?= null
    fun setClassifyItemClickBeanForCB(cbrandItemBean: CBrandItemBean?) {
        this.cbrandItemBean = cbrandItemBean
    }
    fun getClassifyItemClickBeanForCB() = cbrandItemBean
    fun resetClassifyItemClickBeanForCB() {
        L.i("已重置首页 推荐品牌分类点击 Bean")
        cbrandItemBean = null
    }

    fun toClassifyPageByItemClick(classifyPageCurrentItem: Int) {
        // The order matters: the pager and bar move first, then the classify fragment's inner page
        // is set; if that fragment lookup returns null, the inner page is left unchanged.
        vb.mainVp.setCurrentItem(1,false)
        vb.mainBnv.selectedItemId = R.id.menu_main_classify
        getVPFragment<ClassifyFragment>(vpAdapter,vb.mainVp,1)?.setCurrentItem(classifyPageCurrentItem)
    }

    fun setCarNum(count: Int) {
        // Zero or a negative count removes the badge instead of showing 0.
        if (count <= 0) {
            vb.mainBnv.removeBadge(R.id.menu_main_car)
        }else {
            vb.mainBnv.getOrCreateBadge(R.id.menu_main_car).apply {
                number = count
                backgroundColor = Color.parseColor("#FF753A")
                badgeTextColor = getColorById(R.color.white)
                // Three characters include the "+", so counts above 99 are shown as "99+"; for
                // example 150 displays as 99+.
                maxCharacterCount = 3
                badgeGravity = BadgeDrawable.TOP_END
                verticalOffset = dip2px(7f)
                horizontalOffset = dip2px(3f)
            }
        }
    }

    //物理返回键拦截：非首页时回到首页，首页时展示退出提示
    override fun onBackPressed() {
        // Any page whose fragment is not NewHomeFragment, including a null lookup, goes back to
        // home instead of leaving.
        if (getVPFragment<Fragment>(vpAdapter,vb.mainVp,vb.mainVp.currentItem) !is NewHomeFragment) {
            vb.mainVp.setCurrentItem(0,false)
            vb.mainBnv.selectedItemId = R.id.menu_main_home
            return
        }
        // On the home page, confirming the dialog calls AppManager's clear() and then the default
        // back handling; cancel does nothing.
        SystemDialog(this).showDialog2({
            AppManager.getInstance().clear()
            super.onBackPressed()
        },{},getTextValue(R.string.exit_title),getTextValue(R.string.exit_exit),getTextValue(R.string.cancel))
    }

    override fun onDestroy() {
        // The receiver is unregistered before its weak reference is cleared, so a broadcast
        // handled late finds no activity.
        animHelp?.onDestroy()
        unregisterReceiver(shopMainBroadcastReceiver)
        shopMainBroadcastReceiver?.clear()
        shopMainBroadcastReceiver = null
        L.i("unregisterReceiver ShopMainBroadcastReceiver success...")
        super.onDestroy()
    }
}
