/*
 * Shows purchase lists in six pager pages, each a PurachaseListFragment built with a state code,
 * and keeps one shared PurchaseFilterBean. Selecting a tab writes that page's code into the bean.
 * The filter button sends the bean to PurchaseFilterActivity; on result code 100 the returned bean
 * replaces it, the pager jumps to the matching page and every page reloads with it. Search, from
 * the keyboard or the button, checks the text and opens PurchaseSearchActivity with the bean and
 * key.
 */
package com.syvedex.shop.view.home.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getVPFragment
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.click
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PurchaseFilterBean
import com.syvedex.shop.databinding.ActivityPurchaseListBinding
import com.syvedex.shop.viewmodel.home.purchase.PurchaseListViewModel

/**
 * 说明：采购列表
 */
class PurchaseListActivity : ShopVBActivity<ActivityPurchaseListBinding, PurchaseListViewModel>(), TabLayout.OnTabSelectedListener {


    private var vbAdapter : BaseVPAdapter? = null
    /**
     * Shared filter state: tabs change its buyState, and a filter result replaces or resets it.
     */
    private var filterBean : PurchaseFilterBean = PurchaseFilterBean()

    override fun initView(savedInstanceState: Bundle?) {
        val searchKey: String = "搜索内容"
        val notNull: Boolean = true
        val isEmoj: Boolean = true

        // 键盘“完成”键：校验输入后搜索，并收起键盘
        val searchEdit = vb.plSearchEdit
        // Returning true consumes the action. For any action other than DONE or UNSPECIFIED,
        // handled stays true, so nothing is searched.
        searchEdit.setOnEditorActionListener { view, actionId, _ ->
            val text: String? = view?.text?.toString()
            var handled = true
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // Empty text shows a toast and blocks the search. The emoji check below can still
                // block text that passed this check.
                if (notNull && isNull(text)) {
                    showToast(searchKey + "不能为空")
                    handled = true
                } else {
                    handled = false
                }
                if (isEmoj && text != null && !checkTxtTrue(text)) {
                    showToast(searchKey + getStringById(com.syvedex.base.R.string.msg_error))
                    handled = true
                }
                if (!handled) {
                    searchBtnClick(text ?: "")
                    // The keyboard is closed only when the edit's context is an Activity.
                    val activity = searchEdit.context as? Activity
                    if (activity != null) {
                        closeKeyboard(activity)
                    }
                }
            }
            handled
        }
        vb.plSearchBtn.click {
            searchBtnClick(vb.plSearchEdit.toStr())
        }
        vb.plFilterBtn.click {
            closeKeyboard(this@PurchaseListActivity,vb.plSearchEdit)
            val intentF = Intent(this@PurchaseListActivity,PurchaseFilterActivity::class.java)
            // Casting to Parcelable picks the Parcelable putExtra overload, so the filter screen
            // receives the current bean under "startBean".
            intentF.putExtra("startBean",filterBean as Parcelable)
            intentF.putExtra("pageName","PurchaseListActivity")
            activityResultLauncher.launch(intentF)
            overridePendingTransition(R.anim.in_activity,0)
        }

        // Page order must match the buyState codes in onTabSelected and jumpByBuyState. Code "2"
        // has no page, so index 3 holds "3".
        val fmList : MutableList<Fragment> = mutableListOf()
        fmList.add(PurachaseListFragment.newInstance("-1"))
        fmList.add(PurachaseListFragment.newInstance("0"))
        fmList.add(PurachaseListFragment.newInstance("1"))
        fmList.add(PurachaseListFragment.newInstance("3"))
        fmList.add(PurachaseListFragment.newInstance("4"))
        fmList.add(PurachaseListFragment.newInstance("5"))

        initAll(fmList)
    }

    private fun initAll(fmList: MutableList<Fragment>) {
        val tabLayout = vb.plTabLayout
        val tabArray = resources.getStringArray(R.array.pl_array)
        for (temp in tabArray.indices){ tabLayout.addTab(tabLayout.newTab().setText(tabArray[temp])) }
        vbAdapter = BaseVPAdapter(supportFragmentManager,fmList,tabArray)
        tabLayout.setupWithViewPager(vb.plViewPager,false)
        // Keeps all six fragments alive, so jumpByBuyState can reach every page through
        // getFragment.
        vb.plViewPager.offscreenPageLimit = fmList.size
        vb.plViewPager.adapter = vbAdapter
        tabLayout.addOnTabSelectedListener(this)
    }

    fun searchBtnClick(searchKey : String){
        // searchBtnClick checks the text again, so keyboard and button searches pass the same
        // checks.
        if (isNull(searchKey)){ showToast("请输入搜索内容！");return}
        if (!checkTxtTrue(searchKey)){ showToast("搜索内容${getStringById(R.string.msg_error)}");return}

        PurchaseSearchActivity.toSearch(this,filterBean,searchKey)
        closeKeyboard(this,vb.plSearchEdit)
        // Clears the box only after the search screen has been started with the key.
        vb.plSearchEdit.setText(null)
    }

    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 100){
            // Only result code 100 is handled; any other code leaves the filter unchanged. A
            // missing bean resets state to "-1", time state to -1 and both times to null.
            val bean : PurchaseFilterBean? = result.data?.getParcelableExtra("resultBean100")
            if (bean == null){
                filterBean.buyState = "-1"
                filterBean.buyTimeState = -1
                filterBean.startTime = null
                filterBean.endTime = null
            }else{
                filterBean = bean
            }
            jumpByBuyState()
            closeKeyboard(this,vb.plSearchEdit)
        }
    }

    /** 跳转到打开的筛选 */
    private fun jumpByBuyState(){
        // Maps the code to a page, e.g. "4" → index 4 and "3" → index 3. An unknown code leaves
        // the pager where it is.
        when(filterBean.buyState){
            "-1" -> vb.plViewPager.setCurrentItem(0,false)
            "0" -> vb.plViewPager.setCurrentItem(1,false)
            "1" -> vb.plViewPager.setCurrentItem(2,false)
            "3" -> vb.plViewPager.setCurrentItem(3,false)
            "4" -> vb.plViewPager.setCurrentItem(4,false)
            "5" -> vb.plViewPager.setCurrentItem(5,false)
        }
        // Uses 6 when there is no adapter. Pages whose fragment can't be found return null and are
        // skipped.
        for (temp in 0 until (vbAdapter?.count ?: 6)){
            val plListFm = getFragment(temp)
            plListFm?.changeListData(filterBean)
        }
    }

    /** 获取对应Fragment */
    private fun getFragment(position : Int) : PurachaseListFragment?{
        return getVPFragment<Fragment>(vbAdapter, vb.plViewPager, position) as PurachaseListFragment?
    }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Mirrors the jumpByBuyState mapping in reverse. A null tab or another position leaves
        // buyState unchanged.
        when(tab?.position){
            0 -> filterBean.buyState = "-1"
            1 -> filterBean.buyState = "0"
            2 -> filterBean.buyState = "1"
            3 -> filterBean.buyState = "3"
            4 -> filterBean.buyState = "4"
            5 -> filterBean.buyState = "5"
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun bindObserver() {}
}
