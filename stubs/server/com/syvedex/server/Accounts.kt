// Stand-in backend for the shop app's server (not available): accounts, SMS codes, sessions, logins and user info.
package com.syvedex.server

/** A third-party account (type "1" QQ, "2" WeChat) bound to a user. */
class Binding(var id: String = "", var type: String = "", var uid: String = "", var nickname: String = "", var avatar: String = "")

class User(
    var id: String = "",
    var phone: String = "",
    var password: String = "",
    var account: String = "",
    var ent_name: String = "",
    var head: String = "",
    var create_time: String = "",
    var binds: MutableList<Binding> = mutableListOf(),
    var vipStart: String = "",
    var vipEnd: String = ""
)

class SmsCode(val code: String, val issuedAt: Long, var used: Boolean = false)
class PendingBind(val type: String, val uid: String, val nickname: String, val avatar: String)

class Accounts(private val server: ShopServer) {
    val users = mutableListOf<User>()
    /** Session id (the zxzx cookie's value) → user id. */
    val sessions = LinkedHashMap<String, String>()
    val smsCodes = HashMap<String, SmsCode>()
    val oneKeyTokens = HashMap<String, String>()
    /** Third-party sign-ins waiting for a phone, by the bind id handed to the app. */
    val pendingBinds = HashMap<String, PendingBind>()
    /** Users who confirmed their old phone by SMS (first step of a phone change). */
    val phoneChecked = HashSet<String>()

    init {
        server.seed.a("accounts").forEach {
            val u = server.gson.fromJson(it, User::class.java)
            if (u.create_time.isEmpty()) u.create_time = fmtTime()
            users += u
        }
    }

    fun userOfSession(sid: String?): User? = sid?.let { sessions[it] }?.let { id -> users.firstOrNull { it.id == id } }
    fun byPhone(phone: String): User? = users.firstOrNull { it.phone == phone }

    fun issueOneKeyToken(phone: String): String {
        checkPhone(phone)
        return server.randomHex(16).also { oneKeyTokens[it] = phone }
    }

    private fun checkPhone(phone: String) {
        if (!Regex("1\\d{10}").matches(phone)) throw ApiError("手机号格式不正确")
    }

    private fun checkPassword(pwd: String) {
        if (pwd.length !in 6..16) throw ApiError("密码长度应为6-16位")
    }

    private fun sendCode(phone: String): Any? {
        checkPhone(phone)
        val sms = SmsCode(server.randomDigits(6), System.currentTimeMillis())
        smsCodes[phone] = sms
        // Nothing is texted from here: the code reaches the phone only through the optional
        // smsSender hook, and with no hook set it stays only in smsCodes, where verifyCode checks
        // it.
        server.smsSender?.invoke(phone, sms.code)
        return ""
    }

    /** Checks and spends the code last sent to the phone (valid 10 minutes). */
    fun verifyCode(phone: String, code: String) {
        val sms = smsCodes[phone]
        if (sms == null || sms.used || sms.code != code.trim() || System.currentTimeMillis() - sms.issuedAt > 10 * 60_000L)
            throw ApiError("验证码错误或已失效")
        sms.used = true
    }

    private fun register(phone: String, password: String): User {
        checkPhone(phone)
        val u = User(id = server.nextId(), phone = phone, password = password, account = "用户" + phone.takeLast(4), create_time = fmtTime())
        users += u
        return u
    }

    /** Opens a session for the user: the cookie goes out with the response; the id is also the response data. */
    private fun signIn(req: Req, user: User): String {
        val sid = server.randomHex(16)
        sessions[sid] = user.id
        req.setCookie = "${ShopServer.SESSION_COOKIE}=$sid; Path=/; HttpOnly"
        return sid
    }

    private fun signOut(req: Req) {
        req.sessionId?.let { sessions.remove(it) }
        req.setCookie = "${ShopServer.SESSION_COOKIE}=; Path=/; Max-Age=0"
    }

    fun userInfo(u: User): Map<String, Any?> {
        val apply = server.misc.applies[u.id]
        val vip = if (u.vipEnd.isEmpty()) null else mapOf("start_date" to u.vipStart, "end_date" to u.vipEnd, "status" to "1")
        return linkedMapOf(
            "create_time" to u.create_time, "creator" to "", "data_from" to "app",
            "ent_state" to if (u.ent_name.isEmpty()) "0" else "1", "ent_name" to u.ent_name,
            "info_state" to if (u.ent_name.isEmpty()) "0" else "1",
            "pk_ent" to if (u.ent_name.isEmpty()) "" else "E" + u.id, "pk_user" to u.id, "status" to "1",
            "tails" to linkedMapOf(
                "isPartner" to "0", "url_host" to server.url,
                "userinfo" to listOf(mapOf("account" to u.account, "id" to u.id, "phone" to u.phone, "head" to u.head)),
                "supplierApply" to apply?.let { server.misc.applyJson(it) },
                "vip" to vip,
                "isB" to if (apply?.get("status") == "1") "1" else "0"
            )
        )
    }

    private fun bindJson(u: User, b: Binding) =
        mapOf("id" to b.id, "type" to b.type, "nickname" to b.nickname, "uid" to b.uid, "user_id" to u.id, "avatar" to b.avatar)

