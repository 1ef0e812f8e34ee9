// Stand-in for the app's backend server: its in-memory data (accounts, plots, recruits, groups,
// squares, whispers, games, bottles, couples, orders ...) and the JSON views the handlers answer
// with, under the field names of the app's beans. Every access happens under synchronized(state).
package com.wellenia.mask.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Keeps the served API's whole data in memory as mutable collections of plain record classes,
 * filled by Seed.fill on construction. Handlers read and change these fields directly.
 * createMember and markOrderPaid also push changes to ImBridge. Member and team ids come from
 * JVM-wide counters, so several ServerState instances never share an IM account or team id. The
 * view functions turn records into maps keyed by bean field names and make relative image paths
 * absolute with baseUrl. vipLevel resets an expired VIP to 0 when read. page turns a page number
 * or size of 0 or less into 1 and 10, so 25 items at size 10 give 3 pages, the last holding 5.
 */
class Member(val id: String) {
    var mobile: String? = null
    var password: String? = null
    var uuid: String? = null
    var gender: Int = 0
    var nickname: String = ""
    var nicknameBak: String? = null
    var nicknameColor: String? = null
    var nicknameStatus: Int = 0
    var photoHeadLink: String? = null
    var isCustomHead: Int = 0
    var vipLevel: Int = 0
    var vipExpireTime: Long = 0
    var coinNum: Int = 0
    var exp: Int = 0
    var lastSignInDay: String? = null
    var isShock: Int = 1
    var locationAuth: String = "0"
    var faceAuth: String = "0"
    var longitude: String? = null
    var latitude: String? = null
    var headdress: Long? = null
    var disable: Int = 0
    var banned: Int = 0
    var logout: Boolean = false
    var imToken: String = UUID.randomUUID().toString().replace("-", "")
    var lastOnline: Long = 0
    val createTime: Long = System.currentTimeMillis()
    /** Members whose recruits this member no longer sees. */
    val shielded = LinkedHashSet<String>()
}

class SmsCode(val mobile: String, val type: String, val code: String, val time: Long)

class Notice(val id: Long, val title: String, val content: String, val type: Int, val appUrl: String?, val needShow: Int, val time: Long)

class Category(val id: Long, val name: String)

class PlotRole(val id: Long, val plotId: Long, val name: String, val gender: Int)

/** A plot script: system recommended ones and members' custom ones (isCustom). */
class Plot(val id: Long, val categoryId: Long, val title: String, val content: String, val cover: String?) {
    var memberId: String = ""
    var type: String = "COMMON"          // COMMON or VIP
    var state: Int = 1                   // custom plots: 0 reviewing, 1 passed, 2 rejected
    var isCustom: Int = 0
    var newPeople: Boolean = false       // in the list for new members
    var playNum: Int = 0
    var deleted = false
    val roles = ArrayList<PlotRole>()
    val collectedBy = LinkedHashSet<String>()
    val time = System.currentTimeMillis()
}

class RecruitSlot(val id: Long, val role: PlotRole, val token: String) {
    var memberId: String = ""
    var isPublisher: Int = 0
}

/** A recruit ("局会"): a plot being cast in an IM team. */
class Recruit(val id: Long, val plot: Plot, val memberId: String, val roomId: String) {
    var needImage: Int = 0
    var authCondition: Int = 0
    var password: String? = null
    var joinCondition: String = ""
    var topNum: Int = 0
    var refreshTime: Long = System.currentTimeMillis()
    var removed = false
    val slots = ArrayList<RecruitSlot>()
    val createTime = System.currentTimeMillis()
    val isSuccess get() = slots.all { it.memberId.isNotEmpty() }
}

/** An IM team the backend made: plot troupes ("plot") and kin groups ("kin"). */
class Group(val roomId: String, val kind: String, var title: String, var introduction: String, val ownerId: String) {
    val id: Long = roomId.toLongOrNull() ?: 0
    var headLink: String = ""
    var maxNum: Int = 20
    val members = LinkedHashSet<String>()
    var dismissed = false
    val createTime = System.currentTimeMillis()
}

class InviteCode(val code: String, val roomId: String, val creator: String) {
    var usedBy: String? = null
}

class Square(val id: Long, val memberId: String, val title: String?, val content: String) {
    var state = 1
    var remark = ""
    var deleted = false
    val likes = LinkedHashSet<String>()
    val time = System.currentTimeMillis()
}

