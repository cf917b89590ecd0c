/*
 * Shows a scrollable list of combo entries inside a sticky scroll layout, where the toolbar
 * background fades in as the header scrolls away. initView sets the title, builds the list and
 * starts the toolbar fully transparent. The scroll listener reads headerHeight each time it fires,
 * and initRV sets that value after registering the listener.
 */
package com.syvedex.shop.view.home.combo

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.data
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.widget.basic.ScrollLinearLayoutManager
import com.syvedex.base.widget.basic.TopSmoothScroller
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityComboListBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.home.combo.ComboListViewModel

class ComboListActivity : ShopVBActivity<ActivityComboListBinding, ComboListViewModel>() {
    private var cAdapter: QuickAdapter<String>? = null
    /**
     * Scroll distance over which the toolbar goes from transparent to opaque: the banner height
     * minus the toolbar and status bar heights.
     */
    private var headerHeight = 0

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_promotional, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Brings the list into view in the outer layout first, then smooth-scrolls the list so its
        // top sits below the toolbar, status bar and filter strip.
        vb.clScrollLayout.scrollToChild(vb.clRv)
        val smoothScroller = TopSmoothScroller(this,
            5, (getToolBarHeight() + getStatusBarHeight() + getDimenById(R.dimen.combo_filter_height)).toInt())
        vb.clRv.layoutManager?.startSmoothScroll(smoothScroller)
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("定制套餐")
        initRV()
        //初始ToolBar透明度
        barLayout?.background?.alpha = 0
    }

    private fun initRV() {
        // Children stick below the toolbar and status bar, not at the screen top.
        vb.clScrollLayout.stickyOffset = getToolBarHeight() + getStatusBarHeight()
        // Alpha grows linearly with scrollY and is capped at 255; with headerHeight 300 and
        // scrollY 150, alpha is 150/300*255 = 127.
        vb.clScrollLayout.setOnVerticalScrollChangeListener { view, scrollY, oldScrollY, scrollState ->
            //根据滑动距离动态设置TopBar的透明度，取值范围（0-255）
            if (scrollY >= headerHeight) barLayout?.background?.alpha = 255
            else barLayout?.background?.alpha =
                (scrollY.toFloat() / headerHeight * 255).toInt()
        }

        cAdapter = vb.clRv.quick<String>(R.layout.item_combo_list) {
            layoutManger { ScrollLinearLayoutManager(this@ComboListActivity) }

            bind {
                bindView { item, position, holder ->
                    holder.setText(R.id.item_cl_titleTxt, "$item ($position) 200dp")
                }
            }
            // The list holds 30 test entries, and each row shows its entry and position.
            data { ElseUtil.getTestData(30).toMutableList() }
        }.adapter

        //计算RV吸顶高度（ToolBar透明度渐变使用）
        headerHeight = getDimenById(R.dimen.combo_banner_height).toInt() - getToolBarHeight() - getStatusBarHeight()
    }

    /**
     * No observers are registered.
     */
    override fun bindObserver() {}

}
