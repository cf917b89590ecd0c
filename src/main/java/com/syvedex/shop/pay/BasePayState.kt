/*
 * Defines the per-source payment behaviour that PayManager forwards every call to. Subclasses must
 * supply the source string, the success handler and the look-order handler. Every other member has
 * a default: the result-page texts, a black title colour, all-true view flags, and close or back
 * handling that just finishes the given activity. Every callback receives a nullable map, and the
 * defaults here ignore it.
 */
package com.syvedex.shop.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.syvedex.base.extend.getColorById
import com.syvedex.shop.R

/**
 * 功能描述：支付基状态类，完成支付流程中的回调处理
 */
abstract class BasePayState {

    /**附加值，默认空字符串*/
    open val value: Any get() = ""

    /**支付来源*/
    abstract fun getPaySourceStr(): String

    /**支付类型页面支付标题*/
    open fun payTypeTitle(): String? = null

    /**支付类型页面支付标题颜色*/
    open fun payTypeTitleTxtColor(): Int = getColorById(R.color.black)

    /**支付类型页面支付方式view状态控制*/
    open fun payTypeViewState(): Array<Boolean?> = arrayOf(true, true, true)

    /**支付类型页面关闭处理*/
    open fun payTypePageClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) = activity.finish()

    /**展示支付结果页面回调*/
    open fun showPayResultPage(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {}

    /**支付成功UI数据*/
    open fun paySuccessTitleStr(): String = "订单支付成功"
    /**
     * The three success texts and the two failure texts are used as a set, so a subclass that
     * changes one usually overrides its partners too.
     */
    open fun paySuccessContentStr(): String = "我们会尽快审核，审核通过后会以短信形式通知您"
    open fun paySuccessBtnStr(): String = "继续购买"

    /**支付失败UI数据*/
    open fun payFailedTitleStr(): String = "订单支付失败"
    /**
     * This default failure body describes payment within fifteen days and checking the order
     * later, so a source whose orders follow other rules should override it.
     */
    open fun payFailedContentStr(): String = "请在15天内完成付款，否则订单会被取消如已支付，可稍后查询订单状态，无需重新支付"

    /**查看订单按钮的状态*/
    open fun lookOrderBtnState(): Boolean = true

    /**
     * 支付成功
     */
    abstract fun paySuccess(activity: AppCompatActivity, map: ArrayMap<String, Any>?)

    /**返回按钮点击，返回意味着暂时不进行支付了，直接返回即可，不需要做任何处理*/
    open fun back(activity: AppCompatActivity, map: ArrayMap<String, Any>?) = activity.finish()

    /**支付失败，再次支付回调*/
    open fun payAgain(activity: AppCompatActivity, map: ArrayMap<String, Any>?) = PayUtil.toSelectPayTypePage(activity)

    /**支付失败，查看订单回调*/
    abstract fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?)

    /**银行卡支付界面的二维码界面点击回调*/
    open fun bankPayBack(activity: AppCompatActivity, map: ArrayMap<String, Any>?) = activity.finish()

    /**银行卡支付界面点击订单支付完成回调*/
    open fun bankPayClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) = activity.finish()
}
