/*
 * Drives a RecyclerView list of purchase rows, each showing a main product with a selection
 * checkbox and an expandable panel of up to three similar products. One child-click listener set
 * up in init opens product details, toggles selection, expands or collapses the panel, or shows a
 * toast when no product can be opened. Every selection toggle ends by passing checkIsAllSelected
 * to boxClick, so the host can keep a select-all control in step. Choosing replace on a similar
 * product swaps its fields with the main product's in place, keeping the same bean objects.
 * setListData loads the list and sets viewAutoShow, which decides whether checkboxes and the panel
 * toggle appear.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.hidden2
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.shop.R
import com.syvedex.shop.content.PurachaseCallItemBean
import com.syvedex.shop.content.PurachaseCallItemTailsBean
import com.syvedex.shop.content.setBoxChecked
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.widget.PurchaseCallOtherView

class PurchaseCall2Adapter : RVBaseAdapter<PurachaseCallItemBean>(R.layout.item_purchase_call_shop_new) {
    /**
     * Called with true when every row is selected after a checkbox toggle, and also after a swap
     * on a selected row.
     */
    var boxClick: ((Boolean) -> Unit)? = null
    /**
     * When false, bindView hides both checkbox views and setOtherData always hides the
     * similar-products toggle.
     */
    private var viewAutoShow = true

    init {
        addChildClickViewIds(
                R.id.item_pcs_rootLayout,
                R.id.item_pcs_box,
                R.id.item_pcs_boxLayout,
                R.id.item_pco_tjLayout,
                R.id.item_pco_view1,
                R.id.item_pco_view2,
                R.id.item_pco_view3
        )

        // getItem(position) treats position as an index into data, while the notifyItemChanged
        // calls here add getHeaderCount to reach the adapter position.
        setOnItemChildClickListener { _, v, position ->
            val item = getItem(position)

            when (v.id) {
                //商品点击
                R.id.item_pcs_rootLayout -> {
                    ShopInfoActivity.info(context, item.goods_id)
                }
                //多选框点击
                R.id.item_pcs_box -> {
                    boxClick(item, position)
                }
                //多选框点击
                R.id.item_pcs_boxLayout -> {
                    boxClick(item, position)
                }
                //相似商品点击
                R.id.item_pco_tjLayout -> {
                    // The expanded state lives on the bean, so it survives recycling; the rebind
                    // triggered below shows or hides the panel in setOtherData.
                    item.otherShow = !item.otherShow
                    notifyItemChanged(position + getHeaderCount())
                }
                //相似商品点击
                R.id.item_pco_view1, R.id.item_pco_view2, R.id.item_pco_view3 -> {
                    if (v is PurchaseCallOtherView) {
                        val list = item.tails?.recommendList
                        val goodsId =
                            if (item.tails == null || list == null) null else list[v.getIndex()]
                        // isNull on goods_id decides between opening the detail page and the
                        // toast.
                        if (!isNull(goodsId?.goods_id)) {
                            ShopInfoActivity.info(context, goodsId!!.goods_id)
                        } else showToast(R.string.str_cg_no_no_and_no)
                    }

                    else showToast(R.string.str_cg_no_no_and_no)
                }
            }
        }
    }

    /**
     * Sets the flag before handing over the list, so rows bound from the new list already use the
     * new value; leaving the default of true shows checkboxes.
     */
    fun setListData(list: MutableList<PurachaseCallItemBean>?, viewAutoShow: Boolean = true) {
        this.viewAutoShow = viewAutoShow
        super.setNewInstance(list)
    }

    override fun bindView(holder: BaseViewHolder, item: PurachaseCallItemBean, position: Int) {
        // The count text is "X" followed by goods_number, so 5 shows as "X5"; the price comes from
        // original_price converted with _toDouble.
        holder
                .setBoxChecked(R.id.item_pcs_box, item.shopIsSelected)
                .setGone(R.id.item_pcs_box, !viewAutoShow)
                .setGone(R.id.item_pcs_boxLayout, !viewAutoShow)
                .setText(R.id.item_pcs_titleTxt, item.tails?.product_name)
                .setImageData(R.id.item_pcs_pic, ElseUtil.formatPic(item.tails?.product_cover))
                .setText(R.id.item_pcs_skuTxt, getFormatSkuStr(item.tails?.spec_detail))
                .setPrice(R.id.item_pcs_priceTxt, item.tails?.original_price._toDouble(), null)
                .setText(R.id.item_pcs_countTxt, "X" + item.goods_number)
                .setOtherData(item,position)
    }

    /**
     * 设置副商品数据
     */
    private fun BaseViewHolder.setOtherData(item: PurachaseCallItemBean,position: Int): BaseViewHolder {
        val dataList = item.tails?.recommendList

        //相似商品
        if (viewAutoShow) setGone(R.id.item_pco_tjLayout, dataList == null || dataList.isEmpty())
        else setGone(R.id.item_pco_tjLayout, true)

        // The shown count is capped at three: a list of 5 shows "(3)", a list of 2 shows "(2)",
        // and a null list shows "(0)".
        val dataSize = dataList?.size ?: 0
        val max = 3

        // The two triangle views are shown in turn: triangle2 while the panel is expanded,
        // triangle1 while it is collapsed.
        setGone(R.id.item_pco_viewLayout, !item.otherShow)
            .setText(R.id.item_pco_countTxt, "(" + (if (dataSize >= max) max else dataSize) + ")")
            .setGone(R.id.item_pco_triangle1, item.otherShow)
            .setGone(R.id.item_pco_triangle2, !item.otherShow)

        val view1 = getView<PurchaseCallOtherView>(R.id.item_pco_view1)
        val view2 = getView<PurchaseCallOtherView>(R.id.item_pco_view2)
        val view3 = getView<PurchaseCallOtherView>(R.id.item_pco_view3)

        // Every slot is either filled or hidden, so a recycled row never keeps another row's
        // similar products; longer lists show only their first three entries.
        when (dataList?.size) {
            null, 0 -> {
                view1.hidden2()
                view2.hidden2()
                view3.hidden2()
            }

            1 -> {
                setDataAndEvent(view1, dataList[0], 0,item,position)
                view2.hidden2()
                view3.hidden2()
            }

            2 -> {
                setDataAndEvent(view1, dataList[0], 0,item,position)
                setDataAndEvent(view2, dataList[1], 1,item,position)
                view3.hidden2()
            }

            3 -> {
                setDataAndEvent(view1, dataList[0], 0,item,position)
                setDataAndEvent(view2, dataList[1], 1,item,position)
                setDataAndEvent(view3, dataList[2], 2,item,position)
            }
            else -> {
                // dataList cannot be null here because the null case is taken by the first branch.
                setDataAndEvent(view1, dataList!![0], 0,item,position)
                setDataAndEvent(view2, dataList[1], 1,item,position)
                setDataAndEvent(view3, dataList[2], 2,item,position)
            }
        }
        return this
    }

    /**
     * Fills one slot and binds its replace action to this row's item and position; the callback's
     * argument is the index handed on to replaseSelectedData.
     */
    private fun setDataAndEvent(
        view: PurchaseCallOtherView,
        data: PurachaseCallItemBean,
        index: Int,
        item: PurachaseCallItemBean,
        position: Int
    ) {
        view.setData(data, index)
        // The listener is set again on every bind, so after recycling it points to the row now
        // shown rather than the old one.
        view.setReplaseClick {
            replaseSelectedData(item,position,it)
        }
        view.show()
    }

    /**
     * Swaps the main product with recommendList entry index; a missing entry or an entry whose id
     * isNull reports shows a toast and changes nothing.
     */
    private fun replaseSelectedData(
        item: PurachaseCallItemBean,
        position: Int,
        index: Int
    ) {
        val data = item.tails?.recommendList?.get(index)
        if (data == null || isNull(data.id)) {
            showToast(R.string.str_cg_no_no_and_no)
            return
        }

        //将主商品相关内容替换为recommendList.get(i)
        val temp = PurachaseCallItemBean()
        temp.amount = item.amount
        temp.goods_detail_id = item.goods_detail_id
        temp.goods_id = item.goods_id
        temp.goods_number = item.goods_number
        temp.id = item.id
        temp.offer_id = item.offer_id
        val tails = PurachaseCallItemTailsBean()
        tails.original_price = item.tails?.original_price ?: ""
        tails.description = item.tails?.description ?: ""
        tails.product_name = item.tails?.product_name ?: ""
        tails.spec_detail = item.tails?.spec_detail ?: ""
        tails.product_cover = item.tails?.product_cover ?: ""
        tails.recommendList = item.tails?.recommendList
        tails.created_time = item.tails?.created_time ?: ""
        tails.updated_time = item.tails?.updated_time ?: ""
        tails.top_category_id = item.tails?.top_category_id ?: ""
        tails.identify_mark = item.tails?.identify_mark ?: ""
        tails.inventory = item.tails?.inventory ?: ""
        tails.min_order_num = item.tails?.min_order_num ?: ""
        tails.category_id = item.tails?.category_id ?: ""
        tails.second_category_id = item.tails?.second_category_id ?: ""
        tails.supplier_id = item.tails?.supplier_id ?: ""
        tails.goods_weight = item.tails?.goods_weight ?: ""
        temp.tails = tails


        // If item.tails is null, the safe calls skip every tails write and only the top-level
        // fields take the recommended values.
        item.amount = data.amount
        item.goods_detail_id = data.goods_detail_id
        item.goods_id = data.goods_id
        item.goods_number = data.goods_number
        item.id = data.id
        item.offer_id = data.offer_id
        item.tails?.original_price = data.tails?.original_price ?: ""
        item.tails?.description = data.tails?.description ?: ""
        item.tails?.product_name = data.tails?.product_name ?: ""
        item.tails?.spec_detail = data.tails?.spec_detail ?: ""
        item.tails?.product_cover = data.tails?.product_cover ?: ""
        item.tails?.created_time = data.tails?.created_time ?: ""
        item.tails?.updated_time = data.tails?.updated_time ?: ""
        item.tails?.top_category_id = data.tails?.top_category_id ?: ""
        item.tails?.identify_mark = data.tails?.identify_mark ?: ""
        item.tails?.inventory = data.tails?.inventory ?: ""
        item.tails?.min_order_num = data.tails?.min_order_num ?: ""
        item.tails?.category_id = data.tails?.category_id ?: ""
        item.tails?.second_category_id = data.tails?.second_category_id ?: ""
        item.tails?.supplier_id = data.tails?.supplier_id ?: ""
        item.tails?.goods_weight = data.tails?.goods_weight ?: ""

        // Writes the snapshot into the chosen entry to finish the swap: main A with list [B, C]
        // and index 1 becomes main C with list [B, A]; recommendList itself stays the same list
        // object.
        item.tails?.recommendList?.get(index)?.apply {
            amount = temp.amount
            goods_detail_id = temp.goods_detail_id
            goods_id = temp.goods_id
            goods_number = temp.goods_number
            id = temp.id
            offer_id = temp.offer_id
            tails?.original_price = temp.tails?.original_price ?: ""
            tails?.description = temp.tails?.description ?: ""
            tails?.product_name = temp.tails?.product_name ?: ""
            tails?.spec_detail = temp.tails?.spec_detail ?: ""
            tails?.product_cover = temp.tails?.product_cover ?: ""
            tails?.created_time = temp.tails?.created_time ?: ""
            tails?.updated_time = temp.tails?.updated_time ?: ""
            tails?.top_category_id = temp.tails?.top_category_id ?: ""
            tails?.identify_mark = temp.tails?.identify_mark ?: ""
            tails?.inventory = temp.tails?.inventory ?: ""
            tails?.min_order_num = temp.tails?.min_order_num ?: ""
            tails?.category_id = temp.tails?.category_id ?: ""
            tails?.second_category_id = temp.tails?.second_category_id ?: ""
            tails?.supplier_id = temp.tails?.supplier_id ?: ""
            tails?.goods_weight = temp.tails?.goods_weight ?: ""
        }
        notifyItemChanged(position)
        // shopIsSelected is not part of the swap, so the row keeps its selection; the callback
        // fires only when that row is selected.
        if (item.shopIsSelected) boxClick?.invoke(checkIsAllSelected())

    }

    /**
     * headerLayoutCount comes from the base adapter and turns a data index into an adapter
     * position.
     */
    private fun getHeaderCount(): Int {
        return headerLayoutCount
    }

    /**
     * Flips the row's flag, redraws it, then reports whether all rows are now selected.
     */
    private fun boxClick(item: PurachaseCallItemBean, position: Int) {
        item.shopIsSelected = !item.shopIsSelected
        notifyItemChanged(position + getHeaderCount())
        //判断全选回调
        boxClick?.invoke(checkIsAllSelected())
    }

    /**
     * Null or empty text gets a placeholder; otherwise double quotes and braces are removed, so
     * {"color":"red"} becomes color:red.
     */
    private fun getFormatSkuStr(str: String?): String {
        if (isNull(str)) return "暂无规格"
        return str!!.replace("\"", "")
                .replace("\"", "")
                .replace("{", "")
                .replace("}", "")
    }

    /**
     * 设置全选状态
     */
    fun setSelectedState(isSelectedAll: Boolean) {
        // Sets every row to the same state and redraws the whole list; boxClick is not called
        // here.
        data.forEach {
            it.shopIsSelected = isSelectedAll
        }
        notifyDataSetChanged()
    }

    /**
     * 获取选中项
     */
    fun getSelectedData(): List<PurachaseCallItemBean> {
        // Returns the selected beans themselves in list order, so changes to them also change the
        // adapter's rows.
        val temp = arrayListOf<PurachaseCallItemBean>()
        (0 until data.size).forEach {
            val item = data[it]
            if (item.shopIsSelected) {
                temp.add(item)
            }
        }
        return temp
    }

    /**
     * 判断是否全选中
     */
    fun checkIsAllSelected(): Boolean {
        // An empty list returns true because the loop never runs.
        var boo = true
        (0 until data.size).forEach {
            if (!data[it].shopIsSelected) {
                boo = false
            }
        }
        return boo
    }
}
