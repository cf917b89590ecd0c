// Stand-in backend for the shop app's server (not available): purchase requests, supplier quotes, quote history, want-to-buy board.
package com.syvedex.server

import com.google.gson.JsonObject

class QuoteRow(var id: String = "", var goodsId: String = "", var skuId: String = "", var number: Int = 1, var price: Long = 0)

/** A supplier's quote; status "0" open, "1" accepted (ordered), "2" refused by the buyer. */
class Quote(
    var id: String = "", var purchaseId: String = "", var rows: MutableList<QuoteRow> = mutableListOf(), var discount: String = "100",
    var discountAmount: Long = 0, var status: String = "0", var reason: String = "", var created: String = ""
) {
    val total: Long get() = rows.sumOf { it.price * it.number }
}

/**
 * A purchase request; status "0" waiting for a quote, "1" quoted (to handle), "2" quote refused (re-quote), "3" ordered,
 * "4" cancelled, "5" expired (computed from the wanted date).
 */
class PurchaseRequest(
    var id: String = "", var userId: String = "", var fields: JsonObject = JsonObject(), var status: String = "0",
    var deleted: Boolean = false, var created: String = "", var updated: String = "", var reason: String = "",
    val quotes: MutableList<Quote> = mutableListOf(), var orderId: String = "", var urged: Int = 0
) {
    val deadline: Long? get() = parseTime(fields.s("excepted_receving_date"))
    val state: String get() = if (status in listOf("0", "1", "2") && (deadline ?: Long.MAX_VALUE) < System.currentTimeMillis()) "5" else status
    val infos: List<JsonObject> get() = fields.a("purchaseGoodsInfoList").objects()
}

class Purchases(private val server: ShopServer) {
    val requests = mutableListOf<PurchaseRequest>()
    private val cat get() = server.catalogue

    private val keys = listOf(
        "title", "province", "city", "area", "invoice_requirement", "total_amount", "excepted_receving_date", "supplier_requirement",
        "goods_requirement", "added", "contact_name", "contact_phone"
    )

    fun mine(u: User, id: String): PurchaseRequest =
        requests.firstOrNull { it.id == id && it.userId == u.id && !it.deleted } ?: throw ApiError("采购单不存在")

    /** The open quote row [rowId] of the user's request (named by [purchaseId] when given). */
    fun quoteRow(u: User, rowId: String, purchaseId: String): Pair<PurchaseRequest, QuoteRow>? {
        for (p in requests) {
            if (p.userId != u.id || p.deleted || (purchaseId.isNotEmpty() && p.id != purchaseId)) continue
            val q = p.quotes.lastOrNull()?.takeIf { it.status == "0" && p.state == "1" } ?: continue
            q.rows.firstOrNull { it.id == rowId }?.let { return p to it }
        }
        return null
    }

    /** The quote's discount: it applies when every row of the quote is ordered. */
    fun discountFor(u: User, purchaseId: String, lines: List<OrderLine>): Long {
        val q = mine(u, purchaseId).quotes.lastOrNull() ?: return 0
        if (!q.rows.all { r -> lines.any { it.rowId == r.id } }) return 0
        val total = lines.filter { it.purchaseId == purchaseId }.sumOf { it.total }
        return total - total * q.discount.num(100) / 100 + q.discountAmount
    }

    fun ordered(purchaseId: String, order: Order) {
        val p = requests.first { it.id == purchaseId }
        p.status = "3"
        p.orderId = order.id
        p.quotes.lastOrNull()?.status = "1"
        p.updated = fmtTime()
    }

    /** The supplier side: quotes each wanted item with the catalogue goods whose name fits it best. */
    fun quote(purchaseId: String): Quote {
        val p = requests.firstOrNull { it.id == purchaseId && !it.deleted } ?: throw ApiError("采购单不存在")
        if (p.state !in listOf("0", "2")) throw ApiError("当前状态不能报价")
        val q = Quote(id = server.nextId(), purchaseId = p.id, created = fmtTime())
        for (info in p.infos) {
            val name = info.s("goods_name")
            val g = cat.goods.filter { it.onShelf && !it.bargain && it.skus.any { s -> s.stock > 0 } }
                .maxByOrNull { g -> g.name.toSet().intersect(name.toSet()).size }
                ?.takeIf { g -> g.name.toSet().intersect(name.toSet()).isNotEmpty() } ?: continue
            val sku = g.skus.first { it.stock > 0 }
            q.rows += QuoteRow(server.nextId(), g.id, sku.id, info.s("goods_number").num(1).toInt().coerceAtLeast(1), sku.unit)
        }
        if (q.rows.isEmpty()) throw ApiError("暂无可报价的商品")
        p.quotes += q
        p.status = "1"
        p.updated = fmtTime()
        server.misc.notify(p.userId, "采购单已报价", "您的采购单《${p.fields.s("title")}》收到新的报价，请及时处理。")
        return q
    }

