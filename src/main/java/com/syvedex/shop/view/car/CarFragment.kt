/*
 * Shows the shopping cart screen. It loads the cart through the view model and shows it either as
 * a list or, when the cart is empty, as a two-column grid of goods to add, each with its own
 * refresh layout. Edits from adapter callbacks and dialogs change the row on screen first, update
 * the bottom total, and then send the change to the view model. The failure observers in
 * bindObserver put the saved old values back. The select-all box, the row boxes (through
 * boxChange), the buy button's enabled state and the price text are kept in step with each other.
 */
package com.syvedex.shop.view.car

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.appManager
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.anim
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.CarAdapter
import com.syvedex.shop.adapter.ShopAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.CarBean
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.ClassifyBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.SkuChangeBean
import com.syvedex.shop.content.SkuSelectColorSpecBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.databinding.FragmentCarBinding
import com.syvedex.shop.dialog.CarNumDialog
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.car.CarViewModel
import com.syvedex.shop.widget.ShopStateView
import org.greenrobot.eventbus.Subscribe

class CarFragment : ShopVBFragment<FragmentCarBinding, CarViewModel>() {
    /**
     * Incremented after every list, empty or failed result and exposed read-only as fIndex.
     */
    private var index = 0

    private var carAdapter: CarAdapter? = null
    private var shopAdapter: ShopAdapter? = null
    /**
     * Row whose SKU is being edited. getSkuData sets it before the request, and both the SKU info
     * observer and the dialog callback read it, so it must not change while a request is pending.
     */
    private var skuPosition = 0
    /**
     * Row position mapped to its count before a SKU edit. An entry is removed and written back
     * only in the SKU failure observer.
     */
    private val skuOldCounts = mutableMapOf<Int, Int>()

    val fIndex: Int
        get() = index

    /**
     * The adapters are created before reqData, so the first result always has an adapter to fill.
     */
    override fun initAll() {
        vb?.carToolBar?.setBarTitle(R.string.car)
        initCarRV()
        initEmptyRV()
        viewCanNotClickState()
        reqData()
    }

    /**
     * 取数据
     */
    private fun reqData(needLoading: Boolean = true) {
        // Pull-to-refresh passes false because the layout already shows its own spinner.
        if (needLoading)
            vb?.carInclude?.cRefreshLayout?.setRefreshing(true)
        // The new list replaces all rows, so select-all and the total are reset to their zero
        // state first.
        vb?.carBox?.setChecked(false)
        vb?.carPriceTxt?.setText(getStringById(R.string.str_car_0))
        vm?.getListData()
    }

    override fun bindObserver() {
        vm?.carListSuccess?.changeUI(this) {
            setCarListData(it)
        }

        vm?.skuInfoSuccess?.changeUI(this) { data ->
            showCarSkuDialog(data)
        }

        // The position comes back from removeCar. After the row is deleted, a shop count of zero
        // or less switches to the empty grid, and the badge gets the new count either way.
        vm?.carRemoveSuccess?.changeUI(this) { position ->
            val pos = position!!
            carAdapter?.deleteShop(carAdapter?.getItem(pos), pos)
            val size = carAdapter?.getShopCount() ?: 0
            if (size <= 0) {
                noAnyData()
            }
            setCarCount(size)
        }


        vm?.carUpdateCountSuccess?.changeUI(this) {
            L.i("数量修改成功")
        }

        // The pair is (position, count before the edit), as passed to updateCount. The row goes
        // back to the old count and the total is recomputed.
        vm?.carUpdateCountFailed?.changeUI(this) { pair ->
            val position = pair!!.first
            val oldCount = pair.second
            val e = carAdapter?.getItem(position)
            e?.sCount = oldCount
            carAdapter?.notifyItemChanged(position)
            //金额和选中联动
            callShopPrice()
        }

        // The flag may be set by checkUpdateSkuData in the SKU dialog. When it is set, it is
        // cleared and the whole list is reloaded instead of keeping the edited row.
        vm?.carUpdateSKUSuccess?.changeUI(this) { data ->
            if (carAdapter?.updateSkuDataAndNeedReqListDataAgain == true) {
                carAdapter?.updateSkuDataAndNeedReqListDataAgain = false
                showToast(R.string.str_car_data_change)
                reqData()
            }
            L.i("SKU修改成功")
        }

        // Restores every field saved in SkuChangeBean, plus the count kept in skuOldCounts, to the
        // row at the failed position.
        vm?.carUpdateSKUFailed?.changeUI(this) { bean ->
            val old = carAdapter?.getItem(bean!!.position)
            if (old != null) {
                old.sPrice = bean!!.oldPrice
                old.sPriceStr = bean.oldPriceStr
                old.sSku = bean.oldSku
                old.sSkuStr = bean.oldSkuStr
                old.sColor = bean.oldColor
                old.sSpec = bean.oldSpec
                skuOldCounts.remove(bean.position)?.let { old.sCount = it }
            }
            carAdapter?.notifyItemChanged(bean!!.position)
            //金额和选中联动
            callShopPrice()
        }

        // needs the order id from the view model; the H5 checkout page is opened with it.
        vm?.carOrderSuccessForH5?.changeUI(this) { id ->
            ShopWebActivity.jump(requireContext(), WebURL.getCarOrderUrl(id))
        }

        // The order data is stored in appManager before the confirm screen opens, so that screen
        // can read it back.
        vm?.carOrderSuccess?.changeUI(this) { data ->
            appManager.putTempValue(data)
            ConfirmOrderActivity.comfirmOrder(requireContext())
        }

        // Adding from the empty grid switches back to the list view and reloads the cart with a
        // spinner.
        vm?.addToCarSuccess?.changeUI(this) {
            setCarState(true)
            setEmptyState(false)
            reqData(true)
        }
    }

