// Stand-in backend for the shop app's server (not available): carts, settlement, freight, orders, payment parameters, addresses, invoices.
package com.syvedex.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import kotlin.math.ceil

class CartLine(var id: String = "", var userId: String = "", var goodsId: String = "", var skuId: String = "", var number: Int = 1, var created: String = "")

class Address(
    var id: String = "", var user_id: String = "", var name: String = "", var phone: String = "", var province: String = "",
    var city: String = "", var area: String = "", var address: String = "", var zip_code: String = "", var is_default: String = "0"
)

/** One priced line of a settlement or an order; [rowId] is the id the app sent (cart row, SKU, quote row or package item). */
class OrderLine(
    val rowId: String, val goods: Goods, val sku: Sku, val number: Int, val unit: Long,
    val priceType: String, val purchaseId: String = "", val cartLineId: String = ""
) {
    val total: Long get() = unit * number
}

class Send(val id: String, val expressName: String, val expressNo: String, val time: String)

class Order(
    var id: String = "", var userId: String = "", var userPhone: String = "",
    /** "mall" for goods, "vip" for the SVIP membership. */
    var kind: String = "mall",
    var lines: List<OrderLine> = listOf(), var goodsTotal: Long = 0, var discount: Long = 0, var freight: Long = 0, var amount: Long = 0,
    var couponTakeId: String = "", var purchaseId: String = "", var isPackage: Int = 0,
    var deliveryMethod: String = "2", var receiver: String = "", var phone: String = "", var province: String = "", var city: String = "",
    var area: String = "", var detailAddress: String = "", var customShopId: String = "", var deliveryCode: String = "", var leaveWord: String = "",
    var createTime: Long = System.currentTimeMillis(), var payState: String = UNPAID, var payTime: String = "", var payOrderId: String = "",
    var channel: String = "", var remittanceId: String = "",
    /** "1" waiting for delivery, "2" shipped (waiting for receipt / pickup), "3" finished. */
    var logistics: String = "1", var isReminded: String = "0",
    /** The app's words: 未申请, 已申请 (requested), 已开具 (issued by the back office). */
    var invoiceState: String = INVOICE_NONE,
    /** Sales contract: "0" not signed yet (the app downloads it from downSalesContract), "1" signed (doc_url). */
    var docState: String = "0",
    val sends: MutableList<Send> = mutableListOf(), var deleted: Boolean = false
) {
    val paid: Boolean get() = payState == PAID

    companion object {
        const val UNPAID = "未付款"
        const val PAID = "已付款"
        const val INVOICE_NONE = "未申请"
        const val INVOICE_ASKED = "已申请"
        const val INVOICE_ISSUED = "已开具"
    }
}

class CartOrders(private val server: ShopServer) {
    val carts = mutableListOf<CartLine>()
    val orders = mutableListOf<Order>()
    val addresses = mutableListOf<Address>()
    /** The user's company invoice details (InvoiceBean keys), by user id. */
    val invoices = HashMap<String, MutableMap<String, String>>()
    /** Invoices requested for orders (the request's keys plus invoice_id), by order id. */
    val orderInvoices = HashMap<String, MutableMap<String, String>>()
    private val freightRule: JsonObject = server.seed.o("freight") ?: JsonObject()
    private val cat get() = server.catalogue

    fun cartOf(u: User) = carts.filter { it.userId == u.id }
    fun ordersOf(u: User) = orders.filter { it.userId == u.id && !it.deleted }
    fun order(u: User, id: String): Order = orders.firstOrNull { it.id == id && it.userId == u.id && !it.deleted } ?: throw ApiError("订单不存在")

    /** The back office's lookup: any user's order that is not deleted. */
    private fun liveOrder(id: String): Order = orders.firstOrNull { it.id == id && !it.deleted } ?: throw ApiError("订单不存在")

