/*
 * Shows the confirmation screen for an exchange order. It reads a card code from the intent and
 * the chosen items from appManager.tempValue, then lists those items with their totals. The user
 * switches between a delivery-address list and a pickup-point list; view-model observers refill
 * the horizontal address list and re-derive the selection, and that selection enables or disables
 * the submit button. Submit hands the card code, mode, selected address, note text and items to
 * the view model. onDestroy clears the items and the shared temp value, so callers must store the
 * list before launching through confirmOrder.
 */
package com.syvedex.shop.view.home.exchange

import android.content.Context
import android.os.Bundle
import android.text.Html

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvedex.base.common.appManager
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.data
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick2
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
import com.syvedex.shop.R
import com.syvedex.shop.adapter.InvoiceAddressAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ExchangeShopItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.databinding.ActivityEhConfirmOrderBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.my.other.AddressEditActivity
import com.syvedex.shop.viewmodel.home.exchange.EHConfirmOrderViewModel

class EHConfirmOrderActivity : ShopVBActivity<ActivityEhConfirmOrderBinding, EHConfirmOrderViewModel>() {
    /**
     * Counts resumes. The first onResume loads addresses with true; later resumes reload with
     * false, and only in delivery mode, for example after returning from AddressEditActivity.
     */
    private var index = 0
    private var selectedAddressBean: AddressBean? = null
    private var type = 0
    private var cardCode = ""
    private var addressAdapter: InvoiceAddressAdapter? = null
    /**
     * True selects the delivery-address list and false the pickup-point list. It decides which
     * view-model loader runs, how the add button behaves and what submit receives.
     */
    private var isAddress = true
    /**
     * Submit is enabled only when the chosen bean has a name that isNull rejects; a null bean
     * gives a null name and disables it.
     */
    private fun setSelectedAddressBean(value: AddressBean?) {
        selectedAddressBean = value
        if (isNull(value?.name)) {
            viewCanNotClickState()
        } else {
            viewCanClickState()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("确认订单")
        type = intent.getIntExtra("EHC_type", 0)
        cardCode = intent.getStringExtra("EHC_cardCode") ?: ""
        // Unchecked cast: tempValue must already hold a MutableList of ExchangeShopItemBean, or
        // the cast throws here.
        @Suppress("UNCHECKED_CAST") val list = appManager.tempValue as MutableList<ExchangeShopItemBean>
        // The items are copied before initExchangeRV runs, because the list adapter and
        // setPriceData both read shopList.
        shopList.addAll(list)
        initAddress()
        initExchangeRV()
        // Submit stays disabled until an observer or an item click supplies a usable address.
        viewCanNotClickState()
        vb.ehcoSubmitBtn.click {
            vm?.submitData(
                cardCode,
                isAddress,
                selectedAddressBean,
                vb.ehcoLyEdit.toStr(),
                shopList
            )
        }
    }
    override fun noAnyData() {
        jumpActivity(ExchangeSubmitActivity::class.java)
        finish()
    }

    /**
     * Each load result replaces the adapter data and re-runs setSelectedAddressBean. Empty results
     * clear the list and disable submit. isAddress is set on the adapter before the data so the
     * items render in the matching mode.
     */
    override fun bindObserver() {
        vm?.apply {
            vm?.addressSuccess?.changeUI(this@EHConfirmOrderActivity) {
                addressAdapter?.isAddress = true
                addressAdapter?.setNewInstance(it.toMutableList())
                setSelectedAddressBean(addressAdapter?.getSelectedData())
            }
            vm?.noAddressData?.changeUI(this@EHConfirmOrderActivity) {
                addressAdapter?.setNewInstance(null)
                setSelectedAddressBean(null)
            }
            vm?.ztAddressSuccess?.changeUI(this@EHConfirmOrderActivity) {
                addressAdapter?.isAddress = false
                addressAdapter?.setNewInstance(it.toMutableList())
                setSelectedAddressBean(addressAdapter?.getSelectedData())
            }
            vm?.noZtAddressData?.changeUI(this@EHConfirmOrderActivity) {
                addressAdapter?.setNewInstance(null)
                setSelectedAddressBean(null)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        if (index == 0) {
            vm?.getAddressData(true)
            index++
        } else {
            if (isAddress) {
                vm?.getAddressData(false)
            }
        }
    }

    /**
     * For example, items (value 2, price "10") and (value 1, price "5.5") give allCount 3 and
     * allPrice 25.5. Freight, total and payable are fixed at "0.00", and the deduction field shows
     * the full goods price.
     */
    private fun setPriceData(){
        var allPrice = 0.0
        var allCount = 0
        shopList.forEach {
            allCount += it.value
            allPrice += it.value * it.price._toDouble()
        }

        vb.ehcoShopPriceTxt.text =
            Html.fromHtml("商品总价 <font color='#808080'>共" + allCount + "件商品</font>")
        vb.ehcoPriceTxt.text = ElseUtil.formatMoney(allPrice, null)
        vb.ehcoCountYfTxt.text = String.format("%s", "0.00")
        vb.ehcoJianPriceTxt.text = ElseUtil.formatMoney(allPrice, null)
        vb.ehcoAllPriceTxt.text = String.format("%s", "0.00")
        vb.ehcoRealPriceTxt.text = String.format("%s", "0.00")
        vb.ehcoRealCountTxt.text = String.format("共%d件", allCount)
    }

    private fun initExchangeRV() {
        vb.ehcoShopRV.quick2<ExchangeShopItemBean>(R.layout.item_confirm_order_shop) {
            layoutManger {
                LinearLayoutManager(this@EHConfirmOrderActivity)
            }
            bind {
                bindView { item, _, holder ->
                    holder.setImageData(R.id.item_cos_pic, item.thum)
                        .setText(R.id.item_cos_nameTxt, item.name)
                        .setText(R.id.item_cos_skuTxt, item.sku)
                        .setPrice(R.id.item_cos_priceTxt, item.price._toDouble())
                        .setText(R.id.item_cos_countTxt, "X" + item.value)
                }
            }
            // Supplies shopList as the list data, so it must be filled before this call, as
            // initView does.
            data { shopList }
        }
        setPriceData()

    }
    private fun initAddress() {
        // Only delivery mode opens the editor, in mode 2 with no address. In pickup mode setState
        // hides this button, and a click only shows a toast.
        vb.ehcoAddAddressBtn.click {
            if (isAddress) {
                AddressEditActivity.start(
                    this@EHConfirmOrderActivity,
                    2, null
                )
            } else {
                showToast(R.string.str_sx)
            }
        }
        // The early return avoids reloading when this mode is already active. After the flag
        // flips, setState restyles the tabs and the load result arrives through an observer.
        vb.ehcoAddressState.click {
            if (isAddress) return@click
            isAddress = true
            setState()
            vm?.getAddressData(true)
        }
        // Mirrors the delivery tab and loads pickup points through getZTAddressData.
        vb.ehcoZtState.click {
            if (!isAddress) return@click
            isAddress = false
            setState()
            vm?.getZTAddressData(true)
        }
        setState()

        addressAdapter =
            InvoiceAddressAdapter().apply {
                itemClick = { item, _ ->
                    setSelectedAddressBean(item)
                }
                // Deletion and the default-address change both go through the view model; the list
                // refreshes only when an observer fires.
                delete = { item, index ->
                    vm?.delete(item, index)
                }
                setDefault = { item, _ ->
                    vm?.edit(item)
                }
                // Opens the editor in mode 1 with the tapped address; onResume reloads the list
                // when the user returns.
                edit = { item, _ ->
                    AddressEditActivity.start(
                        this@EHConfirmOrderActivity,
                        1, item
                    )
                }
            }
        vb.ehcoAddressRV.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(this@EHConfirmOrderActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = addressAdapter
        }
    }
    /**
     * Keeps the tab selection, heading and add button in step with isAddress. initView calls it
     * once for the initial delivery mode.
     */
    private fun setState() {
        if (isAddress) {
            vb.ehcoAddressTxt.setText(R.string.str_address)
            vb.ehcoAddressState.isSelected = true
            vb.ehcoZtState.isSelected = false
            vb.ehcoAddAddressBtn.setText(R.string.str_add)
            vb.ehcoAddAddressBtn.show()
        } else {
            vb.ehcoAddressTxt.setText(R.string.str_mddz)
            vb.ehcoAddressState.isSelected = false
            vb.ehcoZtState.isSelected = true
            vb.ehcoAddAddressBtn.setText(R.string.str_sx)
            vb.ehcoAddAddressBtn.hidden2()
        }
    }

    /**
     * Filled in initView and read by the item list, the price totals and submit; onDestroy clears
     * it.
     */
    val shopList = ArrayList<ExchangeShopItemBean>()
    companion object {
        // Passes only the extras that initView reads. The caller must set appManager.tempValue to
        // the item list first.
        fun confirmOrder(context: Context, cardCode: String, type: Int = 0) {
            val map = ArrayMap<String, Any>()
            map["EHC_type"] = type
            map["EHC_cardCode"] = cardCode
            context.jumpActivity(
                EHConfirmOrderActivity::class.java,
                map
            )
        }
    }

    override fun viewCanClickState() {
        vb.ehcoSubmitBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.ehcoSubmitBtn.canClick(false)
    }

    /**
     * Both the list and the shared temp value are released before super.onDestroy, so the item
     * list does not stay in appManager after this screen closes.
     */
    override fun onDestroy() {
        shopList.clear()
        appManager.removeTempValue()
        super.onDestroy()
    }
}
