/*
 * Shows the membership-opening screen. After login, its open button routes by the stored sVip
 * state to a pay dialog, a result screen or an apply dialog. In the pay flow, the dialog's confirm
 * button calls getPayData, which posts a checked order to getPayDataSuccess. bindObserver watches
 * that value and passes it to startToPay, which fills payManager and opens the pay-type page. The
 * shared SVipTimer gets this screen's refreshCallback in initView and again in onRestart, and each
 * tick calls getUserInfo so stored user data refreshes without a dialog.
 */
package com.syvedex.shop.view.my.svip

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.changeUI
import com.syvedex.base.http.waitShop
import com.syvedex.base.content.NetErrorRespBean
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.basic.SubmitTextView
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.utm
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.databinding.ActivitySvipS2Binding
import com.syvedex.shop.model.my.svip.SVipModel
import com.syvedex.shop.pay.PayUtil
import com.syvedex.shop.pay.state.SVipPayState
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.util.SVipTimer
import com.syvedex.shop.util.ShareDialogHelp
import com.syvedex.shop.view.web.WebActivity

/**
 * @Describe 开通会员界面
 */
class SVipS2Activity : ShopVBActivity<ActivitySvipS2Binding, SVipS2Activity.SVipS2ViewModel>() {

    /**
     * @Describe 视图联动，随滚动改变标题栏
     */
    private var alphaChangeHelp: AlphaChangeHelp? = null

    /**
     * @Describe 定时刷新用户信息
     */
    private val refreshCallback: () -> Unit = { vm?.getUserInfo() }

    /**
     * @Describe 初始化右上角的工具栏
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_promotional, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * @Describe 监听 菜单按钮 被点击
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        ShareDialogHelp.showSvipDialog(supportFragmentManager)
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("示例优商")
        initHeight()
        vb.svipS2TopPic.click {
            vb.svipS2ScrollView.scrollTo(0, 0)
        }
        vb.svipS2OpenBtn.click {
            // 登录后按当前 sVip 状态分别处理
            loginClick {
                // The state string is read at click time, not when the screen opens, and a value
                // matching none of the four branches does nothing.
                when (UserContent.getSVipState()) {
                    "1" -> showPayDialog()
                    "0", "2" -> jumpActivity(SVipResultActivity::class.java)
                    "-1" -> showNoApplyDialog()
                }
            }
        }
        // SVipTimer.instance is shared, so setting onTick replaces whatever callback it held, and
        // onTick is set before start so the first tick already runs this screen's refresh.
        SVipTimer.instance.let {
            it.onTick = refreshCallback
            it.start()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The callback is registered again on return, because another screen may have put its own
        // callback on the shared timer meanwhile.
        SVipTimer.instance.let {
            it.onTick = refreshCallback
            it.start()
        }
    }

    /**
     * @Describe 初始化视图联动的高度
     */
    private fun initHeight() {
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt, false)
        // The title bar fades over the height of the status bar plus the toolbar, so a 24 status
        // bar and a 56 toolbar give a span of 80.
        val h = getStatusBarHeight() + getToolBarHeight()
        alphaChangeHelp?.initAndSetHeight(h)
        vb.svipS2ScrollView.setScrolling { alphaChangeHelp?.changing(it) }
    }

    private fun startToPay(bean: OrderItemNetBean) {
        val amount = bean.amount.toDouble()
        // The order id and the parsed amount are set first, then SVipPayState, and only then is
        // the pay-type page opened.
        payManager.setPayValue(bean.id, amount)
        payManager.setPay(SVipPayState())
        PayUtil.toSelectPayTypePage(this)
    }

    /**
     * @Describe 需要付款时显示这个 Dialog
     */
    fun showPayDialog() {
        showTipDialogByAny(R.layout.dialog_svip_open, cancelable = false) { view, dialog ->
            val toApplyTxt = view.findViewById<SubmitTextView>(R.id.dialog_soToApplyBtn)
            toApplyTxt.click {
                // The dialog closes at once, and the order comes back later through
                // getPayDataSuccess, which the observer in bindObserver turns into startToPay.
                vm?.getPayData()
                dialog?.dismiss()
            }
            view.findViewById<View>(R.id.dialog_soxyTxt).click {
                WebActivity.jump(this@SVipS2Activity, "会员服务协议", "https://cdn.shop.example/mall-applet/svip/vipServiceAgreement.html")
            }
            // The confirm button's clickability follows the agreement checkbox on every tap, and
            // its state before the first tap comes from the layout.
            view.findViewById<CheckBox>(R.id.dialog_soBox).setOnClickListener { toApplyTxt.canClick((it as CheckBox).isChecked) }
            view.findViewById<View>(R.id.dialog_soClosePic).click { dialog?.dismiss() }
        }
    }

    /**
     * @Describe 没有申请时显示这个 dialog
     */
    fun showNoApplyDialog() {
        showTipDialogByAny(R.layout.dialog_svip_apply) { view, dialog ->
            view.findViewById<View>(R.id.dialog_saToApplyBtn).click {
                jumpActivity(SVipApplyActivity::class.java)
                dialog?.dismiss()
            }
            view.findViewById<View>(R.id.dialog_saClosePic).click { dialog?.dismiss() }
        }
    }

    override fun onDestroy() {
        // The scroll helper is released and dropped before the timer check, so it no longer holds
        // the bar views.
        alphaChangeHelp?.onDestroy()
        alphaChangeHelp = null
        // The shared timer is cleared here only while it still holds this screen's callback,
        // which captures this screen's ViewModel.
        if (SVipTimer.instance.onTick === refreshCallback) SVipTimer.instance.clear()
        super.onDestroy()
    }


    override fun bindObserver() {
        // The !! relies on getPayData posting to this value only after its null checks pass.
        vm?.getPayDataSuccess?.changeUI(this) { startToPay(it!!) }
    }

    /**
     * @Describe ViewModel
     */
    class SVipS2ViewModel : BaseViewModel() {

        /**
         * This carries a validated order from getPayData to the activity's observer and is created
         * on first access.
         */
        val getPayDataSuccess by lazy { BaseLiveData<OrderItemNetBean>() }
        val model by lazy { SVipModel() }

        /**
         * 请求获取到关键的支付信息：orderID 和 payMoney，只有拿到这两个参数才能进入到支付页面
         */
        fun getPayData() {
            http<OrderItemNetBean> {
                request { model.getSVipPayData().waitShop() }
                success {
                    // A missing bean, id or amount becomes a networkError post instead of a
                    // success, so startToPay never receives an incomplete order.
                    if (it == null || it.id.isNull() || it.amount.isNull()) {
                        L.e("获取 SVIP 支付信息 失败")
                        networkError.postValue(NetErrorRespBean())
                    } else
                        getPayDataSuccess.postValue(it)
                }
            }
        }

        /**
         * @Describe 发起一个无需 dialog 的更新用户信息
         */
        fun getUserInfo() {
            // When logged out it returns before any request, so timer ticks before login cost
            // nothing.
            if (!utm.isLogin()) return
            http<UserInfoBean> {
                loading({ noDialogHttpLoader() })
                request { model.getUserInfo().waitShop() }
                success {
                    // A response without pk_user is ignored, which leaves the saved user data
                    // unchanged.
                    if (it == null || it.pk_user.isNull()) return@success
                    UserContent.saveUserData(it)
                }
            }
        }
    }
}