    // ---- pricing: every price comes from the server's own data, never from the app's numbers ----
    /** Prices one line sent by the app (ShopChangeBean / CNMBean / cart row JSON). */
    fun priced(u: User, j: JsonObject): OrderLine {
        val number = j.s("number").num().toInt()
        if (number < 1) throw ApiError("购买数量不正确")
        val rowId = j.s("id")
        val priceType = j.s("price_type").num().toInt()
        server.purchases.quoteRow(u, rowId, j.s("purchase_id"))?.let { (p, row) ->
            val (g, sku) = cat.sku(row.skuId) ?: throw ApiError("商品不存在或已下架")
            return OrderLine(rowId, g, sku, number, row.price, "3", purchaseId = p.id)
        }
        val cartLine = carts.firstOrNull { it.id == rowId && it.userId == u.id }
        val found = when {
            cartLine != null -> cat.sku(cartLine.skuId)
            cat.sku(rowId) != null -> cat.sku(rowId)
            else -> cat.goods(j.s("goods_id"))?.let { g -> cat.skuBySpec(g, j.s("spec_detail"), j.s("color"), j.s("spec"))?.let { g to it } }
        }
        if (found == null && priceType == 3) {
            // A micro-station package item: its id is the goods id and the SKU is chosen by spec.
            val g = cat.goods(j.s("goods_id")) ?: cat.goods(rowId)
            val sku = g?.let { cat.skuBySpec(it, j.s("spec_detail")) ?: it.skus.firstOrNull() }
            if (g != null && sku != null) return packageLine(rowId, g, sku, number)
        }
        val (g, sku) = found ?: throw ApiError("商品不存在或已下架")
        if (priceType == 3 && server.misc.packagePrice(g.id, sku.id) != null) return packageLine(rowId, g, sku, number)
        if (!g.onShelf) throw ApiError("${g.name} 已下架")
        if (g.bargain) throw ApiError("${g.name} 为电议商品，请电话咨询")
        if (number > sku.stock) throw ApiError("${g.name} 库存不足")
        if (number < sku.min) throw ApiError("${g.name} 最少购买${sku.min}件")
        return OrderLine(rowId, g, sku, number, sku.unit, if (sku.discount > 0) "1" else "0", cartLineId = cartLine?.id ?: "")
    }

    private fun packageLine(rowId: String, g: Goods, sku: Sku, number: Int): OrderLine {
        if (number > sku.stock) throw ApiError("${g.name} 库存不足")
        val price = server.misc.packagePrice(g.id, sku.id) ?: sku.unit
        return OrderLine(rowId, g, sku, number, price, "3")
    }

    /** Freight from the template: free over a goods total, else base + per started kg over the base weight + remote surcharge. */
    fun freight(lines: List<OrderLine>, province: String): Long {
        val goodsTotal = lines.sumOf { it.total }
        val freeOver = freightRule.s("freeOver").num()
        if (freeOver in 1..goodsTotal) return 0
        val weight = lines.sumOf { it.goods.weight * it.number }
        val extraKg = ceil((weight - freightRule.s("baseWeight").dbl()).coerceAtLeast(0.0)).toLong()
        return freightRule.s("base").num() + extraKg * freightRule.s("perKg").num() + freightRule.o("remote").s(province).num()
    }

    // ---- JSON of the app's beans ----
    /** CarNetChildBean for a priced line (cart row, settlement row or order row). */
    fun rowJson(l: OrderLine, userId: String, o: Order? = null, cartLine: CartLine? = null): Map<String, Any?> {
        val s = cat.supplier(l.goods.supplierId)
        val valid = l.goods.onShelf && l.sku.stock > 0 && !l.goods.bargain
        return linkedMapOf(
            "id" to l.rowId, "count" to fen(l.total), "created_time" to (cartLine?.created ?: l.goods.created), "goods_id" to l.goods.id,
            "goods_weight" to l.goods.weight.toString(), "number" to l.number.toString(), "ordered_num" to l.number.toString(),
            "original_price" to fen(l.sku.price), "unit_price" to fen(l.unit), "price_type" to l.priceType,
            "product_cover" to l.goods.cover, "product_name" to l.goods.name, "spec_detail" to l.sku.specDetail,
            "supplier_id" to s.id, "type" to "2", "user_id" to userId, "color" to l.sku.color, "spec" to l.sku.spec,
            "inventory" to l.sku.stock.toString(), "purchase_id" to l.purchaseId,
            "order_id" to (o?.id ?: ""), "receiver" to (o?.receiver ?: ""), "province" to (o?.province ?: ""), "city" to (o?.city ?: ""),
            "area" to (o?.area ?: ""), "detail_address" to (o?.detailAddress ?: ""),
            "province_city_area" to (o?.let { it.province + it.city + it.area } ?: ""),
            "tails" to linkedMapOf(
                "qq" to s.qq, "min_order_num" to l.sku.min.toString(), "inventory" to l.sku.stock.toString(), "modified_time" to l.goods.created,
                "collectId" to "", "company_name" to s.company_name, "isValid" to if (valid || o != null) "1" else "0", "cartId" to (cartLine?.id ?: l.cartLineId)
            )
        )
    }