    /**
     * Stops both spinners and shows the list. Because reqData cleared select-all, nothing is
     * selected yet, so the buy button is disabled.
     */
    private fun setCarListData(it: List<CarBean>) {
        setRefresLayoutState()
        setCarState(true)
        setEmptyState(false)
        carAdapter?.setNewInstance(it.toMutableList())
        index++
        val size = carAdapter?.getShopCount() ?: 0
        setCarCount(size)
        vb?.carToolBar?.setAlpha(255)
        viewCanNotClickState()
    }

    /**
     * Also used after the last row is removed and on exit. It clears the adapter, shows the empty
     * grid and zeroes the badge.
     */
    override fun noAnyData() {
        setRefresLayoutState()
        carAdapter?.setNewInstance(null)
        setCarState(false)
        setEmptyState(true)
        setCarCount(0)
        index++
        viewCanNotClickState()
    }

    /**
     * Only stops the spinners and counts the attempt; the rows and visible area are left as they
     * were.
     */
    override fun reqFailed(msg: String?) {
        setRefresLayoutState()
        super.reqFailed(msg)
        index++
    }

    override fun viewCanClickState() {//点击结算
        vb?.carBuyBtn?.canClick(true)
    }

    override fun viewCanNotClickState() {//点击结算
        vb?.carBuyBtn?.canClick(false)
    }

    /**
     * 显示选择SKU的弹窗
     */
    private fun showCarSkuDialog(data: ShopInfoEmpBean?) {
        // If the row at skuPosition has gone, or has no sId, a network error toast is shown and no
        // dialog opens.
        val current = carAdapter?.getItem(skuPosition)
        if (current == null || isNull(current.sId)) {
            showToast(R.string.netWorkError1)
            return
        }
        val dialog = SkuDialog.newInstance(
            data?.goods,
            current.sCount,
            selectBean = SkuSelectColorSpecBean(current.sColor, current.sSpec)
        )
        dialog.setDialogChildClickListener { view, o ->
            val result = o as SkuSelectResultBean
            // For color red and spec L, sSKU is {"颜色":"red","规格":"L"} and sSKUStr is 颜色:red  规格:L.
            val sSKU =
                "{\"颜色\":\"" + result.color + "\",\"规格\":\"" + result.spec + "\"}"
            val sSKUStr =
                "颜色:" + result.color + "  规格:" + result.spec
            val sColor = "颜色:" + result.color
            val sSpec = "规格:" + result.spec
            carAdapter?.checkUpdateSkuData(sColor, sSpec, current.sGoodsId)
            // The old values are kept before the row is overwritten, so a refused change can put
            // them back.
            val bean = SkuChangeBean(
                skuPosition,
                sSKU,
                result.price.toDouble(),
                current.sSku,
                current.sSkuStr, current.sPrice, current.sPriceStr,
                current.sColor, current.sSpec
            )
            // Mirrors the new price into the nested network bean. Inventory falls back to a fixed
            // string when the dialog gives no skuRealBean, and the original price falls back to
            // the new price.
            current.sNetBean?.run {
                tails?.run {
                    inventory = result.skuRealBean?.inventory ?: "100"
                }
                original_price = result.skuRealBean?.original_price ?: result.price
                unit_price = result.price
            }
            // Saved before sCount is overwritten, so the failure observer can restore it.
            skuOldCounts[skuPosition] = current.sCount
            current.sCount = result.count
            current.sSku = sSKU
            current.sSkuStr = sSKUStr
            current.sColor = sColor
            current.sSpec = sSpec
            val sPrice = result.price.toDouble()
            current.sPrice = sPrice
            val sPriceStr = ElseUtil.formatMoney(current.sPrice)
            current.sPriceStr = sPriceStr
            carAdapter?.notifyItemChanged(skuPosition)
            // The total comes from getSelectedItemPrice, so it is recomputed only when this row is
            // checked.
            if (current.isChecked) {
                //金额和选中联动
                callShopPrice()
            }
            // Sent after the local change. The bean carries the position and the old SKU, price,
            // color and spec for rollback.
            vm?.updateSku(current, bean)
        }
        // fragmentActivity!! throws if the fragment is no longer attached.
        dialog.show(fragmentActivity!!.supportFragmentManager, "SkuDialog")
    }

