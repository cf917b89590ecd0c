// Stand-in backend for the shop app's server (not available): HTTP server, routing, envelope and login session.
package com.syvedex.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A business failure: answered as the envelope {code, success:false, message}. */
class ApiError(message: String, val code: Int = 500) : RuntimeException(message)

/** No route for the path: answered with HTTP 404. */
class NotFound(path: String) : RuntimeException(path)

/** A reply that is not an envelope (file bytes, PDF). */
class Raw(val bytes: ByteArray, val contentType: String)

/** One request: path without the leading "/" (and without the test-mode "app/" segment), parameters, body, session. */
class Req(
    val path: String,
    val params: Map<String, String>,
    val body: ByteArray,
    val contentType: String,
    val sessionId: String?,
    private val server: ShopServer
) {
    var setCookie: String? = null
    val json: JsonElement by lazy {
        if (body.isEmpty()) JsonNull.INSTANCE else JsonParser.parseString(String(body, Charsets.UTF_8))
    }

    fun p(key: String): String = params[key]?.trim() ?: ""
    fun need(key: String): String = p(key).ifEmpty { throw ApiError("缺少参数 $key") }
    fun obj(): JsonObject = json as? JsonObject ?: throw ApiError("请求体应为 JSON 对象")
    fun arr(): JsonArray = json as? JsonArray ?: throw ApiError("请求体应为 JSON 数组")

    /** The logged-in user, or the envelope 401 the app treats as "session expired". */
    fun user(): User = userOrNull() ?: throw ApiError("登录已过期", 401)
    fun userOrNull(): User? = server.accounts.userOfSession(sessionId)
}

// ---- small JSON and value helpers shared by the area files ----
fun JsonObject?.s(key: String): String {
    val e = this?.get(key) ?: return ""
    return when {
        e.isJsonNull -> ""
        e.isJsonPrimitive -> e.asString
        else -> e.toString()
    }
}

fun JsonObject?.o(key: String): JsonObject? = this?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject?.a(key: String): JsonArray = this?.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

/** Whole number from text such as "3", "3.0" or "" (→ def). */
fun String.num(def: Long = 0): Long = trim().toBigDecimalOrNull()?.toLong() ?: def
fun String.dbl(def: Double = 0.0): Double = trim().toDoubleOrNull() ?: def
fun String.ids(): List<String> = split(',').map { it.trim() }.filter { it.isNotEmpty() && it != "-1" }

fun fmtTime(ms: Long = System.currentTimeMillis(), pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(pattern).format(Date(ms))

/** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when unreadable. */
fun parseTime(text: String): Long? {
    for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
        try {
            return SimpleDateFormat(pattern).apply { isLenient = false }.parse(text.trim()).time
        } catch (_: Exception) {
        }
    }
    return null
}

/** PageBean: paging metadata as text, rows the page slice; page numbers start at 1. */
fun <T> page(all: List<T>, pageNo: String, size: String, defSize: Int = 10): Map<String, Any> {
    val rows = size.num(defSize.toLong()).toInt().coerceAtLeast(1)
    val pageIndex = pageNo.num(1).toInt().coerceAtLeast(1)
    val from = ((pageIndex - 1) * rows).coerceAtMost(all.size)
    val to = (from + rows).coerceAtMost(all.size)
    return linkedMapOf(
        "total" to ((all.size + rows - 1) / rows).toString(),
        "records" to all.size.toString(),
        "page" to pageIndex.toString(),
        "pageSize" to rows.toString(),
        "rowBegin" to (from + 1).toString(),
        "rowEnd" to to.toString(),
        "rows" to all.subList(from, to)
    )
}

/** Money in fen as the text the app's beans hold. */
fun fen(v: Long): String = v.toString()

class ShopServer private constructor(seedFile: File) {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private var idSeq = 100000L
    private val routes = HashMap<String, (Req) -> Any?>()
    private val prefixRoutes = ArrayList<Pair<String, (Req, String) -> Any?>>()
    private lateinit var http: HttpServer
    private lateinit var pool: ExecutorService

    val seed: JsonObject = JsonParser.parseString(seedFile.readText(Charsets.UTF_8)).asJsonObject
    var url: String = ""
        private set
    var port: Int = 0
        private set

    // The state of each area, open for tests to read and arrange.
    val accounts = Accounts(this)
    val catalogue = Catalogue(this)
    val shop = CartOrders(this)
    val purchases = Purchases(this)
    val exchange = Exchange(this)
    val misc = PromoMisc(this)

    init {
        accounts.routes()
        catalogue.routes()
        shop.routes()
        purchases.routes()
        exchange.routes()
        misc.routes()
    }

    fun route(path: String, handler: (Req) -> Any?) {
        routes[path] = handler
    }

    /** A route whose last segment is a value, e.g. "company/message/getinfo/{id}". */
    fun routePrefix(prefix: String, handler: (Req, String) -> Any?) {
        prefixRoutes += prefix to handler
    }

    fun nextId(): String = (++idSeq).toString()
    fun randomDigits(n: Int): String = (1..n).joinToString("") { random.nextInt(10).toString() }
    fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** Where issued SMS codes are "delivered" (the SMS gateway is not rebuilt); main() prints them. */
    @Volatile var smsSender: ((phone: String, code: String) -> Unit)? = null

