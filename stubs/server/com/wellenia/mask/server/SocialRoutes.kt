// Stand-in for the app's backend server: chat permission and paid chat, common words, chat records,
// @-messages, blacklist / shield / report, official notices, friends, online members, home-page
// visits and visitors, interaction messages.
package com.wellenia.mask.server

/**
 * Registers the chat, blacklist, shield, report, notice, friend, online and visitor handlers on
 * BackendServer. Each handler finds the caller with requireMe, reads or changes the shared
 * ServerState, answers through ok, and stops with fail and a Codes value. Some changes are
 * mirrored into ImBridge: blocks, kicks, and text and team messages. When canChat is false,
 * spendCoinChat takes chatCoinCost once and stores the order-free pairKey, so later checks pass in
 * both directions. Blocking keeps at most one BlackEntry per pair but always calls
 * ImBridge.setBlack. The visitor and interaction lists mark a page read only after building it, so
 * the answer still shows the earlier isRead values.
 */
internal object SocialRoutes {

    fun register(server: BackendServer) = with(server) {

        // ------------------------------------------------------------ chat
        get("memberChatRecord/canChat") { c ->
            val me = c.requireMe()
            val s = c.state
            val other = s.member(c.query("receiver")) ?: fail(Codes.MEMBER_NOT_EXIST)
            if (s.isBlacked(other.id, me.id)) fail(Codes.USER_IS_BLACK)
            val can = s.canChat(me, other)
            val chatted = s.chatRecords.any { (a, b, _) -> s.pairKey(a, b) == s.pairKey(me.id, other.id) }
            ok(
                mapOf(
                    "canChat" to if (can) 1 else 0,
                    "isChat" to if (chatted) 1 else 0,
                    "unableChatTypeEnum" to if (can) "" else "NEED_COIN",
                )
            )
        }

        post("memberChatRecord/spendCoinChat") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            val other = s.member(j.str("receiver")) ?: fail(Codes.MEMBER_NOT_EXIST)
            if (s.isBlacked(other.id, me.id)) fail(Codes.USER_IS_BLACK)
            if (me.banned == 1) fail(Codes.USER_BANNED)
            if (!s.canChat(me, other)) {
                if (me.coinNum < s.chatCoinCost) fail(Codes.LACK_COIN)
                me.coinNum -= s.chatCoinCost
                s.unlockedChats.add(s.pairKey(me.id, other.id))
            }
            // An application message: the backend delivers it to the receiver
            val message = j.obj("customObject")?.str("message")
            if (!message.isNullOrEmpty()) ImBridge.sendText(me.id, other.id, message)
            ok(null, "发送成功")
        }

        get("memberChatRecord/chatCommonWords") { c ->
            ok(ArrayList(c.state.chatCommonWords))
        }

        post("yaoChatRecord/record") { c ->
            val me = c.requireMe()
            val j = c.json()
            val other = c.state.member(j.str("memberId")) ?: fail(Codes.MEMBER_NOT_EXIST)
            c.state.chatRecords.add(Triple(me.id, other.id, j.str("chatModule") ?: ""))
            ok()
        }

        post("memberChatRecord/sendAtMessage") { c ->
            val me = c.requireMe()
            val j = c.json()
            val other = c.state.member(j.str("receiver")) ?: fail(Codes.MEMBER_NOT_EXIST)
            val group = c.state.groups[j.str("roomId") ?: ""] ?: fail(Codes.PARAMS_ERROR)
            if (me.id !in group.members || other.id !in group.members) fail(Codes.PARAMS_ERROR)
            // an AtMember message (type 3) from the sender into the team: "X震了震Y"
            val data = mapOf("receiver" to other.id, "sender" to me.id)
            ImBridge.sendTeamCustom(me.id, group.roomId, BackendServer.GSON.toJson(mapOf("type" to 3, "data" to data)), "${me.nickname}震了震你")
            ok()
        }

        post("memberChatRecord/sendAdoreMessage") { c ->
            val me = c.requireMe()
            val other = c.state.member(c.json().str("receiver")) ?: fail(Codes.MEMBER_NOT_EXIST)
            if (other.id == me.id) fail(Codes.PARAMS_ERROR)
            if (c.state.isBlacked(other.id, me.id)) fail(Codes.USER_IS_BLACK)
            ImBridge.sendText(SYSTEM_ACCOUNT, other.id, "有人悄悄向你表白了")
            ok(null, "表白已送达")
        }