class Whisper(val id: Long, val memberId: String, val content: String) {
    var title: String? = null
    var state = 1
    var remark: String? = null
    var viewNum = 0
    var deleted = false
    val likes = LinkedHashSet<String>()
    val taskId = UUID.randomUUID().toString()
    val time = System.currentTimeMillis()
}

/** A comment (parentId null) or reply on a square (topicType 2) or whisper (topicType 3). */
class Comment(val id: Long, val topicType: Int, val collectId: Long, val parentId: Long?, val memberId: String, val toMemberId: String?, val content: String) {
    var deleted = false
    val likes = LinkedHashSet<String>()
    val time = System.currentTimeMillis()
}

class Report(val reporter: String, val target: String, val reason: String, val images: List<String>, val kind: String, val time: Long = System.currentTimeMillis())

class BlackEntry(val id: Long, val memberId: String, val targetMemberId: String, val time: Long = System.currentTimeMillis())

class Visit(val id: Long, val sender: String, val receiver: String, var time: Long) {
    var isRead = 0
}

/** Interaction message: someone liked / commented on something of [receiver]. */
class Interaction(val id: Long, val sender: String, val receiver: String, val remark: String, val targetId: Long, val kind: String) {
    var isRead = 0
    val time = System.currentTimeMillis()
}

class GameScore(val id: Long, val memberId: String, val game: String, var score: Double, var day: String) {
    val likes = LinkedHashSet<String>()
}

class Bottle(val id: Long, val sendMemberId: String, val content: String) {
    val readers = LinkedHashSet<String>()
    val replies = ArrayList<Pair<String, String>>()
    val time = System.currentTimeMillis()
}

class Couple(val id: Long, val sender: String, val receiver: String) {
    var hotNum = 0
    var onRank = false
    val signIns = HashMap<String, String>()   // memberId -> day
    var removed = false
    val time = System.currentTimeMillis()
}

class Goods(val id: String, val module: String, val price: String, val coin: Int?, val vipDay: Int?, val vipLevel: Int?, val description: String?, val bestSeller: Int = 0, val needVipLevel: Int = 0)

class Order(val orderSn: String, val memberId: String, val goods: Goods) {
    var paid = false
    var prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").take(28)
    val time = System.currentTimeMillis()
}

class HeadDress(val id: Long, val gender: Int, val title: String, val image: String, val androidConfig: String?)

class Game(val enumName: String, val name: String, val cover: String)

class Book(val id: Long, val title: String, val introduction: String, val cover: String, val author: String = "", val time: Long = System.currentTimeMillis())

class Story(val id: Long, val bookId: Long, val title: String, val introduction: String, val content: String, val source: String) {
    var viewNum = 0
    val viewers = LinkedHashMap<String, Long>()
    val time = System.currentTimeMillis()
}

class RecommendApp(val id: Long, val appName: String, val title: String, val describe: String, val icon: String, val packageName: String, val androidTargetUrl: String, val iosTargetUrl: String)

class Feedback(val memberId: String, val content: String, val images: List<String>, val contact: String?, val kind: String)

class AppVersionInfo(val id: Int, val version: String, val desc: String, val downloadUrl: String, val force: Boolean)

class ServerState {

    /** Set by BackendServer.start(): used for URLs this server serves itself (portraits). */
    var baseUrl: String = "http://127.0.0.1/"

    private var idSeq = 1000L
    fun nextId(): Long = ++idSeq

    // ---------------------------------------------------------------- config
    /** appConfig/get: AppShowBean flags. */
    var joinPlotNeedImage = 1
    var joinPlotNeedAuth = 1
    var joinPlotNeedPwd = 1
    var customPlotShowVipDialog = 1
    var bottleListCount = 3
    var bubbleDuration = 3000
    var enterGameTips: String? = "点击泡泡得分，时间结束后记录成绩"
    /** TipBean texts, by field name. */
    val tips = LinkedHashMap<String, Any>()

    /** Published content goes online at once (state 1); false keeps it under review (state 0). */
    var autoApprove = true

    var signInCoins = 10
    var signInExp = 10
    var chatCoinCost = 10
    var coupleConvertCoins = 10
    var coupleConvertValue = 10
    val newMemberCoins = 20
    val chatCommonWords = arrayListOf("你好呀", "在吗？", "一起玩剧本吗", "晚安")

    /** The newest app version; compared with the appVersion header. */
    var latestVersion = AppVersionInfo(1, "3.5.0", "修复已知问题", "", false)

