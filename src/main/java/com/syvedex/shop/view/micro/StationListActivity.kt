/*
 * Shows one package's details: its goods list with checkboxes and SKU editing, plus a list of
 * other packages to switch to. initView sets up both lists and the checkbox handlers, then asks
 * the view model for the package details and the package list. The observers in bindObserver fill
 * the views from the replies. resetPrice recalculates the totals whenever the details load, the
 * checkboxes change or a selected item's SKU is edited. Choosing another package reloads the
 * details the same way. A submitSuccess result is stored with appManager.putTempValue before
 * ConfirmOrderActivity is opened with the two saved price values.
 */
package com.syvedex.shop.view.micro

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.appManager
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.bind
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toNumber
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.StationInfoNetBean
import com.syvedex.shop.content.StationNetBean
import com.syvedex.shop.content.StationShopBean
import com.syvedex.shop.content.formatSKUDataForStationList
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.content.ssb
import com.syvedex.shop.databinding.ActivityStationListBinding
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.viewmodel.micro.StationListViewModel
import kotlin.math.abs

/**
 * 套餐详情
 */
class StationListActivity : ShopVBActivity<ActivityStationListBinding, StationListViewModel>() {
    /**
     * 上一次选中的套餐id，避免重复点击相同的刷新
     */
    internal var lastStationId: String? = ""

    /**
     * Latest package details; resetPrice reads its discount and economize, and submitSuccess
     * passes its type on to the order screen.
     */
    private var infoBean: StationInfoNetBean? = null
    private var stationAdapter: StationAdapter? = null
    /**
     * Adapter for the second list, which shows other packages; its item click reloads the details
     * for that package's id.
     */
    private var stationAdapter2: QuickAdapter<StationNetBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("套餐详情")

        //初始化Box点击事件
        initBox()
        //初始化RV1 商品
        initRV1()
        //初始化RV2 套餐列表
        initRV2()
        // Runs before any data arrives, so the views start in the state canSetBox's initial true
        // gives them, until the details reply sets it again.
        setBoxState()

        // The id comes from the "id" extra that info() puts into the launch map.
        lastStationId = intent.getStringExtra("id")

        vm?.getStationInfo(lastStationId)
        vm?.getStationList()

