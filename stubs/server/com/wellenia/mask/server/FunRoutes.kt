// Stand-in for the app's backend server: the small games and their rankings (from recorded scores),
// drift bottles, and couples (binding code, sign-in, CP value, wall and ranking).
package com.wellenia.mask.server

import com.wellenia.mask.server.ServerState.Companion.today
import kotlin.math.abs

internal object FunRoutes {

    private const val RANK_SIZE = 50

    fun register(server: BackendServer) = with(server) {

        // ------------------------------------------------------------ games
        get("game/gameList") { c ->
            val s = c.state
            ok(s.games.map { g ->
                mapOf(
                    "cover" to s.abs(g.cover),
                    "mmGameEnum" to g.enumName,
                    "name" to g.name,
                    "playNum" to "${s.scores.filter { it.game == g.enumName }.map { it.memberId }.distinct().size}人在玩",
                )
            })
        }

        get("game/rankList") { c -> ok(ranking(c.state, c.me, "BUBBLE")) }
        get("game/touchTenRanklist") { c -> ok(ranking(c.state, c.me, "TOUCH_POINT")) }
        get("game/clickClickRanklist") { c -> ok(ranking(c.state, c.me, "CLICK_CLICK")) }

        post("game/recordScore") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            val game = j.str("game") ?: fail(Codes.PARAMS_ERROR)
            val score = j.double("score") ?: fail(Codes.PARAMS_ERROR)
            if (s.games.none { it.enumName == game }) fail(Codes.PARAMS_ERROR)
            if (game == "TOUCH_POINT" && (score > 10 || score < 0)) {
                return@post ok(mapOf("mmGameMemberRankEnum" to "NONE", "msg" to "成绩${fmt(game, score)}超过了10，不计入排行", "score" to score))
            }
            val today = today()
            val entry = s.scores.firstOrNull { it.memberId == me.id && it.game == game && (game != "CLICK_CLICK" || it.day == today) }
            val improved = when {
                entry == null -> { s.scores.add(GameScore(s.nextId(), me.id, game, score, today)); true }
                better(game, score, entry.score) || (game == "CLICK_CLICK" && score != entry.score) -> { entry.score = score; entry.day = today; true }
                else -> false
            }
            val rank = ranked(s, game).indexOfFirst { it.memberId == me.id } + 1
            val inRank = rank in 1..RANK_SIZE
            ok(
                mapOf(
                    "mmGameMemberRankEnum" to if (improved && inRank) "RANK" else "NONE",
                    "msg" to if (inRank) "本次成绩${fmt(game, score)}，当前排名第${rank}名" else "本次成绩${fmt(game, score)}，未进入排行榜",
                    "score" to score,
                )
            )
        }

        post("game/todayMaxScore/{mmGameEnum}") { c ->
            val me = c.requireMe()
            val game = c.path("mmGameEnum")
            val today = today()
            val best = c.state.scores.filter { it.memberId == me.id && it.game == game && it.day == today }.map { it.score }
                .let { l -> if (game == "TOUCH_POINT") l.minByOrNull { abs(10 - it) } else l.maxOrNull() }
            ok(fmt(game, best ?: 0.0))
        }

        post("game/like/{rankId}") { c ->
            val me = c.requireMe()
            val entry = c.state.scores.firstOrNull { it.id == c.pathLong("rankId") } ?: fail(Codes.NO_DATA)
            if (!entry.likes.add(me.id)) fail(Codes.ERROR.code, "已经点过赞了")
            ok(null, "点赞成功")
        }

        // ------------------------------------------------------------ bottles
        post("mmBottle/throwBottle") { c ->
            val me = c.requireMe()
            val content = c.json().str("content")?.trim() ?: ""
            if (content.isEmpty()) fail(Codes.PARAMS_ERROR)
            if (me.banned == 1) fail(Codes.USER_BANNED)
            val b = Bottle(c.state.nextId(), me.id, content)
            c.state.bottles[b.id] = b
            ok(null, "瓶子已经扔进大海啦")
        }