    /**
     * 取出sku的值
     */
    private fun getSkuData(item: CarBean, position: Int) {
        // The position is stored first because the SKU info arrives later through skuInfoSuccess,
        // which has no position.
        skuPosition = position
        vm?.getSkuInfoData(item)
    }

    /**
     * 修改数量
     */
    private fun showCarNumDialog(selectItem: CarBean, position: Int) {
        val dialog = CarNumDialog.newInstance(selectItem)
        // The dialog returns (new count, old count). The row shows the new count at once, and the
        // old count travels with the request so the failure observer can restore it.
        dialog.setDialogChildClickListener { _, s ->
            s as Pair<Int, Int>
            val newCount = s.first
            val oldCount = s.second
            val e = carAdapter?.getItem(position)
            e?.sCount = newCount
            carAdapter?.notifyItemChanged(position)
            vm?.updateCount(e, newCount, position, oldCount)
            if (e?.isChecked == true) {
                //金额和选中联动
                callShopPrice()
            }
        }
        dialog.show(fragmentActivity!!.supportFragmentManager, "CarNumDialog")
    }

    /**
     * 底部金额联动
     */
    private fun callShopPrice() {
        // For example, a selected total of 12.5 is passed through ElseUtil.formatMoney before it
        // is shown.
        val allPrice = carAdapter?.getSelectedItemPrice()
        val price = ElseUtil.formatMoney(allPrice)
        vb?.carPriceTxt?.setText(price)
    }

    private fun initCarRV() {
        carAdapter = CarAdapter()
        carAdapter?.run {
            anim()
            // Load-more ends at once, because the whole cart comes in one request.
            setOnLoadMoreListener {
                loadMoreEnd()
            }
            // Opens the H5 page or the native detail page depending on needH5. The same fixed
            // supplier id is used when sNetBean or its supplier_id is null.
            shopItemClick = { item, position ->
                if (needH5) ShopWebActivity.jump(
                    requireContext(),
                    WebURL.getShopInfoUrl(
                        item.sGoodsId,
                        item.sNetBean?.supplier_id ?: "26116"
                    )
                )
                else ShopInfoActivity.info(
                    requireContext(),
                    item.sGoodsId,
                    item.sNetBean?.supplier_id ?: "26116"
                )
            }
            // With at least one row selected, the buy button is enabled and the total is shown;
            // with none, the zero price text is shown.
            boxChange = { isSelectedAll, selectedCount ->
                vb?.carBox?.setChecked(isSelectedAll)
                //是否全选 显示 底部数据
                if (selectedCount > 0) {
                    viewCanClickState()
                    callShopPrice()
                } else {
                    viewCanNotClickState()
                    vb?.carPriceTxt?.setText(getStringById(R.string.str_car_0))
                }
            }
            skuClick = { item, position ->
                getSkuData(item, position)
            }
            shopCountClick = { item, position ->
                showCarNumDialog(item, position)
            }

            // The adapter has already changed item.sCount, so that value is sent along with the
            // old count for rollback.
            shopCountUpdate = { item, pos, oldCount ->
                vm?.updateCount(item, item.sCount, pos, oldCount)
            }

            removeShop = { item, position ->
                vm?.removeCar(item.sId, position)
            }
        }
        vb?.carInclude?.run {
            // Pull-to-refresh reloads without setting the spinner again.
            cRefreshLayout.property {
                reqData(false)
            }
            cRecyclerView.setLayoutManager(LinearLayoutManager(fragmentActivity))
            cRecyclerView.setAdapter(carAdapter)
        }

        // Clicking the layout flips the box and then applies its new state to every row.
        vb?.carBoxLayout?.setOnClickListener {
            vb?.carBox?.setChecked(!(vb?.carBox?.isChecked ?: true))
            setAllOrNotAll()
        }
        vb?.carBox?.setOnClickListener {
            setAllOrNotAll()
        }
        vb?.carBuyBtn?.click {
            // Ordering goes ahead only when isOneShopCompany is true for the selection; otherwise
            // a toast says that only goods from one shop can be bought together.
            if (carAdapter?.isOneShopCompany() == true) {
                val data = carAdapter?.getSelectedData()
                vm?.carOrder(data)
            } else {
                showToast("您只能购买同一店铺下的商品！")
            }
        }
    }