        vb.stationListBuyBtn.click {
            vm?.buyNow(stationAdapter?.getSelectedData(), stationAdapter?.type)
        }
    }

    override fun bindObserver() {
        vm?.run {
            //套餐详情
            stationInfoSuccess.changeUI(this@StationListActivity) {
                // The id is overwritten with the loaded one so the second list's itemClick can
                // tell when the user taps the package already shown.
                lastStationId = it?.id
                infoBean = it
                stationAdapter?.type = it?.type
                stationAdapter?.setNewInstance(it?.goodsList?.toMutableList())
                // Only type "2" turns the checkboxes on; any other value, including null, makes it
                // a fixed package.
                canSetBox = it?.type == "2"
                vb.stationListTitleTxt.text = it?.name
                setBoxState()
                // For a fixed package the tag row and the list's bottom background are marked
                // selected, because its goods cannot be unselected.
                vb.stationListTagLayout.isSelected = !canSetBox
                vb.stationListRvBottomBg.isSelected = !canSetBox
                // Both checkboxes start cleared on every load, and then the prices are
                // recalculated for the new goods list.
                vb.stationListBox.isChecked = false
                vb.stationListAllBox.isChecked = false
                resetPrice()
            }

            //套餐列表
            stationListSuccess.changeUI(this@StationListActivity) {
                stationAdapter2?.setNewInstance(it.toMutableList())
            }

            //sku详情
            skuInfoSuccess.changeUI(this@StationListActivity) {
                showSkuDialog(it)
            }

            //提交数据到确认信息
            submitSuccess.changeUI(this@StationListActivity) {
                // The result must be stored before the order screen starts, because only the two
                // prices and the type are passed to it directly.
                appManager.putTempValue(it)
                ConfirmOrderActivity.comfirmOrder(
                    this@StationListActivity,
                    economizeShopPrice,
                    stationAllShopPrice,
                    infoBean?.type.toNumber()
                )
            }
        }
    }

    /**
     * 优惠/价格 初始化或商品数量变化时重新计算价格、数量、优惠
     */
    private var stationAllShopPrice = 0.0
    private var economizeShopPrice = 0.0
    /**
     * Fills the price text and the "已选%d件，已省%s" line from either the selected goods or the
     * package's fixed values.
     */
    private fun resetPrice() {
        // Falls back to 1 only when the adapter or its selected data is null; an empty selection
        // gives 0.
        val select = stationAdapter?.getSelectedData()?.size ?: 1
        //总的选中的数据
        if (canSetBox){
            // Pair from the adapter: first is used as the original total and second as the price
            // to pay, e.g. 120 and 100 give a price of 100 and a saving of 20.
            val selectedPrice = stationAdapter?.getSelectedPrice()
            val originalPrice = selectedPrice?.first ?: .0
            stationAllShopPrice = selectedPrice?.second ?: .0
            economizeShopPrice = originalPrice - stationAllShopPrice

        }else{
            // A fixed package uses its own discount as the price, whatever is selected.
            stationAllShopPrice = infoBean?.discount._toDouble()
            infoBean?.economize._toDouble(.0).let {
                // When the package reports no positive saving, the saving becomes the gap between
                // the goods' original total and the discount, e.g. 150 against 120 gives 30.
                if (it<=0){
                    economizeShopPrice = abs((stationAdapter?.getSelectedPrice()?.first ?: .0 )- stationAllShopPrice)
                }else{
                    economizeShopPrice = it
                }
            }
        }


        vb.stationListPriceTxt.text = ElseUtil.formatMoney(stationAllShopPrice, null)

        vb.stationListCountTxt.text =
            String.format("已选%d件，已省%s", select, ElseUtil.formatMoney(economizeShopPrice))
    }


    /**
     * 能否设置箱子
     */
    private var canSetBox = true

    /**
     * 设置箱子相关的显示
     */
    private fun setBoxState() {
        // Each view gets canSetBox or its negation, so the checkbox views and the fixed-package
        // views switch in opposite directions.
        vb.stationListBox.autoSet(canSetBox)
        vb.stationListTagTxt1.autoSet(!canSetBox)
        vb.stationListTagTxt2.autoSet(canSetBox)
        vb.stationListAllBoxLayout.autoSet(canSetBox)
        vb.stationListNoBoxSpace.autoSet(!canSetBox)
    }

    /**
     * updateUI
     */
    internal fun setBoxChecked(isCheckded: Boolean) {
        // Used as the adapter's boxChange callback. Setting isChecked directly does not fire the
        // click listeners in initBox, so the adapter is not told to select all or none again.
        vb.stationListBox.isChecked = isCheckded
        vb.stationListAllBox.isChecked = isCheckded
        vb.stationListTagLayout.isSelected = isCheckded
        resetPrice()
    }


    /**
     * sku回调返回位置
     */
    private var skuPosition: Int = 0

    /**
     * 显示sku信息
     */
    private fun showSkuDialog(infoBean: ShopInfoEmpBean?) {
        //编辑时传递原数据
        val item = stationAdapter?.getItem(skuPosition)
        // A new dialog opens with the row's current quantity, or 1 when the row is missing.
        val number = item?.number ?: 1

        val dialog = SkuDialog.newInstance(
            infoBean?.goods,
            number, false, type = 0
        )

        dialog.setDialogChildClickListener { _, item ->

            item as SkuSelectResultBean
            // Colour and spec from the dialog go into a JSON-style string keyed 颜色 and 规格.
            val spec_detail =
                "{\"颜色\":\"${item.color}\",\"规格\":\"${item.spec}\"}"

            //修改某一个套餐sku时，
            val goodsDetail2 = stationAdapter?.getItem(skuPosition)
            // The row is looked up again when the dialog returns; if it is gone, a toast is shown
            // and nothing is changed.
            if (goodsDetail2 == null) {
                showToast(R.string.netWorkError1)
                return@setDialogChildClickListener
            }

            // The row's SKU fields are replaced in place, and any value missing from the result
            // becomes an empty string.
            goodsDetail2.goodsDetail2?.run {
                this.spec_detail = spec_detail.toString()
                this.amount = item.skuRealBean?.amount ?: ""
                this.discount_price = item.skuRealBean?.discount_price ?: ""
                this.original_price = item.skuRealBean?.original_price ?: ""
                this.inventory = item.skuRealBean?.inventory ?: ""
                this.min_order_num = item.skuRealBean?.min_order_num ?: ""
                this.id = item.skuRealBean?.id ?: ""
            }
            //sku成功后刷新位置
            stationAdapter?.notifyItemChanged(skuPosition)
            //如果是选中的，刷新数字信息
            if (goodsDetail2.isSelected)  resetPrice()
        }
        // Opened under the tag "SkuDialog"; the row to update is whatever skuPosition holds when
        // the callback fires.
        dialog.show(supportFragmentManager, "SkuDialog")
    }

    /**
     * 获取sku信息，重组后显示
     */
    private fun getSkuData(item: StationShopBean, position: Int) {
        // Must be stored before the dialog opens, because the callback writes its result back to
        // this position.
        this.skuPosition = position
        val formatSKUDataForStationList = item.formatSKUDataForStationList()
        showSkuDialog(formatSKUDataForStationList)
    }

    /**
     * 初始化所有Box点击事件
     */
    private fun initBox() {
        //第一行：tag
        vb.stationListTagLayout.setOnClickListener {
            //固定套餐，强制全选的，不允许反选,通过checkBox判断，固定套餐下 checkBox 无响应
            if (canSetBox) {
                // Goes through performClick so the checkbox's own listener below does the
                // selection work.
                vb.stationListBox.performClick()
            } else {
                // A fixed package only logs here; its selection state is left as it is.
                L.e("固定套餐，已自动全部选中商品...")
            }
        }

        // The two checkboxes always mirror each other, and either one selects or clears every row
        // in the adapter.
        vb.stationListBox.setOnClickListener {
            //分类box选中状态，影响全选box状态
            val checked = vb.stationListBox.isChecked
            vb.stationListAllBox.isChecked = checked
            stationAdapter?.setSelectedAllOrUnAll(checked)
            vb.stationListTagLayout.isSelected = checked
        }

        //全选box
        vb.stationListAllBoxLayout.setOnClickListener {
            vb.stationListAllBox.performClick()
        }
        // Same handling as stationListBox, reached from the all-select row or a direct tap.
        vb.stationListAllBox.setOnClickListener {
            val checked = vb.stationListAllBox.isChecked
            vb.stationListBox.isChecked = checked
            stationAdapter?.setSelectedAllOrUnAll(checked)
            vb.stationListTagLayout.isSelected = checked
        }

    }

    /**
     * 初始化RV1
     */
    private fun initRV1() {
        // The adapter reports back through three callbacks: a SKU edit request, a change to the
        // overall checkbox state, and the state for the bottom background.
        stationAdapter = StationAdapter().apply {
            editSku = { item: StationShopBean, position: Int ->
                getSkuData(item, position)
            }
            boxChange = ::setBoxChecked
            lastBoxChange = {
                vb.stationListRvBottomBg.isSelected = it
            }
        }
        vb.stationListRv1.bind(stationAdapter)
    }


    /**
     * 初始化rv2
     */
    private fun initRV2() {
        // Vertical list of packages. The plain price line is hidden for type "1", and every row
        // shows the most that can be saved.
        stationAdapter2 = vb.stationListRv2.quick<StationNetBean>(R.layout.item_station_list2) {
            layoutManger {
                LinearLayoutManager(this@StationListActivity)
            }
            bind {
                bindView { item, position, holder ->
                    holder.setImageData(
                        R.id.item_station_list2_pic,
                        ElseUtil.formatPic(item.photo)
                    )
                        .ssb(
                            R.id.item_station_list2_titleTxt,
                            item.name,
                            item.type.toNumber()
                        )

                        .setPrice(
                            R.id.item_station_list2_priceTxt,
                            item.discount._toDouble(),
                            null
                        )//折扣
                        //原价
                        .setGone(R.id.item_station_list2_priceTxt2, item.type == "1")
                        .setText(
                            R.id.item_station_list2_price2Txt,
                            //突出优惠 最多可减
                            "最多可省${ElseUtil.formatMoney(item.economize._toDouble())}"
                        )
                }
                // Tapping the package already shown only scrolls to the tag row and shows a toast.
                // Any other package also requests its details, and the stationInfoSuccess observer
                // then replaces the goods list.
                itemClick { item, position, _ ->
                    if (item.id == (lastStationId)) {
                        vb.stationListCsLayout.smoothScrollToChild(vb.stationListTagLayout)
                        showToast("您当前正在查看当前套餐！")
                        return@itemClick
                    }
                    vb.stationListCsLayout.smoothScrollToChild(vb.stationListTagLayout)
                    vm?.getStationInfo(item.id)
                }
            }

        }.adapter
    }

    companion object {
        /**
         * Starts this screen with the package id in a map under "id", the key initView reads back.
         */
        fun info(context: Context, id: String) {
            ArrayMap<String, Any>().run {
                put("id", id)
                context.jumpActivity(StationListActivity::class.java,
                    this@run
                )
            }
        }
    }

}