        get("mmBottle/gainBottle") { c ->
            val me = c.requireMe()
            val s = c.state
            val gender = c.queryInt("gender", 0)
            val found = s.bottles.values.filter { b ->
                val sender = s.member(b.sendMemberId)
                b.sendMemberId != me.id && me.id !in b.readers && sender != null && !sender.logout &&
                    (gender == 0 || sender.gender == gender) && !s.isBlacked(me.id, sender.id) && !s.isBlacked(sender.id, me.id) &&
                    sender.id !in me.shielded
            }.shuffled().take(maxOf(1, s.bottleListCount))
            found.forEach { it.readers.add(me.id) }
            ok(found.map { b ->
                mapOf("id" to b.id, "content" to b.content, "sendMemberId" to b.sendMemberId, "baseMmMemberInfoVO" to s.baseMember(s.member(b.sendMemberId)), "isRead" to false)
            })
        }

        post("mmBottle/replyBottle") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            val b = s.bottles[j.str("bottleId")?.toLongOrNull() ?: 0] ?: fail(Codes.NO_DATA)
            val content = j.str("content")?.trim() ?: ""
            if (content.isEmpty()) fail(Codes.PARAMS_ERROR)
            if (b.sendMemberId == me.id) fail(Codes.PARAMS_ERROR)
            if (s.isBlacked(b.sendMemberId, me.id)) fail(Codes.USER_IS_BLACK)
            b.replies.add(me.id to content)
            // The bottle opens a chat between the two: its text from the thrower, then the reply
            ImBridge.sendText(b.sendMemberId, me.id, b.content)
            ImBridge.sendText(me.id, b.sendMemberId, content)
            ok(null, "回复成功")
        }

        // ------------------------------------------------------------ couples
        post("mmMemberCpRelation/generateCode") { c ->
            val me = c.requireMe()
            val s = c.state
            if (couple(s, me.id) != null) fail(Codes.ERROR.code, "你已经有CP了")
            s.coupleCodes.entries.removeIf { it.value == me.id }
            val rnd = java.security.SecureRandom()
            var code: String
            do { code = (100000 + rnd.nextInt(900000)).toString() } while (s.coupleCodes.containsKey(code))
            s.coupleCodes[code] = me.id
            ok(code, "绑定码已生成")
        }

        post("mmMemberCpRelation/bandingRelation") { c ->
            val me = c.requireMe()
            val s = c.state
            val ownerId = s.coupleCodes[c.json().str("code")?.trim() ?: ""] ?: fail(Codes.ERROR.code, "绑定码无效")
            if (ownerId == me.id) fail(Codes.ERROR.code, "不能和自己结契")
            if (couple(s, me.id) != null) fail(Codes.ERROR.code, "你已经有CP了")
            if (couple(s, ownerId) != null) fail(Codes.ERROR.code, "对方已经有CP了")
            if (s.isBlacked(ownerId, me.id)) fail(Codes.USER_IS_BLACK)
            s.coupleCodes.remove(c.json().str("code")?.trim())
            s.couples.add(Couple(s.nextId(), ownerId, me.id))
            ImBridge.sendText(SYSTEM_ACCOUNT, ownerId, "${me.nickname} 和你结契成功")
            ok(null, "结契成功")
        }

        post("mmMemberCpRelation/myCpInfo") { c ->
            val me = c.requireMe()
            val s = c.state
            val cp = couple(s, me.id) ?: fail(Codes.NO_DATA.code, "你还没有CP")
            val partner = if (cp.sender == me.id) cp.receiver else cp.sender
            val mine = cp.signIns[me.id] == today()
            val theirs = cp.signIns[partner] == today()
            ok(
                mapOf(
                    "id" to cp.id.toString(),
                    "hotNum" to cp.hotNum,
                    "signInStatus" to when { mine && theirs -> 3; mine -> 1; theirs -> 2; else -> 0 },
                    "myCpMemberInfo" to s.baseMember(s.member(partner)),
                )
            )
        }

        post("mmMemberCpRelation/signIn") { c ->
            val me = c.requireMe()
            val cp = couple(c.state, me.id) ?: fail(Codes.NO_DATA.code, "你还没有CP")
            if (cp.signIns[me.id] == today()) fail(Codes.ERROR.code, "今天已经签到过了")
            cp.signIns[me.id] = today()
            cp.hotNum += 1
            ok(null, "签到成功，CP值+1")
        }

        post("mmMemberCpRelation/convertCpValue") { c ->
            val me = c.requireMe()
            val s = c.state
            val cp = couple(s, me.id) ?: fail(Codes.NO_DATA.code, "你还没有CP")
            if (me.coinNum < s.coupleConvertCoins) fail(Codes.LACK_COIN)
            me.coinNum -= s.coupleConvertCoins
            cp.hotNum += s.coupleConvertValue
            ok(null, "兑换成功，CP值+${s.coupleConvertValue}")
        }

        post("mmMemberCpRelation/onRank") { c ->
            val me = c.requireMe()
            val cp = couple(c.state, me.id) ?: fail(Codes.NO_DATA.code, "你还没有CP")
            cp.onRank = true
            ok(null, "上墙成功")
        }

        post("mmMemberCpRelation/removeCp") { c ->
            val me = c.requireMe()
            val cp = couple(c.state, me.id) ?: fail(Codes.NO_DATA.code, "你还没有CP")
            cp.removed = true
            val partner = if (cp.sender == me.id) cp.receiver else cp.sender
            ImBridge.sendText(SYSTEM_ACCOUNT, partner, "${me.nickname} 和你解除了契约")
            ok(null, "已解除契约")
        }

        post("mmMemberCpRelation/rankList") { c ->
            val s = c.state
            val type = c.json().int("type") ?: 1
            val list = s.couples.filter { !it.removed }.let { l ->
                if (type == 1) l.filter { it.onRank }.sortedByDescending { it.time } else l.sortedByDescending { it.hotNum }
            }
            ok(list.take(RANK_SIZE).map { cp ->
                mapOf(
                    "id" to cp.id,
                    "receiver" to cp.receiver,
                    "hotNum" to cp.hotNum,
                    "receiverBaseMemberInfo" to s.baseMember(s.member(cp.receiver)),
                    "sender" to cp.sender,
                    "senderBaseMemberInfo" to s.baseMember(s.member(cp.sender)),
                )
            })
        }
    }

    private fun couple(s: ServerState, memberId: String) = s.couples.firstOrNull { !it.removed && (it.sender == memberId || it.receiver == memberId) }

    private fun better(game: String, a: Double, b: Double) = when (game) {
        "TOUCH_POINT" -> abs(10 - a) < abs(10 - b)
        else -> a > b
    }

    private fun ranked(s: ServerState, game: String): List<GameScore> {
        val today = today()
        val list = s.scores.filter { it.game == game && (game != "CLICK_CLICK" || it.day == today) }
        return if (game == "TOUCH_POINT") list.sortedBy { abs(10 - it.score) } else list.sortedByDescending { it.score }
    }

    private fun ranking(s: ServerState, me: Member?, game: String) = ranked(s, game).take(RANK_SIZE).mapIndexed { i, e ->
        mapOf(
            "id" to e.id,
            "memberId" to e.memberId,
            "score" to fmt(game, e.score),
            "game" to game,
            "baseMmMemberInfoVO" to s.baseMember(s.member(e.memberId)),
            "ranking" to i + 1,
            "isLike" to if (me != null && me.id in e.likes) 1 else 0,
            "likeNum" to e.likes.size,
        )
    }

    private fun fmt(game: String, score: Double): String =
        if (game == "TOUCH_POINT") String.format("%.4f", score) else score.toLong().toString()
}
