/*
 * Runs the order confirmation screen. It reads the order type, goods total and discount from the
 * launch extras, builds the address strip and the item list, and asks the view model for order
 * data. Observer callbacks then fill in the fee, addresses, items and coupon. The discount and fee
 * fields are shared state, and every change to them re-runs setShopPriceForTxt. The isAddress flag
 * switches between delivery and pickup addresses. Submitting rebuilds the payable amount with the
 * same per-type rules, and a successful result hands off to the pay-type page.
 */
package com.syvedex.shop.view.car

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.appManager
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden2
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend._toDouble
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.ConfirmOrderAdapter
import com.syvedex.shop.adapter.InvoiceAddressAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.CloseCOEB
import com.syvedex.shop.content.PurchaseCallChangeEB
import com.syvedex.shop.content.ShopFeeBean
import com.syvedex.shop.content.TickerBean
import com.syvedex.shop.content.payManager
import com.syvedex.shop.databinding.ActivityConfirmOrderBinding
import com.syvedex.shop.pay.PayUtil
import com.syvedex.shop.pay.state.PurchaseConfirmOrderPayState
import com.syvedex.shop.pay.state.SingleConfirmOrderPayState
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.my.other.AddressEditActivity
import com.syvedex.shop.viewmodel.car.ConfirmOrderViewModel
import org.greenrobot.eventbus.Subscribe
import kotlin.math.absoluteValue

/**
 * 确认订单
 */
