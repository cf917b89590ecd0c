/*
 * Shows a two-page ViewPager of category fragments under a search box and a scan button. initAll
 * wires the clicks and asks the view model for data through getCVData. bindObserver passes the
 * fragment list from vpDataSuccess to setVPData, which installs the adapter and sets
 * classifyViewIsOK. Outside callers use setCurrentItem, which retries every 500 ms until that flag
 * is set. setTextState keeps the two tab texts matched to the selected page.
 */
package com.syvedex.shop.view.classify

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvedex.base.R
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.util.sys.L
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.VPChangeListener
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.setClassifyVPTextBySelected
import com.syvedex.shop.databinding.FragmentClassifyBinding
import com.syvedex.shop.view.home.ScanActivity
import com.syvedex.shop.viewmodel.classify.ClassifyViewModel

class ClassifyFragment :
    ShopVBFragment<FragmentClassifyBinding, ClassifyViewModel>() {

    /**
     * Rebuilt on every call to setVPData and null until the first list arrives.
     */
    private var vpAdapter: BaseVPAdapter? = null
    private var classifyViewIsOK = false //控制因为VP与TXT状态的不统一

    override fun isLazy(): Boolean { return true }

    override fun initAll() {
        //更改状态栏大小
        vb?.classifyStatusBar?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            requireContext().getStatusBarHeight()
        )

        //扫描条码
        vb?.classifyScanPic?.click{ loginClick{
            jumpActivity(ScanActivity::class.java)
        } }

        //进入分类搜索 输入框搜索
        vb?.classifySearchBtn?.click{
            // Unlike the keyboard action below, this button skips the empty and illegal-character
            // checks.
            SearchActivity.startSearch(requireContext(), 0, vb?.classifySearchEdit.toStr())
        }
        vb?.classifySearchEdit?.let { searchEdit ->
            searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                        v: TextView?,
                        actionId: Int,
                        event: KeyEvent?
                ): Boolean {
                    val text = v?.text?.toString()
                    var isExceptionWork = true
                    //搜索框是否为空？
                    if (actionId == 6 || actionId == 0) {
                        if (text.isNull()) {
                            showToast("搜索内容不能为空")
                            isExceptionWork = true
                        } else {
                            isExceptionWork = false
                        }
                        //搜索框是否非法字符
                        if (text != null && !text.checkTxtTrue()) {
                            showToast("搜索内容${R.string.msg_error.getStringById()}")
                            isExceptionWork = true
                        }
                        if (isExceptionWork.not()) {
                            SearchActivity.startSearch(requireContext(), 0, text ?: "")
                            (searchEdit.context as? Activity)?.closeKeyboard()
                        }
                    }
                    // Returning true consumes the action on an error, so the keyboard stays open.
                    // After a successful search it returns false, so default handling goes on.
                    return isExceptionWork
                }
            })
        }

        //改变VP的儿子
        vb?.classifyVpTag1Txt?.click{ setVPCurrentItem(0, true) }
        vb?.classifyVpTag2Txt?.click{ setVPCurrentItem(1, true) }

        vm?.getCVData()
    }

    override fun bindObserver() {
        // The list must be non-null, or the !! throws.
        vm?.vpDataSuccess?.changeUI(this){ setVPData(it!!) }
    }

    //改变VP的儿子外部调用
    fun setCurrentItem(position: Int, smoothScroll: Boolean = false) {
        // The flag is set only at the end of setVPData. A call made before the data arrives
        // therefore loops until the adapter exists.
        if (classifyViewIsOK.not()) {
            L.e("ClassifyFragment classifyViewIsOK = false，延迟500ms处理")
            // The delayed call rechecks classifyViewIsOK and waits again while the fragment is
            // still added. Must be called on a thread with a Looper, or the !! throws.
            Handler(Looper.myLooper()!!).postDelayed({
                if (isAdded) setCurrentItem(position, smoothScroll)
            }, 500)
        } else { setVPCurrentItem(position, smoothScroll) }
    }

    /**设置VP一些状态*/
    private fun setVPCurrentItem(position: Int, smoothScroll: Boolean = false) {
        // Returning early also skips setTextState, because the tab texts already match the current
        // page.
        if (position == vb?.classifyVp?.currentItem) {
            L.e("ClassifyFragment VP相同状态")
            return
        }
        // When the page actually changes, the listener added in setVPData also calls setTextState,
        // so the texts are set twice with the same result.
        vb?.classifyVp?.setCurrentItem(position, smoothScroll)
        setTextState(position)
    }

    /**设置分类列表数据*/
    private fun setVPData(list: List<Fragment>) {
        vpAdapter = BaseVPAdapter(childFragmentManager, list)
        vb?.classifyVp?.apply {
            // Keeps every page alive; with two pages, both fragments stay created.
            offscreenPageLimit = list.size
            adapter = vpAdapter
            addOnPageChangeListener(object : VPChangeListener() {
                override fun onPageSelected(position: Int) { setTextState(position) }
            })
        }
        // A new adapter starts on page 0, and onPageSelected does not fire for that, so the texts
        // are set by hand.
        setTextState(0)
        classifyViewIsOK = true
    }

    //分类VP改变切换上下
    private fun setTextState(position: Int) {
        // Only positions 0 and 1 have tabs. Any other position leaves both texts unchanged.
        when (position) {
            0 -> {
                vb?.classifyVpTag1Txt?.setClassifyVPTextBySelected(true)
                vb?.classifyVpTag2Txt?.setClassifyVPTextBySelected(false)
            }
            1 -> {
                vb?.classifyVpTag1Txt?.setClassifyVPTextBySelected(false)
                vb?.classifyVpTag2Txt?.setClassifyVPTextBySelected(true)
            }
        }
    }

    //子类重写公共函数
    override fun resetAll() { L.i("--- ClassifyFargemnt resetAll --- ") }
    override fun exitOut() { L.i("--- ClassifyFargemnt exitOut --- ") }
}
