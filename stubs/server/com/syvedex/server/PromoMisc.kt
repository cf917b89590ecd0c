// Stand-in backend for the shop app's server (not available): coupons, SVIP / supplier entry, exclusive service, micro stations, messages, files, app version.
package com.syvedex.server

import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Calendar

class Coupon(
    var id: String = "", var name: String = "", var type: String = "1", var goods_id: String = "", var with_amount: Long = 0,
    var used_amount: Long = 0, var valid_days: String = "30", var total: Int = 0, var created: String = ""
)

/** A coupon taken by a user; status "0" unused, "1" used. */
class CouponTake(val id: String, val couponId: String, val userId: String, var status: String = "0", val takedDate: String = fmtTime(), var orderId: String = "")

class Invitation(val id: String, val inviterId: String, val friendId: String, val created: String = fmtTime())

class PackageItem(var goodsId: String = "", var skuId: String = "", var price: Long = 0, var number: Int = 1, var required: String = "1")
class StationPackage(
    var id: String = "", var name: String = "", var description: String = "", var dname: String = "", var photo: String = "",
    var status: String = "1", var type: String = "", var store: String = "", var items: MutableList<PackageItem> = mutableListOf()
)

class Message(
    var id: String = "", var userId: String = "", var sender: String = "", var msg_type: String = "1", var title: String = "",
    var text: String = "", var pic: String = "", var url: String = "", var time: String = ""
)

class StoredFile(val id: String, val name: String, val type: String, val bytes: ByteArray)

class AppVersion(var id: String = "", var version_number: String = "", var version_code: String = "", var app_explain: String = "", var file: String = "")

class PromoMisc(private val server: ShopServer) {
    val coupons: MutableList<Coupon> = server.gson.fromJson(server.seed.a("coupons"), Array<Coupon>::class.java).toMutableList()
    val takes = mutableListOf<CouponTake>()
    /** Supplier (SVIP) applications: EntInformationBean keys, by user id. */
    val applies = HashMap<String, MutableMap<String, String>>()
    val bookings = mutableListOf<Map<String, String>>()
    /** Who signed up through whose share link. */
    val invitations = mutableListOf<Invitation>()
    val packages: MutableList<StationPackage> = server.gson.fromJson(server.seed.a("packages"), Array<StationPackage>::class.java).toMutableList()
    /** Messages; userId "" is for everyone. */
    val messages: MutableList<Message> = server.gson.fromJson(server.seed.a("messages"), Array<Message>::class.java).toMutableList()
    val readBy = HashMap<String, MutableSet<String>>()
    val files = LinkedHashMap<String, StoredFile>()
    val appVersion: AppVersion = server.gson.fromJson(server.seed.o("appVersion"), AppVersion::class.java) ?: AppVersion()
    private val cat get() = server.catalogue

    init {
        coupons.forEach { if (it.created.isEmpty()) it.created = fmtTime() }
        if (appVersion.file.isNotEmpty())
            files[appVersion.file] = StoredFile(appVersion.file, appVersion.file, "application/vnd.android.package-archive",
                "stand-in update package ${appVersion.version_number} (${appVersion.version_code})".toByteArray())
        files["cght.pdf"] = StoredFile("cght.pdf", "cght.pdf", "application/pdf", server.shop.pdf(listOf("Purchase contract (template)")))
    }

    // ---- coupons ----
    private fun expired(t: CouponTake): Boolean {
        val c = coupons.first { it.id == t.couponId }
        return (parseTime(t.takedDate) ?: 0) + c.valid_days.num(30) * 86_400_000L < System.currentTimeMillis()
    }

    private fun takeJson(t: CouponTake) = mapOf("id" to t.id, "coupon_id" to t.couponId, "status" to t.status, "taked_date" to t.takedDate, "user_id" to t.userId)
    private fun usable(u: User) = takes.filter { it.userId == u.id && it.status == "0" && !expired(it) }