    private fun doc(o: Order): Map<String, Any?> {
        val s = cat.supplier(o.lines.firstOrNull()?.goods?.supplierId ?: "")
        return linkedMapOf(
            "id" to o.id, "order_id" to o.id, "company_name" to s.company_name, "contact_name" to o.receiver, "contact_phone" to o.phone,
            "contract_no" to "HT" + o.id, "created_time" to fmtTime(o.createTime), "doc_url" to "contracts/${o.id}.pdf", "status" to o.docState
        )
    }

    /** OrderItemNetBean. */
    fun orderJson(o: Order): Map<String, Any?> {
        val s = cat.supplier(o.lines.firstOrNull()?.goods?.supplierId ?: "")
        return linkedMapOf(
            "id" to o.id, "amount" to fen(o.amount), "body" to o.lines.joinToString(",") { it.goods.name }.ifEmpty { "SVIP会员" },
            "subject" to (o.lines.firstOrNull()?.goods?.name ?: "SVIP会员"), "channel" to o.channel,
            "create_time" to (o.createTime / 1000).toString(), "delivery_method" to o.deliveryMethod, "delivery_code" to o.deliveryCode,
            "custom_shop_id" to o.customShopId, "leave_word" to o.leaveWord, "freight" to fen(o.freight), "invoice_state" to o.invoiceState,
            "is_contains_eval" to "0", "is_reminded" to o.isReminded, "is_sub" to "0", "logistics_status" to o.logistics,
            "order_from" to "app", "order_state" to if (o.deleted) "失效" else "", "pay_order_id" to o.payOrderId, "pay_state" to o.payState,
            "pay_time" to seconds(o.payTime), "pk_user" to o.userId, "shop_order_type" to if (o.kind == "vip") "2" else "1",
            "refund_count" to "0", "refund_way" to "", "refund_time" to "", "user_phone" to o.phone, "discount_number" to fen(o.discount),
            "is_package" to o.isPackage,
            "tails" to linkedMapOf(
                "qq" to s.qq, "promotion_code" to "", "company_name" to s.company_name, "supplier_id" to s.id,
                "detailList" to o.lines.map { rowJson(it, o.userId, o) }, "mallOrderDoc" to doc(o)
            )
        )
    }

    private fun orderInfoJson(o: Order): Map<String, Any?> {
        val s = cat.supplier(o.lines.firstOrNull()?.goods?.supplierId ?: "")
        return linkedMapOf(
            "receiver" to o.receiver, "phone" to o.phone, "detail_address" to o.detailAddress,
            "province_city_area" to o.province + o.city + o.area, "company_name" to s.company_name, "contracts" to s.phone,
            "mallOrderDetail" to o.lines.map { rowJson(it, o.userId, o) }, "order" to orderJson(o), "mallOrderDoc" to doc(o),
            "send" to o.sends.map {
                mapOf("id" to it.id, "pk_order" to o.id, "express_name" to it.expressName, "express_number" to it.expressNo, "create_time" to it.time, "update_time" to it.time)
            },
            "customStore" to cat.store(o.customShopId)?.let { cat.storeJson(it) }
        )
    }

    private fun addressJson(a: Address) = mapOf(
        "id" to a.id, "user_id" to a.user_id, "name" to a.name, "phone" to a.phone, "province" to a.province, "city" to a.city,
        "area" to a.area, "address" to a.address, "zip_code" to a.zip_code, "is_default" to a.is_default, "shop_hours" to ""
    )

