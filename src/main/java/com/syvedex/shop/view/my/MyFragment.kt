/*
 * Builds the account page: it asks the view model for user info and the unread message count on
 * every resume and on resetAll, and for user info alone when a UserInfoAgainEB event arrives with
 * change set. Observers set up in bindObserver then fill in the header, the SVIP banner, the order
 * badges and the B-side purchase area. Click handlers are wired once in initThis. They open native
 * activities, or web pages when needH5 is true. setUserData stores supplierApplyBean and svipBean,
 * and the SVIP button click reads them, so that click follows the last user info received.
 */
package com.syvedex.shop.view.my

import androidx.constraintlayout.widget.ConstraintLayout

import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.EntInformationBean
import com.syvedex.shop.content.EntSVipBean
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.OrderNumBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.content.UserInfoAgainEB
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.UserTailsBean
import com.syvedex.shop.content.UserTailsInfoBean
import com.syvedex.shop.databinding.FragmentMyBinding
import com.syvedex.shop.http.URL
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.home.MessageJump
import com.syvedex.shop.view.home.exchange.ExchangeHistoryActivity
import com.syvedex.shop.view.home.purchase.AddPurchaseActivity
import com.syvedex.shop.view.home.purchase.PurchaseListActivity
import com.syvedex.shop.view.my.order.OrderActivity
import com.syvedex.shop.view.my.other.AddressActivity
import com.syvedex.shop.view.my.other.InvoiceActivity
import com.syvedex.shop.view.my.other.SetActivity
import com.syvedex.shop.view.my.svip.SVipS1Activity
import com.syvedex.shop.view.my.svip.SVipS2Activity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.my.MyViewModel

import org.greenrobot.eventbus.Subscribe

class MyFragment : ShopVBFragment<FragmentMyBinding, MyViewModel>() {

    /**
     * Calls showViewDialog(null, true) before wiring anything; if the binding is null, no click
     * handlers are set up.
     */
    override fun initAll() {
        showViewDialog(null, true)
        vb?.let { initThis(it) }
    }

    /**
     * Null until the first user info arrives, and replaced on each later one; both setUserData and
     * the SVIP button check whether its status equals "1".
     */
    private var supplierApplyBean: EntInformationBean? = null
    /**
     * Whether its end_date is empty decides both the SVIP banner state and which SVIP page the
     * button opens.
     */
    private var svipBean: EntSVipBean? = null

    /**
     * 加载网络数据
     */
    private fun getAllData() {
        // Neither call returns data here; results arrive through the observers registered in
        // bindObserver.
        vm?.getUserInfo()
        vm?.getMsgCount()
    }

    override fun bindObserver() {
        vm?.let { it ->
            // 消息
            it.msgCountSuccess.changeUI(this) { num ->
                if (num == null || num == 0){
                    vb?.myMsgDianView?.hidden()
                }else{
                    vb?.myMsgDianView?.show()
                }
            }
            // 订单数量
            it.orderCountSuccess.changeUI(this) { bean ->
                setOrderCountData(bean)
            }
            // 用户信息
            it.userInfoSuccess.changeUI(this) { data ->
                setUserData(data)
            }
        }
    }

    private fun setOrderCountData(orderNumBean: OrderNumBean?) {
        // A missing bean or field sets that badge to 0, so a response without counts clears the
        // old numbers instead of keeping them.
        vb?.myNoPayView?.count = orderNumBean?.noPay ?: 0
        vb?.myPayedView?.count = orderNumBean?.noFH ?: 0
        vb?.myNoHadView?.count = orderNumBean?.noSH ?: 0
        vb?.myDownView?.count = orderNumBean?.down ?: 0
    }