    // ---- in-process helpers for tests ----
    /** The last SMS code issued to a phone (null if none). */
    fun smsCode(phone: String): String? = synchronized(this) { accounts.smsCodes[phone]?.code }

    /** Issues a token the one-key login accepts for this phone (the operator's one-key sign-in is not rebuilt). */
    fun issueOneKeyToken(phone: String): String = synchronized(this) { accounts.issueOneKeyToken(phone) }

    fun userByPhone(phone: String): User? = synchronized(this) { accounts.users.firstOrNull { it.phone == phone } }

    /** Back office: accepts an order's bank transfer (needs a recorded remittance serial); the order becomes paid. */
    fun approveRemittance(orderNo: String) = synchronized(this) { shop.approveRemittance(orderNo) }

    /** Back office: ships a paid order with an express record. */
    fun shipOrder(orderNo: String, expressName: String = "顺丰速运", expressNo: String = "SF" + randomDigits(12)) =
        synchronized(this) { shop.ship(orderNo, expressName, expressNo) }

    /** Back office: issues an order's requested invoice and mails it. */
    fun issueInvoice(orderNo: String, expressName: String = "顺丰速运", expressNo: String = "SF" + randomDigits(12)) =
        synchronized(this) { shop.issueInvoice(orderNo, expressName, expressNo) }

    /** Supplier side: answers a purchase request with a quote from the catalogue. */
    fun quotePurchase(purchaseId: String) = synchronized(this) { purchases.quote(purchaseId) }

    /** Back office: ships a gift-exchange order. */
    fun shipExchangeOrder(orderId: String) = synchronized(this) { exchange.ship(orderId) }

    /** Back office: reviews a user's supplier (SVIP) application. */
    fun reviewSupplierApply(phone: String, pass: Boolean, reason: String = "") =
        synchronized(this) { misc.review(phone, pass, reason) }

    // ---- HTTP ----
    private fun startOn(port: Int): ShopServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "shop-server").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { ex -> handle(ex) }
        http.start()
        this.port = http.address.port
        url = "http://127.0.0.1:${this.port}/"
        return this
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            var path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").trimStart('/')
            if (path.startsWith("app/")) path = path.removePrefix("app/")
            val body = ex.requestBody.readBytes()
            val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val params = LinkedHashMap<String, String>()
            parseForm(ex.requestURI.rawQuery, params)
            if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(String(body, Charsets.UTF_8), params)
            val session = ex.requestHeaders["Cookie"].orEmpty()
                .flatMap { it.split(';') }.map { it.trim() }
                .firstOrNull { it.substringBefore('=').contains("zxzx") }?.substringAfter('=')?.takeIf { it.isNotEmpty() }
            val req = Req(path, params, body, contentType, session, this)
            val envelope: Map<String, Any?> = try {
                val result = synchronized(this) { dispatch(req) }
                if (result is Raw) {
                    send(ex, 200, result.bytes, result.contentType, req.setCookie)
                    return
                }
                linkedMapOf("code" to 200, "success" to true, "message" to "成功", "data" to result)
            } catch (e: NotFound) {
                send(ex, 404, gson.toJson(mapOf("code" to 404, "success" to false, "message" to "没有该接口: $path")).toByteArray(), JSON, null)
                return
            } catch (e: ApiError) {
                linkedMapOf("code" to e.code, "success" to false, "message" to e.message)
            } catch (e: Exception) {
                linkedMapOf("code" to 500, "success" to false, "message" to "服务器错误: ${e.message}")
            }
            send(ex, 200, gson.toJson(envelope).toByteArray(Charsets.UTF_8), JSON, req.setCookie)
        } catch (e: Exception) {
            try {
                send(ex, 500, (e.message ?: "error").toByteArray(), "text/plain", null)
            } catch (_: Exception) {
            }
        } finally {
            ex.close()
        }
    }

    private fun dispatch(req: Req): Any? {
        routes[req.path]?.let { return it(req) }
        for ((prefix, handler) in prefixRoutes) {
            if (req.path.startsWith(prefix) && req.path.length > prefix.length) return handler(req, req.path.substring(prefix.length))
        }
        misc.fileAt(req.path)?.let { return it }
        catalogue.picture(req.path)?.let { return it }
        throw NotFound(req.path)
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String, cookie: String?) {
        ex.responseHeaders.add("Content-Type", type)
        if (cookie != null) ex.responseHeaders.add("Set-Cookie", cookie)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[k] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    companion object {
        const val JSON = "application/json; charset=utf-8"
        const val SESSION_COOKIE = "zxzx_session"

        /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from [seed] (default: stubs/server/seed.json). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seed: File = defaultSeed()): ShopServer = ShopServer(seed).startOn(port)

        /** The seed file: system property shop.server.seed, else stubs/server/seed.json from the working folder or above it. */
        fun defaultSeed(): File {
            System.getProperty("shop.server.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            ShopServer::class.java.getResource("/seed.json")?.let { return File(it.toURI()) }
            throw IllegalStateException("seed.json not found (set -Dshop.server.seed=...)")
        }
    }
}

/** Runs the stand-in server on its own: `ShopServerKt [port] [seed.json]`. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 0
    val server = if (args.size > 1) ShopServer.start(port, File(args[1])) else ShopServer.start(port)
    server.smsSender = { phone, code -> println("SMS to $phone: $code") }
    println(server.url)
    Thread.sleep(Long.MAX_VALUE)
}
