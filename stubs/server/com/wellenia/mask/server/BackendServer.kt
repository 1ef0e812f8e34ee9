// Stand-in for the app's backend server (the real one is not reachable here): an in-memory HTTP
// server on 127.0.0.1 that answers the paths of com.wellenia.mask.api.Api with the HttpResult
// envelope {code, message, result, success}, computed from its state and the request. It also takes
// Alibaba OSS PutObject uploads (the app's OSS client is pointed here through mask.ossEndpoint), serves
// them back at <mask.ossUrl><key>, and serves a few generated portrait images, the recommended apps'
// packages and the offered update's package under /static/. Compiled with the tests only.
package com.wellenia.mask.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.xxtea.XXTEA

/**
 * Usage: `val server = BackendServer().start()`, then point the app at [url]
 * (System.setProperty("mask.baseUrl", server.url); System.setProperty("mask.ossEndpoint", server.ossEndpoint);
 * System.setProperty("mask.ossUrl", server.url)),
 * and `server.stop()` at the end. [state] holds every account, plot, group ... the handlers read and write;
 * the helpers below (lastSmsCode, markOrderPaid, addMember, tokenFor ...) are for tests only. Teams, friends
 * and the messages the backend sends live in the IM stand-in (NimServer), reached through ImBridge.
 */
class BackendServer {

    val state = ServerState()

    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private val routes = ArrayList<Route>()

    /** Port the server listens on (0 until started). */
    var port: Int = 0
        private set

    /** Base URL for Retrofit, e.g. "http://127.0.0.1:34567/". */
    val url: String get() = "http://127.0.0.1:$port/"

    /** Endpoint for the OSS client (same server, no trailing slash). */
    val ossEndpoint: String get() = "http://127.0.0.1:$port"

    init {
        AccountRoutes.register(this)
        SocialRoutes.register(this)
        PlotRoutes.register(this)
        SquareRoutes.register(this)
        GroupRoutes.register(this)
        FunRoutes.register(this)
        MineRoutes.register(this)
    }