    private fun setUserData(bean: UserInfoBean?) {
        val tails: UserTailsBean? = bean?.tails
        val userinfoData: List<UserTailsInfoBean>? = tails?.userinfo
        // The user record is the first entry of tails.userinfo; it is null if any level is missing
        // or the list is empty.
        val userData: UserTailsInfoBean? = if (bean != null && tails != null && userinfoData != null) {
            userinfoData.firstOrNull()
        } else {
            null
        }

        supplierApplyBean = bean?.tails?.supplierApply

        vb?.let { vb ->
            vb.myCompanyNameTxt.text = bean?.ent_name ?: "      "
            vb.myNameTxt.text = String.format("手机用户%s", userData?.phone)
            // The default user icon serves as both placeholder and error image, so a null or
            // failing head URL still shows an avatar.
            ImageLoad.loadImage(vb.myUserIcon, userData?.head, placeholder = R.drawable.ic_user_default_icon, error = R.drawable.ic_user_default_icon)
        }

        svipBean = bean?.tails?.vip
        val time: String? = svipBean?.end_date
        // The banner has four outcomes: no end date and status "1"; no end date and any other
        // status; an end date with days > 0 (active, expiry shown); or an end date with days <= 0.
        // The first and last share the same texts and bg2 background.
        if (time.isNull()){
            // 判断是否有入驻资格
            if (supplierApplyBean?.status == "1"){
                vb?.mySvipTxt1?.setText(R.string.str_svip3)
                vb?.mySvipTxt2?.setText(R.string.str_svip_txt)
                vb?.mySvipBtn?.setBackgroundResource(R.drawable.ic_my_svip_bg2)
                vb?.mySvipPic?.hidden()
                vb?.mySvipEndTimeTxt?.hidden()
            }else{
                vb?.mySvipTxt1?.setText(R.string.str_svip2)
                vb?.mySvipTxt2?.setText(R.string.str_svip_txt2)
                vb?.mySvipBtn?.setBackgroundResource(R.drawable.ic_my_svip_bg1)
                vb?.mySvipPic?.hidden()
                vb?.mySvipEndTimeTxt?.hidden()
            }
        }else{
            // Only reached when isNull returned false, and only the sign of days is used: 5 gives
            // bg3 with the expiry line, while 0 or -3 gives bg2 with the icon and expiry hidden.
            val days = ElseUtil.time2TimeNoDetail(time!!)
            vb?.mySvipTxt1?.setText(R.string.str_svip3)
            vb?.mySvipTxt2?.setText(R.string.str_svip_txt)
            // 判断是否到期
            if (days > 0){
                vb?.mySvipBtn?.setBackgroundResource(R.drawable.ic_my_svip_bg3)
                vb?.mySvipPic?.show()
                vb?.mySvipEndTimeTxt?.show()
                // The expiry text reformats the same end_date string with the pattern yyyy-MM-dd.
                vb?.mySvipEndTimeTxt?.text = String.format("%s到期", ElseUtil.getZkRealTime(time, "yyyy-MM-dd"))
            }else{
                vb?.mySvipBtn?.setBackgroundResource(R.drawable.ic_my_svip_bg2)
                vb?.mySvipPic?.hidden()
                vb?.mySvipEndTimeTxt?.hidden()
            }
        }

        // 底部
        vb?.myBuyBg?.autoSet(bean?.tails?.isB == "1")
    }

    /**
     * Refetching on every resume means returning from an order, message or settings screen shows
     * current counts and profile.
     */
    override fun onResume() {
        super.onResume()
        // 加载网络数据
        getAllData()
    }