class ConfirmOrderActivity :
    ShopVBActivity<ActivityConfirmOrderBinding, ConfirmOrderViewModel>() {
    companion object {
        /**
         * The map keys must match the extra names that initView reads. orderSType picks the
         * pricing branch used both for the labels and for the amount sent on submit.
         */
        fun comfirmOrder(context: Context, discountNumber:Double = 0.0, allShopPrice: Double=0.0, orderSType:Int = 0, packageId:String = "") {
            val map = ArrayMap<String, Any>()
            map["discountNumber"] = discountNumber
            map["allShopPrice"] = allShopPrice
            map["orderSType"] = orderSType
            map["packageId"] = packageId
            context.jumpActivity(ConfirmOrderActivity::class.java, map)
        }

    }
    // 是否是收货地址
    private var isAddress = true

    // 地址类
    private var addressAdapter: InvoiceAddressAdapter? = null
    /**
     * Set on item click and passed to getFee. Submit reads the adapter's getSelectedData instead
     * of this field.
     */
    private var selectedAddressBean : AddressBean?=null

    /**
     * 订单类型，根据其值计算价格
     */
    private var orderSType = 0
    /**
     * Stays null until a fee arrives or pickup mode sets it to zero. Submit refuses to proceed
     * while it is null.
     */
    private var feeBean : ShopFeeBean? = null

    /**
     * Goods total used by order types 1 to 3. Type 0 sums the adapter's items instead.
     */
    private var allShopPrice = 0.0

    /**
     * 订单类
     */
    private var confirmAdapter: ConfirmOrderAdapter? = null

    /**
     * 优惠券相关配置
     */
    private var discountNumber = 0.0
    /**
     * Set only when a goods-specific coupon qualifies in setTickerData, and passed unchanged to
     * submitData.
     */
    private var tickerId:String ?= null

    override fun isNeedEventBus() = true

    /**
     * The extras must be read before init2 because ConfirmOrderAdapter is built with orderSType.
     * The submit button starts disabled until the agreement box is checked.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("确认订单")
        orderSType = intent.getIntExtra("orderSType", 0)
        allShopPrice = intent.getDoubleExtra("allShopPrice", 0.0)
        discountNumber = intent.getDoubleExtra("discountNumber", 0.0)
        init1()
        initAddressRV()
        init2()
        viewCanNotClickState()
        getOrderData()
    }

    /**
     * Results arrive through the observers registered in bindObserver, not through a return value.
     */
    private fun getOrderData(){
        vm?.getOrderData()
    }

    override fun bindObserver() {
        vm?.let {
            // Storing the fee both refreshes the labels and unblocks the fee check in the submit
            // handler.
            it.feeSuccess.changeUI(this) { bean ->
                feeBean = bean
                setShopPriceForTxt()
            }
            // The adapter's isAddress is set before the data, so that itemClick knows whether a
            // tapped address should trigger a fee request.
            it.addressSuccess.changeUI(this) {data ->
                addressAdapter?.isAddress = true
                addressAdapter?.setNewInstance(data.toMutableList())
            }
            it.noAddressData.changeUI(this) {
                // Passing null empties the list, so getSelectedData has nothing to return and
                // submit asks for an address.
                addressAdapter?.setNewInstance(null)
            }
            it.ztAddressSuccess.changeUI(this) {data ->
                addressAdapter?.isAddress = false
                addressAdapter?.setNewInstance(data.toMutableList())
            }
            it.noZtAddressData.changeUI(this) {
                addressAdapter?.setNewInstance(null)
            }

            it.orderListSuccess.changeUI(this){ data ->
                confirmAdapter?.setNewInstance(data.toMutableList())
            }

            it.tickerSuccess.changeUI(this){ data ->
                setTickerData(data)
            }

            // Both refresh events are posted before the result is checked, so other screens reload
            // whether or not payment follows.
            it.submitSuccess.changeUI(this){ data ->
                EBUtil.postEvent(CarDataAgainEB(true))
                EBUtil.postEvent(PurchaseCallChangeEB(true))
                if (data != null && isNull(data.id).not() && isNull(data.amount).not()){
                    // Order type 3 pays through the purchase pay state; every other type uses the
                    // single-order state.
                    var sv = if (orderSType == 3) {
                        PurchaseConfirmOrderPayState()
                    } else {
                        SingleConfirmOrderPayState()
                    }
                    // The pay value and state are set on payManager before the pay-type page
                    // opens.
                    payManager.setPayValue(data.id, data.amount.toDouble())
                    payManager.setPay(sv)
                    PayUtil.toSelectPayTypePage(this)
                }else{
                    reqFailed()
                    finish()
                }
            }
        }
    }

    /**
     * 设置价格显示
     */
    private fun setShopPriceForTxt() {
        val count = confirmAdapter?.getShopCount()
        // A missing adapter gives a goods price of 0.0.
        val price = confirmAdapter?.getShopPrice()?:0.0
        vb.confirmOrderShopPriceTxt.text =
            Html.fromHtml("商品总价 <font color='#808080'>共${count}件商品</font>")
        val yfPrice = feeBean?.fee?:0L
        vb.confirmOrderCountYfTxt.text = ElseUtil.formatMoney(yfPrice.toDouble(), null)
        vb.confirmOrderJianPriceTxt.text = ElseUtil.formatMoney(discountNumber, null)
        // For type 0, a price of 100, a discount of 10 and a fee of 8 show a total of 98. Types 1
        // and 2 show the original price on the goods row but total allShopPrice plus fee, with no
        // discount taken off. Any other type leaves these three labels unchanged.
        when(orderSType){
            0 -> {
                vb.confirmOrderPriceTxt.text = ElseUtil.formatMoney(price, null)
                vb.confirmOrderAllPriceTxt.text = ElseUtil.formatMoney(price - discountNumber + yfPrice.toDouble(), null)
                vb.confirmOrderRealPriceTxt.text = ElseUtil.formatMoney(price - discountNumber + yfPrice.toDouble(), null)
            }
            1,2 -> {
                val originalPrice = confirmAdapter?.getShopOriginalPrice()?:0.0
                vb.confirmOrderPriceTxt.text = ElseUtil.formatMoney(originalPrice, null)
                vb.confirmOrderAllPriceTxt.text = ElseUtil.formatMoney(allShopPrice + yfPrice.toDouble(), null)
                vb.confirmOrderRealPriceTxt.text = ElseUtil.formatMoney(allShopPrice + yfPrice.toDouble(), null)
            }
            3 -> {
                vb.confirmOrderPriceTxt.text = ElseUtil.formatMoney(allShopPrice, null)
                vb.confirmOrderAllPriceTxt.text = ElseUtil.formatMoney(allShopPrice + yfPrice.toDouble() - discountNumber, null)
                vb.confirmOrderRealPriceTxt.text = ElseUtil.formatMoney(allShopPrice + yfPrice.toDouble() - discountNumber, null)
            }
        }
        // With no discount, only the item count is shown. Otherwise HTML adds the amount saved in
        // red.
        vb.confirmOrderRealCountTxt.text = if (discountNumber <= 0.0){
            String.format("共%d件", count)
        }else{
            Html.fromHtml("共${count}件，已省<font color='#C41335'>${ElseUtil.formatMoney(discountNumber)}</font>")
        }
    }

    /**
     * 设置优惠券
     */
    private fun setTickerData(data: List<TickerBean>?){
        // Only the first coupon in the list is considered.
        if (data.isNullOrEmpty()){
            L.e("没有可用的优惠券")
        }else{
            val bean = data.first()
            // 如果是指定商品使用
            if (bean.type == "1"){
                val amount = bean.with_amount._toDouble()
                //如果商品价格 >= 前置金额
                val shopPrice = confirmAdapter?.getShopPriceById(bean.goods_id)
                if (shopPrice != null && shopPrice >= amount){
                    discountNumber += bean.used_amount._toDouble()
                    // Takes the id from the first couponUserList entry; a null list leaves
                    // tickerId null.
                    tickerId = bean.couponUserList?.first()?.id
                    L.i("可用的优惠券ID --->>> $tickerId")
                    setShopPriceForTxt()
                }else{
                    L.e("商品【${bean.goods_id}】价格未达到优惠券的要求，无法使用")
                }
            }else{
                L.i("其他优惠券类型，预留字段")
            }
        }
    }

    /**
     * Reloads delivery addresses each time the screen resumes, for example after returning from
     * AddressEditActivity. Pickup mode is not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        if (isAddress){
            vm?.getAddressData(false)
        }
    }


    private fun init1() {
        vb.confirmOrderAddAddressBtn.click {
            // The add action works only in delivery mode; setState also hides the button in pickup
            // mode.
            if (isAddress){
                AddressEditActivity.start(this@ConfirmOrderActivity, 2, null)
            }else{
                showToast(R.string.str_sx)
            }
        }
        vb.confirmOrderAddressState.click {
            // Tapping the tab that is already active does nothing. feeBean keeps pickup's zero fee
            // until an address is tapped and getFee returns.
            if (isAddress) return@click
            isAddress = true
            setState()
            vm?.getAddressData(true)
        }
        vb.confirmOrderZtState.click {
            if (isAddress.not()) return@click
            // Pickup has no shipping, so the fee becomes zero and the labels update before the
            // pickup list loads. This also satisfies submit's non-null fee check.
            feeBean = ShopFeeBean(0)
            setShopPriceForTxt()
            isAddress = false
            setState()
            vm?.getZTAddressData(true)
        }
        setState()
    }

    private fun initAddressRV(){
        addressAdapter = InvoiceAddressAdapter().apply {
            // A fee is requested only for delivery addresses; tapping a pickup address just
            // records the selection.
            itemClick = {  addressBean, i ->
                selectedAddressBean = addressBean
                /**
                 * 获取将要使用的地址
                 * 是收货地址就获取运费
                 */
                if (this.isAddress){
                    vm?.getFee(selectedAddressBean, true)
                }
            }

            // Delete and set-default pass the list position to the view model.
            delete = { addressBean, i ->
                vm?.delete(addressBean, i)
            }

            setDefault = { addressBean, i ->
                vm?.edit(addressBean, i)
            }

            // Edit opens the editor in mode 1 with the bean; the add button uses mode 2 with null.
            edit = { addressBean, i ->
                AddressEditActivity.start(this@ConfirmOrderActivity, 1, addressBean)
            }
        }

        vb.confirmOrderAddressRV.setNestedScrollingEnabled(true)
        val manager = LinearLayoutManager(this)
        // Addresses scroll sideways as a single strip.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        vb.confirmOrderAddressRV.layoutManager = manager
        vb.confirmOrderAddressRV.adapter = addressAdapter
    }

    // 设置地址状态
    private fun setState(){
        // Keeps the tab selection, the header text and the add button in step with isAddress.
        if(isAddress){
            vb.confirmOrderAddressTxt.setText(R.string.str_address)
            vb.confirmOrderAddressState.isSelected = true
            vb.confirmOrderZtState.isSelected = false
            vb.confirmOrderAddAddressBtn.setText(R.string.str_add)
            vb.confirmOrderAddAddressBtn.show()
        }else{
            vb.confirmOrderAddressTxt.setText(R.string.str_mddz)
            vb.confirmOrderAddressState.isSelected = false
            vb.confirmOrderZtState.isSelected = true
            vb.confirmOrderAddAddressBtn.setText(R.string.str_sx)
            vb.confirmOrderAddAddressBtn.hidden2()
        }
    }

    private fun init2(){
        confirmAdapter = ConfirmOrderAdapter(orderSType)

        // Nested scrolling is off, so the item list scrolls together with the page.
        vb.confirmOrderShopRV.setNestedScrollingEnabled(false)
        vb.confirmOrderShopRV.layoutManager = LinearLayoutManager(this)
        vb.confirmOrderShopRV.adapter = confirmAdapter

        // Tapping the surrounding layout toggles the box by hand. A tap on the box toggles it
        // already, so that path only re-evaluates.
        vb.confirmOrderReadLayout.setOnClickListener {
            vb.confirmOrderReadBox.isChecked = vb.confirmOrderReadBox.isChecked.not()
            checkData()
        }
        vb.confirmOrderReadBox.setOnClickListener {
            checkData()
        }

        // Opens the contract document in an external viewer through ACTION_VIEW.
        vb.confirmOrderHtTxt.click {
            val address = "https://cdn.shop-app.example/cght.pdf"
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val contentUrl = Uri.parse(address)
            intent.data = contentUrl
            startActivity(intent)
        }

        // 实付金额根据订单类型由商品价、运费和优惠金额计算
        vb.confirmOrderSubmitBtn.click {
            // The address is checked before the fee, so a missing address is reported first.
            val bean = addressAdapter?.getSelectedData()
            if(bean == null || isNull(bean.address)){
                showToast("请选择收货地址")
                return@click
            }

            if (feeBean == null){
                showToast("正在计算运费...")
                return@click
            }
            var realPrice:Double = 0.0
            // Mirrors the label formulas. For type 3, a total of 200, a fee of 10 and a discount
            // of 20 give 190. An unknown type takes the absolute value of the type-3 formula.
            when(orderSType){
                0 -> realPrice = confirmAdapter!!.getShopPrice() + feeBean!!.fee - discountNumber
                1,2 -> realPrice = allShopPrice + feeBean!!.fee
                3 -> realPrice = allShopPrice + feeBean!!.fee - discountNumber
                else -> realPrice = (allShopPrice + feeBean!!.fee - discountNumber).absoluteValue
            }
            // isAddress tells the view model whether this is delivery or pickup; the remark text
            // comes from confirmOrderLyEdit.
            vm?.submitData(isAddress, bean, vb.confirmOrderLyEdit.toStr(), realPrice, discountNumber, feeBean, orderSType, tickerId)
        }
    }

    /**
     * The default argument reads the checkbox at call time, so callers get its current state.
     */
    private fun checkData(state: Boolean = vb.confirmOrderReadBox.isChecked){
        if(state){
            viewCanClickState()
        }else{
            viewCanNotClickState()
        }
    }

    override fun viewCanClickState() {
        vb.confirmOrderSubmitBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.confirmOrderSubmitBtn.canClick(false)
    }

    /**
     * Received because isNeedEventBus returns true; closes the screen when another part of the app
     * posts CloseCOEB.
     */
    @Subscribe
    fun close(eb: CloseCOEB){
        finish()
    }

    override fun onDestroy() {
        appManager.removeTempValue()
        super.onDestroy()
    }
}
