// Stand-in backend for the shop app's server (not available): gift-code exchange (codes, gifts, exchange orders).
package com.syvedex.server

class Gift(
    var id: String = "", var goodsId: String = "", var name: String = "", var info: String = "", var price: String = "",
    var thum: String = "", var countPerPart: String = "1", var stock: Int = 0
)

/** A gift activity; [exCount] gifts may be chosen per code (0 = all of them). */
class GiftActivity(
    var id: String = "", var brandLogo: String = "", var startTime: String = "", var endTime: String = "", var exCount: Int = 1,
    var gifts: MutableList<Gift> = mutableListOf()
)

/** A gift code: [owner] is the user who exchanged it, [received] once its gifts were ordered. */
class GiftCode(var code: String = "", var activityId: String = "", var owner: String = "", var exTime: String = "", var received: Boolean = false)

class ExchangeOrder(
    val id: String, val userId: String, val code: String, val gifts: List<Pair<Gift, Int>>, var selfPickup: String,
    var storeId: String = "", var pickupCode: String = "", var address: MutableMap<String, String> = mutableMapOf(), var notes: String = "",
    /** 1 waiting for delivery (or for the goods to reach the pickup store), 2 shipped / waiting for pickup, 3 finished. */
    var status: Int = 1, val orderTime: String = fmtTime(), var expressName: String = "", var expressNo: String = "", var expressTime: String = ""
)

class Exchange(private val server: ShopServer) {
    val activities: MutableList<GiftActivity> = server.gson.fromJson(server.seed.a("giftActivities"), Array<GiftActivity>::class.java).toMutableList()
    val codes: MutableList<GiftCode> = server.gson.fromJson(server.seed.a("giftCodes"), Array<GiftCode>::class.java).toMutableList()
    val orders = mutableListOf<ExchangeOrder>()

    private fun activity(c: GiftCode) = activities.first { it.id == c.activityId }

    /** "0" usable, "1" unknown code, "3" exchanged by someone else, "4" expired or not started. */
    fun kind(code: String, u: User): String {
        val c = codes.firstOrNull { it.code.equals(code.trim(), true) } ?: return "1"
        if (c.owner.isNotEmpty() && c.owner != u.id) return "3"
        val a = activity(c)
        val now = System.currentTimeMillis()
        if (!c.received && ((parseTime(a.endTime) ?: Long.MAX_VALUE) < now || (parseTime(a.startTime) ?: 0) > now)) return "4"
        return "0"
    }

    private fun giftJson(g: Gift, count: Int? = null): Map<String, Any?> = linkedMapOf(
        "id" to g.id, "goodsId" to g.goodsId, "info" to g.info, "name" to g.name, "price" to g.price, "thum" to g.thum,
        "countPerPart" to g.countPerPart, "count" to (count ?: g.stock)
    )

    private fun infoJson(code: String, u: User): Map<String, Any?> {
        val kind = kind(code, u)
        val c = codes.firstOrNull { it.code.equals(code.trim(), true) }
        if (kind != "0" || c == null) return mapOf("cardCode" to code, "code" to kind)
        val a = activity(c)
        return linkedMapOf(
            "activityId" to a.id, "brandLogo" to a.brandLogo, "cardCode" to c.code, "received" to if (c.received) "1" else "0",
            "startTime" to a.startTime, "endTime" to a.endTime, "exTime" to c.exTime, "exCount" to a.exCount.toString(), "code" to kind,
            "giftList" to a.gifts.map { giftJson(it) }
        )
    }

    private fun addressJson(o: ExchangeOrder): Map<String, String> {
        val a = o.address
        // Both spellings of receiver/phone, so either form of the app's address bean is filled.
        return a + mapOf("name" to (a["receiver"] ?: ""), "phone" to (a["tel"] ?: ""))
    }

    /** The reply of a call that only does something: an empty object, as the app's NullBean reads it. */
    private val done = emptyMap<String, Any>()

    private fun mine(u: User, id: String) = orders.firstOrNull { it.id == id && it.userId == u.id } ?: throw ApiError("兑换订单不存在")

    fun ship(orderId: String): ExchangeOrder {
        val o = orders.firstOrNull { it.id == orderId } ?: throw ApiError("兑换订单不存在")
        if (o.status != 1) throw ApiError("订单不是待发货状态")
        o.status = 2
        // A pickup order is ready at its store (its pickup code shows); a delivery goes by express.
        if (o.selfPickup == "1") return o
        o.expressName = "顺丰速运"
        o.expressNo = "SF" + server.randomDigits(12)
        o.expressTime = fmtTime()
        return o
    }