    private fun initThis(it: FragmentMyBinding) {
        // -------------------------- 通用 -------------------------------
        // 顶部
        val params = it.myUserIcon.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the avatar below the status bar: with a 72px status bar and 30dp converting to
        // 90px, the top margin is 162px.
        params.topMargin = requireContext().getStatusBarHeight() + 30.0F.dip2px()
        // Assigning the params back is what applies the changed margin to the view.
        it.myUserIcon.layoutParams = params

        it.myUserIcon.click {
            // TODO 个人信息

        }

        // The tap goes through loginClick with a MessageJump built on this fragment rather than
        // opening a screen directly.
        it.myMsgPic.click { view -> view.loginClick(MessageJump(this)) }

        // Before any user info has arrived, both fields are null, so the status check fails and
        // the branch with entry qualification is not taken.
        it.mySvipBtn.click {
            if (svipBean?.end_date.isNull()){
                if (supplierApplyBean?.status == "1"){
                    // 有入驻资格
                    jumpActivity(SVipS2Activity::class.java)
                }else{
                    // 无入驻资格
                    jumpActivity(SVipS1Activity::class.java)
                }
            }else{
                // 开通过
                jumpActivity(SVipS2Activity::class.java)
            }
        }

        // Order entries share one mapping: all-orders passes (4, 0) to getOrderUrl and no index to
        // OrderActivity, while the four badges pass (0, 1) through (3, 4) and indexes 0 through 3.
        it.myAllOrderTxt.click {
            if (needH5){
                ShopWebActivity.jump(requireContext(), WebURL.getOrderUrl(4, 0))
            }else{
                OrderActivity.start(requireContext())
            }
        }

        it.myNoPayView.click {
            if (needH5){
                ShopWebActivity.jump(requireContext(), WebURL.getOrderUrl(0, 1))
            }else{
                OrderActivity.start(requireContext(), 0)
            }
        }

        it.myPayedView.click {
            if (needH5){
                ShopWebActivity.jump(requireContext(), WebURL.getOrderUrl(1, 2))
            }else{
                OrderActivity.start(requireContext(), 1)
            }
        }

        it.myNoHadView.click {
            if (needH5){
                ShopWebActivity.jump(requireContext(), WebURL.getOrderUrl(2, 3))
            }else{
                OrderActivity.start(requireContext(), 2)
            }
        }

        it.myDownView.click {
            if (needH5){
                ShopWebActivity.jump(requireContext(), WebURL.getOrderUrl(3, 4))
            }else{
                OrderActivity.start(requireContext(), 3)
            }
        }

        // 是否为B端用户
        it.myBuyBg.autoSet(false)
        // 采购需求
        it.myBuySubmitView.click {
            // 需求发布
            AddPurchaseActivity.add(requireContext())
        }

        it.myBuyListView.click {
            // 采购单列表
            jumpActivity(PurchaseListActivity::class.java)
        }

        it.myPriceListView.click {
            // TODO 询价单
        }

        it.myAddressView.click {
            // 收货地址
            if (needH5){
                // The user id is appended to the query string as is, with no encoding.
                ShopWebActivity.jump(requireContext(), URL.ROOT_URL3 + "addressCenter?isApp=2&userid=" + UserContent.userId)
            }else{
                jumpActivity(AddressActivity::class.java)
            }
        }

        it.myTickerView.click {
            // 发票管理
            if (needH5){
                ShopWebActivity.jump(requireContext(), URL.ROOT_URL3 + "billCenter?isApp=2&userid=" + UserContent.userId)
            }else{
                jumpActivity(InvoiceActivity::class.java)
            }
        }

        // If fragmentActivity is null, the safe call skips dialing entirely.
        it.myServiceView.click {
            // 联系客服
            fragmentActivity?.callPhone("4000000000")
        }

        it.myUtilEmpView.click {
            // 设置
            jumpActivity(SetActivity::class.java)
        }

        it.myExchangeView.click {
            // 兑换记录
            jumpActivity(ExchangeHistoryActivity::class.java)
        }
    }

    override fun resetAll() {
        // Besides logging, this only refetches the same data that onResume loads.
        L.i("--- MyFargemnt resetAll --- ")
        getAllData()
    }

    override fun exitOut() {
        // Only logs; fields and views keep their last values.
        L.i("--- MyFargemnt exitOut 不做任何处理 --- ")
    }

    @Subscribe
    fun getDataAgain(eb: UserInfoAgainEB){
        // Only user info is refetched here, not the message count; events reach this method only
        // because isNeedEventBus returns true.
        if (eb.change){
            vm?.getUserInfo()
        }
    }

    override fun isLazy(): Boolean = true

    /**
     * 注册EventBus
     */
    override fun isNeedEventBus(): Boolean = true
}
