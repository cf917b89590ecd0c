/*
 * Shows SpecialBean sections in a grouped RecyclerView, with one header row per section and one
 * child row per entry in its goodsList. There are no footers. Two lists are kept. allList holds
 * the full set and never triggers a redraw. list holds the subset on screen; it drives the counts
 * and all binding, and it redraws whenever it is assigned. The filter methods and reset rebuild
 * list from allList, so allList must be filled first.
 */
package com.syvedex.shop.adapter.special

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.syvedex.base.common.appManager
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend._toDouble
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.widget.basic.RVDefaultAnimation
import com.syvedex.shop.R
import com.syvedex.shop.content.ShopItemTailsBean
import com.syvedex.shop.content.SpecialBean
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.svipTag
import com.syvedex.shop.content.utm
import com.syvedex.shop.util.ElseUtil

class SpecialAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {

    private val anims: RVDefaultAnimation by lazy { RVDefaultAnimation() }
    /**
     * Full unfiltered set, read only by the filter methods and reset.
     */
    private var allListItems = mutableListOf<SpecialBean>()
    /**
     * Subset currently displayed; group counts and bind positions index into it.
     */
    private var listItems = mutableListOf<SpecialBean>()

    override fun getGroupCount(): Int = list.size
    /**
     * A null goodsList counts as zero children, so that group shows only its header.
     */
    override fun getChildrenCount(groupPosition: Int): Int = list[groupPosition].goodsList?.size ?: 0
    override fun hasHeader(groupPosition: Int): Boolean = true
    override fun hasFooter(groupPosition: Int): Boolean = false
    override fun getHeaderLayout(viewType: Int): Int = R.layout.item_special_header
    override fun getFooterLayout(viewType: Int): Int = 0
    override fun getChildLayout(viewType: Int): Int = R.layout.item_special_shop

    var allList: MutableList<SpecialBean>
        get() = allListItems
        set(value) {
            // Copies into the existing list rather than keeping the caller's reference, so later
            // edits to the argument don't change this set.
            allListItems.clear()
            allListItems.addAll(value)
        }

    var list: MutableList<SpecialBean>
        get() = listItems
        set(value) {
            listItems.clear()
            listItems.addAll(value)
            // Every assignment redraws the whole adapter, including filter results and reset.
            notifyDataSetChanged()

        }

    fun getItem(groupPosition: Int) = list[groupPosition]

    /**
     * Yields null when goodsList is null; an out-of-range childPosition still throws.
     */
    fun getChildItem(groupPosition: Int, childPosition: Int) = list[groupPosition].goodsList?.get(childPosition)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        val parent = getItem(groupPosition)
        holder?.apply {

            // The more button is hidden when isNull reports top_category_id as empty, so only
            // sections with a top category can be clicked.
            setText(R.id.item_special_header_titleTxt, parent.name)
                .setVisible(R.id.item_special_header_moreBtn, !parent.top_category_id.isNull())

            holder.get<SuperTextView>(R.id.item_special_header_moreBtn)?.click {
                // Hand the category path over to the main page before jumping there
                appManager.putTempValue(Triple(parent.top_category_id, parent.second_category_id, parent.category_id))

                utm.jumpToMainPage(context, 8)
            }
        }

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {

        val item = getChildItem(groupPosition, childPosition)

        holder?.apply {

            // The price symbol is visible only when telephone_bargain is "0", which is the same
            // case in which getPriceStr returns a number instead of a string resource.
            setImageData(R.id.item_special_shop_shopPic, item?.product_cover)
                .svipTag(R.id.item_special_shop_titleTxt, item?.product_name, item?.tails?.isVipSupplier == "1")
                .setText(R.id.item_special_shop_addressTxt, getCityStr(item?.tails?.city))
                .setText(R.id.item_special_shop_priceTxt, getPriceStr(item?.tails))
                .setVisible(R.id.item_special_shop_priceFH, item?.tails?.telephone_bargain == "0")

            // The overlay image comes from the group's cover, not the child, so every child row in
            // a group shows the same overlay.
            val pic = getItem(groupPosition).cover
            if (pic.isNull())
                setVisible(R.id.item_special_shop_kk, false)
            else {
                setVisible(R.id.item_special_shop_kk, true)
                setImageData(R.id.item_special_shop_kk, ElseUtil.formatPic(pic))
            }

        }
    }

    /**
     * Wraps the TextView svipTag call and returns the holder, so it can sit inside the setter
     * chain.
     */
    fun BaseViewHolder.svipTag(id: Int, content: String?, needShowSVipTag: Boolean = false): BaseViewHolder {
        get<TextView>(id).svipTag(content, needShowSVipTag)
        return this
    }

    /**
     * The same drawable serves as both placeholder and error image.
     */
    private fun BaseViewHolder.setImageData(id: Int, pic: String?) = this.apply {
        ImageLoad.loadImage(
            get(id),
            ElseUtil.formatPic(pic),
            placeholder = R.drawable.image_error_shape,
            error = R.drawable.image_error_shape
        )
    }

    private fun getCityStr(cityStr: String?): String {
        var city = cityStr
        if (city.isNull()) city = "暂无城市"
        // The !! holds only if isNull returns true for null, because only then is the fallback
        // text assigned.
        return city!!
    }

    /**
     * Example: with telephone_bargain "0", an empty discount_price and original_price "12.5", the
     * result is formatMoney(12.5, null).
     */
    private fun getPriceStr(tails: ShopItemTailsBean?): String {
        return if (tails?.telephone_bargain == "0") {
            if (tails.discount_price.isNull()) ElseUtil.formatMoney(tails.original_price._toDouble(), null)
            else ElseUtil.formatMoney(tails.discount_price._toDouble(), null)
        } else getStringById(R.string.str_dy)
    }

    /**
     * Keeps sections whose fid equals the clicked id. For example, item.id "3" keeps every section
     * with fid "3". An empty allList yields an empty list.
     */
    fun setNewListByClick1(item: SpecialIdBean) {
        val listT = mutableListOf<SpecialBean>()
        allList.takeIf { it.isNotEmpty() }?.forEach {
            if (item.id == it.fid) listT.add(it)
        }
        list = listT
    }

    /**
     * Matches on the section's own id, not fid, and has the same logic as setNewListByClick2.
     */
    fun setNewListByClick1AndNoChild(item: SpecialIdBean) {
        val listT = mutableListOf<SpecialBean>()
        allList.takeIf { it.isNotEmpty() }?.forEach {
            if (item.id == it.id) listT.add(it)
        }
        list = listT
    }

    fun setNewListByClick2(item: SpecialIdBean) {
        val listT = mutableListOf<SpecialBean>()
        allList.takeIf { it.isNotEmpty() }?.forEach {
            if (item.id == it.id) listT.add(it)
        }
        list = listT
    }

    fun reset() {
        // The setter clears listItems and then copies from allListItems; these are separate
        // objects, so the copy is not lost.
        list = allList
    }

    fun clear() {
        // Clears the backing lists directly, bypassing the setter, so no redraw is requested here.
        listItems.clear()
        allListItems.clear()
    }

    /**
     * Never called with content, because hasFooter is always false.
     */
    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {}

}