    // ---------------------------------------------------------------- data
    val members = LinkedHashMap<String, Member>()
    val tokens = HashMap<String, String>()
    val smsCodes = HashMap<String, SmsCode>()
    val smsLog = ArrayList<SmsCode>()
    val notices = ArrayList<Notice>()
    val noticeRead = HashMap<String, MutableSet<Long>>()
    val categories = ArrayList<Category>()
    val plots = LinkedHashMap<Long, Plot>()
    val recruits = LinkedHashMap<Long, Recruit>()
    val groups = LinkedHashMap<String, Group>()
    val inviteCodes = HashMap<String, InviteCode>()
    val squares = LinkedHashMap<Long, Square>()
    val whispers = LinkedHashMap<Long, Whisper>()
    val comments = LinkedHashMap<Long, Comment>()
    val reports = ArrayList<Report>()
    val blacks = ArrayList<BlackEntry>()
    val visits = ArrayList<Visit>()
    val interactions = ArrayList<Interaction>()
    val unlockedChats = HashSet<String>()
    val chatRecords = ArrayList<Triple<String, String, String>>()
    val scores = ArrayList<GameScore>()
    val bottles = LinkedHashMap<Long, Bottle>()
    val couples = ArrayList<Couple>()
    val coupleCodes = HashMap<String, String>()  // code -> memberId
    val goods = ArrayList<Goods>()
    val orders = LinkedHashMap<String, Order>()
    val headDresses = ArrayList<HeadDress>()
    val games = ArrayList<Game>()
    val books = ArrayList<Book>()
    val stories = LinkedHashMap<Long, Story>()
    val recommendApps = ArrayList<RecommendApp>()
    val feedbacks = ArrayList<Feedback>()
    val faceAudits = ArrayList<Pair<String, String>>()
    val ossObjects = LinkedHashMap<String, ByteArray>()

    /** Small per-member records kept by the handlers (refresh log, hidden plots ...). */
    private val extras = HashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> extra(memberId: String, key: String, create: () -> T): T = extras.getOrPut("$memberId/$key", create) as T

    init {
        Seed.fill(this)
    }

    // ---------------------------------------------------------------- members

    fun memberByToken(token: String): Member? = tokens[token]?.let { members[it] }

    fun member(id: String?): Member? = if (id == null) null else members[id]

    fun memberByMobile(mobile: String): Member? = members.values.firstOrNull { it.mobile == mobile && !it.logout }

    /** Creates an account the way register does (and its IM account). */
    fun createMember(mobile: String?, password: String?, gender: Int, nickname: String? = null): Member {
        val m = Member(memberSeq.incrementAndGet().toString())
        m.mobile = mobile
        m.password = password
        m.gender = gender
        m.nickname = nickname ?: uniqueNickname()
        m.photoHeadLink = portraitUrl(if (gender == 1) 1 else 2)
        m.coinNum = newMemberCoins
        members[m.id] = m
        ImBridge.registerAccount(this, m)
        return m
    }

    private fun uniqueNickname(): String {
        val words = listOf("面具", "旅人", "星辰", "清风", "拾光", "鹿鸣", "云间", "夜雨")
        var n = members.size
        while (true) {
            val name = words[n % words.size] + (1000 + n)
            if (members.values.none { it.nickname == name }) return name
            n++
        }
    }

