/*
 * Runs a search screen with two modes, product search (0) and purchase-request search (1), each
 * backed by a fragment in a ViewPager whose page index equals the mode value. The mode and
 * starting text come from intent extras. The view model supplies the fragment list, which
 * setVPData installs and opens at the current mode. Tapping the header label opens an SChangePop
 * selector, and an SChangePopEB event received through EventBus switches the page and refreshes
 * the header. Keyboard or button searches validate the text and pass it to the fragment for the
 * active mode, and the cart badge is refreshed on resume only while page 0 is showing.
 */
package com.syvedex.shop.view.classify

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.getVPFragment
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.menuAutoSet
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PopCallback
import com.syvedex.shop.content.SChangePopEB
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivitySearchBinding
import com.syvedex.shop.dialog.SChangePop
import com.syvedex.shop.http.URL
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.viewmodel.classify.SearchViewModel
import org.greenrobot.eventbus.Subscribe

class SearchActivity : ShopVBActivity<ActivitySearchBinding, SearchViewModel>() {
    /**
     * Holds SEARCH_TYPE_SHOP or SEARCH_TYPE_BUY and also serves as the ViewPager page index in
     * setVPData and onChange.
     */
    private var searchType = 0

    private var searchStr = ""

    private var changePop: SChangePop? = null

    /**
     * Pixel offsets for the mode popup, computed once in initView.
     */
    private var changePopX = 0
    private var changePopY = 0


