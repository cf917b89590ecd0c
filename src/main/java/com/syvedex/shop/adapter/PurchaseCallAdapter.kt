/*
 * Displays a purchase list with two row kinds: product rows with a selection box, title, cover,
 * spec, price and quantity, and rows offering up to three alternative goods that expand or
 * collapse. One child-click listener opens product details through ShopInfoActivity, or flips a
 * flag on the clicked bean and refreshes that row so convert rebinds it. All row state lives in
 * each PurachaseCallItemBean (shopIsSelected, otherShow, otherList), so binding reads only the
 * bean. LoadMoreModule adds the library's load-more support.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.hidden2
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.PurachaseCallItemBean
import com.syvedex.shop.content.setBoxChecked
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.widget.PurchaseCallOtherView

class PurchaseCallAdapter : BaseMultiItemQuickAdapter<PurachaseCallItemBean, BaseViewHolder>(), LoadMoreModule {

    init {
        // convert binds only types 0 and 1, so each bean's item type must be one of these or its
        // row stays unbound.
        addItemType(0, R.layout.item_purchase_call_shop)
        addItemType(1, R.layout.item_purchase_call_other)
        // Only the views listed here reach the listener below; ids from both layouts share it, so
        // the when on view.id serves both row types.
        addChildClickViewIds(R.id.item_pcs_rootLayout, R.id.item_pcs_box, R.id.item_pcs_boxLayout,
                R.id.item_pco_tjLayout, R.id.item_pco_view1, R.id.item_pco_view2, R.id.item_pco_view3)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.item_pcs_rootLayout -> {
                    ShopInfoActivity.info(context, item.goods_id)
                }
                R.id.item_pcs_box -> {
                    boxClick(item, position)
                }
                // The box and its surrounding layout both toggle selection, giving the whole area
                // as a tap target.
                R.id.item_pcs_boxLayout -> {
                    boxClick(item, position)
                }
                R.id.item_pco_tjLayout -> {
                    // Expanded state is kept on the bean, so it survives recycling and is read
                    // back by setOtherData and setOtherChildData.
                    item.otherShow = !item.otherShow
                    // The click position indexes the data list, but notifyItemChanged needs the
                    // adapter position, so header rows are added. All header views share one row, so
                    // data item 3 refreshes row 4.
                    notifyItemChanged(position + headerLayoutCount)
                }
                R.id.item_pco_view1, R.id.item_pco_view2, R.id.item_pco_view3 -> {
                    //查看替代方案，跳转到商品详情
                    if (view is PurchaseCallOtherView) {
                        // getIndex returns the slot (0 to 2) given in setOtherChildData, which
                        // matches the otherList index; a null list or null goods_id falls through
                        // to the toast.
                        val goodsId = item.otherList?.get(view.getIndex())?.goods_id
                        if (!isNull(goodsId)) ShopInfoActivity.info(context, goodsId!!)
                        else showToast(R.string.str_cg_no_no_and_no)
                    } else showToast(R.string.str_cg_no_no_and_no)
                }
            }
        }
    }

    /**
     * shopIsSelected is the only selection state; setShopData reads it back through setBoxChecked
     * when the row rebinds.
     */
    private fun boxClick(item: PurachaseCallItemBean, position: Int) {
        item.shopIsSelected = !item.shopIsSelected
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun convert(holder: BaseViewHolder, item: PurachaseCallItemBean) {
        when (holder.itemViewType) {
            // Only setShopData and setOtherData receive the layout position, and setShopData
            // ignores it.
            0 -> setShopData(holder, item, holder.layoutPosition)
            1 -> setOtherData(holder, item, holder.layoutPosition)
        }
    }

    /**
     * Strips double quotes and braces, so {"color":"red"} becomes color:red; a null or empty spec
     * shows the placeholder text instead.
     */
    private fun getFormatSkuStr(str: String?): String {
        if (isNull(str)) return "暂无规格"
        return str!!.replace("\"", "").replace("\"", "").replace("{", "").replace("}", "")
    }

    private fun setShopData(holder: BaseViewHolder, item: PurachaseCallItemBean, position: Int) {
        // Amount is shown as a Double price, and a goods_number of 2 is shown as "X2".
        holder.setBoxChecked(R.id.item_pcs_box, item.shopIsSelected)
                .setText(R.id.item_pcs_titleTxt, item.tails?.product_name)
                .setImageData(R.id.item_pcs_pic, item.tails?.product_cover)
                .setText(R.id.item_pcs_skuTxt, getFormatSkuStr(item.tails?.spec_detail))
                .setPrice(R.id.item_pcs_priceTxt, item.amount.toDouble(), null)
                .setText(R.id.item_pcs_countTxt, "X" + item.goods_number)
    }

    private fun setOtherData(holder: BaseViewHolder, item: PurachaseCallItemBean, position: Int) {
        // Exactly one triangle is visible: triangle1 when expanded, triangle2 when collapsed.
        holder.setGone(R.id.item_pco_triangle1, !item.otherShow)
                .setGone(R.id.item_pco_triangle2, item.otherShow)
        setOtherChildData(holder, item, position)
    }

    private fun setOtherChildData(holder: BaseViewHolder, item: PurachaseCallItemBean, position: Int) {
        val listSize = item.otherList?.size
        L.i("position:"+position+"  size:"+listSize)
        // The title and list hide when otherList is null or empty; item_pco_viewLayout is set
        // twice, and the later call also hides it while collapsed. The count shows "(0)" for a
        // null list.
        holder.setGone(R.id.item_pco_tjLayout, listSize == null || listSize == 0)
                .setGone(R.id.item_pco_viewLayout, listSize == null || listSize == 0)
                .setGone(R.id.item_pco_viewLayout, listSize == null || listSize == 0 || !item.otherShow)
                .setText(R.id.item_pco_countTxt, "(${listSize ?: 0})")
        val view1 = holder.getView<PurchaseCallOtherView>(R.id.item_pco_view1)
        val view2 = holder.getView<PurchaseCallOtherView>(R.id.item_pco_view2)
        val view3 = holder.getView<PurchaseCallOtherView>(R.id.item_pco_view3)
        // Sizes 1 to 3 fill that many slots in order, passing each slot its index, and hide the
        // rest.
        when (listSize) {
            1 -> {
                view1.setData(item.otherList!![0], 0)
                view1.setReplaseClick { index -> replaseSelectedData(item, position, index, view1) }
                view1.show()
                view2.hidden2()
                view3.hidden2()
            }
            2 -> {
                view1.setData(item.otherList!![0], 0)
                view1.setReplaseClick { index -> replaseSelectedData(item, position, index, view1) }
                view1.show()
                view2.setData(item.otherList!![1], 1)
                view2.setReplaseClick { index -> replaseSelectedData(item, position, index, view2) }
                view2.show()
                view3.hidden2()
            }
            3 -> {
                view1.setData(item.otherList!![0], 0)
                view1.setReplaseClick { index -> replaseSelectedData(item, position, index, view1) }
                view1.show()
                view2.setData(item.otherList!![1], 1)
                view2.setReplaseClick { index ->
                    replaseSelectedData(item, position, index, view2)
                }
                view2.show()
                view3.setData(item.otherList!![2], 2)
                view3.setReplaseClick { index -> replaseSelectedData(item, position, index, view3) }
                view3.show()
            }
            else -> {
                // Any other size, including null, 0 or more than three, hides all three slots.
                view1.hidden2()
                view2.hidden2()
                view3.hidden2()
            }
        }
    }

    /**
     *  商品的替代方案，点击
     */
    private fun replaseSelectedData(item: PurachaseCallItemBean, position: Int, index: Int, pcoView1: PurchaseCallOtherView) {

    }
}
