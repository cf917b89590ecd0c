/*
 * Drives a shopping cart list in which each shop appears as a header row (type 0) followed by its
 * goods rows (type 1), all in one flat data list. Each row carries startIndex, the position of its
 * shop's first goods row, and count, the number of goods in that shop, so the header sits at
 * startIndex - 1. Selection, header state and deletion all depend on these indexes staying
 * accurate. Taps toggle selection, open details, change specs or request deletion through nullable
 * callback fields. After each selection change, boxChange reports whether every valid row is
 * selected and how many rows are selected; deleteShop removes a row and repairs the indexes.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CarBean
import com.syvedex.shop.content.setBoxChecked
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setNumView
import com.syvedex.shop.content.setShopTypeBg
import com.syvedex.shop.qiyu.QiyuHelp

class CarAdapter : BaseMultiItemQuickAdapter<CarBean, BaseViewHolder>(null), LoadMoreModule {

    init {
        addItemType(0, R.layout.item_car_header)
        addItemType(1, R.layout.item_car_shop)

        //点击事件
        addChildClickViewIds(R.id.item_ich_rootLayout, R.id.item_ich_box, R.id.item_ich_telLayout,
            R.id.item_ics_rootLayout, R.id.item_ics_boxLayout, R.id.item_ics_box, R.id.item_ics_skuLayout, R.id.item_ics_delTxt)
        //长按事件
        addChildLongClickViewIds(R.id.item_ics_rootLayout)


        //点击事件
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {

                //电话
                R.id.item_ich_telLayout -> QiyuHelp.openPage(context, "CarFragment", "购物车")

                //显示商品详情
                R.id.item_ics_rootLayout -> {
                    // Invalid goods only show a toast, and shopItemClick is not invoked for them.
                    if (!item.isOK) {
                        "当前商品已失效！".showToast()
                        return@setOnItemChildClickListener
                    }
                    shopItemClick?.invoke(item, position)
                }

                //选择店铺
                R.id.item_ich_box, R.id.item_ich_rootLayout -> headerBoxClick(position, item)

                //选择商品
                R.id.item_ics_boxLayout, R.id.item_ics_box -> shopBoxClick(position, item, view.id == R.id.item_ics_boxLayout)

                //更改规格
                R.id.item_ics_skuLayout -> skuClick?.invoke(item, position)

                //删除购物车单个商品
                R.id.item_ics_delTxt -> removeShop?.invoke(item, position)
            }
        }

        //长按删除商品
        setOnItemChildLongClickListener { _, _, position ->
            SystemDialog(context).showDialog2(
                {
                    // The row is looked up only when the confirm action runs; removeShop only
                    // reports the request, and the list itself changes only through deleteShop.
                    val item = getItem(position)
                    removeShop?.invoke(item, position)
                },
                {},
                "您确定要删除吗？", "删除", "取消"
            )
            // Returning true consumes the long press, so it is not also handled as a click.
            return@setOnItemChildLongClickListener true
        }

    }


    /**
     * Receives whether every valid row is selected and the selected-row count after selection,
     * quantity or deletion changes; checkIsSelectAll and getSelectedCount produce the two values.
     */
    var boxChange: ((isOK: Boolean, count: Int) -> Unit)? = null


    //规格选择
    var skuClick: ((item: CarBean, index: Int) -> Unit)? = null

    //是否需要再次请求数据
    var updateSkuDataAndNeedReqListDataAgain = false

    //查看详情
    var shopItemClick: ((item: CarBean, index: Int) -> Unit)? = null

    //删除
    var removeShop: ((item: CarBean, index: Int) -> Unit)? = null

    //数量更新
    var shopCountUpdate: ((item: CarBean, index: Int, oriCount: Int) -> Unit)? = null

    //点击了手动输入
    var shopCountClick: ((item: CarBean, index: Int) -> Unit)? = null



    override fun convert(holder: BaseViewHolder, item: CarBean) {
        // The count callbacks below read the holder's current position when they fire.
        val position = holder.layoutPosition

        when (holder.itemViewType) {
            0 -> setHeaderData(holder, item, position)
            1 -> setShopData(holder, item, position)
        }
    }

    private fun setHeaderData(holder: BaseViewHolder, item: CarBean, position: Int) {
        holder.setText(R.id.item_ich_titleTxt, item.hName)
            .setBoxChecked(R.id.item_ich_box, item.isChecked)
    }

    /**
     * Exactly one of goodGroup and badGroup is visible, chosen by isOK, and sIsLast picks the
     * background used for a shop's last goods row.
     */
    private fun setShopData(holder: BaseViewHolder, item: CarBean, position: Int) {
        holder.setText(R.id.item_ics_titleTxt, item.sTitle)
            .setBoxChecked(R.id.item_ics_box, item.isChecked)
            .setImageData(R.id.item_ics_pic, item.sPicStr)
            .setText(R.id.item_ics_skuTxt, item.sSkuStr)
            .setText(R.id.item_ics_priceTxt, item.sPriceStr)
            .setGone(R.id.item_ics_goodGroup, !item.isOK)  //有效
            .setGone(R.id.item_ics_badGroup, item.isOK)   //失效
            .setShopTypeBg(R.id.item_ics_rootLayout, item.sIsLast)
            .setNumView(R.id.item_ics_numView, item)
            .apply {
                // The number view supplies the new count, and the original count is rebuilt by
                // adding 1 back; for example, 3 lowered to 2 passes a count of 2 and an oriCount
                // of 3.
                setJianClick {
                    item.sCount = it
                    shopCountUpdate?.invoke(item, holder.layoutPosition, item.sCount + 1)
                    // Only checked goods affect the selected totals, so boxChange is skipped for
                    // unchecked ones.
                    if (item.isChecked) {
                        boxChange?.invoke(
                            checkIsSelectAll(),
                            getSelectedCount()
                        )//更改全选按钮数据   更改点击了几个商品数据
                    }
                }
                setAddClick {
                    item.sCount = it
                    // This mirrors the minus case: 2 raised to 3 passes an oriCount of 2.
                    shopCountUpdate?.invoke(item, holder.layoutPosition, item.sCount - 1)
                    if (item.isChecked) {
                        boxChange?.invoke(
                            checkIsSelectAll(),
                            getSelectedCount()
                        )//更改全选按钮数据   更改点击了几个商品数据
                    }
                }
                setNumClick { shopCountClick?.invoke(item, holder.layoutPosition) }
            }
    }


    //店铺选择点击
    private fun headerBoxClick(position: Int, item: CarBean) {
        // The header's new state is copied to every goods row of the shop, including invalid ones.
        item.isChecked = !item.isChecked
        setHeaderSelectedAll(item.isChecked, position, item)
        boxChange?.invoke(checkIsSelectAll(), getSelectedCount())//更改全选按钮数据   更改点击了几个商品数据
    }

    //商品选择点击
    private fun shopBoxClick(position: Int, item: CarBean, isChangeBox: Boolean) {
        item.isChecked = !item.isChecked
        //更改头部状态
        val headerPos = item.startIndex - 1
        // Goods rows store the shop's first goods index, so the header is the row just above it.
        getItem(headerPos).isChecked = checkHeaderIsSelectAll(position, item)
        notifyItemChanged(headerPos)
        //更改自己状态
        if (isChangeBox)
            // A tap on the checkbox itself (isChangeBox false) does not rebind the row, while a
            // tap on the surrounding layout rebinds it so the box shows the toggled state.
            notifyItemChanged(position)
        //更改全选按钮数据
        boxChange?.invoke(checkIsSelectAll(), getSelectedCount())
    }

    //头部是否是全选状态
    private fun checkHeaderIsSelectAll(position: Int, item: CarBean): Boolean {
        // The range covers the shop's goods rows, startIndex through startIndex + count - 1;
        // position is not used.
        val start = item.startIndex
        val end = item.startIndex + item.count

        //未失效总数量
        var okEableCount = 0
        for (i in start until end) {
            val item = getItem(i)
            if (item.isOK) {
                okEableCount += 1
            }
        }

        //获取选择商品个数
        var selectItemCount = 0
        for (i in start until end) {
            val item = getItem(i)
            if (item.isOK && item.isChecked) {
                selectItemCount += 1
            }
        }
        // The result is true only when every valid goods row is checked and at least one exists.
        // For example, 3 goods with 1 invalid and 2 checked gives 2 == 2, while a shop with only
        // invalid goods gives 0 and stays unchecked.
        if (okEableCount == selectItemCount && okEableCount != 0 && selectItemCount != 0) {//均相等
            return true
        }
        return false
    }

    //设置头部及其商品的选中状态
    private fun setHeaderSelectedAll(isSelectedAll: Boolean, position: Int, item: CarBean) {
        // The range starts one before startIndex so the header itself is included; it is called
        // with the header, whose startIndex is also the shop's first goods index.
        val start = item.startIndex - 1
        val end = item.startIndex + item.count
        for (i in start until end) {
            val item = getItem(i)
            item.isChecked = isSelectedAll
        }
        // Rebinding starts at the header's position.
        notifyItemRangeChanged(position, end)
    }

    //判断是否全选
    internal fun checkIsSelectAll(): Boolean {
        //全部已失效
        var realDataCount = 0
        // The first pass ignores headers; with no valid goods, including an empty list where 0 ==
        // 0, the result is false.
        var unOkCount = 0
        for (i in 0 until data.size) {
            val item = data[i]
            if (!item.isHeader) {
                realDataCount += 1
            }
            if (!item.isOK && !item.isHeader) {
                unOkCount += 1
            }
        }
        if (realDataCount == unOkCount) { //全部已失效
            return false
        }

        //有效数据是否都已选中
        var unSelectCount = 0
        // The second pass counts unchecked valid rows of any kind, so a valid header left
        // unchecked also blocks select-all.
        for (i in 0 until data.size) {
            val item = data[i]
            if (!item.isChecked && item.isOK) {
                unSelectCount += 1
            }
        }
        if (unSelectCount == 0) {
            return true
        }
        return false
    }

    //获取选择数量
    private fun getSelectedCount(needCallHeader: Boolean = true): Int {
        // With the default true, checked valid headers are counted along with goods rows; false
        // restricts the count to goods rows.
        var count = 0
        for (i in 0 until data.size) {
            val item = data[i]
            if (if (needCallHeader) {
                    item.isChecked && item.isOK
                } else {
                    !item.isHeader && item.isChecked && item.isOK
                }
            ) {
                count += 1
            }
        }
        return count
    }

    //获取选择的商品
    fun getSelectedData(): MutableList<CarBean> {
        val list = mutableListOf<CarBean>()
        for (i in 0 until data.size) {
            val item = data[i]
            // Only checked, valid goods rows are collected, and headers are never included.
            if (!item.isHeader && item.isChecked && item.isOK) {
                list.add(item)
            }
        }
        return list
    }

    //删除商品
    fun deleteShop(item: CarBean?, delPosition: Int) {
        if (item == null) return
        run del@ {
            // Two rows means one header and one goods row, so the list is emptied instead of
            // having its indexes repaired.
            if (getDefItemCount() == 2) {  //只有一个店铺一个商品
                data.clear()
                notifyDataSetChanged()
                boxChange?.invoke(false, 0)
                return@del
            }
            //1.处理基础数据顺序
            val startIndex = item.startIndex //开始
            val endIndex = item.startIndex + item.count - 1   //结束
            val oneShop = item.count <= 1  //店铺只剩这一个商品
            val isLast = item.sIsLast

            // The loop walks the header and all goods of the shop, the deleted row included, so
            // each keeps the shop's reduced count.
            for (i in startIndex - 1..endIndex) {  //更新数据
                val shopItem = getItem(i)
                shopItem.count = shopItem.count - 1
            }
            // Rows after the shop shift up by one for the removed goods row, or by two when the
            // header goes too. For example, with shops at rows 0-2 and 3-4, deleting row 1 moves
            // the second shop's startIndex from 4 to 3.
            for (i in endIndex + 1 until getDefItemCount()) {  //更新数据
                val shopItem = getItem(i)
                if (oneShop) {// 头部一起删除，开始索引减2
                    shopItem.startIndex = shopItem.startIndex - 2
                } else {
                    shopItem.startIndex = shopItem.startIndex - 1
                }
            }

            //2.更改UI
            if (oneShop) {
                //删除自己
                data.removeAt(delPosition)
                notifyItemRemoved(delPosition)
                //删除头部
                data.removeAt(delPosition - 1)
                // The goods row is removed first so that delPosition - 1 still addresses the
                // header, which sits directly above the shop's only goods row.
                notifyItemRemoved(delPosition - 1)
            } else {
                //删除自己
                data.removeAt(delPosition)
                notifyItemRemoved(delPosition)
                //更改上一个状态 设置新的结束item为尾部
                if (isLast) {
                    // If the deleted row was last, the row above is a goods row of the same shop
                    // and now takes the last-row background.
                    getItem(delPosition - 1).sIsLast = true
                    notifyItemChanged(delPosition - 1)
                }
                //更改头部状态
                val newHeaderPos = getItem(delPosition - 1).startIndex - 1
                // The item's count was already reduced in the first loop, so the header check
                // covers only the remaining goods.
                getItem(newHeaderPos).isChecked = checkHeaderIsSelectAll(delPosition, item)
                notifyItemChanged(newHeaderPos)
            }

            if (getDefItemCount() <= 0) {//已无数据
                boxChange?.invoke(false, 0)
            } else {
                boxChange?.invoke(checkIsSelectAll(), getSelectedCount())//更改全选按钮数据   更改点击了几个商品数据
            }
        }
    }


    //获取选择金额
    fun getSelectedItemPrice(): Double {
        var price = 0.0
        for (i in 0 until data.size) {
            val item = data[i]
            if (!item.isHeader && item.isChecked && item.isOK) {
                // For example, two checked valid goods at 9.5 × 2 and 3.0 × 1 give 22.0, while
                // invalid or unchecked rows add nothing.
                price += item.sPrice * item.sCount
            }
        }
        return price
    }

    //获取商品数量
    fun getShopCount(): Int {
        var count = 0
        for (i in 0 until data.size) {
            val item = data[i]
            if (!item.isHeader) {
                count += 1
            }
        }
        return count
    }


    //全选与全不选
    fun setSelectedAll(isSelectedAll: Boolean) {
        // Headers and invalid goods are set too, and every row is rebound.
        for (i in 0 until data.size) {
            val item = data[i]
            item.isChecked = isSelectedAll
        }
        notifyDataSetChanged()
    }

    //是否是同店铺
    fun isOneShopCompany(): Boolean {
        var isOneShop = true
        // "-1" marks that no selected goods have been seen yet, so with no selection the result
        // stays true.
        var companyID = "-1"
        for (i in 0 until data.size) {
            val item = data[i]
            if (!item.isHeader && item.isChecked && item.isOK) {
                if (companyID == "-1") {
                    companyID = item.hId
                }
                if (companyID != item.hId) {
                    isOneShop = false
                }
            }
        }
        return isOneShop
    }


    //检测更新sku数据
    fun checkUpdateSkuData(changeColor: String, changeSpec: String, goodsId: String) {
        // Counts the rows of this goods id across the whole list.
        var sameCount = 0
        for (i in 0 until data.size) {
            if (goodsId == data[i].sGoodsId) { //根据商品id判断相同商品
                sameCount += 1
            }
        }

        for (i in 0 until data.size) {
            val item = data[i]
            // The flag is set when some row already has the target color and spec and at least two
            // rows share the goods id. For example, with rows red/L and red/M of one goods, a
            // request for red/L matches the first row. The flag is never cleared in this class.
            if (changeColor == item.sColor && changeSpec == item.sSpec && goodsId == item.sGoodsId) {//规格一样
                if (sameCount >= 2) { //2个商品相同，且都有同一规格，则让其合并，去拉取数据更新
                    updateSkuDataAndNeedReqListDataAgain = true
                }
            }
        }
    }


    /**
     * Dumps each row's startIndex and count, logging headers at error level and goods at info
     * level, to help check the index bookkeeping.
     */
    private fun log() {
        L.i("==================================================================================")
        for (i in 0 until data.size) {
            val item = data[i]
            if (item.isHeader) {
                L.e("$i  头部：startIndex -> ${item.startIndex}  count -> ${item.count} ")
            } else {
                L.i("$i  商品：startIndex -> ${item.startIndex}  count -> ${item.count} ")
            }
        }
    }

}
