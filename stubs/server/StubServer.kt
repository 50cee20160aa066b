// Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 that answers
// every endpoint of com.obverex.qsh.api.ApiService in the ResultBean form, working on in-memory state and
// on the data file server/data.json. Started in-process by the start command and the tests.
package server

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class StubServer private constructor() {

    private class User(val phone: String, val inviteCode: String) {
        var deviceId = ""
        var inviter: User? = null
        var balance: BigDecimal = BigDecimal.ZERO
        var inviteIncome: BigDecimal = BigDecimal.ZERO
        val invited = mutableListOf<Pair<User, String>>()
        val records = mutableListOf<JSONObject>()
    }

    private class Order(val id: String, val phone: String, val json: JSONObject) {
        var status = IN_PROGRESS
    }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}/"
    private val data: JSONObject = JSON.parseObject(
        StubServer::class.java.getResource("/server/data.json")!!.readText().replace("{base}", baseUrl)
    )
    private val random = SecureRandom()
    private val codes = mutableMapOf<String, String>()
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()
    private val orders = mutableListOf<Order>()

    init {
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.start()
    }

    /**
     * The code last sent to [phone], as an SMS gateway would deliver it.
     */
    @Synchronized
    fun codeFor(phone: String): String? = codes[phone]

    /**
     * The device id that [phone] last logged in with.
     */
    @Synchronized
    fun deviceOf(phone: String): String? = users[phone]?.deviceId

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.startsWith("/img/")) {
            val bytes = StubServer::class.java.getResource("/server$path")?.readBytes()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
            return
        }
        val params = form(exchange.requestURI.rawQuery) + form(exchange.requestBody.readBytes().decodeToString())
        val user = exchange.requestHeaders.getFirst("token")?.let { tokens[it] }?.let { users[it] }
        val name = path.removePrefix("/app/")
        val (type, body) = if (name == "cert") "text/plain" to data.getString("cert")
        else "application/json" to runCatching { JSON.toJSONString(ok(answer(name, params, user))) }
            .getOrElse { JSON.toJSONString(mapOf("code" to "1001", "msg" to (it.message ?: "请求失败"))) }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        exchange.close()
    }

    private fun ok(data: Any?) = JSONObject(true).apply {
        put("code", "0000")
        put("msg", "操作成功")
        put("data", data)
    }

    private fun answer(name: String, p: Map<String, String>, user: User?): Any? = when (name) {
        "codeSend" -> {
            val phone = p.need("phone")
            if (!phone.matches(Regex("1\\d{10}"))) fail("手机号格式不正确")
            val code = String.format("%04d", random.nextInt(10000))
            codes[phone] = code
            println("[stub server] SMS code for $phone: $code")
            null
        }
        "userLogin" -> {
            val phone = p.need("phone")
            if (p["code"].isNullOrEmpty() || codes[phone] != p["code"]) fail("验证码错误")
            codes.remove(phone)
            login(phone, p["imei"])
        }
        "aliClickLogin" -> {
            val token = p.need("accessToken")
            if (!token.startsWith("onetap:")) fail("一键登录失败")
            login(token.removePrefix("onetap:"), p["imei"])
        }
        "home" -> mapOf("banner" to data["banner"], "caseList" to data.getJSONArray("cases").take(data.getIntValue("homeCaseCount")))
        "indexConfig" -> listOf("loanType", "overdueType", "weCom", "phone", "contactNumber", "weComImg").associateWith { data[it] }
        "caseList" -> {
            val size = data.getIntValue("pageSize")
            val page = p["page"]?.toIntOrNull() ?: 1
            mapOf("list" to data.getJSONArray("cases").drop((page - 1).coerceAtLeast(0) * size).take(size))
        }
        "version" -> {
            // The setting qsh.stub.latestVersion (JSON), read per request, offers another version.
            val latest = System.getProperty("qsh.stub.latestVersion")?.let(JSON::parseObject) ?: data.getJSONObject("latestVersion")
            if (newer(latest.getString("versionName"), p["versionName"] ?: "0")) latest
            else mapOf("updateStatus" to 0, "remark" to "", "downloadUrl" to "")
        }
        else -> answerUser(name, p, user ?: fail("请先登录"))
    }

    private fun answerUser(name: String, p: Map<String, String>, user: User): Any? = when (name) {
        "userInfo" -> mapOf(
            "phone" to user.phone, "inviteCode" to user.inviteCode, "nickname" to "",
            "isBindInviter" to (user.inviter != null),
            "bindInviterPhone" to (user.inviter?.phone ?: ""), "bindInviterCode" to (user.inviter?.inviteCode ?: ""),
            "balance" to money(user.balance), "inviteNum" to user.invited.size.toString(),
            "inviteIncome" to money(user.inviteIncome)
        )
        "setInviter" -> {
            val code = p.need("inviteCode")
            val inviter = users.values.firstOrNull { it.inviteCode == code } ?: fail("邀请码不存在")
            if (user.inviter != null) fail("已绑定邀请人")
            if (inviter === user) fail("不能绑定自己的邀请码")
            user.inviter = inviter
            val reward = BigDecimal(data.getString("inviteReward"))
            inviter.invited += user to now("yyyy-MM-dd")
            inviter.balance += reward
            inviter.inviteIncome += reward
            inviter.records += record("1", "邀请奖励", reward)
            null
        }
        "inviteList" -> {
            val today = now("yyyy-MM-dd")
            mapOf(
                "todayNum" to user.invited.count { it.second == today }.toString(),
                "totalNum" to user.invited.size.toString(),
                "list" to user.invited.map { (invitee, day) ->
                    mapOf("phone" to invitee.phone.replaceRange(3, 7, "****"), "crateAt" to day,
                        "income" to data.getString("inviteReward"))
                }
            )
        }
        "withdraw" -> {
            val amount = p.need("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail("请输入正确的金额")
            if (amount > user.balance) fail("余额不足")
            user.balance -= amount
            user.records += record("2", "提现", amount)
            null
        }
        "incomeList" -> mapOf("list" to user.records.reversed())
        "userShare" -> mapOf("title" to "债务优化，找专业团队", "subTitle" to "邀请码：${user.inviteCode}",
            "link" to "${data.getString("shareLink")}?inviteCode=${user.inviteCode}")
        "userLogOut" -> {
            users.remove(user.phone)
            tokens.values.removeAll { it == user.phone }
            mapOf("tips" to "账号已注销")
        }
        "orderCreate" -> {
            val loanType = data.getJSONArray("loanType").map { it as JSONObject }
                .firstOrNull { it.getString("id") == p["loanType"] } ?: fail("请选择贷款类型")
            val amount = p.need("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail("请输入正确的金额")
            val order = Order((orders.size + 1).toString(), user.phone, JSONObject(true).apply {
                put("loanType", loanType.getString("name"))
                put("amount", money(amount))
                put("platformName", p.need("platformName"))
                put("username", p.need("username"))
                put("leave", p["leave"] ?: "")
                put("createAt", now("yyyy-MM-dd HH:mm"))
                put("plan", plan(loanType.getString("name"), amount))
            })
            orders += order
            orderJson(order)
        }
        "orderList" -> {
            val status = when (p["status"]) { "2" -> COMPLETED; "3" -> CANCELLED; else -> IN_PROGRESS }
            mapOf("list" to orders.filter { it.phone == user.phone && it.status == status }.reversed().map(::orderJson))
        }
        "orderCancel" -> {
            val order = orders.firstOrNull { it.id == p["id"] && it.phone == user.phone } ?: fail("订单不存在")
            if (order.status != IN_PROGRESS) fail("订单不可取消")
            order.status = CANCELLED
            null
        }
        "orderProcess" -> mapOf("processList" to (orders.lastOrNull { it.phone == user.phone }?.let(::steps) ?: emptyList()))
        else -> fail("接口不存在")
    }

    private fun login(phone: String, deviceId: String?): Map<String, String> {
        users.getOrPut(phone) {
            var code: String
            do code = String.format("%06d", random.nextInt(1000000)) while (users.values.any { it.inviteCode == code })
            User(phone, code)
        }.deviceId = deviceId ?: ""
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        return mapOf("token" to token, "phone" to phone)
    }

    /**
     * A repayment plan worked out from the debt: more instalments for a larger debt.
     */
    private fun plan(loanType: String, amount: BigDecimal): List<String> {
        val months = when {
            amount <= BigDecimal(50000) -> 12
            amount <= BigDecimal(200000) -> 36
            else -> 60
        }
        return listOf(
            "${loanType}欠款${money(amount)}元，建议协商分${months}期还款",
            "每期约${money(amount.divide(BigDecimal(months), 2, RoundingMode.HALF_UP))}元",
            "专属顾问将在1个工作日内联系您"
        )
    }

    private fun orderJson(order: Order) = JSONObject(true).apply {
        putAll(order.json)
        put("id", order.id)
        put("orderStatus", order.status)
        put("statusText", when (order.status) { IN_PROGRESS -> "进行中"; COMPLETED -> "已完成"; else -> "已取消" })
    }

    /**
     * The steps of an order, status 1 not started, 2 in progress, 3 done.
     */
    private fun steps(order: Order): List<Map<String, String>> {
        fun step(type: String, title: String, status: String) =
            mapOf("iconImage" to "", "processType" to type, "title" to title, "subTitle" to order.json.getString("createAt"), "processStatus" to status)
        return when (order.status) {
            CANCELLED -> listOf(step("intention", "提交意向", "3"), step("submit", "资料提交", "3"), step("cancel", "已取消", "3"))
            COMPLETED -> listOf(step("intention", "提交意向", "3"), step("submit", "资料提交", "3"), step("handle", "方案处理", "3"), step("finish", "处理完成", "3"))
            else -> listOf(step("intention", "提交意向", "3"), step("submit", "资料提交", "3"), step("handle", "方案处理", "2"), step("finish", "处理完成", "1"))
        }
    }

    private fun record(inType: String, title: String, amount: BigDecimal) =
        JSONObject(true).apply { put("inType", inType); put("title", title); put("createAt", now("yyyy-MM-dd HH:mm")); put("amount", money(amount)) }

    private fun newer(latest: String, current: String): Boolean {
        val a = latest.split(".").map { it.toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun now(pattern: String) = SimpleDateFormat(pattern).format(Date())

    private fun form(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.contains("=") }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun Map<String, String>.need(key: String) = this[key]?.takeIf { it.isNotBlank() } ?: fail("缺少参数$key")

    private fun fail(msg: String): Nothing = throw IllegalArgumentException(msg)

    companion object {
        private const val IN_PROGRESS = "10"
        private const val COMPLETED = "100"
        private const val CANCELLED = "1"

        private var running: StubServer? = null

        /**
         * Starts the server once on a free port and points the app at it (the setting qsh.api.baseUrl).
         */
        @JvmStatic
        @Synchronized
        fun start(): StubServer = running ?: StubServer().also {
            running = it
            System.setProperty("qsh.api.baseUrl", it.baseUrl)
        }
    }
}