    /** The user's coupon [id] (take id or coupon id) and the discount it gives on these lines; fails below the threshold. */
    fun couponFor(u: User, id: String, lines: List<OrderLine>): Pair<CouponTake, Long> {
        val t = usable(u).firstOrNull { it.id == id } ?: usable(u).firstOrNull { it.couponId == id } ?: throw ApiError("优惠券不可用")
        val c = coupons.first { it.id == t.couponId }
        val ids = c.goods_id.ids()
        val base = lines.filter { ids.isEmpty() || it.goods.id in ids }.sumOf { it.total }
        if (base == 0L || base < c.with_amount) throw ApiError("未达到优惠券使用门槛")
        return t to minOf(base, c.used_amount)
    }

    fun spend(t: CouponTake, orderId: String) {
        t.status = "1"
        t.orderId = orderId
    }

    fun refund(takeId: String) {
        takes.firstOrNull { it.id == takeId }?.let { it.status = "0"; it.orderId = "" }
    }

    /** A paid goods order counts as "actual" once it is 15 days old (the activity rules the app shows). */
    private fun actualPurchases(userId: String): Pair<Long, Long> {
        val paid = server.shop.orders.filter { it.userId == userId && it.kind == "mall" && it.paid && !it.deleted }
        val ripe = System.currentTimeMillis() - 15 * 86_400_000L
        return paid.sumOf { it.amount } to paid.filter { (it.payTime.toLongOrNull() ?: Long.MAX_VALUE) <= ripe }.sumOf { it.amount }
    }

    /** Activity progress: own and friends' actual purchases (friends count up to 10 000 yuan); a claim for every 30 000 yuan. */
    private fun couponMoney(u: User): Map<String, String> {
        val my = actualPurchases(u.id).second
        val friend = minOf(invitations.filter { it.inviterId == u.id }.sumOf { actualPurchases(it.friendId).second }, 1_000_000L)
        val left = (my + friend) / 3_000_000L - takes.count { it.userId == u.id }
        return mapOf("friend" to fen(friend), "my" to fen(my), "all" to fen(my + friend), "left" to left.coerceAtLeast(0).toString())
    }

    /** Back office / the share page's sign-up (an H5 page, not in the app): [friend] registered through [inviter]'s link. */
    fun invite(inviter: User, friend: User) {
        if (invitations.none { it.friendId == friend.id }) invitations += Invitation(server.nextId(), inviter.id, friend.id)
    }

    // ---- SVIP ----
    fun applyJson(a: Map<String, String>): Map<String, String> = listOf(
        "address", "business_license_num", "business_license_url", "city", "area", "company_des", "company_name", "company_type",
        "contact_name", "contact_phone", "id", "main_business", "province", "reg_cap", "status", "user_id", "reason"
    ).associateWith { a[it] ?: "" }

    fun review(phone: String, pass: Boolean, reason: String): Map<String, String> {
        val u = server.accounts.byPhone(phone) ?: throw ApiError("用户不存在")
        val a = applies[u.id] ?: throw ApiError("没有申请记录")
        a["status"] = if (pass) "1" else "2"
        a["reason"] = if (pass) "" else reason
        if (pass) u.ent_name = a["company_name"] ?: u.ent_name
        notify(u.id, "入驻审核结果", if (pass) "您的企业认证已通过。" else "您的企业认证未通过：$reason")
        return a
    }

    /** A paid SVIP order: membership from today (or from the current end) for the seeded number of months. */
    fun grantVip(userId: String) {
        val u = server.accounts.users.firstOrNull { it.id == userId } ?: return
        val from = parseTime(u.vipEnd)?.takeIf { it > System.currentTimeMillis() } ?: System.currentTimeMillis()
        if (u.vipStart.isEmpty() || (parseTime(u.vipEnd) ?: 0) < System.currentTimeMillis()) u.vipStart = fmtTime()
        val end = Calendar.getInstance().apply { timeInMillis = from; add(Calendar.MONTH, server.seed.o("svip").s("months").num(12).toInt()) }
        // the app reads the end as "yyyy-MM-dd HH:mm:ss" (ElseUtil.time2TimeNoDetail)
        u.vipEnd = fmtTime(end.timeInMillis)
    }

