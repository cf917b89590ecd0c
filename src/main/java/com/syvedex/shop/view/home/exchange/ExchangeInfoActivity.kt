/*
 * Shows one exchange card's details and its gift list, and lets the user go on to order
 * confirmation. initView reads the card code from the intent and asks the view model for data.
 * bindObserver sends the infoSuccess result to setData, which fills the texts, shows one of the
 * two buttons and hands the gifts to the adapter. The adapter's btnCanClick callback turns einBtn
 * on or off, and scrolling the page changes the bar's alpha and switches between the dark and
 * light styles.
 */
package com.syvedex.shop.view.home.exchange

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.appManager
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.setAalpha
import com.syvedex.base.extend.setStatusBarColor
import com.syvedex.base.extend.show
import com.syvedex.base.extend.statusBarHeight
import com.syvedex.base.extend.toNumber
import com.syvedex.base.extend.toolBarHeight
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.shop.R
import com.syvedex.shop.adapter.exchange.ExchangeInfoAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.ExchangeInfoBean
import com.syvedex.shop.content.setHtmlTextForPurchase
import com.syvedex.shop.databinding.ActivityExchangeInfoBinding
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.viewmodel.home.exchange.ExchangeInfoViewModel

class ExchangeInfoActivity : ShopVBActivity<ActivityExchangeInfoBinding, ExchangeInfoViewModel>() {
    /**
     * Created in initHeight and released in onDestroy, so every call on it is null-safe.
     */
    private var alphaChangeHelp: AlphaChangeHelp? = null
    private var eAdapter: ExchangeInfoAdapter? = null
    private var cardCode = ""
    private var cardType = 0

    override fun initView(savedInstanceState: Bundle?) {
        setBlackStyle()
        setBarTitle("礼品兑换")
        initRV()
        initHeight()
        vb.einNoLayout.setAalpha(190)

        // cardCode must be set before reqData runs, because the request and the confirm step both
        // use it.
        cardCode = intent.getStringExtra("cardCode") ?: ""
        cardType = intent.getIntExtra("cardType", 0)

        vb.einBtn.click {
            // The selection is put in appManager as a temporary value before the confirm screen
            // starts.
            appManager.putTempValue(eAdapter?.getSelectedData())
            EHConfirmOrderActivity.confirmOrder(this@ExchangeInfoActivity, cardCode)
        }

        reqData()
    }

    private fun reqData() {
        // The result comes back through infoSuccess, which bindObserver watches.
        vm?.getInfoData(cardCode)
    }

    override fun bindObserver() {
        vm?.let { vm ->
            vm.infoSuccess.changeUI(this) {
                setData(it)
            }
        }
    }

    /**
     * Each field is read with a safe call, so a null bean still sets both buttons and a
     * selectableNum.
     */
    private fun setData(bean: ExchangeInfoBean?) {
        val giftList = bean?.giftList
        // The adapter gets 1 when nothing has been received and exCount is "0", 0 when nothing has
        // been received and exCount is set, and -1 once the card has been received.
        var selectableNum = 0
        // When received is "0", einBtn is shown so the user can pick gifts; for any other value
        // einBtn2 is shown instead.
        if(bean?.received == "0"){
            if(bean?.exCount == "0"){
                vb.einCountTxt.text = String.format("该兑换卡含%d种礼品，您可以全部领取", giftList?.size)
                selectableNum = 1
            }else{
                vb.einCountTxt.text = String.format("该兑换卡含%d种礼品，您可以任选%s件礼品领取", giftList?.size, bean?.exCount)
            }
            vb.einBtn.show()
            vb.einBtn2.hidden()
        }else{
            if(bean?.exCount == "0"){
                vb.einCountTxt.text = String.format("该兑换卡含%d种礼品，您已全部领取", giftList?.size)
            }else{
                vb.einCountTxt.text = String.format("该兑换卡含%d种礼品，您已领取%s件礼品", giftList?.size, bean?.exCount)
            }
            selectableNum = -1
            vb.einBtn.hidden()
            vb.einBtn2.show()
        }

        ImageLoad.loadImage(vb.einLogoPic, bean?.brandLogo)
        vb.einNoTxt.text = bean?.cardCode
        vb.einTimeTxt.setHtmlTextForPurchase("兑换时间：", bean?.exTime.toString())
        vb.einTypeTxt.setHtmlTextForPurchase("兑换类型：", "消防礼品兑换卡")
        vb.einHintTxt.setHtmlTextForPurchase("兑换须知：", "请在中消商城指定兑换中心进行兑换")

        eAdapter?.setExchangeData(giftList, toNumber(bean?.exCount, 1), selectableNum)
    }

    private fun initHeight(){
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt, false)

        // The threshold is the status bar plus the toolbar; for example, 24 + 56 = 80 px.
        val heightPx = statusBarHeight + toolBarHeight
        alphaChangeHelp?.initAndSetHeight(heightPx)

        vb.einScrollLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            alphaChangeHelp?.changing(scrollY)
            // With that threshold, a scrollY of 80 or more gives the light style and 79 or less
            // gives the dark one.
            if(scrollY >= heightPx){
                setWhiteStyle()
            }else{
                setBlackStyle()
            }
        }
    }

    private fun initRV(){
        eAdapter = ExchangeInfoAdapter().apply {
            // The adapter decides through this callback whether the confirm button can be pressed.
            btnCanClick = {
                vb.einBtn.canClick(it)
            }
        }
        vb.einRecyclerView.layoutManager = LinearLayoutManager(this)
        vb.einRecyclerView.adapter = eAdapter
    }

    override fun onDestroy() {
        // The helper is released before super.onDestroy so it is not used after the screen is
        // gone.
        alphaChangeHelp?.onDestroy()
        alphaChangeHelp = null
        super.onDestroy()
    }

    private fun setBlackStyle(){
        setStatusBarColor(this, true)
        setBarTitleColor(R.color.black)
        setNavigationIcon(R.drawable.svg_back_black)
    }

    private fun setWhiteStyle(){
        setStatusBarColor(this, false)
        setBarTitleColor(R.color.white)
        setNavigationIcon(R.drawable.svg_back_white)
    }

    companion object{
        fun info(context: Context, cardCode: String, type: Int = 0) {
            val map = ArrayMap<String, Any>()
            // These keys must match the extras read in initView.
            map["cardCode"] = cardCode
            map["cardType"] = type
            jumpActivity(context, ExchangeInfoActivity::class.java, map)
        }
    }
}