    private var vpAdapter: BaseVPAdapter? = null

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The cart item is hidden when the menu is built outside shop mode; setState later toggles
        // it through menuAutoSet when the mode changes.
        if (searchType != 0) {
            menu?.findItem(R.id.menu_search_car)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_search_car -> {
                loginClick {
                    utm.jumpToMainPage(this, 1)
                }
            }
            // Opens the purchase offer list page under URL.ROOT_URL3 in ShopWebActivity, wrapped
            // in loginClick like the cart action.
            R.id.menu_search_buy -> {
                loginClick {
                    ShopWebActivity.jump(this, URL.ROOT_URL3 + "offerList?isApp=2")
                }
            }
        }
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("")
        // A missing extra falls back to shop mode.
        searchType = intent.getIntExtra("searchType", SEARCH_TYPE_SHOP)
        searchStr = intent.getStringExtra("searchStr") ?: ""
        if (!isNull(searchStr)) {
            vb.searchHeaderSearchEdit.setText(searchStr)
        }
        setState()
        vb.searchHeaderSearchTxt.click {
            closeKeyboard()
            showChangePop()
        }
        // Search or enter key: validate the text, then search and close the keyboard
        vb.searchHeaderSearchEdit.setOnEditorActionListener { v, actionId, _ ->
            val value = v?.text?.toString()
            var result = true
            // Returning true consumes the event. That happens for other actions and when
            // validation fails, while a search that runs returns false. A null text skips the
            // check and still searches.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                result = false
                if (value != null && !checkTxtTrue(value)) {
                    showToast("搜索内容" + getStringById(com.syvedex.base.R.string.msg_error))
                    result = true
                }
                if (!result) {
                    // startSearch reads and validates the edit text again on its own.
                    startSearch()
                    (vb.searchHeaderSearchEdit.context as? Activity)?.closeKeyboard()
                }
            }
            return@setOnEditorActionListener result
        }
        vb.searchHeaderSearchBtn.click {
            startSearch()
        }
        vm?.getVPData(searchStr)
        changePopX = dip2px(55f)
        // Places the popup below the status bar: status bar height plus 45dp.
        changePopY = getStatusBarHeight(this) + dip2px(45f)

    }


    override fun bindObserver() {
        vm?.run {
            changeUI(vpDtaSuccess, this@SearchActivity) {
                setVPData(it)
            }
            changeUI(carCountSuccess, this@SearchActivity) {
                // A null or zero count hides the badge, and a count of 3 shows "3".
                if (it != null && it > 0) {
                    vb.searchHeaderCountTxt.show()
                    vb.searchHeaderCountTxt.text = it.toString()
                } else {
                    vb.searchHeaderCountTxt.hidden()
                }
                // In buy mode the badge stays hidden whatever the count.
                if (searchType != 0) {
                    vb.searchHeaderCountTxt.hidden()
                }
            }


        }

    }

    private fun setState() {
        if (searchType == SEARCH_TYPE_SHOP) {
            menuAutoSet(R.id.menu_search_car, true)
            // In shop mode the badge is shown only if it already holds a count from an earlier
            // update.
            vb.searchHeaderCountTxt.autoSet(!isNull(vb.searchHeaderCountTxt.toStr()))
            vb.searchHeaderSearchTxt.setText(R.string.str_search_cp)
        } else {
            menuAutoSet(R.id.menu_search_car, false)
            vb.searchHeaderCountTxt.hidden()
            vb.searchHeaderSearchTxt.setText(R.string.str_search_cg)
        }
    }


    /**
     * 执行搜索事件
     */
    fun startSearch() {
        val value = vb.searchHeaderSearchEdit.toStr()
        if (!checkTxtTrue(value)) {
            showToast("搜索内容" + getStringById(R.string.msg_error))
            return
        }
        // Fragment index 0 is the shop search and index 1 is the buy search, matching the mode
        // constants.
        if (searchType == SEARCH_TYPE_SHOP) {
            (getVPFragment(vpAdapter, vb.searchViewPager, 0) as SearchShopFragment?)?.startSearch(
                value
            )
        } else {
            (getVPFragment(vpAdapter, vb.searchViewPager, 1) as SearchBuyFragment?)?.startSearch(
                value
            )
        }
    }

    private fun setVPData(list: List<Fragment>) {
        vpAdapter = BaseVPAdapter(supportFragmentManager, list)
        // Keeping every page in memory lets switching modes keep each fragment's state. With
        // swiping disabled, only setCurrentItem changes the page.
        vb.searchViewPager.offscreenPageLimit = list.size
        vb.searchViewPager.isCanScroll = false
        vb.searchViewPager.adapter = vpAdapter
        // Opens directly at the page for the mode from the intent, without animation.
        vb.searchViewPager.setCurrentItem(searchType, false)
    }

    private fun showChangePop() {
        // Avoids stacking a second popup. onDismiss clears the reference so the next tap builds a
        // fresh popup with the current searchType.
        if (changePop != null && changePop?.isShow == true) return
        changePop = XPopup.Builder(this)
            .offsetX(changePopX)
            .offsetY(changePopY)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .setPopupCallback(PopCallback(onDismiss = {
                changePop = null
            })).asCustom(SChangePop(this, searchType)) as SChangePop
        changePop?.show()
    }

    @Subscribe
    fun onChange(eb: SChangePopEB) {
        // The event's type is used as the page index, so only 0 or 1 selects an existing page.
        searchType = eb.type
        vb.searchViewPager.setCurrentItem(searchType,false)
        setState()
    }

    override fun onResume() {
        super.onResume()
        // The cart count is fetched only while the shop page is visible.
        if (vb.searchViewPager.currentItem == 0) {
            getCarListAgain()
        }
    }

    override fun stopAll() {
        // Hides the count badge whenever the base class calls stopAll.
        vb.searchHeaderCountTxt.hidden()
    }

    fun getCarListAgain() {
        vm?.getCarListSize()
    }

    companion object {
        const val SEARCH_TYPE_SHOP = 0
        const val SEARCH_TYPE_BUY = 1

        /**
         * 公开静态方法包装Intent
         */
        fun startSearch(
            context: Context, searchType: Int, searchStr: String
        ) {
            // These keys must match the extras that initView reads: "searchType" as an Int and
            // "searchStr" as a String.
            val bundle = ArrayMap<String, Any>()
            bundle["searchType"] = searchType
            bundle["searchStr"] = searchStr
            jumpActivity(context, SearchActivity::class.java, bundle)
        }
    }

}
