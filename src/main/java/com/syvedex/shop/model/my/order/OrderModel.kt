/*
 * Builds the request parameters and Retrofit calls for order operations, and turns the server's
 * order list into flat rows for display. Each request method gets a client from the inherited
 * getHttpClient, starts from getMap(), adds its own keys and returns a Call that has not run yet,
 * so the caller must execute or enqueue it. formatOrderList drops orders whose state is "失效" and
 * emits, for each remaining order, a header row (type 0), one row per detail line (type 1) and a
 * footer row (type 2). setOrderState turns the payment and logistics strings into the orderType,
 * orderTypeStr and orderType2 values on the header, and the footer copies them.
 */
package com.syvedex.shop.model.my.order

import androidx.fragment.app.Fragment
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.PageBean
import com.syvedex.base.util.DateUtil
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.content.OrderInfoBean
import com.syvedex.shop.content.OrderItemBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.http.URL
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.my.order.OrderListFragment
import okhttp3.ResponseBody
import retrofit2.Call

class OrderModel : ShopModel() {

    /**
     * Builds a new list on each call, in add order, so the item at index i was built with the i-th
     * argument of 4, 0, 1, 2, 3; the values 0 to 3 are also the orderType values that
     * setOrderState assigns.
     */
    fun getFragments(): List<Fragment> {

        val fragments = mutableListOf<Fragment>()
        fragments.add(OrderListFragment.newInstance(4))
        fragments.add(OrderListFragment.newInstance(0))
        fragments.add(OrderListFragment.newInstance(1))
        fragments.add(OrderListFragment.newInstance(2))
        fragments.add(OrderListFragment.newInstance(3))

        return fragments
    }

    /**
     * Uses its own root URL, ROOT_URL3, with logging on, and returns a raw ResponseBody, so the
     * caller must read the bytes and close the body.
     */
    fun dowload(orderNo: String): Call<ResponseBody> {
        val api = getHttpClient(
            rootURL = URL.ROOT_URL3,
            showLog = true
        )

        val map = getMap().apply {
            put("orderId", orderNo)
        }

        return api.dowloadContract(map)
    }

    /**
     * Sends the order number as "order_id", while other calls use "orderId"; each key must match
     * what its endpoint expects.
     */
    fun deleteOrder(orderNo: String): Call<CommonBean<String>> {

        val api = getHttpClient()

        return api.orderDel(getMap().also {
            it["order_id"] = orderNo
        })
    }

    /**
     * Null province, city or area is sent as an empty string, so all five keys are always present;
     * pageSize defaults to 10.
     */
    fun getZTAddressList(
        page: Int,
        pageSize:Int = 10,
        province: String? = null,
        city: String? = null,
        area: String? = null
    ): Call<CommonBean<PageBean<List<AddressBean>>>> {
        val api = getHttpClient()

        return api.getZTAddressList(getMap().also {
            it["page"] = page
            it["pageSize"] = pageSize
            it["province"] = province?:""
            it["city"] = city?:""
            it["area"] = area ?:""
        })
    }

    /**
     * Unlike the query-map calls, this map is converted with toRequestBody and sent as the request
     * body.
     */
    fun changeZTAddress(orderNo: String, customShopId: String): Call<CommonBean<String>> {
        val api = getHttpClient()
        return api.changeZTAddress(getMap().also{
            it["orderId"] = orderNo
            it["customShopId"] = customShopId
        }.toRequestBody())
    }


    /**
     * Renames the bean fields to server keys: infoAddress becomes detail_address, address becomes
     * province_city_area, name becomes receiver and phone becomes user_phone; the result is sent
     * as a body.
     */
    fun changeAddress(bean: OrderAddressBean,orderNo: String) : Call<CommonBean<String>> {
        val api = getHttpClient()
        return api.changeAddress(getMap().also {
            it["orderId"] = orderNo
            it["area"] = bean.area
            it["city"] = bean.city
            it["detail_address"] = bean.infoAddress
            it["province"] = bean.province
            it["province_city_area"] = bean.address
            it["receiver"] = bean.name
            it["user_phone"] = bean.phone
        }.toRequestBody())
    }

    /**
     * 订单催单
     */
    fun remindDelivery(orderNo: String): Call<CommonBean<String>> {

        // Only the order number is sent, under "order_id".
        val api = getHttpClient()

        return api.remindDelivery(getMap().also {
            it["order_id"] = orderNo
        })
    }

    /**
     * 确认收货
     */
    fun confirmReceipt(orderNo: String): Call<CommonBean<String>> {

        // Same shape as remindDelivery, again with the key "order_id".
        val api = getHttpClient()

        return api.confirmReceipt(getMap().also {
            it["order_id"] = orderNo
        })
    }

