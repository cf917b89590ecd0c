// Stand-in backend for the shop app's server (not available): catalogue (categories, brands, goods, SKUs), banners, topics, stores.
package com.syvedex.server

/**
 * Holds the shop catalogue, which Gson reads from the server's seed data when Catalogue is built;
 * it then links each category to its parent, stamps goods that lack a created time, and serves the
 * data over routes registered on the ShopServer as maps shaped for the app. Categories form a tree
 * walked through parent links: chain climbs from a category to its root and reverses the list, so
 * index 0 is the top level, and chainJson, cpJson, inCategory and infoJson read levels from that
 * list. Prices are kept as Long fen, and a SKU's unit is its discount when that is above zero,
 * else its price; item listings and price sorting use the cheapest unit. The goods list filters by
 * key, area, category levels and brand, orders by orderType and hands the result to page, while
 * enquiries are only appended to an in-memory list. picture answers only for paths the catalogue
 * names, building a 64 by 64 single-colour RGB PNG whose colour comes from the path's hash.
 */
class Category(var id: String = "", var name: String = "", var icon: String = "", var children: MutableList<Category> = mutableListOf()) {
    @Transient var parent: Category? = null
}

class Brand(
    var id: String = "", var name: String = "", var pinyin: String = "", var icon: String = "",
    var is_recommend: String = "0", var recommend_order: String = ""
)

class Supplier(
    var id: String = "", var company_name: String = "", var qq: String = "", var isVip: String = "0", var phone: String = "",
    var province: String = "", var city: String = "", var area: String = "", var address: String = ""
)

/** One SKU: colour + spec; price (and optional discount price) in fen; an optional sale activity from actStart to actEnd. */
class Sku(
    var id: String = "", var color: String = "", var spec: String = "", var price: Long = 0, var discount: Long = 0,
    var stock: Int = 0, var min: Int = 1, var actStart: String = "", var actEnd: String = "", var actIcon: String = ""
) {
    val specDetail: String get() = "{\"颜色\":\"$color\",\"规格\":\"$spec\"}"
    val unit: Long get() = if (discount > 0) discount else price
}

class Goods(
    var id: String = "", var name: String = "", var brandId: String = "", var categoryId: String = "", var supplierId: String = "",
    var province: String = "", var city: String = "", var cover: String = "", var introduce: String = "", var material: String = "", var weight: Double = 0.0,
    /** Price by telephone (电议): shown without price, not sold online. */
    var bargain: Boolean = false, var onShelf: Boolean = true, var created: String = "", var skus: MutableList<Sku> = mutableListOf()
)

class Store(
    var id: String = "", var name: String = "", var phone: String = "", var province: String = "", var city: String = "",
    var area: String = "", var address: String = "", var shop_hours: String = ""
)

class Banner(
    var id: String = "", var position: String = "", var ad_code: String = "", var ad_file: String = "", var ad_name: String = "",
    var ad_url: String = "", var ad_order: String = ""
)

class SpecialType(var id: String = "", var name: String = "", var icon: String = "", var goods: List<String> = listOf(), var children: List<SpecialType> = listOf())
class Special(
    var id: String = "", var name: String = "", var banner: String = "", var logo: String = "", var type: String = "",
    var url: String = "", var types: List<SpecialType> = listOf()
)

class Enquiry(val goodsId: String, val productName: String, val phone: String, val time: String)

class Catalogue(private val server: ShopServer) {
    val categories = load("categories", Array<Category>::class.java)
    val brands = load("brands", Array<Brand>::class.java)
    val suppliers = load("suppliers", Array<Supplier>::class.java)
    val goods = load("goods", Array<Goods>::class.java)
    val stores = load("stores", Array<Store>::class.java)
    val banners = load("banners", Array<Banner>::class.java)
    val specials = load("specials", Array<Special>::class.java)
    val areas: Map<String, String> = server.seed.a("areas").objects().associate { it.s("code") to it.s("name") }
    val enquiries = mutableListOf<Enquiry>()

    init {
        fun link(c: Category, parent: Category?) {
            c.parent = parent
            c.children.forEach { link(it, c) }
        }
        categories.forEach { link(it, null) }
        goods.forEach { if (it.created.isEmpty()) it.created = fmtTime() }
    }

    private fun <T> load(key: String, type: Class<Array<T>>): MutableList<T> =
        server.gson.fromJson(server.seed.get(key) ?: com.google.gson.JsonArray(), type).toMutableList()