    /** A minimal one-page PDF with the given lines (ASCII). */
    fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - i * 20} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }
            .joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val at = sb.length
            sb.append("${i + 1} 0 obj\n$body\nendobj\n")
            at
        }
        val xref = sb.length
        sb.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun contract(o: Order): Raw = Raw(
        pdf(
            listOf("Sales contract HT${o.id}", "Order: ${o.id}", "Created: ${fmtTime(o.createTime)}") +
                o.lines.map { "Goods ${it.goods.id} sku ${it.sku.id} x ${it.number} @ ${yuan(it.unit)}" } +
                listOf("Freight: ${yuan(o.freight)}", "Discount: ${yuan(o.discount)}", "Amount: ${yuan(o.amount)} CNY")
        ), "application/pdf"
    )

    private fun h5Page(page: String, req: Req): Raw {
        val who = req.userOrNull()?.let { "${it.account} (${it.phone})" } ?: "未登录"
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$page</title></head>" +
            "<body><h1>$page</h1><p>${req.params.entries.joinToString("&") { "${it.key}=${it.value}" }}</p><p>$who</p></body></html>"
        return Raw(html.toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
    }

    private fun yuan(v: Long) = "%d.%02d".format(v / 100, v % 100)

    /** Order times are kept in milliseconds; the app reads create_time and pay_time in seconds (DateUtil.timeDateStamp). */
    private fun seconds(ms: String) = ms.toLongOrNull()?.let { (it / 1000).toString() } ?: ""

    // ---- back office ----
    fun approveRemittance(orderNo: String): Order {
        val o = orders.firstOrNull { it.id == orderNo } ?: throw ApiError("订单不存在")
        if (o.paid) return o
        if (o.channel != "remittance" || o.remittanceId.isEmpty()) throw ApiError("该订单没有汇款记录")
        o.payState = Order.PAID
        o.payTime = System.currentTimeMillis().toString()
        if (o.kind == "vip") server.misc.grantVip(o.userId)
        server.misc.notify(o.userId, "订单已付款", "订单${o.id}的汇款已确认，我们将尽快为您发货。")
        return o
    }

    /** Issues a requested invoice and posts it to the mail address the request named. */
    fun issueInvoice(orderNo: String, expressName: String, expressNo: String): Order {
        val o = liveOrder(orderNo)
        val inv = orderInvoices[o.id]?.takeIf { o.invoiceState == Order.INVOICE_ASKED } ?: throw ApiError("该订单没有待开具的发票")
        inv["invoice_number"] = server.randomDigits(8)
        inv["express_company"] = expressName
        inv["express_number"] = expressNo
        o.invoiceState = Order.INVOICE_ISSUED
        server.misc.notify(o.userId, "发票已开具", "订单${o.id}的发票已开具，由$expressName 寄出，单号$expressNo。")
        return o
    }

    fun ship(orderNo: String, expressName: String, expressNo: String): Order {
        val o = liveOrder(orderNo)
        if (!o.paid || o.logistics != "1") throw ApiError("订单不是待发货状态")
        o.logistics = "2"
        if (o.deliveryMethod == "2") o.sends += Send(server.nextId(), expressName, expressNo, fmtTime())
        server.misc.notify(o.userId, "订单已发货", if (o.deliveryMethod == "2") "订单${o.id}已由$expressName 发出，单号$expressNo。" else "订单${o.id}已可自提，提货码${o.deliveryCode}。")
        return o
    }

    private fun newOrderId(): String = fmtTime(pattern = "yyMMddHHmmss") + server.nextId()

    private fun vipOrder(u: User): Order {
        orders.firstOrNull { it.userId == u.id && it.kind == "vip" && !it.paid && !it.deleted }?.let { return it }
        val price = server.seed.o("svip").s("price").num()
        return Order(id = newOrderId(), userId = u.id, userPhone = u.phone, kind = "vip", goodsTotal = price, amount = price, phone = u.phone, receiver = u.account)
            .also { orders += it }
    }

    private fun sign(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun unpaid(u: User, orderNo: String): Order {
        val o = order(u, orderNo)
        if (o.paid) throw ApiError("订单已支付")
        return o
    }

    private val invoiceKeys = listOf(
        "invoice_type", "rise_type", "invoice_rise", "tax_num", "bank", "account", "registe_phone", "registe_address",
        "reciver_name", "reciver_phone", "reciver_address", "province", "city", "area"
    )

    private fun invoiceFields(req: Req): MutableMap<String, String> {
        if (req.p("invoice_rise").isEmpty()) throw ApiError("请填写发票抬头")
        if (req.p("tax_num").isEmpty()) throw ApiError("请填写纳税人识别号")
        return invoiceKeys.associateWith { req.p(it) }.toMutableMap()
    }

    private fun addressFrom(req: Req, a: Address) {
        for (k in listOf("name", "phone", "province", "city", "area", "address")) if (req.p(k).isEmpty()) throw ApiError("请填写完整的收货信息")
        if (!Regex("1\\d{10}|[0-9-]{7,13}").matches(req.p("phone"))) throw ApiError("手机号格式不正确")
        a.name = req.p("name"); a.phone = req.p("phone"); a.province = req.p("province"); a.city = req.p("city")
        a.area = req.p("area"); a.address = req.p("address"); a.zip_code = req.p("zip_code")
        a.is_default = if (req.p("is_default") == "1") "1" else "0"
    }

    private fun keepOneDefault(u: User, chosen: Address?) {
        val mine = addresses.filter { it.user_id == u.id }
        if (chosen?.is_default == "1") mine.forEach { if (it !== chosen) it.is_default = "0" }
        if (mine.isNotEmpty() && mine.none { it.is_default == "1" }) mine.first().is_default = "1"
    }

    // Calls the app reads as CommonBean<String> answer a text (the row id, the ids removed, the serial):
    // its success handlers take the data as a non-null String. Those read as CommonBean<NullBean> answer an
    // empty object for the same reason.
    fun routes() = with(server) {
        // ---- cart ----
        route("company/shoppingCart/list") { req ->
            val u = req.user()
            val rows = cartOf(u).mapNotNull { c -> cat.sku(c.skuId)?.let { (g, s) -> c to OrderLine(c.id, g, s, c.number, s.unit, if (s.discount > 0) "1" else "0", cartLineId = c.id) } }
            val groups = rows.groupBy { it.second.goods.supplierId }.map { (sid, list) ->
                val s = cat.supplier(sid)
                linkedMapOf(
                    "company_name" to s.company_name, "isVip" to s.isVip, "qq" to s.qq, "supplier_id" to s.id,
                    "list" to list.map { (c, l) -> rowJson(l, u.id, cartLine = c) }
                )
            }
            page(groups, req.p("page"), req.p("rows"), 999)
        }
        route("company/shoppingCart/listTotal") { req -> cartOf(req.user()).size.toString() }
        route("company/shoppingCart/add") { req ->
            val u = req.user()
            for (j in req.arr().objects()) {
                val l = priced(u, j)
                if (l.priceType == "3" && l.purchaseId.isNotEmpty()) throw ApiError("采购报价商品不能加入购物车")
                val line = carts.firstOrNull { it.userId == u.id && it.skuId == l.sku.id }
                val number = (line?.number ?: 0) + l.number
                if (number > l.sku.stock) throw ApiError("${l.goods.name} 库存不足")
                if (line != null) line.number = number
                else carts += CartLine(nextId(), u.id, l.goods.id, l.sku.id, l.number, fmtTime())
            }
            emptyList<Any>()
        }
        route("company/shoppingCart/update") { req ->
            val u = req.user()
            val j = req.obj()
            val line = carts.firstOrNull { it.id == j.s("id") && it.userId == u.id } ?: throw ApiError("购物车中没有该商品")
            val (g, old) = cat.sku(line.skuId) ?: throw ApiError("商品不存在或已下架")
            val sku = cat.skuBySpec(g, j.s("spec_detail"), j.s("color"), j.s("spec")) ?: old
            val number = j.s("number").num(line.number.toLong()).toInt()
            if (number < sku.min) throw ApiError("最少购买${sku.min}件")
            if (number > sku.stock) throw ApiError("${g.name} 库存不足")
            val same = carts.firstOrNull { it !== line && it.userId == u.id && it.skuId == sku.id }
            if (same != null) {
                same.number = (same.number + number).coerceAtMost(sku.stock)
                carts.remove(line)
            } else {
                line.skuId = sku.id
                line.number = number
            }
            (same ?: line).id
        }
        route("company/shoppingCart/remove") { req ->
            val u = req.user()
            val ids = req.obj().s("ids").ids()
            carts.removeAll { it.userId == u.id && it.id in ids }
            ids.joinToString(",")
        }
        // ---- settlement and checkout ----
        route("company/zxOrder/settlementData") { req ->
            val u = req.user()
            val lines = req.arr().objects().map { priced(u, it) }
            if (lines.isEmpty()) throw ApiError("请选择商品")
            lines.groupBy { it.goods.supplierId }.map { (sid, list) ->
                val s = cat.supplier(sid)
                linkedMapOf(
                    "amount" to fen(list.sumOf { it.total }), "body" to list.joinToString(",") { it.goods.name },
                    "company_name" to s.company_name, "product_cover" to list.first().goods.cover.substringBefore(','), "qq" to s.qq,
                    "supplier_id" to s.id, "goodsIds" to list.map { it.goods.id }.distinct(),
                    "goodsDetailList" to list.map { rowJson(it, u.id, cartLine = carts.firstOrNull { c -> c.id == it.cartLineId }) }
                )
            }
        }
        route("company/freightTemplate/getFreight") { req ->
            val u = req.user()
            val j = req.obj()
            val lines = j.a("goodsDetailList").objects().map { priced(u, it) }
            mapOf("fee" to freight(lines, j.o("tails").s("province")))
        }
        route("company/zxOrder/newMallOrder") { req ->
            val u = req.user()
            val j = req.obj()
            val lines = j.a("goodsDetailList").objects().map { priced(u, it) }
            if (lines.isEmpty()) throw ApiError("请选择商品")
            val o = Order(id = newOrderId(), userId = u.id, userPhone = u.phone, lines = lines, isPackage = j.s("is_package").num().toInt())
            o.goodsTotal = lines.sumOf { it.total }
            o.leaveWord = j.a("leaveWordList").objects().joinToString(" ") { it.s("leave_word") }.trim()
            o.deliveryMethod = if (j.s("delivery_method") == "1") "1" else "2"
            if (o.deliveryMethod == "2") {
                val t = j.o("tails")
                o.receiver = t.s("receiver"); o.province = t.s("province"); o.city = t.s("city"); o.area = t.s("area")
                o.detailAddress = t.s("detail_address"); o.phone = j.s("user_phone")
                if (o.receiver.isEmpty() || o.detailAddress.isEmpty() || o.phone.isEmpty()) throw ApiError("请选择收货地址")
                o.freight = freight(lines, o.province)
            } else {
                val store = cat.store(j.s("custom_shop_id")) ?: throw ApiError("请选择自提点")
                o.customShopId = store.id
                o.receiver = u.account; o.phone = u.phone
                o.deliveryCode = randomDigits(6)
            }
            o.purchaseId = lines.firstOrNull { it.purchaseId.isNotEmpty() }?.purchaseId ?: ""
            val purchaseDiscount = if (o.purchaseId.isNotEmpty()) purchases.discountFor(u, o.purchaseId, lines) else 0L
            val coupon = j.s("coupon_id").takeIf { it.isNotEmpty() && it != "null" }?.let { misc.couponFor(u, it, lines) }
            o.discount = purchaseDiscount + (coupon?.second ?: 0)
            o.amount = (o.goodsTotal - o.discount).coerceAtLeast(0) + o.freight
            // All checks passed: take stock, clear the cart rows, spend the coupon, close the purchase request.
            lines.forEach { it.sku.stock -= it.number }
            val ordered = j.s("cartIds").ids().toSet() + lines.map { it.cartLineId }
            carts.removeAll { it.userId == u.id && it.id in ordered }
            coupon?.let { o.couponTakeId = it.first.id; misc.spend(it.first, o.id) }
            if (o.purchaseId.isNotEmpty()) purchases.ordered(o.purchaseId, o)
            orders += o
            misc.notify(u.id, "订单已提交", "订单${o.id}已提交，应付${yuan(o.amount)}元，请尽快付款。")
            orderJson(o)
        }
        route("account/zxOrder/vipOrder") { req -> orderJson(vipOrder(req.user())) }
        // ---- payment parameters (the stand-in never confirms a payment) ----
        routePrefix("company/newPay/alipay/") { req, no ->
            val o = unpaid(req.user(), no)
            o.payOrderId = "P" + o.id
            val params = "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp=${fmtTime()}&version=1.0" +
                "&biz_content={\"out_trade_no\":\"${o.id}\",\"total_amount\":\"${yuan(o.amount)}\",\"subject\":\"订单${o.id}\"}"
            // The separate sign is a lowercase SHA-256 hex digest of the parameter string, and the
            // params carry no sign and leave biz_content unencoded. A real Alipay app order string
            // with sign_type RSA2 carries an RSA signature over SHA-256 in Base64, appended as a
            // URL-encoded sign parameter. The Alipay SDK therefore will not treat these params as
            // a valid payment request.
            mapOf("payOrderId" to o.payOrderId, "sign" to sign(params), "resCode" to "SUCCESS", "payParams" to params, "retCode" to "SUCCESS", "retMsg" to "")
        }
        routePrefix("company/newPay/wx/") { req, no ->
            val o = unpaid(req.user(), no)
            o.payOrderId = "P" + o.id
            val prepay = "wx" + randomHex(14)
            val nonce = randomHex(16)
            val ts = (System.currentTimeMillis() / 1000).toString()
            val info = linkedMapOf(
                "appid" to "wxstandin", "partnerid" to "1900000000", "prepayid" to prepay, "package4app" to "Sign=WXPay",
                "noncestr" to nonce, "timestamp" to ts
            )
            // The sign is a lowercase SHA-256 hex digest of these pairs in insertion order plus
            // total_fee, with no merchant secret. A real WeChat Pay app-side sign is computed with
            // the merchant's secret key, so this one will not be accepted for a real payment.
            info["sign"] = sign(info.entries.joinToString("&") { "${it.key}=${it.value}" } + "&total_fee=${o.amount}")
            mapOf("payOrderId" to o.payOrderId, "sign" to info["sign"], "resCode" to "SUCCESS", "prepayId" to prepay, "retCode" to "SUCCESS", "retMsg" to "", "payParams" to info)
        }
        routePrefix("company/pay/status/") { req, no -> orderJson(order(req.user(), no)) }
        routePrefix("company/zxOrder/update/") { req, no ->
            val o = unpaid(req.user(), no)
            o.remittanceId = req.need("remittanceId")
            o.channel = "remittance"
            o.remittanceId
        }
        // ---- orders ----
        route("company/zxOrder/myMallOrderList") { req ->
            val u = req.user()
            val key = req.p("key")
            val list = ordersOf(u).filter { o ->
                o.kind == "mall" && when (req.p("status")) {
                    "0" -> !o.paid
                    "1" -> o.paid && o.logistics == "1"
                    "2" -> o.paid && o.logistics == "2"
                    "3" -> o.paid && o.logistics == "3"
                    else -> true
                } && (key.isEmpty() || o.id.contains(key) || o.lines.any { it.goods.name.contains(key) })
            }.sortedByDescending { it.createTime }
            page(list.map { orderJson(it) }, req.p("page"), req.p("rows"), 15)
        }
        route("company/zxOrder/myMallOrderTotal") { req ->
            val mine = ordersOf(req.user()).filter { it.kind == "mall" }
            listOf(
                mapOf("status" to "waitPay", "count" to mine.count { !it.paid }),
                mapOf("status" to "waitDelivery", "count" to mine.count { it.paid && it.logistics == "1" }),
                mapOf("status" to "waitReceive", "count" to mine.count { it.paid && it.logistics == "2" }),
                mapOf("status" to "finish", "count" to mine.count { it.paid && it.logistics == "3" })
            )
        }
        route("company/zxOrder/mallOrderDetail") { req -> orderInfoJson(order(req.user(), req.need("orderId"))) }
        route("company/zxOrder/deleteOrder") { req ->
            val o = order(req.user(), req.need("order_id"))
            if (o.paid && o.logistics != "3") throw ApiError("订单进行中，不能删除")
            if (!o.paid) {
                // An unpaid order is cancelled: stock and coupon come back.
                o.lines.forEach { it.sku.stock += it.number }
                misc.refund(o.couponTakeId)
            }
            o.deleted = true
            o.id
        }
        route("company/zxOrder/remindDelivery") { req ->
            val o = order(req.user(), req.need("order_id"))
            if (!o.paid) throw ApiError("订单未付款")
            if (o.logistics != "1") throw ApiError("订单已发货")
            o.isReminded = "1"
            o.id
        }
        route("company/zxOrder/confirmReceipt") { req ->
            val o = order(req.user(), req.need("order_id"))
            if (o.logistics != "2") throw ApiError("订单未发货，不能确认收货")
            o.logistics = "3"
            o.id
        }
        route("company/zxOrder/changeAddress") { req ->
            val j = req.obj()
            val o = order(req.user(), j.s("orderId"))
            if (o.logistics != "1" || o.deliveryMethod != "2") throw ApiError("当前订单不能修改地址")
            if (j.s("receiver").isEmpty() || j.s("detail_address").isEmpty()) throw ApiError("请填写完整的收货信息")
            o.receiver = j.s("receiver"); o.province = j.s("province"); o.city = j.s("city"); o.area = j.s("area")
            o.detailAddress = j.s("detail_address"); o.phone = j.s("user_phone").ifEmpty { o.phone }
            o.id
        }
        route("company/zxOrder/changeCustomStore") { req ->
            val j = req.obj()
            val o = order(req.user(), j.s("orderId"))
            if (o.deliveryMethod != "1" || o.logistics == "3") throw ApiError("当前订单不能修改自提点")
            o.customShopId = (cat.store(j.s("customShopId")) ?: throw ApiError("自提点不存在")).id
            o.id
        }
        // ---- H5 pages the app opens on its m-site address (ROOT_URL3): a minimal page naming the page and the session's user ----
        for (page in listOf(
            "offerList", "offerDetail", "goodsdetail", "checkOrder", "orderListCenter", "orderListDetail", "addressCenter",
            "billCenter", "informList", "microFireHouse", "liquorParty", "vip-pay", "homePage/goodslist", "appSpecialPage"
        )) route(page) { req -> h5Page(page, req) }
        route("company/zxOrder/downSalesContract") { req -> contract(order(req.user(), req.need("orderId"))) }
        routePrefix("contracts/") { _, name ->
            contract(orders.firstOrNull { it.id == name.removeSuffix(".pdf") } ?: throw NotFound(name))
        }
        // ---- addresses ----
        route("account/site/list") { req ->
            val u = req.user()
            addresses.filter { it.user_id == u.id }.sortedByDescending { it.is_default == "1" }.map { addressJson(it) }
        }
        route("account/site/save") { req ->
            val u = req.user()
            val a = Address(id = nextId(), user_id = u.id)
            addressFrom(req, a)
            addresses += a
            keepOneDefault(u, a)
            a.id
        }
        route("account/site/update") { req ->
            val u = req.user()
            val a = addresses.firstOrNull { it.id == req.p("id") && it.user_id == u.id } ?: throw ApiError("地址不存在")
            addressFrom(req, a)
            keepOneDefault(u, a)
            a.id
        }
        route("account/site/delete") { req ->
            val u = req.user()
            if (!addresses.removeAll { it.id == req.p("id") && it.user_id == u.id }) throw ApiError("地址不存在")
            keepOneDefault(u, null)
            req.p("id")
        }
        // ---- invoices ----
        route("company/invoice/getInfo") { req ->
            val info = invoices[req.user().id] ?: return@route emptyMap<String, String>()
            listOf("id", "invoice_type", "rise_type", "invoice_rise", "tax_num", "bank", "account", "registe_address", "registe_phone").associateWith { info[it] ?: "" }
        }
        route("company/invoice/addInfo") { req ->
            val u = req.user()
            invoices[u.id] = invoiceFields(req).also { it["id"] = nextId() }
            emptyMap<String, String>()
        }
        route("company/invoice/editInfo") { req ->
            val u = req.user()
            val old = invoices[u.id]?.takeIf { it["id"] == req.p("id") } ?: throw ApiError("发票信息不存在")
            invoices[u.id] = invoiceFields(req).also { it["id"] = old["id"]!! }
            emptyMap<String, String>()
        }
        route("company/invoice/save") { req ->
            val o = order(req.user(), req.need("id"))
            if (o.invoiceState != Order.INVOICE_NONE) throw ApiError("该订单已申请发票")
            orderInvoices[o.id] = invoiceFields(req).also { it["invoice_id"] = nextId(); it["create_time"] = fmtTime() }
            o.invoiceState = Order.INVOICE_ASKED
            emptyMap<String, String>()
        }
        route("company/invoice/detail") { req ->
            val o = order(req.user(), req.need("id"))
            val inv = orderInvoices[o.id] ?: throw ApiError("该订单未申请发票")
            linkedMapOf(
                "account" to inv["account"], "area" to inv["area"], "bank" to inv["bank"], "city" to inv["city"], "express_company" to (inv["express_company"] ?: ""),
                "express_number" to (inv["express_number"] ?: ""), "invoice_id" to inv["invoice_id"], "invoice_money" to fen(o.amount),
                "invoice_number" to (inv["invoice_number"] ?: ""),
                "invoice_rise" to inv["invoice_rise"], "phone" to inv["reciver_phone"], "pk_order" to o.id, "province" to inv["province"],
                "recipient_add" to inv["reciver_address"], "recipient_name" to inv["reciver_name"], "registe_address" to inv["registe_address"],
                "registe_phone" to inv["registe_phone"], "rise_type" to inv["rise_type"], "tax_num" to inv["tax_num"], "type" to inv["invoice_type"],
                "tails" to mapOf(
                    "pay_state" to o.payState, "create_time" to inv["create_time"], "invoice_state" to o.invoiceState, "pay_time" to seconds(o.payTime),
                    "update_time" to inv["create_time"], "money" to fen(o.amount), "supplier_tag" to ""
                )
            )
        }
    }
}