    fun routes() = with(server) {
        route("company/excActivity/exchange") { req ->
            val u = req.user()
            val code = req.need("cardCode")
            if (kind(code, u) == "0") codes.first { it.code.equals(code, true) }.takeIf { it.owner.isEmpty() }?.let {
                it.owner = u.id
                it.exTime = fmtTime()
            }
            infoJson(code, u)
        }
        route("company/excActivity/giftDetail") { req -> infoJson(req.need("cardCode"), req.user()) }
        route("company/excActivity/receive") { req ->
            val u = req.user()
            val body = req.obj()
            val code = body.s("cardCode")
            when (kind(code, u)) {
                "0" -> {}
                "3" -> throw ApiError("兑换码已被使用")
                "4" -> throw ApiError("兑换码已过期")
                else -> throw ApiError("兑换码无效")
            }
            val c = codes.first { it.code.equals(code, true) }
            if (c.received) throw ApiError("该兑换码的礼品已领取")
            val a = activity(c)
            val chosen = body.a("selectionList").objects().map { s ->
                val g = a.gifts.firstOrNull { it.id == s.s("id") } ?: throw ApiError("礼品不存在")
                val n = s.s("count").num().toInt()
                if (n < 1) throw ApiError("礼品数量不正确")
                if (n > g.stock) throw ApiError("${g.name} 库存不足")
                g to n
            }
            if (chosen.isEmpty()) throw ApiError("请选择礼品")
            if (a.exCount > 0 && chosen.sumOf { it.second } > a.exCount) throw ApiError("最多可选${a.exCount}件礼品")
            val dto = body.o("submitOrderDTO")
            val o = ExchangeOrder(nextId(), u.id, c.code, chosen, if (dto.s("selfPickup") == "1") "1" else "2")
            if (o.selfPickup == "1") {
                o.storeId = (catalogue.store(dto.s("storeId")) ?: throw ApiError("请选择自提点")).id
                o.pickupCode = randomDigits(6)
            } else {
                for (k in listOf("receiver", "tel", "province", "city", "area", "address", "zipCode")) o.address[k] = dto.s(k)
                if (o.address["receiver"].isNullOrEmpty() || o.address["address"].isNullOrEmpty()) throw ApiError("请选择收货地址")
                o.notes = dto.s("notes")
            }
            chosen.forEach { (g, n) -> g.stock -= n }
            c.owner = u.id
            if (c.exTime.isEmpty()) c.exTime = fmtTime()
            c.received = true
            orders += o
            done
        }
        route("company/excRedeemCode/myRedeemCode") { req ->
            val u = req.user()
            val mine = codes.filter { it.owner == u.id }.sortedByDescending { it.exTime }.map { c ->
                val a = activity(c)
                mapOf(
                    "cardCode" to c.code, "count" to (if (a.exCount == 0) a.gifts.size else a.exCount).toString(), "exTime" to c.exTime,
                    "shipStatus" to if (c.received) "1" else "0"
                )
            }
            page(mine, req.p("pageNum"), req.p("pageSize"))
        }
        route("company/excOrder/myOrder") { req ->
            val u = req.user()
            val type = req.p("type").num(-1).toInt()
            val list = orders.filter { it.userId == u.id && (type == -1 || it.status == type) }.reversed().map { o ->
                mapOf("id" to o.id, "orderTime" to o.orderTime, "status" to o.status, "selfPickup" to o.selfPickup, "giftList" to o.gifts.map { giftJson(it.first, it.second) })
            }
            page(list, req.p("pageNum"), req.p("pageSize"))
        }
        routePrefix("company/excOrder/info/") { req, id ->
            val o = mine(req.user(), id)
            linkedMapOf(
                "orderNo" to o.id, "orderTime" to o.orderTime, "selfPickup" to o.selfPickup, "pickupCode" to o.pickupCode,
                "totalPrice" to fen(o.gifts.sumOf { (g, n) -> g.price.num() * n }), "notes" to o.notes, "status" to o.status,
                "expressName" to o.expressName, "expressNo" to o.expressNo, "expressTime" to o.expressTime,
                "submitOrderDTO" to if (o.selfPickup == "2") addressJson(o) else null,
                "customStore" to catalogue.store(o.storeId)?.let { catalogue.storeJson(it) + ("storeId" to it.id) },
                "giftList" to o.gifts.map { giftJson(it.first, it.second) }
            )
        }
        route("company/excOrder/confirmOrder") { req ->
            val o = mine(req.user(), req.need("orderId"))
            if (o.status != 2) throw ApiError("订单当前不能确认收货")
            o.status = 3
            done
        }
        route("company/excOrder/modifyOrder") { req ->
            val b = req.obj()
            val o = mine(req.user(), b.s("orderId"))
            if (o.selfPickup != "2" || o.status != 1) throw ApiError("订单已发货，不能修改地址")
            val receiver = b.s("receiver").ifEmpty { b.s("name") }
            if (receiver.isEmpty() || b.s("address").isEmpty()) throw ApiError("请填写完整的收货信息")
            o.address.putAll(
                mapOf(
                    "receiver" to receiver, "tel" to b.s("tel").ifEmpty { b.s("phone") }, "province" to b.s("province"), "city" to b.s("city"),
                    "area" to b.s("area"), "address" to b.s("address"), "zipCode" to b.s("zipCode")
                )
            )
            done
        }
        route("company/excOrder/modifySelfPick") { req ->
            val b = req.obj()
            val o = mine(req.user(), b.s("orderId"))
            if (o.selfPickup != "1" || o.status == 3) throw ApiError("当前订单不能修改自提点")
            o.storeId = (catalogue.store(b.s("storeId")) ?: throw ApiError("自提点不存在")).id
            done
        }
    }
}