    fun issueToken(m: Member): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = m.id
        return token
    }

    fun loginBean(m: Member, token: String = issueToken(m)) = mapOf(
        "accessToken" to token,
        "imToken" to m.imToken,
        "memberId" to m.id,
    )

    fun portraitUrl(n: Int) = "static/head$n.png"

    /** Image paths this server serves itself are kept relative and answered absolute. */
    fun abs(path: String?): String? = if (path == null || path.isEmpty() || path.contains("://")) path else baseUrl + path.trimStart('/')

    fun isBlacked(by: String, target: String) = blacks.any { it.memberId == by && it.targetMemberId == target }

    fun markOrderPaid(orderSn: String): Boolean {
        val order = orders[orderSn] ?: return false
        if (order.paid) return true
        order.paid = true
        val m = members[order.memberId] ?: return true
        val g = order.goods
        g.coin?.let { m.coinNum += it }
        if (g.vipLevel != null && g.vipDay != null) {
            val base = maxOf(m.vipExpireTime, System.currentTimeMillis())
            m.vipExpireTime = base + g.vipDay * 86_400_000L
            m.vipLevel = maxOf(m.vipLevel, g.vipLevel)
            ImBridge.updateUser(this, m)
        }
        return true
    }

    fun nextTeamId(): String = teamSeq.incrementAndGet().toString()

    // ---------------------------------------------------------------- views (bean shapes)

    /** BaseMemberBean */
    fun baseMember(m: Member?): Map<String, Any?>? = m?.let {
        mapOf(
            "id" to it.id,
            "gender" to it.gender,
            "faceAuth" to it.faceAuth,
            "locationAuth" to it.locationAuth,
            "nickname" to it.nickname,
            "nicknameBak" to it.nicknameBak,
            "photoHeadLink" to abs(it.photoHeadLink),
            "vipLevel" to it.vipLevel,
            "exp" to it.exp,
            "headdress" to it.headdress,
            "isGameOnline" to if (isOnline(it)) 1 else 0,
            "nicknameColor" to it.nicknameColor,
            "nicknameStatus" to it.nicknameStatus,
        )
    }

    /** MemberBaseInfo (squares, whispers, comments) */
    fun memberBaseInfo(m: Member?, viewer: Member?): Map<String, Any?>? = m?.let {
        mapOf(
            "canChat" to if (viewer != null && canChat(viewer, it)) 1 else 0,
            "gender" to it.gender,
            "locationAuth" to it.locationAuth,
            "faceAuth" to it.faceAuth,
            "memberId" to it.id,
            "nickname" to it.nickname,
            "photoHeadFrame" to it.headdress?.let { id -> abs(headDresses.firstOrNull { h -> h.id == id }?.image) },
            "photoHeadLink" to abs(it.photoHeadLink),
            "vipLevel" to it.vipLevel,
        )
    }

    /** UserBean (mmMember/memberInfo) */
    fun userBean(m: Member): Map<String, Any?> = mapOf(
        "id" to m.id,
        "memberId" to m.id,
        "mobile" to (m.mobile ?: ""),
        "gender" to m.gender,
        "nickname" to m.nickname,
        "nicknameBak" to m.nicknameBak,
        "nicknameColor" to m.nicknameColor,
        "nicknameStatus" to m.nicknameStatus,
        "photoHeadLink" to abs(m.photoHeadLink),
        "isCustom" to m.isCustomHead,
        "vipLevel" to vipLevel(m),
        "vipExpireTime" to if (m.vipExpireTime > 0) day(m.vipExpireTime) else "",
        "coinNum" to m.coinNum,
        "exp" to m.exp,
        "level" to level(m),
        "isSignIn" to if (m.lastSignInDay == today()) 1 else 0,
        "isShock" to m.isShock,
        "needSeeAd" to 0,
        "locationAuth" to m.locationAuth,
        "faceAuth" to m.faceAuth,
        "longitude" to m.longitude,
        "latitude" to m.latitude,
        "headdress" to m.headdress,
        "disable" to m.disable,
        "banned" to m.banned,
        "imToken" to m.imToken,
        "createTimeStr" to time(m.createTime),
    )

    fun vipLevel(m: Member): Int {
        if (m.vipLevel > 0 && m.vipExpireTime in 1 until System.currentTimeMillis()) {
            m.vipLevel = 0
        }
        return m.vipLevel
    }

    fun level(m: Member) = m.exp / 100 + 1

    fun isOnline(m: Member) = System.currentTimeMillis() - m.lastOnline < 5 * 60_000L

    fun canChat(me: Member, other: Member): Boolean =
        me.id == other.id || vipLevel(me) > 0 || unlockedChats.contains(pairKey(me.id, other.id)) || ImBridge.isFriend(me.id, other.id)

    fun pairKey(a: String, b: String) = if (a < b) "$a|$b" else "$b|$a"

    /** PageListBean */
    fun <T> page(all: List<T>, pageNumber: Int, pageSize: Int, map: (T) -> Any?): Map<String, Any?> {
        val size = if (pageSize <= 0) 10 else pageSize
        val current = if (pageNumber <= 0) 1 else pageNumber
        val total = all.size
        val pages = if (total == 0) 0 else (total + size - 1) / size
        val records = all.drop((current - 1) * size).take(size).map(map)
        return mapOf("current" to current, "pages" to pages, "size" to size, "total" to total, "records" to records)
    }

    companion object {
        // Member and team ids are IM accounts and team ids too: they stay unique across servers in one JVM,
        // so a new server never meets the IM records of an earlier one.
        private val memberSeq = java.util.concurrent.atomic.AtomicLong(10000000L)
        private val teamSeq = java.util.concurrent.atomic.AtomicLong(70000000L)

        fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        fun day(t: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(t))
        fun time(t: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(t))
        fun shortTime(t: Long): String = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(t))
    }
}