    private fun rowJson(q: Quote, r: QuoteRow): Map<String, Any?> {
        val (g, sku) = cat.sku(r.skuId) ?: return emptyMap()
        val c = cat.chain(g.categoryId)
        return linkedMapOf(
            "id" to r.id, "amount" to fen(r.price * r.number), "deleted" to "0", "goods_detail_id" to sku.id, "goods_id" to g.id,
            "goods_number" to r.number.toString(), "offer_id" to q.id,
            "tails" to linkedMapOf(
                "original_price" to fen(r.price), "description" to g.introduce, "product_name" to g.name, "spec_detail" to sku.specDetail,
                "product_cover" to g.cover, "created_time" to q.created, "updated_time" to q.created, "top_category_id" to (c.getOrNull(0)?.id ?: ""),
                "identify_mark" to "SP" + g.id, "inventory" to sku.stock.toString(), "min_order_num" to sku.min.toString(),
                "category_id" to (c.getOrNull(2)?.id ?: ""), "second_category_id" to (c.getOrNull(1)?.id ?: ""), "supplier_id" to g.supplierId,
                "goods_weight" to g.weight.toString()
            )
        )
    }

    private fun quoteJson(q: Quote) = mapOf(
        "amount" to fen(q.total), "discount" to q.discount, "discount_amount" to fen(q.discountAmount), "deleted" to "0", "id" to q.id,
        "purchase_id" to q.purchaseId, "status" to q.status
    )

    private fun number(p: PurchaseRequest) = p.infos.sumOf { it.s("goods_number").num() }.toString()

    fun json(p: PurchaseRequest): Map<String, Any?> {
        val q = p.quotes.lastOrNull()
        val order = server.shop.orders.firstOrNull { it.id == p.orderId }
        val out = linkedMapOf<String, Any?>()
        keys.forEach { out[it] = p.fields.s(it) }
        out += linkedMapOf(
            "id" to p.id, "deleted" to "0", "generated_source" to "app", "order_count" to p.quotes.size.toString(), "user_id" to p.userId,
            "status" to p.state,
            "tails" to linkedMapOf(
                "created_time" to p.created, "updated_time" to p.updated, "number" to number(p),
                "purchaseGoodsList" to q?.rows?.map { rowJson(q, it) }, "purchaseOffer" to q?.let { quoteJson(it) },
                "purchaseOrder" to order?.let {
                    mapOf(
                        "id" to it.id, "deleted" to "0", "order_id" to it.id, "purchase_id" to p.id,
                        "tails" to mapOf(
                            "created_time" to fmtTime(it.createTime), "updated_time" to p.updated,
                            "mallOrderDetailList" to it.lines.map { l -> server.shop.rowJson(l, it.userId, it) }
                        )
                    )
                }
            ),
            "purchaseGoodsImgList" to p.fields.a("purchaseGoodsImgList"), "purchaseGoodsInfoList" to p.fields.a("purchaseGoodsInfoList")
        )
        return out
    }

    private fun fill(p: PurchaseRequest, body: JsonObject) {
        if (body.s("title").isEmpty()) throw ApiError("请填写采购标题")
        if (body.s("province").isEmpty()) throw ApiError("请选择交货地区")
        if (parseTime(body.s("excepted_receving_date")) == null) throw ApiError("请选择期望收货日期")
        if (body.s("contact_phone").isEmpty()) throw ApiError("请填写联系电话")
        val f = JsonObject()
        keys.forEach { f.addProperty(it, body.s(it)) }
        f.add("purchaseGoodsImgList", body.a("purchaseGoodsImgList"))
        f.add("purchaseGoodsInfoList", body.a("purchaseGoodsInfoList"))
        p.fields = f
        p.updated = fmtTime()
    }

