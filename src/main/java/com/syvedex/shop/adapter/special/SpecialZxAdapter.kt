/*
 * Renders a list of special-topic entries in four row layouts chosen by viewType 0 to 3: a
 * fixed-size banner image, a horizontal filter strip, a section header with a more button, and a
 * shop card. Clicking a header's more button stores that header's three category ids in appManager
 * and then switches the main page. Clicking a shop row opens either a web page or the native shop
 * screen, depending on needH5. All filter rows share one lazily created Special1FilterAdapter,
 * which reports selections through itemFilterClick, and the selection setters here only take
 * effect after a filter row has been bound.
 */
package com.syvedex.shop.adapter.special

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.syvedex.base.common.appManager
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.shop.R
import com.syvedex.shop.content.ShopItemTailsBean
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialZXBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.utm
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL

@Deprecated(message = "不推荐使用")
class SpecialZxAdapter(
    private val bannerPicViewWidth : Int ,
    private val bannerPicViewHeight : Int) : BaseMultiItemQuickAdapter<SpecialZXBean, BaseViewHolder>(null) {      init {
          // These type numbers must match each item's viewType, because convert dispatches on them
          // and getPositionByFilterBean treats 2 as a header row.
          addItemType(0,R.layout.item_special_banner)
          addItemType(1,R.layout.item_special_filter)
          addItemType(2,R.layout.item_special_header)
          addItemType(3,R.layout.item_special_shop)
          // Only these two ids raise child clicks, and the listener below branches on them by
          // view.id.
          addChildClickViewIds(R.id.item_special_header_moreBtn,R.id.item_special_shop_rootLayout)
          setOnItemChildClickListener { adapter, view, position ->
              val item = getItem(position)
              when(view.id){
                  R.id.item_special_header_moreBtn->{
                      // The Triple is stored in the order top, second, category before
                      // jumpToMainPage runs, so the value is already set when the page switch
                      // happens.
                      appManager.putTempValue(Triple(item.header_top_category_id,item.header_second_category_id,item.header_category_id))
                      utm.jumpToMainPage(context, 8)
                  }
                  R.id.item_special_shop_rootLayout->{
                      // Both branches pass the same shop_id and shop_supplier_id; needH5 only
                      // chooses between the web page and the native screen.
                      if (needH5)
                          ShopWebActivity.jump(context, WebURL.getShopInfoUrl(id = item.shop_id, supplierId = item.shop_supplier_id))
                      else
                        ShopInfoActivity.info(context, item.shop_id,item.shop_supplier_id)
                  }
              }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SpecialZXBean) {
        val position = holder.layoutPosition
        // A viewType outside 0 to 3 binds nothing and leaves the row as inflated.
        when(holder.itemViewType){
            0->setBannerData(holder, item, position)
            1-> setFilterData(holder, item, position)
            2->setHeaderData(holder, item, position)
            3-> setShopData(holder, item, position)
        }
    }

    private fun setBannerData(holder: BaseViewHolder, item: SpecialZXBean, position: Int) {
        val bannerPic = holder.getView<ShapeableImageView>(R.id.item_sb_zxPic)
        // The constructor's width and height replace the banner's layout params on every bind.
        bannerPic.layoutParams = LinearLayout.LayoutParams(bannerPicViewWidth,bannerPicViewHeight)
        ImageLoad.loadImage(
            bannerPic,
            ElseUtil.formatPic(item.banner_banner),
            placeholder = R.drawable.image_error_shape,
            error = R.drawable.image_error_shape
        )
    }

    /**
     * This field stays null until the first filter row is bound, and all later binds reuse the
     * same instance.
     */
    private var fAdapter : Special1FilterAdapter ?= null

    var itemFilterClick : ((SpecialFilterBean,Int) -> Unit)?= null

    /**
     * 设置筛选点击后 选中状态
     * */
    fun setFilterClickData(position: Int, offsetX : Int = 0) {
        // This does nothing before a filter row has been bound; offsetX is not read.
        fAdapter?.setSelectedDataByPosition(position)
    }

    fun setSelectedDataByNetZxBean(bean : SpecialZXBean): Int {
        // Returns -1 when the filter adapter has not been created yet.
        return fAdapter?.setSelectedDataByNetZxBean(bean)?:-1
    }

    private fun setFilterData(holder: BaseViewHolder, item: SpecialZXBean, position: Int) {
        val filterView = holder.getView<RecyclerView>(R.id.item_sf_filterView)
        val filterData = item.filter_list // 筛选栏数据
        var specialFilterAdapter = fAdapter
        if (specialFilterAdapter == null) {
            specialFilterAdapter = Special1FilterAdapter()
            // Forwards the filter adapter's selection, as the bean and its index, to whoever set
            // itemFilterClick at that moment.
            specialFilterAdapter.onItemSelected = { item, i ->
                itemFilterClick?.invoke(item,i)
            }
            fAdapter = specialFilterAdapter
        }
        // A recycled view keeps its adapter, so the horizontal layout manager is attached only
        // once per RecyclerView.
        if (filterView.adapter == null) {
            val layoutManager = LinearLayoutManager(filterView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            filterView.layoutManager = layoutManager
            filterView.adapter = specialFilterAdapter
        }
        // Replaces the strip's list with this item's filter_list on every bind.
        specialFilterAdapter.setNewInstance(filterData)
    }

    private fun setHeaderData(holder: BaseViewHolder, item: SpecialZXBean, position: Int) {
        holder.setText(R.id.item_special_header_titleTxt,item.header_name)
            .setGone(R.id.item_special_header_moreBtn,isNull(item.header_top_category_id))
    }

    private fun setShopData(holder: BaseViewHolder, item: SpecialZXBean, position: Int) {
        holder.setImageData(R.id.item_special_shop_shopPic,item.shop_product_cover)
        holder.setText(R.id.item_special_shop_titleTxt,item.shop_product_name)
            .setText(R.id.item_special_shop_addressTxt,getCityStr(item.shop_tails?.city))
            .setText(R.id.item_special_shop_priceTxt, getPriceStr(item.shop_tails))
            .setVisible(R.id.item_special_shop_priceFH,item.shop_tails?.telephone_bargain == "0")
        val headerCover = item.header_cover
        // The overlay image comes from this item's header_cover and is hidden when that value is
        // missing.
        if (isNull(headerCover)) holder.setVisible(R.id.item_special_shop_kk,false)
        else {
            holder.setVisible(R.id.item_special_shop_kk,true)
            holder.setImageData(R.id.item_special_shop_kk,ElseUtil.formatPic(headerCover))
        }
    }

    private fun getCityStr(cityStr : String?) : String{
        return if (isNull(cityStr)) "暂无城市"
        else cityStr!!
    }

    private fun getPriceStr(tails : ShopItemTailsBean?) : String{
        // For example, with telephone_bargain "0" and an empty discount_price, original_price is
        // formatted; if a discount is present, it is shown instead. Any other value, or null
        // tails, gives the str_dy string.
        return if (tails?.telephone_bargain == "0") {
            if (isNull(tails.discount_price))
                ElseUtil.formatMoney(tails.original_price._toDouble(), null)
            else ElseUtil.formatMoney(tails.discount_price._toDouble(), null)
        }
        else
            getStringById(R.string.str_dy)
    }

    fun getPositionByFilterBean(bean : SpecialFilterBean) : Int{
        var index = -1
        val dataList = data
        for (i in dataList.indices) {
            val shopItemData = dataList[i]
            // The loop does not stop at the first match, so with duplicate header names the last
            // one wins; it returns -1 if none matches.
            if (shopItemData.viewType == 2 && bean.name == shopItemData.header_name)
                index = i
        }
        return index
    }

}