    fun start(): BackendServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        val executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.executor = executor
        server.start()
        http = server
        pool = executor
        port = server.address.port
        state.baseUrl = url
        log("listening on $url")
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
        pool = null
    }

    // ----------------------------------------------------------------------------------------
    // Helpers for tests (the app never calls these)
    // ----------------------------------------------------------------------------------------

    /** Last SMS code sent to [mobile] (any purpose), or null. */
    fun lastSmsCode(mobile: String): String? = synchronized(state) { state.smsCodes[mobile]?.code }

    /** Marks an order paid (only tests call this; the WeChat stand-in never pays). */
    fun markOrderPaid(orderSn: String): Boolean = synchronized(state) { state.markOrderPaid(orderSn) }

    /** Bytes stored by an OSS PutObject, looked up by object key (with or without the bucket). */
    fun uploadedObject(key: String): ByteArray? = synchronized(state) {
        // A key given without its bucket matches any stored key that ends in "/" plus that key,
        // and the first one found wins; OSS finds an object only under its own bucket.
        state.ossObjects[key.trimStart('/')] ?: state.ossObjects.entries.firstOrNull { it.key.endsWith("/" + key.trimStart('/')) }?.value
    }

    /** Another member, made the way register makes one (with its IM account). */
    fun addMember(mobile: String?, password: String?, gender: Int, nickname: String? = null): Member =
        synchronized(state) { state.createMember(mobile, password, gender, nickname) }

    fun member(id: String): Member? = synchronized(state) { state.member(id) }

    fun memberByMobile(mobile: String): Member? = synchronized(state) { state.memberByMobile(mobile) }

    /** An accessToken for [memberId], for calling this server as that member. */
    fun tokenFor(memberId: String): String = synchronized(state) { state.issueToken(state.member(memberId) ?: error("no member $memberId")) }

    /** Marks a member online now (as its heartbeat would). */
    fun setOnline(memberId: String) = synchronized(state) { state.member(memberId)?.lastOnline = System.currentTimeMillis() }

    /** An official notice (the appNotice calls). */
    fun addNotice(title: String, content: String, type: Int = 1, appUrl: String? = null, needShow: Int = 0): Notice = synchronized(state) {
        Notice(state.nextId(), title, content, type, appUrl, needShow, System.currentTimeMillis()).also { state.notices.add(it) }
    }

    /** A comment (parentId null) or reply by another member on a square (topicType 2) or whisper (3). */
    fun addComment(authorId: String, topicType: Int, collectId: Long, parentId: Long?, content: String): Comment = synchronized(state) {
        SquareRoutes.addComment(state, state.member(authorId) ?: error("no member $authorId"), topicType, collectId, parentId, content)
    }

    /** Bans (no speaking) or disables a member; both show in the black-house list. */
    fun banMember(memberId: String, disable: Boolean = false) = synchronized(state) {
        state.member(memberId)?.let { if (disable) it.disable = 1 else it.banned = 1 }
    }

    /** Puts every piece of content under review online (custom plots, squares, whispers). */
    fun approvePending() = synchronized(state) {
        state.plots.values.filter { it.isCustom == 1 && it.state == 0 }.forEach { it.state = 1 }
        state.squares.values.filter { it.state == 0 }.forEach { it.state = 1 }
        state.whispers.values.filter { it.state == 0 }.forEach { it.state = 1 }
    }

    /** The newest app version, compared with the app's appVersion header by checkAppVersion. */
    fun setLatestVersion(version: String, force: Boolean, desc: String = "新版本") = synchronized(state) {
        state.latestVersion = AppVersionInfo(state.latestVersion.id + 1, version, desc, "static/mask.apk", force)
    }

    // ----------------------------------------------------------------------------------------
    // Routing
    // ----------------------------------------------------------------------------------------

    internal fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes.add(Route(method, path.trim('/').split('/'), handler))
    }

    internal fun get(path: String, handler: (Call) -> Reply) = route("GET", path, handler)
    internal fun post(path: String, handler: (Call) -> Reply) = route("POST", path, handler)
    internal fun delete(path: String, handler: (Call) -> Reply) = route("DELETE", path, handler)

    private fun handle(exchange: HttpExchange) {
        try {
            val method = exchange.requestMethod.uppercase()
            val rawPath = exchange.requestURI.rawPath ?: "/"
            val segments = rawPath.trim('/').split('/').map { decode(it) }
            val body = exchange.requestBody.readBytes()

            // A path on this host's own API
            for (route in routes) {
                if (route.method != method) continue
                val params = route.match(segments) ?: continue
                val call = Call(state, method, rawPath, params, parseQuery(exchange.requestURI.rawQuery),
                    String(body, Charsets.UTF_8), exchange.requestHeaders)
                val reply = try {
                    synchronized(state) { route.handler(call) }
                } catch (e: BizError) {
                    Reply(e.code, e.message ?: "", null, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Reply(Codes.ERROR.code, Codes.ERROR.message, null, false)
                }
                log("$method $rawPath -> ${reply.code} ${reply.message}")
                sendJson(exchange, reply)
                return
            }

            when {
                method == "GET" && segments.size == 2 && segments[0] == "static" -> sendStatic(exchange, segments[1])
                method == "PUT" -> putObject(exchange, segments, body)
                method == "GET" || method == "HEAD" -> getObject(exchange, segments)
                else -> {
                    log("$method $rawPath -> 404")
                    sendBytes(exchange, 404, "application/json", GSON.toJson(Reply(404, "not found", null, false)).toByteArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try { sendBytes(exchange, 500, "text/plain", (e.message ?: "error").toByteArray()) } catch (_: Exception) {}
        } finally {
            exchange.close()
        }
    }

    private fun sendJson(exchange: HttpExchange, reply: Reply) {
        sendBytes(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(reply).toByteArray(Charsets.UTF_8))
    }

    private fun sendBytes(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray, extra: Map<String, String> = emptyMap()) {
        exchange.responseHeaders.add("Content-Type", type)
        extra.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (exchange.requestMethod.equals("HEAD", true)) {
            exchange.responseHeaders.add("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(status, -1)
            return
        }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    // ----------------------------------------------------------------------------------------
    // OSS (PutObject, path style /bucket/key or virtual-host style bucket.host/key)
    // ----------------------------------------------------------------------------------------

    private fun objectKey(exchange: HttpExchange, segments: List<String>): String {
        val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
        val path = segments.joinToString("/")
        return if (host.isEmpty() || host == "127.0.0.1" || host == "localhost") path
        else host.substringBefore('.') + "/" + path
    }

    /**
     * Only the body is kept: no Authorization signature is checked, and headers such as
     * Content-Type and x-oss-meta-* are dropped. OSS rejects a PutObject whose signature does not
     * match and stores that metadata with the object.
     */
    private fun putObject(exchange: HttpExchange, segments: List<String>, body: ByteArray) {
        val key = objectKey(exchange, segments)
        synchronized(state) { state.ossObjects[key] = body }
        val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02X".format(it) }
        log("OSS PUT $key (${body.size} bytes)")
        sendBytes(exchange, 200, "application/xml", ByteArray(0), mapOf(
            "ETag" to "\"$md5\"",
            "x-oss-request-id" to state.nextId().toString(),
            "x-oss-hash-crc64ecma" to java.lang.Long.toUnsignedString(Crc64.of(body)),
        ))
    }

    /**
     * Range headers are ignored and the whole object is always sent; OSS answers a Range request
     * with just the asked part.
     */
    private fun getObject(exchange: HttpExchange, segments: List<String>) {
        // the app links an object as <mask.ossUrl><key>, without the bucket
        val bytes = uploadedObject(objectKey(exchange, segments))
        if (bytes == null) {
            // OSS puts a Message, RequestId, HostId and the Key in this Error document; here only
            // the Code is given.
            sendBytes(exchange, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".toByteArray())
        } else {
            // Always octet-stream, with no ETag or Last-Modified header here; OSS answers with the
            // Content-Type stored at upload and with both of those headers.
            sendBytes(exchange, 200, "application/octet-stream", bytes)
        }
    }

    private fun sendStatic(exchange: HttpExchange, name: String) {
        // <name>.apk: a recommended app's or the offered update's install package, a zip naming its package
        if (name.endsWith(".apk")) {
            val pkg = synchronized(state) {
                state.recommendApps.firstOrNull { it.androidTargetUrl.endsWith("/$name") }?.packageName
                    ?: "com.wellenia.mask".takeIf { state.latestVersion.downloadUrl.endsWith("/$name") }
            }
            if (pkg == null) {
                sendBytes(exchange, 404, "text/plain", "not found".toByteArray())
            } else {
                val out = java.io.ByteArrayOutputStream()
                java.util.zip.ZipOutputStream(out).use { zip ->
                    zip.putNextEntry(java.util.zip.ZipEntry("package.txt"))
                    zip.write(pkg.toByteArray())
                    zip.closeEntry()
                }
                sendBytes(exchange, 200, "application/vnd.android.package-archive", out.toByteArray())
            }
            return
        }
        // head<N>.png: a small solid square, its colour chosen by N
        val n = name.removePrefix("head").removeSuffix(".png").toIntOrNull()
        if (n == null || !name.endsWith(".png")) {
            sendBytes(exchange, 404, "text/plain", "not found".toByteArray())
            return
        }
        val colours = intArrayOf(0x5E53B6, 0xFF9BB1, 0x4DC6FF, 0xFFA32C, 0x5AE096, 0xFF65EB, 0x888888, 0x333333)
        sendBytes(exchange, 200, "image/png", Png.solid(16, 16, colours[Math.floorMod(n, colours.size)]))
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        val map = LinkedHashMap<String, MutableList<String>>()
        raw.split('&').filter { it.isNotEmpty() }.forEach {
            val k = decode(it.substringBefore('='))
            val v = if (it.contains('=')) decode(it.substringAfter('=')) else ""
            map.getOrPut(k) { ArrayList() }.add(v)
        }
        return map
    }

    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Reply) {
        fun match(segments: List<String>): Map<String, String>? {
            if (segments.size != pattern.size) return null
            val params = HashMap<String, String>()
            for (i in pattern.indices) {
                val p = pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
                else if (p != segments[i]) return null
            }
            return params
        }
    }

    companion object {
        /** Same XXTEA key the app uses in utils/StringExt.kt. */
        internal const val XXTEA_KEY = "XXTEA_KEY_PLACEHOLDER"

        internal val GSON: Gson = GsonBuilder().disableHtmlEscaping().create()

        internal fun log(msg: String) = println("[backend] $msg")

        internal fun encrypt(plain: String): String = XXTEA.encryptToBase64String(plain, XXTEA_KEY)
        internal fun decrypt(cipher: String): String = XXTEA.decryptBase64StringToString(cipher, XXTEA_KEY) ?: ""
    }
}

/** One envelope, serialized as the app's HttpResult. */
data class Reply(val code: Int, val message: String, val result: Any?, val success: Boolean)

internal fun ok(result: Any? = null, message: String = Codes.SUCCESS.message, code: Int = Codes.SUCCESS.code) =
    Reply(code, message, result, true)

/** Success answer that carries one of the app's "success" codes (e.g. 20022 reset password). */
internal fun ok(c: Codes, result: Any? = null) = Reply(c.code, c.message, result, true)

/** A business error: answered as HTTP 200 with success = false. */
class BizError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(c: Codes): Nothing = throw BizError(c.code, c.message)
internal fun fail(code: Int, message: String): Nothing = throw BizError(code, message)

/** The request as a handler sees it. */
class Call(
    val state: ServerState,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val body: String,
    val headers: Headers,
) {
    fun path(name: String): String = params[name] ?: fail(Codes.PARAMS_ERROR)
    fun pathLong(name: String): Long = path(name).toLongOrNull() ?: fail(Codes.PARAMS_ERROR)
    fun pathInt(name: String): Int = path(name).toIntOrNull() ?: fail(Codes.PARAMS_ERROR)

    fun query(name: String): String? = query[name]?.firstOrNull()
    fun queryAll(name: String): List<String> = query[name] ?: emptyList()
    fun queryInt(name: String, def: Int): Int = query(name)?.toIntOrNull() ?: def
    fun queryLong(name: String, def: Long): Long = query(name)?.toLongOrNull() ?: def

    /** The JSON body (empty object when there is none). */
    fun json(): JsonObject {
        if (body.isBlank()) return JsonObject()
        val el = JsonParser.parseString(body)
        return if (el.isJsonObject) el.asJsonObject else fail(Codes.PARAMS_ERROR)
    }

    /** A body the app sent as an XXTEA-encrypted JSON string (Retrofit writes it as a JSON string literal). */
    fun encryptedJson(): JsonObject {
        if (body.isBlank()) return JsonObject()
        val el: JsonElement = JsonParser.parseString(body)
        val cipher = if (el.isJsonPrimitive) el.asString else body
        val plain = BackendServer.decrypt(cipher)
        if (plain.isBlank()) return JsonObject()
        val obj = JsonParser.parseString(plain)
        return if (obj.isJsonObject) obj.asJsonObject else fail(Codes.PARAMS_ERROR)
    }

    /** The member behind the accessToken header, or null. */
    val me: Member? by lazy { headers.getFirst("accessToken")?.let { state.memberByToken(it) } }

    /** The member behind the accessToken header; a request without a valid one gets 20003. */
    fun requireMe(): Member {
        val m = me ?: fail(Codes.USER_NOT_LOGIN)
        if (m.logout) fail(Codes.USER_LOGOUT)
        return m
    }

    fun appVersion(): String = headers.getFirst("appVersion") ?: ""
}

// JsonObject accessors that tolerate absent fields
internal fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
internal fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.let { runCatching { it.asInt }.getOrNull() }
internal fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.let { runCatching { it.asLong }.getOrNull() }
internal fun JsonObject.double(name: String): Double? = get(name)?.takeIf { !it.isJsonNull }?.let { runCatching { it.asDouble }.getOrNull() }
internal fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.strList(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { !it.isJsonNull }?.asString } ?: emptyList()
internal fun JsonObject.longList(name: String): List<Long> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { !it.isJsonNull }?.asLong } ?: emptyList()
internal fun JsonObject.objList(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonObject }?.asJsonObject } ?: emptyList()

/** CRC-64/ECMA-182 as OSS reports it in x-oss-hash-crc64ecma. */
internal object Crc64 {
    private val table = LongArray(256).also { t ->
        for (n in 0 until 256) {
            var crc = n.toLong()
            repeat(8) { crc = if (crc and 1L != 0L) (crc ushr 1) xor -0x3693a86a2878f0beL else crc ushr 1 }
            t[n] = crc
        }
    }

    fun of(bytes: ByteArray): Long {
        var crc = -1L
        for (b in bytes) crc = table[((crc xor b.toLong()) and 0xff).toInt()] xor (crc ushr 8)
        return crc.inv()
    }
}

/** Writes a small solid-colour PNG. */
internal object Png {
    fun solid(w: Int, h: Int, rgb: Int): ByteArray {
        val raw = java.io.ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            repeat(w) { raw.write(rgb shr 16 and 0xff); raw.write(rgb shr 8 and 0xff); raw.write(rgb and 0xff) }
        }
        val out = java.io.ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array()
        chunk(out, "IHDR", ihdr)
        val deflater = java.util.zip.Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val buf = ByteArray(8192)
        val z = java.io.ByteArrayOutputStream()
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
        chunk(out, "IDAT", z.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: java.io.ByteArrayOutputStream, type: String, data: ByteArray) {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        out.write(typeBytes)
        out.write(data)
        val crc = java.util.zip.CRC32()
        crc.update(typeBytes)
        crc.update(data)
        out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }
}
