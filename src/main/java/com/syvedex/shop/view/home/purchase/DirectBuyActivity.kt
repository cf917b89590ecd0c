/*
 * Shows a direct-buy screen with a search box, a two-tab pager and a cart-count badge. initView
 * wires the listeners, highlights tab 0 and asks the view model for the cart size and the pager
 * fragments. bindObserver receives both results: the fragment list goes to setVPData, and the
 * count drives the badge. Tab taps and page swipes both go through setTextState, so the tab text
 * follows the visible page. A CarDataAgainEB event re-requests the cart count.
 */
package com.syvedex.shop.view.home.purchase

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.getVPFragment
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.setClassifyVPTextBySelected
import com.syvedex.shop.content.utm
import com.syvedex.shop.content.VPChangeListener
import com.syvedex.shop.databinding.ActivityDirectBuyBinding
import com.syvedex.shop.view.classify.CBrandFragment
import com.syvedex.shop.view.classify.CProductFragment
import com.syvedex.shop.view.classify.SearchActivity
import com.syvedex.shop.viewmodel.home.purchase.DirectBuyViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * 直接购买
 */
class DirectBuyActivity : ShopVBActivity<ActivityDirectBuyBinding, DirectBuyViewModel>() {

    /**
     * Built in setVPData once the fragment list arrives and null until then. getVPFragment uses it
     * to find the pages.
     */
    private var vpAdapter: BaseVPAdapter? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_search_car -> {
                //查询购物车
                this.loginClick {
                    // The cart is opened through the main page with code 1, inside the loginClick
                    // block.
                    utm.jumpToMainPage(this@DirectBuyActivity, 1)
                }
            }
        }
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("")

        //编辑搜索框
        vb.dbHeaderSearchEdit.setOnEditorActionListener { v, actionId, _ ->
            val editStr = v?.text?.toString()
            // Stays true for any action other than DONE or UNSPECIFIED, so those events are
            // reported as consumed and nothing else happens.
            var isError = true

            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                val tips = "搜索内容"
                isError = false

                //是否包含非法字符
                if (editStr != null && !editStr.checkTxtTrue()) {
                    showToast(tips + getStringById(com.syvedex.base.R.string.msg_error))
                    isError = true
                }

                //搜索
                if (!isError) {
                    startSearch()

                    //如果软键盘是打开的则关闭
                    (vb.dbHeaderSearchEdit.context as? Activity)?.closeKeyboard()
                }

            }
            // Returns true for invalid text or other actions. It returns false after a search, so
            // default IME handling still runs.
            isError
        }

        //查询按钮
        vb.dbHeaderSearchBtn.click {
            startSearch()
        }

        //VP-类别
        vb.dbVpTag1Txt.click {
            // Goes through setVPCurrentItem, which ignores a tap on the page already shown.
            setVPCurrentItem(0)
        }

        //VP-品牌
        vb.dbVpTag2Txt.click {
            setVPCurrentItem(1)
        }

        //添加直达
        vb.dbAddDbPic.click {
            AddPurchaseActivity.add(this@DirectBuyActivity)
        }

        //默认产品类别被选中
        setTextState(0)

        //设置购物车数量
        getCarList()

        //请求VP数据
        vm?.getVPData()
    }

    override fun bindObserver() {
        vm?.apply {

            //绑定类别、品牌界面
            vpDtaSuccess.changeUI(this@DirectBuyActivity, { list ->
                this@DirectBuyActivity.setVPData(list!!)
            })

            //购物车更新数据
            carCountSuccess.changeUI(this@DirectBuyActivity, { count ->
                if (count != null && count > 0) {
                    vb.dbHeaderCountTxt.show()
                    vb.dbHeaderCountTxt.text = count.toString()
                } else vb.dbHeaderCountTxt.hidden()
            })
        }
    }

    private fun setVPData(list: List<Fragment>) {
        vpAdapter = BaseVPAdapter(supportFragmentManager, list)
        // A limit equal to the page count, 2 for these tabs, keeps every page alive, so the index
        // lookups below can still find both fragments.
        vb.dbVp.offscreenPageLimit = list.size

        vb.dbVp.adapter = vpAdapter

        // Swipes update the tab text just as taps do. Each call to setVPData adds another
        // listener.
        vb.dbVp.addOnPageChangeListener(object : VPChangeListener() {
            override fun onPageSelected(position: Int) {
                setTextState(position)
            }
        })

        //初始化VP数据后(默认选中的页面)，显示类别、品牌界面的 TagAndFilter
        Handler(Looper.myLooper()!!).postDelayed({
            this@DirectBuyActivity.getVPFragment<CProductFragment>(vpAdapter, vb.dbVp, 0)?.setTagAndFilterViewState(1)
            this@DirectBuyActivity.getVPFragment<CBrandFragment>(vpAdapter, vb.dbVp, 1)?.setTagAndFilterViewState(1)
        }, 500L)
    }

    private fun startSearch() {
        var str = vb.dbHeaderSearchEdit.toStr()

        // Invalid text shows a toast and returns, leaving the box unchanged.
        if (!str.checkTxtTrue()) {
            showToast("搜索内容" + getStringById(R.string.msg_error))
            return
        }
        SearchActivity.startSearch(this@DirectBuyActivity, 0, str)
        // The box is cleared only after the search screen has been launched.
        vb.dbHeaderSearchEdit.setText(null)
    }

    private fun setVPCurrentItem(position: Int) {
        // A tap on the current page only logs, so the page and text are not set again.
        if (position == vb.dbVp.currentItem) {
            L.e("DirectBuyActivity VP相同状态")
            return
        }

        vb.dbVp.currentItem = position
        setTextState(position)
    }

    private fun setTextState(position: Int) {
        // Only positions 0 and 1 are handled; any other position leaves both tabs unchanged.
        when (position) {
            0 -> {
                vb.dbVpTag1Txt.setClassifyVPTextBySelected(true)
                vb.dbVpTag2Txt.setClassifyVPTextBySelected(false)
            }
            1 -> {
                vb.dbVpTag1Txt.setClassifyVPTextBySelected(false)
                vb.dbVpTag2Txt.setClassifyVPTextBySelected(true)
            }
        }
    }

    override fun isNeedEventBus(): Boolean = true

    @Subscribe
    fun getCarDataAgain(eb: CarDataAgainEB) {
        // The new count comes back through carCountSuccess in bindObserver.
        getCarList()
    }

    private fun getCarList() {
        vm?.getCarListSize()
    }
}