    fun goods(id: String): Goods? = goods.firstOrNull { it.id == id }
    fun sku(id: String): Pair<Goods, Sku>? = goods.firstNotNullOfOrNull { g -> g.skus.firstOrNull { it.id == id }?.let { g to it } }
    fun supplier(id: String): Supplier = suppliers.firstOrNull { it.id == id } ?: Supplier(id = id, company_name = "商城自营")
    fun store(id: String): Store? = stores.firstOrNull { it.id == id }
    fun brand(id: String): Brand? = brands.firstOrNull { it.id == id }

    private fun norm(spec: String) = spec.replace("\"", "").replace("{", "").replace("}", "").replace(" ", "")

    /** The goods' SKU named by a spec text ({"颜色":"x","规格":"y"}) or by colour and spec. */
    fun skuBySpec(g: Goods, specDetail: String, color: String = "", spec: String = ""): Sku? =
        g.skus.firstOrNull { specDetail.isNotEmpty() && norm(it.specDetail) == norm(specDetail) }
            ?: g.skus.firstOrNull { color.isNotEmpty() && (it.color == color || "颜色:${it.color}" == color) && (it.spec == spec || "规格:${it.spec}" == spec) }

    fun category(id: String): Category? {
        fun find(list: List<Category>): Category? = list.firstNotNullOfOrNull { if (it.id == id) it else find(it.children) }
        return find(categories)
    }

    /** Top, second and third level of a goods' category. */
    fun chain(categoryId: String): List<Category> = generateSequence(category(categoryId)) { it.parent }.toList().reversed()

    private fun chainJson(categoryId: String): Map<String, String> {
        val c = chain(categoryId)
        return mapOf(
            "top_category_id" to (c.getOrNull(0)?.id ?: ""), "top_category_name" to (c.getOrNull(0)?.name ?: ""),
            "second_category_id" to (c.getOrNull(1)?.id ?: ""), "second_category_name" to (c.getOrNull(1)?.name ?: ""),
            "category_id" to (c.getOrNull(2)?.id ?: ""), "category_name" to (c.getOrNull(2)?.name ?: "")
        )
    }

    fun minPrice(g: Goods): Long = g.skus.minOfOrNull { it.unit } ?: 0

    /** ShopItemBean: a goods in a list. */
    fun itemJson(g: Goods): Map<String, Any?> {
        val cheapest = g.skus.minByOrNull { it.unit }
        return linkedMapOf(
            "id" to g.id, "product_cover" to g.cover, "product_name" to g.name, "product_type" to "1", "supplier_id" to g.supplierId,
            "tails" to mapOf(
                "city" to g.city, "telephone_bargain" to if (g.bargain) "1" else "0",
                "discount_price" to (cheapest?.discount?.takeIf { it > 0 }?.let(::fen) ?: ""),
                "original_price" to fen(cheapest?.price ?: 0), "isVipSupplier" to supplier(g.supplierId).isVip
            )
        )
    }

    /** SkuRealBean; [packagePrice] is the micro-station package price (its "amount"). */
    fun skuJson(g: Goods, s: Sku, packagePrice: Long? = null): Map<String, Any?> = linkedMapOf(
        "id" to s.id, "goods_id" to g.id, "created_time" to g.created, "modified_time" to g.created,
        "discount_price" to if (s.discount > 0) fen(s.discount) else "", "goods_weight" to g.weight,
        "inventory" to s.stock.toString(), "min_order_num" to s.min.toString(), "original_price" to fen(s.price),
        "unit_price" to fen(s.unit), "spec_detail" to s.specDetail, "telephone_bargain" to if (g.bargain) "1" else "0",
        "amount" to fen(packagePrice ?: s.unit),
        "tails" to if (s.actStart.isEmpty()) null else mapOf("now_time" to fmtTime(), "start_time" to s.actStart, "end_time" to s.actEnd, "icon_frame" to s.actIcon)
    )

    /** A picture the catalogue names (goods cover, brand or category icon, banner): no image files are kept, so it is drawn as a plain PNG in a colour taken from its path. */
    fun picture(path: String): Raw? {
        val named = goods.any { path in it.cover.split(',') } || brands.any { it.icon == path } || banners.any { it.ad_file == path } ||
            generateSequence(categories.toList()) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().any { it.icon == path }
        if (!named) return null
        val side = 64
        val rgb = path.hashCode() and 0x7f7f7f or 0x404040
        val rows = java.io.ByteArrayOutputStream()
        repeat(side) {
            rows.write(0)
            repeat(side) { rows.write(rgb shr 16 and 255); rows.write(rgb shr 8 and 255); rows.write(rgb and 255) }
        }
        val out = java.io.ByteArrayOutputStream()
        val data = java.io.DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            val typed = type.toByteArray() + body
            data.writeInt(body.size)
            data.write(typed)
            data.writeInt(java.util.zip.CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(side).putInt(side).put(8).put(2).put(0).put(0).put(0).array())
        val packed = java.io.ByteArrayOutputStream()
        java.util.zip.DeflaterOutputStream(packed).use { it.write(rows.toByteArray()) }
        chunk("IDAT", packed.toByteArray())
        chunk("IEND", ByteArray(0))
        return Raw(out.toByteArray(), "image/png")
    }

