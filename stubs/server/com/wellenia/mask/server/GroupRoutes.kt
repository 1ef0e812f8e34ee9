// Stand-in for the app's backend server: kin groups (create, invite codes, search and join by code,
// kick, leave) and dismissing a team (mmJuqing/removeImGroup, for troupes and kin groups alike). The
// teams themselves live in the IM stand-in; the backend creates, joins, kicks and dismisses them there.
package com.wellenia.mask.server

internal object GroupRoutes {

    fun register(server: BackendServer) = with(server) {

        post("mmKinGroup/create") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            val title = j.str("title")?.trim() ?: ""
            if (title.isEmpty() || title.length > 15) fail(Codes.PARAMS_ERROR)
            if (me.banned == 1) fail(Codes.USER_BANNED)
            if (s.groups.values.any { it.kind == "kin" && !it.dismissed && it.ownerId == me.id }) fail(Codes.ERROR.code, "你已经创建过家族了")
            val g = Group(s.nextTeamId(), "kin", title, j.str("introduction")?.trim() ?: "", me.id)
            g.maxNum = when (s.vipLevel(me)) { 0 -> 20; 1 -> 60; else -> 200 }
            g.headLink = me.photoHeadLink ?: ""
            g.members.add(me.id)
            s.groups[g.roomId] = g
            ImBridge.createTeam(g.roomId, g.title, me.id, "kin", g.introduction, s.abs(g.headLink))
            ok(g.roomId, "创建成功")
        }

        post("mmKinGroup/genInviteCode") { c ->
            val me = c.requireMe()
            val s = c.state
            val g = kin(s, c.json().str("roomId"))
            if (me.id !in g.members) fail(Codes.PARAMS_ERROR)
            val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
            val rnd = java.security.SecureRandom()
            var code: String
            do { code = (1..6).map { chars[rnd.nextInt(chars.length)] }.joinToString("") } while (s.inviteCodes.containsKey(code))
            s.inviteCodes[code] = InviteCode(code, g.roomId, me.id)
            ok(code, "邀请码已生成")
        }

        post("mmKinGroup/query") { c ->
            c.requireMe()
            val s = c.state
            val invite = s.inviteCodes[c.json().str("password")?.trim()?.uppercase() ?: ""]?.takeIf { it.usedBy == null }
                ?: fail(Codes.NO_DATA.code, "邀请码无效")
            val g = s.groups[invite.roomId]?.takeIf { !it.dismissed } ?: fail(Codes.NO_DATA.code, "该家族已解散")
            ok(kinGroupBean(s, g, invite.code))
        }

        post("mmKinGroup/joinGroupByInviteCode") { c ->
            val me = c.requireMe()
            val s = c.state
            val invite = s.inviteCodes[c.json().str("password")?.trim()?.uppercase() ?: ""]?.takeIf { it.usedBy == null }
                ?: fail(Codes.NO_DATA.code, "邀请码无效")
            val g = s.groups[invite.roomId]?.takeIf { !it.dismissed } ?: fail(Codes.NO_DATA.code, "该家族已解散")
            if (me.id in g.members) fail(Codes.ERROR.code, "你已经在该家族中")
            if (g.members.size >= g.maxNum) fail(Codes.ERROR.code, "家族人数已满")
            if (s.isBlacked(g.ownerId, me.id)) fail(Codes.USER_IS_BLACK)
            invite.usedBy = me.id
            g.members.add(me.id)
            ImBridge.addTeamMember(g.roomId, me.id, invite.creator)
            ok(null, "加入成功")
        }

        post("mmKinGroup/kickOut") { c ->
            val me = c.requireMe()
            val j = c.json()
            val g = kin(c.state, j.str("roomId"))
            val target = j.str("targetMemberId") ?: fail(Codes.PARAMS_ERROR)
            if (g.ownerId != me.id || target == me.id) fail(Codes.PARAMS_ERROR)
            if (target !in g.members) fail(Codes.MEMBER_NOT_EXIST)
            g.members.remove(target)
            ImBridge.kickTeamMember(g.roomId, me.id, target)
            ok(null, "已移出家族")
        }

        post("mmKinGroup/leave") { c ->
            val me = c.requireMe()
            val g = kin(c.state, c.json().str("roomId"))
            if (me.id !in g.members) fail(Codes.PARAMS_ERROR)
            if (g.ownerId == me.id) fail(Codes.ERROR.code, "族长不能退出家族，可以解散家族")
            g.members.remove(me.id)
            ImBridge.leaveTeam(g.roomId, me.id)
            ok(null, "已退出家族")
        }

        route("DELETE", "mmJuqing/removeImGroup") { c ->
            val me = c.requireMe()
            val s = c.state
            val g = s.groups[c.json().str("roomId") ?: ""]?.takeIf { !it.dismissed } ?: fail(Codes.NO_DATA)
            if (g.ownerId != me.id) fail(Codes.PARAMS_ERROR)
            g.dismissed = true
            s.recruits.values.filter { it.roomId == g.roomId }.forEach { it.removed = true }
            ImBridge.dismissTeam(g.roomId, me.id)
            ok(null, "已解散")
        }
    }

    private fun kin(s: ServerState, roomId: String?): Group =
        s.groups[roomId ?: ""]?.takeIf { it.kind == "kin" && !it.dismissed } ?: fail(Codes.NO_DATA)

    /** KinGroupBean */
    fun kinGroupBean(s: ServerState, g: Group, code: String) = mapOf(
        "id" to g.id,
        "createTimeStr" to ServerState.time(g.createTime),
        "headLink" to (s.abs(g.headLink) ?: ""),
        "title" to g.title,
        "introduction" to g.introduction,
        "currentNum" to g.members.size,
        "maxNum" to g.maxNum,
        "memberId" to g.ownerId,
        "password" to code,
        "roomId" to g.roomId,
    )
}