    // Answers typed CommonBean<NullBean> carry {} rather than null: the app's success callbacks take a non-null value.
    fun routes() = with(server) {
        route("company/purchase/list") { req ->
            val u = req.user()
            val from = parseTime(req.p("startTime"))
            val to = parseTime(req.p("endTime"))?.plus(if (req.p("endTime").length <= 10) 86_399_999 else 0)
            val list = requests.filter { p ->
                val t = parseTime(p.created) ?: 0
                p.userId == u.id && !p.deleted && (req.p("status").isEmpty() || p.state == req.p("status")) &&
                    (req.p("key").isEmpty() || p.fields.s("title").contains(req.p("key")) || p.infos.any { it.s("goods_name").contains(req.p("key")) }) &&
                    (from == null || t >= from) && (to == null || t <= to)
            }.reversed()
            @Suppress("UNCHECKED_CAST")
            (page(list.map { json(it) }, req.p("pageNo"), req.p("pageSize"))["rows"] as List<Any>)
        }
        route("company/purchase/getDetail") { req -> json(mine(req.user(), req.need("id"))) }
        route("company/purchase/getHistoryOfferList") { req ->
            val p = mine(req.user(), req.need("id"))
            p.quotes.reversed().map { q ->
                mapOf(
                    "discount" to q.discount, "discount_amount" to fen(q.discountAmount), "amount" to fen(q.total), "deleted" to "0", "id" to q.id,
                    "purchase_id" to p.id, "reason" to q.reason, "status" to q.status,
                    "tails" to mapOf("created_time" to q.created, "updated_time" to q.created, "number" to number(p), "purchaseGoodsList" to q.rows.map { rowJson(q, it) })
                )
            }
        }
        route("company/purchase/save") { req ->
            val u = req.user()
            val p = PurchaseRequest(id = nextId(), userId = u.id, created = fmtTime())
            fill(p, req.obj())
            requests += p
            emptyMap<String, Any>()
        }
        route("company/purchase/update") { req ->
            val body = req.obj()
            val p = mine(req.user(), body.s("id"))
            if (p.state !in listOf("0", "2", "3", "4")) throw ApiError("当前状态不能修改采购单")
            fill(p, body)
            // 再次采购: an ordered or cancelled request is published again under its own id, waiting for a new quote
            if (p.status in listOf("3", "4")) { p.status = "0"; p.reason = ""; p.orderId = "" }
            emptyMap<String, Any>()
        }
        route("company/purchase/cbj") { req ->
            val p = mine(req.user(), req.need("id"))
            if (p.state == "1") throw ApiError("已有报价，请及时处理")
            p.urged++
            quote(p.id)
            emptyMap<String, Any>()
        }
        route("company/purchase/refuseOffer") { req ->
            val p = mine(req.user(), req.need("id"))
            if (p.state != "1") throw ApiError("当前没有待处理的报价")
            p.quotes.last().apply { status = "2"; reason = req.p("reason") }
            p.status = "2"
            p.updated = fmtTime()
            emptyMap<String, Any>()
        }
        route("company/purchase/cancel") { req ->
            val p = mine(req.user(), req.need("id"))
            if (p.state !in listOf("0", "1", "2", "5")) throw ApiError("当前状态不能取消采购单")
            p.status = "4"
            p.reason = req.p("reason")
            p.updated = fmtTime()
            emptyMap<String, Any>()
        }
        route("company/purchase/remove") { req ->
            val p = mine(req.user(), req.need("id"))
            if (p.state !in listOf("3", "4", "5")) throw ApiError("请先取消采购单")
            p.deleted = true
            emptyMap<String, Any>()
        }
        route("account/wantBuy/wantBuyList2") { req ->
            // The filter codes of the app's pickers: 1 any, 2 a week, 3 a month, 4 three months.
            fun span(code: String) = mapOf("2" to 7L, "3" to 30L, "4" to 90L)[code]?.let { it * 86_400_000L }
            val now = System.currentTimeMillis()
            val published = span(req.p("timeParam1"))
            val closing = span(req.p("timeParam2"))
            val key = req.p("searchStr")
            val list = requests.filter { p ->
                val t = parseTime(p.created) ?: 0
                !p.deleted && p.state in listOf("0", "1", "2") && (key.isEmpty() || p.fields.s("title").contains(key)) &&
                    (req.p("area").isEmpty() || p.fields.s("province") == req.p("area") || cat.areas[req.p("area")] == p.fields.s("province")) &&
                    (published == null || t >= now - published) && (closing == null || (p.deadline ?: Long.MAX_VALUE) <= now + closing)
            }.reversed()
            page(list.map { p ->
                mapOf(
                    "id" to p.id, "title" to p.fields.s("title"), "created_time" to p.created, "province" to p.fields.s("province"),
                    "city" to p.fields.s("city"), "area" to p.fields.s("area"), "expiration_date" to p.fields.s("excepted_receving_date"),
                    "tails" to mapOf("kindsCount" to p.infos.size.toString(), "offerCount" to p.quotes.size.toString())
                )
            }, req.p("page"), req.p("rows"))
        }
    }

}