    // Answers typed CommonBean<String> / <NullBean> carry "" / {} rather than null: the app's success callbacks take a non-null value.
    fun routes() = with(server) {
        // The app reads success as "already registered" and a failure as "not registered yet".
        route("account/isExist") { req -> byPhone(req.need("phone"))?.let { "true" } ?: throw ApiError("该手机号未注册") }
        route("account/account/sendsmsAPP") { req -> sendCode(req.need("phone")) }
        route("account/restsms") { req ->
            val phone = req.need("phone")
            byPhone(phone) ?: throw ApiError("该手机号未注册")
            sendCode(phone)
        }
        route("account/account/login") { req ->
            val name = req.need("account")
            val u = users.firstOrNull { it.phone == name || it.account == name }
            if (u == null || u.password.isEmpty() || u.password != req.p("password")) throw ApiError("账号或密码错误")
            signIn(req, u)
        }
        route("account/account/codeLoginBody") { req ->
            val body = req.obj()
            val phone = body.s("phone")
            checkPhone(phone)
            verifyCode(phone, body.s("code"))
            signIn(req, byPhone(phone) ?: register(phone, ""))
        }
        route("account/account/oneKeyLoginBody") { req ->
            val phone = oneKeyTokens.remove(req.obj().s("token")) ?: throw ApiError("一键登录失败，请使用其他方式登录")
            signIn(req, byPhone(phone) ?: register(phone, ""))
        }
        route("account/account/uniteLogin") { req ->
            val type = req.need("type")
            val uid = req.need("uid")
            val u = users.firstOrNull { user -> user.binds.any { it.type == type && it.uid == uid } }
            if (u != null) {
                signIn(req, u)
                ""
            } else {
                // No phone bound yet: the data is the bind id the app sends back with the phone.
                nextId().also { pendingBinds[it] = PendingBind(type, uid, req.p("nickname"), req.p("avatar")) }
            }
        }
        route("account/account/unitePhone") { req ->
            val phone = req.need("phone")
            checkPhone(phone)
            val pending = pendingBinds[req.need("id")] ?: throw ApiError("绑定已失效，请重新登录")
            verifyCode(phone, req.p("code"))
            pendingBinds.remove(req.p("id"))
            val u = byPhone(phone) ?: register(phone, "")
            u.binds.removeAll { it.type == pending.type }
            u.binds += Binding(nextId(), pending.type, pending.uid, pending.nickname, pending.avatar)
            signIn(req, u)
        }
        route("account/account/register") { req ->
            val phone = req.need("phone")
            checkPhone(phone)
            if (byPhone(phone) != null) throw ApiError("该手机号已注册")
            val pwd = req.p("pwd1")
            checkPassword(pwd)
            verifyCode(phone, req.p("code"))
            signIn(req, register(phone, pwd))
            null
        }
        route("account/reset") { req ->
            val u = byPhone(req.need("account")) ?: throw ApiError("该手机号未注册")
            val pwd = req.p("password")
            checkPassword(pwd)
            verifyCode(u.phone, req.p("code"))
            u.password = pwd
            ""
        }
        route("account/password/change") { req ->
            val u = req.user()
            if (u.password != req.p("old_password")) throw ApiError("原密码错误")
            val pwd = req.p("new_password1")
            if (pwd != req.p("new_password2")) throw ApiError("两次输入的密码不一致")
            checkPassword(pwd)
            u.password = pwd
            ""
        }
        route("account/account/oldPhone") { req ->
            val u = req.user()
            verifyCode(u.phone, req.p("code"))
            phoneChecked += u.id
            ""
        }
        route("account/account/changePhone") { req ->
            val u = req.user()
            if (u.id !in phoneChecked) throw ApiError("请先验证原手机号")
            val phone = req.need("phone")
            checkPhone(phone)
            if (byPhone(phone) != null) throw ApiError("该手机号已注册")
            verifyCode(phone, req.p("code"))
            u.phone = phone
            phoneChecked -= u.id
            ""
        }
        route("account/account/logoff") { req ->
            val u = req.user()
            users.remove(u)
            sessions.values.removeAll { it == u.id }
            signOut(req)
            ""
        }
        route("account/account/logout") { req ->
            signOut(req)
            emptyMap<String, Any>()
        }
        route("account/account/bindInfo") { req -> req.user().let { u -> u.binds.map { bindJson(u, it) } } }
        route("account/account/bind") { req ->
            val u = req.user()
            val type = req.need("type")
            val uid = req.need("uid")
            if (users.any { other -> other !== u && other.binds.any { it.type == type && it.uid == uid } }) throw ApiError("该账号已绑定其他用户")
            if (u.binds.any { it.type == type }) throw ApiError("已绑定该类型账号")
            u.binds += Binding(nextId(), type, uid, req.p("nickname"), req.p("avatar"))
            ""
        }
        route("account/account/unbind") { req ->
            val u = req.user()
            val b = u.binds.firstOrNull { it.id == req.p("id") } ?: throw ApiError("未找到绑定信息")
            verifyCode(u.phone, req.p("code"))
            u.binds.remove(b)
            ""
        }
        route("company/ent/json") { req -> userInfo(req.user()) }
    }
}
