/*
 * Runs a promotion screen that shows a coupon list, a progress bar of the user's own and friends'
 * purchase amounts, a share menu and a fixed rules text. View model results reach the screen
 * through the observers registered in bindObserver. Tapping a coupon stores it in tickerItem and
 * asks for its remaining count; that result opens a confirm dialog that calls takeCoupon. The
 * toolbar background and title fade in with scroll distance, are saved and made opaque on pause,
 * and are restored on resume.
 */
package com.syvedex.shop.view.pro

import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.toNumber
import com.syvedex.base.extend.statusBarHeight
import com.syvedex.base.extend.toolBarHeight
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PromotionalItemBean
import com.syvedex.shop.content.ShareShowBean
import com.syvedex.shop.content.ShopShareBean
import com.syvedex.shop.databinding.ActivityPromotionalBinding
import com.syvedex.shop.dialog.ShareDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.pro.PromotionalViewModel

class PromotionalActivity : ShopVBActivity<ActivityPromotionalBinding, PromotionalViewModel>() {
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_promotional, menu)
		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * Every menu item opens the share dialog with the shareUrl that initView set.
	 */
	override fun onMenuItemClick(item: MenuItem?): Boolean {
		ShareDialog.newInstance(
			ShopShareBean(
				"【示例百货】飞天茅台最低1499元",
				"示例百货双旦•年货节，有最低1499元飞天茅台，赶快喊你的朋友来看看！",
				shareUrl
			),
			ShareShowBean(false, false, true, false)
		).show(supportFragmentManager, "ShareDialog")
		return super.onMenuItemClick(item)
	}

	private var proAdapter: ProAdapter? = null
	/**
	 * Set by the adapter's getTicker callback just before couponNumber is requested, so the dialog
	 * in couponNumberSuccess names and takes the coupon that was just tapped.
	 */
	internal var tickerItem: PromotionalItemBean? = null
	/**
	 * Counts the coupon lists received so far; onResume passes index == 0 to getCouponList, which
	 * is true only until the first list arrives.
	 */
	private var index = 0
	private var shareUrl = ""
	override fun initView(savedInstanceState: Bundle?) {
		shareUrl = WebURL.getShareJiuUrl()
		initScrollChangeHeight()
		initRV()
		// The own and friend amounts from proMoneySuccess are drawn against this maximum.
		vb.testBar.max = 3000000
		vb.promotionalFriendTxt.click {
			jumpActivity(ProListActivity::class.java)
		}
		vb.promotionalShareBtn.click {
			ProShareActivity.toShare(this@PromotionalActivity)
		}
		vb.promotionalRuleTxt.text = Html.fromHtml(
			"""
<font>
活动主题：示例百货 双旦•年货节<br>
活动时间：2022.12.25-2023.01.13<br/><br>
<b>活动简介</b><br>
&nbsp;&nbsp;&nbsp;&nbsp;本次双旦•年货节活动12月25日正式开始，为回馈新老用户的支持，特此为满足活动条件的用户提供超低价购买茅台酒等购买资格，数量有限先来先得！<br><br>
<b>活动规则</b><br>
任务目标：用户每购买满3万元<br>
活动奖励：将获得一次活动领取优惠券资格，无上限<br>
有效订单：用户在商城购买除酒类的其他商品均为有效订单<br><br>
<b>好友助力说明</b><br>
绑定关系：通过您分享的链接邀请的所有好友成功注册后会显示在您的助力列表中共享1万元助力金额：所有好友的订单综合为您的助力金额，最高共享1万元<br>
成交金额：当前下单的金额<br>
实际金额：订单购买15后算做为实际金额<br>
助力订单生效规则：2023年1月13日前购买，并在2023年1月28日前生效为实际金额的订单为有效订单<br><br>
<b>优惠券</b><br>
优惠券类型：本次发放的现金券，用户可通过使用现金券直接以优惠价格购买商品<br>
领取方式：自己购买和所邀用户购买的实际购买总额大于3万元（含好友共享最高1万元）即可领取，累计超过6万元（含好友共享最高1万元）可以领取第二次，以此类推，无上限<br>
生效日期：优惠券领取15日后生效<br>
使用有效期：优惠券生效后30日内有效<br><br>
<b>本次活动规则解释权归示例百货所有</b>
<br>
</font>
    """
		)
	}

	override fun bindObserver() {
		vm?.run {
			couponListSuccess.changeUI(this@PromotionalActivity) {
				proAdapter?.setNewInstance(it.toMutableList())
				index++
			}
			proMoneySuccess.changeUI(this@PromotionalActivity) {
				// Own progress is drawn first and friends' amount is stacked on it as secondary
				// progress, e.g. me 20000 and friend 5000 give progress 20000 and secondary 25000.
				val me = it?.my.toNumber()
				val friend = it?.friend.toNumber()
				vb.testBar.progress = me
				vb.testBar.secondaryProgress = me + friend
				vb.promotionalAllCountPrice.text = ElseUtil.formatMoney((me + friend).toDouble())
				vb.promotionalBuyPriceTxt.text = ElseUtil.formatMoney(me.toDouble())
				vb.promotionalFriendPriceTxt.text = ElseUtil.formatMoney(friend.toDouble())
			}
			couponNumberSuccess.changeUI(this@PromotionalActivity) {
				// The first callback passes tickerItem's id to takeCoupon; the second callback is
				// empty.
				SystemDialog(this@PromotionalActivity).showDialog2({
					vm?.takeCoupon(tickerItem?.id)
				}, {

				}, "确认要领取${tickerItem?.name}吗？剩余【${it?.left}】张", "立即领取", "取消"
				)
			}
		}
	}

	private fun initRV() {
		proAdapter = ProAdapter().apply {
			getTicker = { it, position ->
				tickerItem = it
				vm?.couponNumber()
			}
		}
		vb.promotionalRecyclerView.run {
			layoutManager = LinearLayoutManager(this@PromotionalActivity)
			adapter = proAdapter
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so the list and the amounts reload when the user returns from
		// another screen.
		vm?.getCouponList(index == 0)
		vm?.countCoupon()
		setLastAlpha()
	}

	override fun onPause() {
		super.onPause()
		saveLastAlpha()
		resetAlpha()
	}

	/**
	 * -1 marks that nothing has been saved yet; setLastAlpha skips restoring a value that is still
	 * -1.
	 */
	private var lastBarAlpha = -1
	private var lastTitleAplha = -1f


	private fun initScrollChangeHeight() {
		setBarTitle("示例百货火力全开")
		val height = statusBarHeight + toolBarHeight
		// Fade the toolbar background and title in while scrolling through the header area
		vb.promotionalScrollView.setScrolling { distance ->
			if (distance >= height) {
				resetAlpha()
			} else {
				// Both values scale linearly with scroll distance. With height 200 and distance
				// 50, the background gets 63 (63.75 truncated) and the title gets 0.25. From
				// distance 200 onward, resetAlpha makes both fully opaque.
				val alphas = distance.toFloat() / height.toFloat() * 255
				val alpha = distance.toFloat() / height.toFloat() * 1.0f
				getBarLayout()?.background?.alpha = alphas.toInt()
				getTitleTxt()?.alpha = alpha
			}
		}
		// The screen starts with a transparent toolbar background and title until the user
		// scrolls.
		getBarLayout()?.background?.alpha = 0
		getTitleTxt()?.alpha = 0f
	}

	private fun saveLastAlpha() {
		// onPause must call this before resetAlpha; saving afterwards would always store 255 and
		// 1, and the fade position would be lost.
		lastBarAlpha = getBarLayout()?.background?.alpha ?: -1
		lastTitleAplha = getTitleTxt()?.alpha ?: -1f
	}

	private fun setLastAlpha() {
		if (lastBarAlpha != -1) {
			getBarLayout()?.background?.alpha = lastBarAlpha
		}
		if (lastTitleAplha != -1f) {
			getTitleTxt()?.alpha = lastTitleAplha
		}
	}

	internal fun resetAlpha() {
		getBarLayout()?.background?.alpha = 255
		getTitleTxt()?.alpha = 1f
	}
}
