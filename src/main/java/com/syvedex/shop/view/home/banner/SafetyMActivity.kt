/*
 * Shows a scrollable promotion page whose title and header picture are chosen by a "type" string,
 * above a vertical list of fixed images that each open a product page. The companion jump stores
 * that type under the key that initView reads. initView wires the list and calls loadData, the
 * view model posts a hard-coded list of twelve SafetyMBean entries, and bindObserver hands that
 * list to the adapter. Scrolling the page layout feeds AlphaChangeHelp, which is built with the
 * bar views and the top height and released in onDestroy.
 */
package com.syvedex.shop.view.home.banner

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToastDebug
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.SafetyMBean
import com.syvedex.shop.databinding.ActivitySafetymBinding
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.widget.AutoImageView
import java.util.ArrayList

class SafetyMActivity : ShopVBActivity<ActivitySafetymBinding, SafetyMActivity.SafetyMViewModel>() {

    /**
     * Kept as a field so that bindObserver can push the loaded list into the same adapter that
     * initView attached to the RecyclerView.
     */
    private var sAdapter: SafetyAdapter? = null
    private var alphaChangeHelp: AlphaChangeHelp? = null

    override fun initView(savedInstanceState: Bundle?) {
        initHeight()
        val adapter = SafetyAdapter()
        // Only entries with a usable id navigate; an id of "-1", or one that isNull() flags, is
        // logged and shown as a debug toast instead of opening ShopInfoActivity.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val id = item.id
            if (id == "-1" || id.isNull()) {
                L.e("id is null")
                showToastDebug("id is null")
            } else {
                ShopInfoActivity.info(this, id)
            }
        }
        sAdapter = adapter
        vb.safetymRV.layoutManager = LinearLayoutManager(this@SafetyMActivity)
        vb.safetymRV.adapter = sAdapter
        // The "type" extra selects the title and header picture
        when (intent.getStringExtra("type")) {
            "9" -> {
                setBarTitle("安全小管家活动")
                vb.safetymPic.setImageResource(R.drawable.ic_sm_bg_1)
            }
            "10" -> {
                setBarTitle("双12商城购物节")
                vb.safetymPic.setImageResource(R.drawable.ic_sm_bg_12_12)
            }
        }
        // Reached for every type; a type other than "9" or "10", or no extra at all, skips both
        // branches and keeps the layout's default title and picture.
        vm?.loadData()
    }

    override fun bindObserver() {
        // Each posted list is handed whole to the adapter through setNewInstance, with delivery
        // tied to this activity through changeUI.
        vm?.data?.changeUI(this) {
            sAdapter?.setNewInstance(it)
        }
    }

    private fun initHeight() {
        alphaChangeHelp = AlphaChangeHelp(barLayout, titleTxt, true)
        // The height given to AlphaChangeHelp is the status bar height plus the toolbar height;
        // the listener forwards only scrollY and ignores its other arguments.
        val topH = this.getStatusBarHeight() + getToolBarHeight()
        alphaChangeHelp?.initAndSetHeight(topH)
        vb.safetymScrollLayout.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY, maxY ->
            alphaChangeHelp?.changing(scrollY)
        }
    }

    override fun onDestroy() {
        // The helper is released and the field nulled before super, so any later scroll callback
        // hits the safe call on null and does nothing.
        alphaChangeHelp?.onDestroy()
        alphaChangeHelp = null
        super.onDestroy()
    }

    class SafetyMViewModel : ShopViewModel() {
        val data by lazy { BaseLiveData<MutableList<SafetyMBean>>() }
        /**
         * Builds a new list on each call; each entry pairs a product id, a drawable and a width
         * and height (750 wide, 379 to 473 high) that the adapter uses to size the image.
         */
        fun loadData() {
            val arr = ArrayList<SafetyMBean>()
            arr.add(SafetyMBean("13232", R.drawable.ic_sm_bg_2, 750, 389))
            arr.add(SafetyMBean("13231", R.drawable.ic_sm_bg_3, 750, 417))
            arr.add(SafetyMBean("13229", R.drawable.ic_sm_bg_4, 750, 402))
            arr.add(SafetyMBean("13230", R.drawable.ic_sm_bg_5, 750, 381))
            arr.add(SafetyMBean("13226", R.drawable.ic_sm_bg_6, 750, 389))
            arr.add(SafetyMBean("13221", R.drawable.ic_sm_bg_7, 750, 420))
            arr.add(SafetyMBean("13227", R.drawable.ic_sm_bg_8, 750, 393))
            arr.add(SafetyMBean("13223", R.drawable.ic_sm_bg_9, 750, 422))
            arr.add(SafetyMBean("13224", R.drawable.ic_sm_bg_10, 750, 379))
            arr.add(SafetyMBean("13225", R.drawable.ic_sm_bg_11, 750, 387))
            arr.add(SafetyMBean("13228", R.drawable.ic_sm_bg_12, 750, 410))
            arr.add(SafetyMBean("13222", R.drawable.ic_sm_bg_13, 750, 473))
            data.postValue(arr)
        }
    }

    private class SafetyAdapter : RVBaseAdapter<SafetyMBean>(R.layout.item_safetym) {
        override fun bindView(holder: BaseViewHolder, item: SafetyMBean, position: Int) {
            val pic = holder.getView<AutoImageView>(R.id.item_sm_pic)
            // Sizes the view from the entry's stored dimensions before setting the drawable, for
            // example 750 by 389 for the first entry.
            pic.autoSetWidthAndHeight(item.realWidth, item.realHeight)
            pic.setImageResource(item.res)
        }
    }

    companion object {
        /**
         * The type goes under "type", the same key that initView reads with getStringExtra, so
         * passing "9" or "10" picks one of its branches.
         */
        fun jump(context: Context, type: String) {
            val map = ArrayMap<String, Any>()
            map["type"] = type
            jumpActivity(context, SafetyMActivity::class.java, map)
        }
    }
}
