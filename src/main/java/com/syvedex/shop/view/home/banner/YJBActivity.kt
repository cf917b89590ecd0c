/*
 * Shows a two-column grid of entries from SBSCYW.getData(1), with full-width section headers,
 * per-column padding, corner backgrounds and a title bar that changes on scroll. initView hands
 * off to initAll, which builds YJBAdapter and the grid, loads the entries and links the scroll
 * layout to help. onDestroy releases help. YJBAdapter binds viewType 0 entries with the header
 * layout and viewType 1 entries with the center layout. Tapping an entry's click area opens
 * ShopInfoActivity with that entry's id.
 */
package com.syvedex.shop.view.home.banner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.XXXFYItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.databinding.ActivityYjbBinding
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.view.classify.ShopInfoActivity

class YJBActivity : ShopVBActivity<ActivityYjbBinding, YJBActivity.YJBViewModel>() {

    private var yjbAdapter: YJBAdapter? = null
    private var help: AlphaChangeHelp? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("示例应急包专场")
        initAll()
    }

    private fun initAll() {
        yjbAdapter = YJBAdapter()
        vb.yjbRv.apply {
            layoutManager = GridLayoutManager(this@YJBActivity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Uses the same rule as the adapter's item types: type 0 headers span both
                    // columns and everything else spans one.
                    override fun getSpanSize(position: Int): Int =
                        if (yjbAdapter?.getItem(position)?.viewType == 0) 2 else 1
                }
            }
            adapter = yjbAdapter
        }
        // toMutableList gives the adapter a new list, so changes the adapter makes do not reach
        // the collection getData returns.
        yjbAdapter?.setNewInstance(SBSCYW.getData(1).toMutableList())
        // Load-more ends at once, so the grid only ever holds the entries set above.
        yjbAdapter.setOnLoadMoreListener {
            loadMoreEnd()
        }

        help = AlphaChangeHelp(barLayout, titleTxt, true)
        val height = getToolBarHeight() + getStatusBarHeight(this)
        help?.initAndSetHeight(height)
        vb.yjbScrollLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            help?.changing(scrollY)
        }
    }

    override fun onDestroy() {
        help?.onDestroy()
        help = null
        super.onDestroy()
    }

    override fun bindObserver() {
    }

    class YJBViewModel : ShopViewModel()

    //适配器
    private class YJBAdapter : BaseMultiItemQuickAdapter<XXXFYItemBean, BaseViewHolder>(), LoadMoreModule {
        /**
         * Read once per adapter and truncated to whole pixels. The halves below use integer
         * division, so an odd value such as 15 gives 7.
         */
        private val padding = getDimenById(R.dimen.default_padding).toInt()

        init {
            // These keys must match viewType on XXXFYItemBean, which the span lookup in initAll
            // also reads.
            addItemType(0, R.layout.item_yjb_header)
            addItemType(1, R.layout.item_yjb_center)

            addChildClickViewIds(R.id.item_yjbc_clickLayout)
            // Fires only for taps on the view registered above. The tapped entry's id goes to
            // ShopInfoActivity.info.
            setOnItemChildClickListener { _, _, position ->
                getItem(position).also {
                    ShopInfoActivity.info(context, it.id)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: XXXFYItemBean) {
            //如果是头部数据
            if (holder.itemViewType == 0) {
                setHeaderData(holder, item)
            } else {//如果是中间数据
                setCenterData(holder, item)
            }
        }

        //头部数据绑定
        private fun setHeaderData(holder: BaseViewHolder, item: XXXFYItemBean) {
            holder.setText(R.id.item_yjbh_titleTxt, item.headerTitle)
        }

        //中间数据绑定
        @SuppressLint("SetTextI18n")
        private fun setCenterData(holder: BaseViewHolder, item: XXXFYItemBean) {
            // Entries with an even index sit in the left column. With padding 16, index 0 gets
            // left 16 and right 8, and index 1 gets left 8 and right 16. The gap between columns
            // is then 8 + 8 = 16, equal to each outer edge.
            val isLeftView = item.index % 2 == 0
            holder.setText(R.id.item_yjbc_titleTxt, item.name)
                .setText(R.id.item_yjbc_priceTxt, item.price)
                .setImageData(R.id.item_yjbc_shopPic, "https://cdn.shop.example/${item.picUrl}")
            holder.getView<View>(R.id.item_yjbc_rootLayout)
                .apply {
                    setPadding(if (isLeftView) padding else padding / 2, 0, if (isLeftView) padding / 2 else padding, 0)
                }
            holder.setBackgroundResource(
                R.id.item_yjbc_rootLayout, when {
                    // If neither flag is set, the middle shape is used. If both are set,
                    // bottomLeft is checked first, so the left bottom shape wins.
                    !item.bottomLeft && !item.bottomRight -> R.drawable.item_yjb_center_shape
                    item.bottomLeft -> R.drawable.item_yjb_bottom_l_shape
                    else -> R.drawable.item_yjb_bottom_r_shape
                }
            )
        }
    }
}
