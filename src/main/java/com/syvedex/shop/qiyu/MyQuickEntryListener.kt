/*
 * Sends a message to the shop's chat when a Qiyu quick-entry button is tapped. Entry ID 0 sends a
 * product card built by getProductDetail. IDs 1 and 2 send the fixed texts for order lookup and
 * delivery tracking.
 */
package com.syvedex.shop.qiyu

import android.content.Context
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.QuickEntry
import com.qiyukf.unicorn.api.QuickEntryListener
import com.qiyukf.unicorn.api.msg.MessageService
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder

/**
 * 快捷入口点击事件回调
 *
 */
class MyQuickEntryListener:QuickEntryListener() {
    override fun onClick(context: Context?, shopId: String?, entry: QuickEntry?) {
        // Entry IDs are compared as Long. A null entry or any other ID does nothing.
        when(entry?.id){
            0L ->{
                MessageService.sendProductMessage(shopId,getProductDetail())
            }
            1L ->{
                MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage(shopId,"查订单"))
            }
            2L ->{
                MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage(shopId,"查物流"))
            }
        }
    }
    /**
     * Builds a product card from hard-coded values with a single custom tag, so every tap on entry
     * 0 sends the same product.
     */
    private fun getProductDetail(): ProductDetail {
        val customLabelList: MutableList<ProductDetail.Tag> = mutableListOf()
        val customTag = ProductDetail.Tag().apply {
            label = "消防面罩"
            url = "http://www.baidu.com"
        }
        customLabelList.add(customTag)
        // setShow(1) is passed through to the SDK; the code does not interpret the value.
        return ProductDetail.Builder()
            .setTitle("过滤式自救呼吸器   火灾逃生面具   消防面罩   防毒面具  3C认证")
            .setDesc("发货地：上海市")
            .setPicture("https://cdn.shop.example/1439119945249062912")
            .setUrl("https://m.shop.example/goodsdetail?goodsId=10762&businessId=26359")
            .setNote("￥35.00")
            .setShow(1)
            .setExt("消防面罩") // 产品自定义参数
            .build()
    }
}