    /**
     * With no rows, the button is disabled and the selection is left untouched; otherwise every
     * row follows the box.
     */
    private fun setAllOrNotAll() {
        val isSelectedAll = vb?.carBox?.isChecked == true
        if ((carAdapter?.itemCount ?: 0) <= 0) {
            viewCanNotClickState()
            return
        }
        carAdapter?.setSelectedAll(isSelectedAll)
        if (isSelectedAll) {
            viewCanClickState()
            //金额和选中联动
            callShopPrice()
        } else {
            viewCanNotClickState()
            vb?.carPriceTxt?.setText(getStringById(R.string.str_car_0))
        }
    }

    private fun initEmptyRV() {
        val head = ShopStateView(requireContext())
        head.setCarEmptyState()
        // Switches MainActivity to the classify page at index 0 with an empty ClassifyBean; this
        // does nothing under any other activity.
        head.buyClick = {
            (fragmentActivity as? MainActivity)?.let {
                it.setClassifyItemClickBeanForCP(ClassifyBean())
                it.toClassifyPageByItemClick(0)
            }
        }

        shopAdapter = ShopAdapter()
        shopAdapter?.run {
            addHeaderView(head)
            setOnLoadMoreListener {
                loadMoreEnd()
            }
            addToCar = { item, position ->
                vm?.addToCar(item)
            }
        }

        vb?.carEmptyRL?.run {
            // Pulling on the empty grid also reloads the cart.
            property {
                reqData(false)
            }
        }

        vb?.carEmptyRV?.run {
            setLayoutManager(GridLayoutManager(requireContext(), 2))
            setAdapter(shopAdapter)
        }
    }

    /**
     * setCarState and setEmptyState are always called with opposite values, so only one area is
     * shown.
     */
    private fun setCarState(isShow: Boolean) {
        vb?.carInclude?.cRefreshLayout?.autoSet(isShow)
        vb?.carInclude?.cRecyclerView?.autoSet(isShow)
    }

    private fun setEmptyState(isShow: Boolean) {
        vb?.carEmptyRL?.autoSet(isShow)
        vb?.carEmptyRV?.autoSet(isShow)
    }

    /**
     * Stops both spinners; neither is ever started through this method.
     */
    private fun setRefresLayoutState(needRefresh: Boolean = false) {
        vb?.carInclude?.cRefreshLayout?.setRefreshing(needRefresh)
        vb?.carEmptyRL?.setRefreshing(needRefresh)
    }

    /**
     * The badge exists only on MainActivity; under any other host the count is dropped.
     */
    private fun setCarCount(count: Int) {
        if (fragmentActivity is MainActivity)
            (fragmentActivity as? MainActivity)?.setCarNum(count)
    }

    override fun onResume() {
        super.onResume()
        vb?.carToolBar?.setAlpha(255)
    }

    @Subscribe
    fun getCarListDataAgain(eb: CarDataAgainEB) {
        reqData()
    }

    override fun isLazy(): Boolean = true

    override fun isNeedEventBus(): Boolean = true

    override fun stopAll() {
        setRefresLayoutState(false)
    }

    override fun resetAll() {
        reqData()
        L.i("--- CarFargemnt resetAll --- ")
    }

    /**
     * Clears the cart view and badge; noAnyData has already set the badge to zero.
     */
    override fun exitOut() {
        L.i("--- CarFargemnt exitOut --- ")
        noAnyData()
        setCarCount(0)
    }

}