    /** Stand-in for reading a business licence: KEY=VALUE text in the upload is used as is, else fields come from the file itself. */
    private fun entInformation(imgUrl: String, u: User): Map<String, String> {
        val f = files[imgUrl.substringAfterLast('/')] ?: return mapOf("ENTERPRISE_ID" to "")
        val text = String(f.bytes, Charsets.UTF_8)
        val given = text.lines().filter { it.startsWith("ENTERPRISE_") && '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        val hash = MessageDigest.getInstance("SHA-256").digest(f.bytes).joinToString("") { "%02X".format(it) }
        return mapOf(
            "ENTERPRISE_ID" to "91" + hash.take(16), "ENTERPRISE_NAME_CH" to f.name.substringBeforeLast('.'), "ENTERPRISE_CAPITAL" to "",
            "ENTERPRISE_PROVINCE" to "", "ENTERPRISE_CITY" to "", "ENTERPRISE_DISTRICT" to "", "ENTERPRISE_REGISTER_ADDRESS" to "",
            "ENTERPRISE_OWNER" to u.account
        ) + given
    }

    // ---- micro stations ----
    /** The package price of a goods SKU in a micro-station package (type "1" packages sell at the original price). */
    fun packagePrice(goodsId: String, skuId: String): Long? {
        for (p in packages) {
            val item = p.items.firstOrNull { it.goodsId == goodsId && it.skuId == skuId } ?: continue
            return if (p.type == "1") cat.sku(skuId)?.second?.price else item.price
        }
        return null
    }

    /** Catalogue (original price) and package totals of all items, as the package page sums the SKUs' original_price and amount. */
    private fun packageSums(p: StationPackage): Pair<Long, Long> {
        val original = p.items.sumOf { (cat.sku(it.skuId)?.second?.price ?: 0) * it.number }
        val price = p.items.sumOf { (packagePrice(it.goodsId, it.skuId) ?: 0) * it.number }
        return original to price
    }

    /** StationNetBean: the screens show "discount" as the package price (money) and "economize" as the most it saves. */
    private fun packageJson(p: StationPackage): MutableMap<String, Any?> {
        val (original, price) = packageSums(p)
        return linkedMapOf(
            "id" to p.id, "deleted" to "0", "description" to p.description,
            "discount" to fen(price), "economize" to fen((original - price).coerceAtLeast(0)),
            "dname" to p.dname, "goods_number" to p.items.size.toString(), "name" to p.name, "photo" to p.photo, "status" to p.status,
            "store" to p.store, "type" to p.type
        )
    }

    // ---- messages ----
    fun notify(userId: String, title: String, text: String) {
        messages += Message(server.nextId(), userId, "系统通知", "1", title, text, time = fmtTime())
    }

    private fun visible(u: User) = messages.filter { it.userId.isEmpty() || it.userId == u.id }.sortedByDescending { it.time }
    private fun read(m: Message, u: User) = u.id in readBy[m.id].orEmpty()

    // ---- files ----
    fun fileAt(path: String): Raw? {
        val f = files[path.removePrefix("files/")] ?: return null
        return Raw(f.bytes, f.type)
    }

    private fun upload(req: Req): StoredFile {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(req.contentType)?.groupValues?.get(1) ?: throw ApiError("请选择要上传的文件")
        val raw = String(req.body, Charsets.ISO_8859_1)
        for (chunk in raw.split("--$boundary")) {
            val part = chunk.removePrefix("\r\n")
            val headEnd = part.indexOf("\r\n\r\n")
            if (headEnd < 0) continue
            val head = part.substring(0, headEnd)
            val name = Regex("[;\\s]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if (name != "imgFile") continue
            val bytes = part.substring(headEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            if (bytes.isEmpty()) throw ApiError("文件为空")
            val decoded = try { URLDecoder.decode(fileName.replace("+", "%2B"), "UTF-8") } catch (e: Exception) { fileName }
            val type = when (decoded.substringAfterLast('.', "").lowercase()) {
                "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "pdf" -> "application/pdf"
                "txt" -> "text/plain; charset=utf-8"; else -> "application/octet-stream"
            }
            val f = StoredFile("1" + server.randomDigits(18), decoded, type, bytes)
            files[f.id] = f
            return f
        }
        throw ApiError("请选择要上传的文件")
    }

    fun routes() = with(server) {
        // ---- coupons ----
        route("company/coupon/getCouponList") { req ->
            val u = req.user()
            val ids = req.p("goodsId").ids()
            coupons.filter { c -> ids.isEmpty() || c.goods_id.ids().any { it in ids } }.map { c ->
                mapOf(
                    "id" to c.id, "goods_id" to c.goods_id, "name" to c.name, "create_time" to c.created,
                    "couponUserList" to takes.filter { it.couponId == c.id && it.userId == u.id }.map { takeJson(it) }
                )
            }
        }
        route("company/coupon/takeCoupon") { req ->
            val u = req.user()
            for (id in req.obj().s("ids").ids()) {
                if (couponMoney(u)["left"] == "0") throw ApiError("您暂无可用优惠券！")
                val c = coupons.firstOrNull { it.id == id } ?: throw ApiError("优惠券不存在")
                if (takes.any { it.couponId == id && it.userId == u.id }) throw ApiError("您已领取过该优惠券")
                if (takes.count { it.couponId == id } >= c.total) throw ApiError("优惠券已领完")
                takes += CouponTake(nextId(), id, u.id)
            }
            // the app's success handler takes a non-null text
            req.obj().s("ids")
        }
        route("company/coupon/getMyCouponList") { req ->
            val u = req.user()
            val ids = req.p("goodsId").ids()
            val mine = usable(u)
            coupons.filter { c -> mine.any { it.couponId == c.id } && (c.goods_id.isEmpty() || ids.isEmpty() || c.goods_id.ids().any { it in ids }) }
                .sortedByDescending { it.used_amount }.map { c ->
                    val taken = takes.filter { it.couponId == c.id }
                    linkedMapOf(
                        "id" to c.id, "name" to c.name, "create_time" to c.created, "update_time" to c.created, "with_amount" to fen(c.with_amount),
                        "used_amount" to fen(c.used_amount), "goods_id" to c.goods_id, "used_type" to 2, "status" to "1",
                        "used_count" to taken.count { it.status == "1" }.toString(), "type" to c.type, "valid_days" to c.valid_days,
                        "valid_start_days" to c.created, "update_user" to "", "taked_count" to taken.size.toString(),
                        "couponUserList" to mine.filter { it.couponId == c.id }.map { takeJson(it) }
                    )
                }
        }
        route("company/coupon/countCoupon") { req -> couponMoney(req.user()) }
        route("company/coupon/couponNumber") { req -> couponMoney(req.user()) }
        route("company/actUserRelation/getMyDataList") { req ->
            val u = req.user()
            invitations.filter { it.inviterId == u.id }.map { inv ->
                val friend = server.accounts.users.first { it.id == inv.friendId }
                val (ordered, actual) = actualPurchases(friend.id)
                mapOf(
                    "id" to inv.id, "nick_name" to friend.account.ifEmpty { friend.phone.take(3) + "****" + friend.phone.takeLast(4) },
                    "user_id" to friend.id, "invite_id" to u.id, "available_amount" to fen(actual), "order_amount" to fen(ordered)
                )
            }
        }
        // ---- SVIP / supplier entry ----
        route("company/supplierApply/getDetail") { req -> applyJson(applies[req.user().id] ?: throw ApiError("暂无申请记录")) }
        route("company/supplierApply/save") { req ->
            val u = req.user()
            val b = req.obj()
            applies[u.id]?.let {
                if (it["status"] == "0") throw ApiError("您的申请正在审核中")
                if (it["status"] == "1") throw ApiError("您已通过认证")
            }
            for (k in listOf("company_name", "contact_name", "contact_phone")) if (b.s(k).isEmpty()) throw ApiError("请填写完整的企业信息")
            if (b.has("code")) accounts.verifyCode(b.s("contact_phone"), b.s("code"))
            else if (b.s("business_license_url").isEmpty() || b.s("business_license_num").isEmpty()) throw ApiError("请上传营业执照")
            val a = applyJson(b.keySet().associateWith { b.s(it) }).toMutableMap()
            a["id"] = nextId(); a["user_id"] = u.id; a["status"] = "0"; a["reason"] = ""
            applies[u.id] = a
            listOf("id", "company_name", "company_type", "contact_name", "contact_phone", "status", "reason").associateWith { a[it] }
        }
        route("company/supplierApply/getEntInformation") { req -> entInformation(req.need("imgUrl"), req.user()) }
        route("company/exclusiveService/save") { req ->
            val u = req.user()
            val b = req.obj()
            if (b.s("contact_name").isEmpty() || b.s("contact_phone").isEmpty()) throw ApiError("请填写联系人和联系电话")
            if (b.s("type") !in listOf("1", "2", "3", "4", "5")) throw ApiError("服务类型不正确")
            val id = nextId()
            bookings += b.keySet().associateWith { b.s(it) } + mapOf("id" to id, "user_id" to u.id, "created_time" to fmtTime())
            // the app's success handler takes a non-null (NullBean) object
            mapOf("id" to id)
        }
        // ---- micro stations ----
        route("company/goodsPackage/findall") { req ->
            req.user()
            packages.filter { it.status == "1" }.map { packageJson(it) }
        }
        route("company/goodsPackage/findbyid") { req ->
            req.user()
            val p = packages.firstOrNull { it.id == req.need("ids") } ?: throw ApiError("套餐不存在")
            val info = packageJson(p)
            info.remove("goods_number")
            info["goodsList"] = p.items.mapNotNull { item ->
                val g = cat.goods(item.goodsId) ?: return@mapNotNull null
                val c = cat.chain(g.categoryId)
                linkedMapOf(
                    "id" to g.id, "category_id" to (c.getOrNull(0)?.id ?: ""), "second_category_id" to (c.getOrNull(1)?.id ?: ""),
                    "created_time" to g.created, "modified_time" to g.created, "creator_id" to "", "description" to g.introduce,
                    "goodsDetail" to (listOfNotNull(g.skus.firstOrNull { it.id == item.skuId }) + g.skus.filter { it.id != item.skuId })
                        .map { s -> cat.skuJson(g, s, packagePrice(g.id, s.id)) },
                    "product_cover" to g.cover, "product_name" to g.name, "product_type" to "1", "supplier_id" to g.supplierId,
                    "inpackage" to p.id, "required" to item.required, "number" to item.number,
                    "colors" to g.skus.map { it.color }.distinct(), "specs" to g.skus.map { it.spec }.distinct()
                )
            }
            mapOf("goodsPackage" to info)
        }
        // ---- messages ----
        route("company/message/count") { req -> req.user().let { u -> visible(u).count { !read(it, u) }.toString() } }
        route("company/message/view") { req ->
            val u = req.user()
            page(visible(u).map {
                mapOf(
                    "id" to it.id, "create_time" to it.time, "msg" to it.title, "msg_type" to it.msg_type, "sender" to it.sender,
                    "stateStr" to if (read(it, u)) "已读" else "未读", "text" to it.text
                )
            }, req.p("page"), req.p("rows"))
        }
        routePrefix("company/message/getinfo/") { req, id ->
            val u = req.user()
            val m = visible(u).firstOrNull { it.id == id } ?: throw ApiError("消息不存在")
            readBy.getOrPut(m.id) { HashSet() } += u.id
            linkedMapOf(
                "create_time" to m.time, "dialog_id" to "", "id" to m.id, "msg_text_id" to m.id, "msg_type" to m.msg_type,
                "recipient_id" to u.id, "sender_id" to m.sender, "state" to "1",
                "tails" to mapOf("msg_pic" to m.pic, "msg_title" to m.title, "msg_text" to m.text, "msg_url" to m.url)
            )
        }
        // ---- files and app version ----
        route("account/kindeditor/upload_json_qiniu") { req ->
            val f = upload(req)
            mapOf("img_url" to "${url}files/${f.id}", "fileId" to f.id, "name" to f.name)
        }
        route("account/account/getStoreVersion") {
            mapOf(
                "id" to appVersion.id, "version_number" to appVersion.version_number, "version_code" to appVersion.version_code,
                "app_explain" to appVersion.app_explain, "app_url" to "${url}files/${appVersion.file}"
            )
        }
    }
}