    /**
     * 获取个人订单列表
     */
    fun getOrderList(
        orderType: Int,
        pageNo: Int,
        key: String = ""
    ): Call<CommonBean<PageBean<List<OrderItemNetBean>>>> {

        // Page size is fixed at 15 through "rows", and orderType is forwarded as "status"; with
        // the default empty key, an empty string is sent.
        val api = getHttpClient()

        return api.orderList(getMap().also {
            it["status"] = orderType
            it["page"] = pageNo
            it["key"] = key
            it["rows"] = 15
        })
    }

    fun getOrderInfo(orderNo: String): Call<CommonBean<OrderInfoBean>> {

        // This endpoint takes the order number as "orderId".
        val api = getHttpClient()

        return api.getOrderInfo(getMap().also {
            it["orderId"] = orderNo
        })
    }

    /**
     * A null input returns an empty list. For example, two valid orders with 2 and 1 detail lines
     * give 4 rows (header, 2 bodies, footer) plus 3 rows, so 7 rows in all.
     */
    fun formatOrderList(orderList: List<OrderItemNetBean>?): MutableList<OrderItemBean> {

        val newList = mutableListOf<OrderItemBean>()

        if (orderList != null) {

            // Orders marked "失效" are removed before any rows are built, so none of their rows
            // appear.
            val sortList = mutableListOf<OrderItemNetBean>()

            orderList.let {
                for (order in it) {
                    if (order.order_state != "失效") {
                        sortList.add(order)
                    }
                }
            }

            val length = sortList.size
            for (i in 0 until length) {

                val orderItemNetBean = sortList[i]

                val header = OrderItemBean().apply {

                    orderItemType = 0
                    payState = orderItemNetBean.pay_state
                    invoiceState = orderItemNetBean.invoice_state
                    deliveryMethod = orderItemNetBean.delivery_method
                    // Without a document record, docState falls back to "0" and docUrl to an empty
                    // string.
                    docState = orderItemNetBean.tails?.mallOrderDoc?.status ?: "0"
                    docUrl = orderItemNetBean.tails?.mallOrderDoc?.doc_url ?: ""
                    orderNo = orderItemNetBean.id
                    payNo = orderItemNetBean.pay_order_id
                    // pay_time may be empty for unpaid orders and then becomes "". create_time
                    // below is always parsed, so it must be a numeric string or toLong throws
                    // NumberFormatException.
                    payTime =
                        if (isNull(orderItemNetBean.pay_time)) "" else DateUtil.timeDateStamp(
                            orderItemNetBean.pay_time.toLong(),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    freight = orderItemNetBean.freight.toDouble()
                    freightStr = ElseUtil.formatMoney(freight, null)
                    realPrice = orderItemNetBean.amount.toDouble()
                    realPriceStr = ElseUtil.formatMoney(realPrice, null)
                    createTime = DateUtil.timeDateStamp(
                        orderItemNetBean.create_time.toLong(),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    customShopId = orderItemNetBean.custom_shop_id
                    receiverPhone = orderItemNetBean.user_phone
                    // -1 marks a missing detail list, so it can be told apart from an empty list,
                    // which gives 0.
                    shopSize = orderItemNetBean.tails?.detailList?.size ?: -1
                    `package` = orderItemNetBean.`is_package`
                    discountNumber = orderItemNetBean.discount_number

                    // Called inside apply, so it writes the state fields onto this header before
                    // it is added.
                    setOrderState(this, orderItemNetBean)
                }
                newList.add(header)

                // Sums the quantities of the detail lines; it ends up in shopCount on both the
                // header and the footer.
                var num = 0

                orderItemNetBean.tails?.detailList?.let {

                    val subLength = it.size
                    for (i2 in 0 until subLength) {

                        val orderItemNetDocBean = it[i2]

                        // Each receiver field is filled only while isNull reports it empty, so the
                        // first detail line that supplies a value wins for that field.
                        if (isNull(header.receiverName)) header.receiverName =
                            orderItemNetDocBean.receiver
                        if (isNull(header.receiverAddress)) header.receiverAddress =
                            orderItemNetDocBean.province_city_area
                        if (isNull(header.receiverInfoAddress)) header.receiverInfoAddress =
                            orderItemNetDocBean.detail_address
                        if (isNull(header.receiverProvince)) header.receiverProvince =
                            orderItemNetDocBean.province
                        if (isNull(header.receiverCity)) header.receiverCity =
                            orderItemNetDocBean.city
                        if (isNull(header.receiverArea)) header.receiverArea =
                            orderItemNetDocBean.area


                        val body = OrderItemBean().apply {

                            orderItemType = 1
                            orderNo = header.orderNo
                            sName = orderItemNetDocBean.product_name
                            sPic = ElseUtil.formatPic(orderItemNetDocBean.product_cover)
                            sSku = orderItemNetDocBean.spec_detail
                            sSkuStr = getFormatSkuStr(orderItemNetDocBean.spec_detail)
                            sCount = orderItemNetDocBean.number
                            sPrice = orderItemNetDocBean.unit_price.toDouble()
                            sPriceStr = ElseUtil.formatMoney(sPrice)

                            // Appended inside apply, so the body rows follow their header in
                            // detail order and come before the footer.
                            newList.add(this)

                            // number must parse as Int; quantities "2" and "3" give shopCount 5.
                            num += orderItemNetDocBean.number.toInt()
                        }
                    }
                }

                // Set after the loop, so the footer built next copies the final total.
                header.shopCount = num

                // Copies the header only after the receiver fields and shopCount are filled.
                // package, discountNumber and the item fields are not copied.
                val footer = OrderItemBean().apply {

                    orderItemType = 2
                    orderType = header.orderType
                    orderTypeStr = header.orderTypeStr
                    orderType2 = header.orderType2
                    payState = header.payState
                    invoiceState = header.invoiceState
                    deliveryMethod = header.deliveryMethod
                    docState = header.docState
                    docUrl = header.docUrl
                    orderNo = header.orderNo
                    payNo = header.payNo
                    payTime = header.payTime
                    freight = header.freight
                    freightStr = header.freightStr
                    realPrice = header.realPrice
                    realPriceStr = header.realPriceStr
                    createTime = header.createTime
                    shopCount = header.shopCount
                    customShopId = header.customShopId
                    receiverName = header.receiverName
                    receiverPhone = header.receiverPhone
                    receiverAddress = header.receiverAddress
                    receiverProvince = header.receiverProvince
                    receiverCity = header.receiverCity
                    receiverArea = header.receiverArea
                    receiverInfoAddress = header.receiverInfoAddress
                    shopSize = header.shopSize
                }

                newList.add(footer)
            }
        }

        return newList
    }

    private fun setOrderState(orderItemBean: OrderItemBean, orderItemNetBean: OrderItemNetBean) {
        // A "失效" order gets the closed text "交易关闭", with -1 in both type fields, and no further
        // checks run.
        if (orderItemNetBean.order_state == "失效") {

            orderItemBean.orderType = -1
            orderItemBean.orderTypeStr = "交易关闭"
            orderItemBean.orderType2 = -1

            return
        }

        // 按支付状态 pay_state 设置订单状态
        when (orderItemNetBean.pay_state) {
            "未付款" -> {
                // An unpaid order with channel "remittance" is shown as "汇款审核中", with orderType -1
                // and orderType2 0. Any other unpaid order gets orderType 0, "待付款". A pay_state
                // outside the four listed cases leaves all three fields at their defaults.
                if (orderItemNetBean.channel == "remittance") {

                    orderItemBean.orderType = -1
                    orderItemBean.orderTypeStr = "汇款审核中"
                    orderItemBean.orderType2 = 0
                } else {

                    orderItemBean.orderType = 0
                    orderItemBean.orderTypeStr = "待付款"
                    orderItemBean.orderType2 = -1
                }
            }
            "已付款" -> {

                // For a paid order, logistics_status "1", "2" and "3" map to orderType 1, 2 and 3.
                // Any other value sets nothing.
                when (orderItemNetBean.logistics_status) {

                    "1" -> {

                        orderItemBean.orderType = 1
                        orderItemBean.orderTypeStr = "待发货"
                        orderItemBean.orderType2 = -1
                    }
                    "2" -> {

                        orderItemBean.orderType = 2
                        orderItemBean.orderTypeStr = "待收货"
                        orderItemBean.orderType2 = -1
                    }
                    "3" -> {

                        orderItemBean.orderType = 3
                        orderItemBean.orderTypeStr = "已完成"
                        orderItemBean.orderType2 = -1
                    }
                }
            }

            "部分退款" -> {

                // Both refund states share orderType -1 and orderType2 1 and differ only in their
                // text.
                orderItemBean.orderType = -1
                orderItemBean.orderTypeStr = "部分退款"
                orderItemBean.orderType2 = 1
            }

            "全部退款" -> {

                orderItemBean.orderType = -1
                orderItemBean.orderTypeStr = "全部退款"
                orderItemBean.orderType2 = 1
            }
        }
    }

    /**
     * Removes double quotes and braces but keeps colons and commas, so {"size":"L","color":"red"}
     * becomes size:L,color:red.
     */
    private fun getFormatSkuStr(str: String): String {

        return str.replace("\"", "")
            .replace("\"", "")
            .replace("{", "")
            .replace("}", "")
    }
}