        // ------------------------------------------------------------ blacklist, shield, report
        post("memberBlack/addBlack/{targetMemberId}") { c ->
            val me = c.requireMe()
            addBlack(c.state, me, c.path("targetMemberId"))
            ok(Codes.ADD_BLACK_SUCCESS)
        }

        post("memberBlack/addBlackAndKickGroup") { c ->
            val me = c.requireMe()
            val j = c.json()
            val target = j.str("targetMemberId") ?: fail(Codes.PARAMS_ERROR)
            addBlack(c.state, me, target)
            val group = c.state.groups[j.str("roomId") ?: ""]
            if (group != null && group.ownerId == me.id && target in group.members) {
                group.members.remove(target)
                ImBridge.kickTeamMember(group.roomId, me.id, target)
            }
            ok(Codes.ADD_BLACK_SUCCESS)
        }

        post("memberBlack/cancelBlack/{targetMemberId}") { c ->
            val me = c.requireMe()
            val target = c.path("targetMemberId")
            c.state.blacks.removeIf { it.memberId == me.id && it.targetMemberId == target }
            ImBridge.setBlack(me.id, target, false)
            ok(Codes.CANCEL_BLACK_SUCCESS)
        }

        get("memberBlack/list") { c ->
            val me = c.requireMe()
            val s = c.state
            val list = s.blacks.filter { it.memberId == me.id }.sortedByDescending { it.time }
            ok(s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) {
                mapOf(
                    "createTimeStr" to ServerState.time(it.time),
                    "id" to it.id,
                    "memberId" to it.memberId,
                    "targetMemberId" to it.targetMemberId,
                    "commonBaseMemberInfoVO" to s.baseMember(s.member(it.targetMemberId)),
                )
            })
        }

        get("memberBlackHouse/list") { c ->
            ok(c.state.members.values.filter { it.banned == 1 || it.disable == 1 }.map {
                "${it.nickname}(${it.id}) 因违反社区规则已被${if (it.disable == 1) "封禁" else "禁言"}"
            })
        }

        post("memberShield/add") { c ->
            val me = c.requireMe()
            val target = c.json().str("targetId") ?: fail(Codes.PARAMS_ERROR)
            if (target == me.id) fail(Codes.BAN_SHIELD_SELF)
            c.state.member(target) ?: fail(Codes.MEMBER_NOT_EXIST)
            me.shielded.add(target)
            ok(Codes.ALREADY_SHIELD)
        }

        post("memberReportRecord/reportMember") { c ->
            val me = c.requireMe()
            val j = c.json()
            val target = c.state.member(j.str("receiver")) ?: fail(Codes.MEMBER_NOT_EXIST)
            val reason = j.str("detailReason") ?: ""
            if (reason.isBlank()) fail(Codes.PARAMS_ERROR)
            c.state.reports.add(Report(me.id, target.id, reason, j.strList("imageList"), j.str("memberReportCateEnum") ?: "COMMON"))
            ok(Codes.REPORT_SUCCESS)
        }

        // ------------------------------------------------------------ official notices
        get("appNotice/getCurrentNoticeUnreadNum") { c ->
            val me = c.requireMe()
            val s = c.state
            val read = s.noticeRead[me.id] ?: emptySet<Long>()
            val latest = s.notices.maxByOrNull { it.time }
            ok(mapOf("unreadNum" to s.notices.count { it.id !in read }, "notice" to latest?.let { notice(it, read) }))
        }

        get("appNotice/getCurrentNotice") { c ->
            val latest = c.state.notices.filter { it.needShow == 1 }.maxWithOrNull(compareBy({ it.time }, { it.id }))
            ok(mapOf("content" to latest?.content, "id" to latest?.id, "needShow" to (latest?.needShow ?: 0), "title" to latest?.title))
        }

        get("appNotice/getNoticeList") { c ->
            val me = c.requireMe()
            val read = c.state.noticeRead[me.id] ?: emptySet<Long>()
            ok(c.state.notices.sortedByDescending { it.time }.map { notice(it, read) })
        }

        get("appNotice/readNotice/{id}") { c ->
            val me = c.requireMe()
            val id = c.pathLong("id")
            if (c.state.notices.none { it.id == id }) fail(Codes.NO_DATA)
            c.state.noticeRead.getOrPut(me.id) { HashSet() }.add(id)
            ok()
        }

        // ------------------------------------------------------------ friends, online members
        get("wangyiIm/friendList") { c ->
            val me = c.requireMe()
            ok(ImBridge.friendsOf(me.id).mapNotNull { c.state.baseMember(c.state.member(it)) })
        }

        get("mmMember/onlineMember") { c ->
            val me = c.requireMe()
            val s = c.state
            val gender = c.queryInt("gender", 0)
            ok(s.members.values.filter {
                it.id != me.id && !it.logout && it.disable == 0 && s.isOnline(it) && (gender == 0 || it.gender == gender) &&
                    !s.isBlacked(it.id, me.id) && !s.isBlacked(me.id, it.id)
            }.sortedByDescending { it.lastOnline }.map { s.baseMember(it) })
        }

        // ------------------------------------------------------------ visitors
        post("mmVisitorLog/visitMemberHomePage/{memberId}") { c ->
            val me = c.requireMe()
            val s = c.state
            val other = s.member(c.path("memberId"))?.takeIf { !it.logout } ?: fail(Codes.MEMBER_NOT_EXIST)
            if (other.id != me.id) {
                val visit = s.visits.firstOrNull { it.sender == me.id && it.receiver == other.id }
                if (visit == null) s.visits.add(Visit(s.nextId(), me.id, other.id, System.currentTimeMillis()))
                else { visit.time = System.currentTimeMillis(); visit.isRead = 0 }
            }
            ok(s.baseMember(other))
        }

        get("mmVisitorLog/list") { c ->
            val me = c.requireMe()
            val s = c.state
            val list = s.visits.filter { it.receiver == me.id }.sortedByDescending { it.time }
            val page = s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) {
                mapOf(
                    "id" to it.id,
                    "isRead" to it.isRead,
                    "visitTimeStr" to ServerState.time(it.time),
                    "receiver" to it.receiver,
                    "sender" to it.sender,
                    "baseMmMemberInfoVO" to s.baseMember(s.member(it.sender)),
                )
            }
            // Listed visits count as seen
            list.drop((c.queryInt("pageNumber", 1) - 1) * c.queryInt("pageSize", 10)).take(c.queryInt("pageSize", 10)).forEach { it.isRead = 1 }
            ok(page)
        }

        get("mmVisitorLog/unReadNum") { c ->
            val me = c.requireMe()
            ok(c.state.visits.count { it.receiver == me.id && it.isRead == 0 })
        }

        // ------------------------------------------------------------ interaction messages
        get("mmMemberMessage/waitNumber") { c ->
            val me = c.requireMe()
            ok(c.state.interactions.count { it.receiver == me.id && it.isRead == 0 })
        }

        get("mmMemberMessage/myList") { c ->
            val me = c.requireMe()
            val s = c.state
            val list = s.interactions.filter { it.receiver == me.id }.sortedByDescending { it.time }
            val pageNumber = c.queryInt("pageNumber", 1)
            val pageSize = c.queryInt("pageSize", 10)
            val page = s.page(list, pageNumber, pageSize) {
                mapOf(
                    "id" to it.id,
                    "isRead" to it.isRead,
                    "createTimeStr" to ServerState.time(it.time),
                    "receiver" to it.receiver,
                    "sender" to it.sender,
                    "remark" to it.remark,
                    "targetId" to it.targetId,
                    "baseMmMemberInfoVO" to s.baseMember(s.member(it.sender)),
                )
            }
            list.drop((pageNumber - 1) * pageSize).take(pageSize).forEach { it.isRead = 1 }
            ok(page)
        }
    }

    private fun addBlack(s: ServerState, me: Member, target: String) {
        if (target == me.id) fail(Codes.BAN_BLACK_SELF)
        s.member(target) ?: fail(Codes.MEMBER_NOT_EXIST)
        if (!s.isBlacked(me.id, target)) s.blacks.add(BlackEntry(s.nextId(), me.id, target))
        ImBridge.setBlack(me.id, target, true)
    }

    private fun notice(n: Notice, read: Set<Long>) = mapOf(
        "id" to n.id,
        "title" to n.title,
        "content" to n.content,
        "type" to n.type,
        "appUrl" to n.appUrl,
        "needShow" to n.needShow,
        "isRead" to if (n.id in read) 1 else 0,
        "createTimeStr" to ServerState.time(n.time),
    )
}