    fun infoJson(g: Goods): Map<String, Any?> {
        val c = chain(g.categoryId)
        return linkedMapOf(
            "id" to g.id, "top_category_id" to (c.getOrNull(0)?.id ?: ""), "second_category_id" to (c.getOrNull(1)?.id ?: ""),
            "category_id" to (c.getOrNull(2)?.id ?: ""), "product_name" to g.name, "is_putaway" to if (g.onShelf) "1" else "0",
            "product_type" to "1", "created_time" to g.created, "identify_mark" to "SP" + g.id, "product_cover" to g.cover,
            "introduce" to g.introduce, "collectCount" to "0", "isVipSupplier" to supplier(g.supplierId).isVip,
            "detailList" to g.skus.map { skuJson(g, it) },
            "added" to mapOf(
                "area" to "", "brand" to (brand(g.brandId)?.name ?: ""), "city" to g.city, "goods_id" to g.id,
                "goods_material" to g.material, "id" to g.id, "mark" to "", "province" to (areas[g.province] ?: "")
            ),
            "colors" to g.skus.map { it.color }.distinct(), "specs" to g.skus.map { it.spec }.distinct()
        )
    }

    fun storeJson(s: Store) = mapOf(
        "id" to s.id, "name" to s.name, "phone" to s.phone, "province" to s.province, "city" to s.city, "area" to s.area,
        "address" to s.address, "shop_hours" to s.shop_hours, "is_default" to "0", "user_id" to "", "zip_code" to ""
    )

    private fun brandJson(b: Brand) = mapOf(
        "id" to b.id, "icon" to b.icon, "name" to b.name, "pinyin" to b.pinyin, "is_recommend" to b.is_recommend, "recommend_order" to b.recommend_order
    )

    private fun cpJson(c: Category, level: Int): Map<String, Any?> = linkedMapOf(
        "category_name" to c.name, "id" to c.id, "icon" to c.icon, "is_parent" to if (c.children.isEmpty()) "0" else "1",
        "order_num" to ((c.parent?.children ?: categories).indexOf(c) + 1).toString(), "parent_id" to (c.parent?.id ?: "0"),
        "sonList" to c.children.map { cpJson(it, level + 1) },
        "tails" to if (level == 3) mapOf("tails" to chainJson(c.id)) else null
    )

    private fun typeJson(specialId: String, fid: String, t: SpecialType): Map<String, Any?> = linkedMapOf(
        "fid" to fid, "icon" to t.icon, "id" to t.id, "name" to t.name, "special_id" to specialId, "status" to "1",
        "goodsSpecialTypeList" to t.children.map { typeJson(specialId, t.id, it) }
    )

    fun specialJson(s: Special): Map<String, Any?> = linkedMapOf(
        "id" to s.id, "banner" to s.banner, "logo" to s.logo, "name" to s.name, "order_num" to (specials.indexOf(s) + 1).toString(),
        "status" to "1", "type" to s.type, "url" to s.url,
        "goodsSpecialTypeList" to s.types.map { t ->
            val first = t.goods.firstNotNullOfOrNull { goods(it) }
            val c = chainJson(first?.categoryId ?: "")
            linkedMapOf(
                "id" to t.id, "fid" to "0", "top_category_id" to c["top_category_id"], "second_category_id" to c["second_category_id"],
                "category_id" to c["category_id"], "special_id" to s.id, "cover" to t.icon.substringBefore(','), "name" to t.name,
                "status" to "1", "goodsList" to t.goods.mapNotNull { goods(it) }.filter { it.onShelf }.map { itemJson(it) }
            )
        }
    )

    private fun special(id: String) = specials.firstOrNull { it.id == id } ?: throw ApiError("专题不存在")

    private fun inCategory(g: Goods, ids: List<String>, level: Int) = ids.isEmpty() || chain(g.categoryId).getOrNull(level)?.id in ids

