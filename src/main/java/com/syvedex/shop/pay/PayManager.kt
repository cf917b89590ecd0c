/*
 * Holds one process-wide payment state plus an order map, and routes every UI callback to that
 * state. setPay must come before any forwarding call: each forwarder runs check() and throws
 * NullPointerException when no state is set. setPayValue fills the map, PayUtil adds the result
 * flag to it, and reset clears both the state and the map once a flow ends.
 */
package com.syvedex.shop.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.syvedex.base.util.sys.L
import java.util.Objects

/**
 * 功能描述：支付管理类，持有当前支付状态并转发支付流程中的回调处理
 */
class PayManager {
    /**
     * The nested object is initialised on first access, so the single PayManager is created lazily
     * and only once.
     */
    private object Builder {
        val manager = PayManager()
    }

    companion object {
        val instance: PayManager get() = Builder.manager
    }

    /**
     * Replacing the state does not clear payMap, so order data from an earlier state survives
     * until reset or setPayValue changes it.
     */
    private var payState: BasePayState? = null  // 不同支付类型，在支付过程中进行不同的页面跳转处理、关闭处理、数据处理
    private val payMap: ArrayMap<String, Any> by lazy { ArrayMap() }

    private fun check() {
        Objects.requireNonNull(payState, "payState is not null!")
    }

    /**
     * Reading pay directly skips check() and throws a plain NullPointerException when no state is
     * set.
     */
    val pay: BasePayState get() = payState!!
    fun setPay(payState: BasePayState): PayManager {
        this.payState = payState
        return this
    }

    val map get() = payMap

    /**
     * For example, calling setPayValue("A1", 9.9) twice makes the second call only log, so extra
     * keys such as payIsSuccess stay. A new order number clears the whole map first, which drops
     * those extra keys.
     */
    fun setPayValue(orderNo: String, orderPrice: Double) {
        if (checkPayValue(orderNo, orderPrice)) L.e("支付数据相同，不做任何处理！")
        else {
            payMap.clear()
            payMap["orderNo"] = orderNo
            payMap["orderPrice"] = orderPrice
        }
    }

    /**
     * The comparison works on boxed values, so the stored Double must equal orderPrice exactly,
     * and a missing key never matches a non-null order number.
     */
    private fun checkPayValue(orderNo: String, orderPrice: Double) = payMap["orderNo"] == orderNo && payMap["orderPrice"] == orderPrice

    val paySourceStr: String
        get() {
            check()
            return pay.getPaySourceStr()
        }

    fun payTypeTitle(): String? {
        check()
        return pay.payTypeTitle()
    }

    fun payTypeTitleTxtColor(): Int {
        check()
        return pay.payTypeTitleTxtColor()
    }

    fun payTypeViewState(): Array<Boolean?> {
        check()
        return pay.payTypeViewState()
    }

    fun paySuccessTitleStr(): String {
        check()
        return pay.paySuccessTitleStr()
    }

    fun paySuccessContentStr(): String {
        check()
        return pay.paySuccessContentStr()
    }

    fun paySuccessBtnStr(): String {
        check()
        return pay.paySuccessBtnStr()
    }

    fun payFailedTitleStr(): String {
        check()
        return pay.payFailedTitleStr()
    }

    fun payFailedContentStr(): String {
        check()
        return pay.payFailedContentStr()
    }

    fun lookOrderBtnState(): Boolean {
        check()
        return pay.lookOrderBtnState()
    }

    val value: Any
        get() {
            check()
            return pay.value
        }

    /**
     * The close, success, back, retry, look-order and result-page calls pass the caller's map
     * through unchanged, not payMap.
     */
    fun payTypePageClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.payTypePageClose(activity, map)
    }

    fun paySuccess(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.paySuccess(activity, map)
    }

    fun back(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.back(activity, map)
    }

    fun payAgain(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.payAgain(activity, map)
    }

    fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.lookOrder(activity, map)
    }

    fun showPayResultPage(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.showPayResultPage(activity, map)
    }

    /**银行卡支付界面的二维码界面点击回调*/
    fun bankPayBack(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.bankPayBack(activity, map)
    }

    /**银行卡支付界面点击订单支付完成回调*/
    fun bankPayClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        check()
        pay.bankPayClose(activity, map)
    }

    // 置空pay状态和状态中的数据
    fun reset() {
        // Clearing the state makes every later forwarding call throw until setPay is called again.
        payState = null
        payMap.clear()
    }
}