    fun routes() = with(server) {
        route("account/adb/getList") { req ->
            banners.filter { req.p("type").isEmpty() || it.position == req.p("type") }.sortedBy { it.ad_order.num() }.map {
                mapOf(
                    "id" to it.id, "ad_code" to it.ad_code, "ad_file" to it.ad_file, "ad_name" to it.ad_name, "ad_url" to it.ad_url,
                    "ad_order" to it.ad_order, "ad_role" to "1", "ad_type" to it.position, "creat_time" to "", "start_time" to "", "end_time" to ""
                )
            }
        }
        route("account/goodsSpecial/getSpecialList") { specials.map { specialJson(it) } }
        route("account/goodsSpecial/getSpecialById") { req -> specialJson(special(req.need("id"))) }
        route("account/goodsSpecial/getSpecialTypeById") { req -> special(req.need("id")).let { s -> s.types.map { typeJson(s.id, "0", it) } } }
        route("account/goodsBrand/recommendList") {
            brands.filter { it.is_recommend == "1" }.sortedBy { it.recommend_order.num() }.map { brandJson(it) }
        }
        route("account/goodsBrand/list") {
            // The A-Z list: one key per initial of the pinyin, "other" for the rest.
            val byInitial = brands.sortedBy { it.pinyin }.groupBy { b ->
                b.pinyin.firstOrNull()?.lowercaseChar()?.takeIf { it in 'a'..'z' }?.toString() ?: "other"
            }
            byInitial.mapValues { (_, list) -> list.map { brandJson(it) } }
        }
        route("account/goodsBrand/brandCategory") { req ->
            goods.filter { it.brandId == req.need("brandId") }.map { it.categoryId }.distinct().map { mapOf("tails" to chainJson(it)) }
        }
        route("account/mallCategory/threeLevelList") { categories.map { cpJson(it, 1) } }
        route("account/goods/goodsList") { req ->
            val key = req.p("key")
            var list = goods.filter { g ->
                g.onShelf &&
                    (key.isEmpty() || g.name.contains(key, true) || brand(g.brandId)?.name?.contains(key, true) == true ||
                        chain(g.categoryId).any { it.name.contains(key) }) &&
                    (req.p("area").isEmpty() || g.province == req.p("area") || areas[g.province] == req.p("area")) &&
                    inCategory(g, req.p("fCids").ids(), 0) && inCategory(g, req.p("sCids").ids(), 1) && inCategory(g, req.p("tCids").ids(), 2) &&
                    (req.p("brandId").ids().let { it.isEmpty() || g.brandId in it })
            }
            list = when (req.p("orderType")) {
                "4" -> list.sortedWith(compareBy({ it.bargain }, { minPrice(it) }))
                "5" -> list.sortedWith(compareBy<Goods>({ it.bargain }).thenByDescending { minPrice(it) })
                "6" -> list.filter { it.bargain }
                else -> list
            }
            page(list.map { itemJson(it) }, req.p("page"), req.p("rows"))
        }
        route("account/goods/goodsDetail") { req ->
            val g = goods(req.need("goods_id"))?.takeIf { it.onShelf } ?: throw ApiError("商品不存在或已下架")
            mapOf("goods" to infoJson(g))
        }
        route("account/supplier/detail") { req ->
            val s = suppliers.firstOrNull { it.id == req.need("id") } ?: throw ApiError("店铺不存在")
            mapOf(
                "id" to s.id, "company_name" to s.company_name, "province" to s.province, "city" to s.city, "area" to s.area,
                "address" to s.address, "phone" to s.phone, "tel" to s.phone, "user_id" to s.id, "is_gold" to s.isVip,
                "company_des" to "", "contracts" to "", "index_order" to "", "index_show" to "1", "logo" to "", "main_business" to "",
                "reg_cap" to "", "start_time" to ""
            )
        }
        route("account/goodsEnquiry/newEnquiry") { req ->
            val g = goods(req.need("goods_id")) ?: throw ApiError("商品不存在")
            val phone = req.need("customer_phone")
            if (!Regex("[0-9-]{7,13}").matches(phone)) throw ApiError("联系电话格式不正确")
            enquiries += Enquiry(g.id, req.p("product_name").ifEmpty { g.name }, phone, fmtTime())
            emptyMap<String, Any>()
        }
        route("company/customStore/findByParam") { req ->
            req.user()
            val list = stores.filter {
                (req.p("province").isEmpty() || it.province == req.p("province")) && (req.p("city").isEmpty() || it.city == req.p("city")) &&
                    (req.p("area").isEmpty() || it.area == req.p("area"))
            }
            page(list.map { storeJson(it) }, req.p("page"), req.p("pageSize"))
        }
    }
}
