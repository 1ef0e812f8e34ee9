// Stand-in for the app's backend server: plot categories and scripts (recommended, most played,
// collected, custom, new-member list, daily pick) and recruits (create, list, detail, join, invite,
// refresh, remove) with their IM teams; plot troupes made from the message tab (createImGroup).
package com.wellenia.mask.server

import java.util.UUID

internal object PlotRoutes {

    private const val FREE_REFRESH_PER_DAY = 3
    private const val REFRESH_COST = 10

    fun register(server: BackendServer) = with(server) {

        get("mmRecommendJuqingCategory/recommendList") { c ->
            ok(c.state.categories.map { mapOf("id" to it.id, "name" to it.name) })
        }

        get("mmRecommendJuqing/recommendList") { c ->
            val s = c.state
            val me = c.me
            val type = c.queryInt("type", 1)
            val categoryId = c.queryLong("categoryId", 0)
            val system = s.plots.values.filter { !it.deleted && it.isCustom == 0 && (categoryId == 0L || it.categoryId == categoryId) }
            val list = when (type) {
                2 -> s.plots.values.filter { !it.deleted && me != null && me.id in it.collectedBy }
                3 -> if (me == null) emptyList() else s.plots.values.filter { p ->
                    !p.deleted && p.id !in hiddenPlayed(s, me) && s.recruits.values.any { r -> r.plot.id == p.id && r.slots.any { it.memberId == me.id } }
                }
                4 -> s.plots.values.filter { !it.deleted && it.isCustom == 1 && me != null && it.memberId == me.id }.sortedByDescending { it.time }
                5 -> system.sortedByDescending { it.playNum }
                else -> system
            }
            ok(s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) { plotBean(s, it, me) })
        }

        get("mmRecommendJuqing/recommendDetail/{id}") { c ->
            val p = c.state.plots[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.PLOT_NOT_EXIST)
            ok(plotBean(c.state, p, c.me))
        }

        get("mmRecommendJuqing/dayRecommend") { c ->
            val system = c.state.plots.values.filter { !it.deleted && it.isCustom == 0 }
            if (system.isEmpty()) fail(Codes.NO_DATA)
            val dayIndex = (System.currentTimeMillis() / 86_400_000L).toInt()
            ok(plotBean(c.state, system[dayIndex % system.size], c.me))
        }

        get("mmRecommendJuqing/newPeopleRecommendList") { c ->
            val s = c.state
            val list = s.plots.values.filter { !it.deleted && it.newPeople }
            ok(s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) { plotBean(s, it, c.me) })
        }

        post("mmRecommendJuqingCollect/collectRecommend/{id}/{isCollect}") { c ->
            val me = c.requireMe()
            val p = c.state.plots[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.PLOT_NOT_EXIST)
            if (c.pathInt("isCollect") == 1) p.collectedBy.add(me.id) else p.collectedBy.remove(me.id)
            ok(null, if (c.pathInt("isCollect") == 1) "收藏成功" else "已取消收藏")
        }

        post("mmRecommendJuqing/createCustomRecommend") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            if (s.customPlotShowVipDialog == 1 && s.vipLevel(me) < 1) fail(Codes.NEED_VIP)
            val title = j.str("title")?.trim() ?: ""
            val content = j.str("content")?.trim() ?: ""
            val roles = j.objList("mmRecommendPlotRoleList")
            val categoryId = j.long("categoryId") ?: 0
            if (title.isEmpty() || content.isEmpty() || roles.size < 2) fail(Codes.PARAMS_ERROR)
            if (s.categories.none { it.id == categoryId }) fail(Codes.PARAMS_ERROR)
            val p = Plot(s.nextId(), categoryId, title, content, j.str("cover"))
            p.memberId = me.id
            p.isCustom = 1
            p.state = if (s.autoApprove) 1 else 0
            roles.forEach { r -> p.roles.add(PlotRole(s.nextId(), p.id, r.str("name") ?: "", r.int("gender") ?: 0)) }
            s.plots[p.id] = p
            ok(null, if (p.state == 1) "创建成功" else "提交成功，等待审核")
        }

        delete("mmRecommendJuqing/removeCustomRecommend/{id}") { c ->
            val me = c.requireMe()
            val p = c.state.plots[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.PLOT_NOT_EXIST)
            if (p.isCustom != 1 || p.memberId != me.id) fail(Codes.PARAMS_ERROR)
            p.deleted = true
            ok(null, "删除成功")
        }

        post("mmRecommendJuqing/removeMyPlay/{id}") { c ->
            val me = c.requireMe()
            val id = c.pathLong("id")
            c.state.plots[id] ?: fail(Codes.PLOT_NOT_EXIST)
            hiddenPlayed(c.state, me).add(id)
            ok(null, "删除成功")
        }

        // ------------------------------------------------------------ recruits
        get("mmJuqing/list") { c ->
            val s = c.state
            val me = c.me
            val categoryId = c.queryLong("categoryId", 0)
            val gender = c.queryInt("gender", 0)
            val needPassword = c.queryInt("needPassword", -1)
            val list = s.recruits.values.filter { r ->
                !r.removed &&
                    (categoryId == 0L || r.plot.categoryId == categoryId) &&
                    (gender == 0 || r.slots.any { it.memberId.isEmpty() && (it.role.gender == 0 || it.role.gender == gender) }) &&
                    (needPassword == -1 || (if (r.password != null) 1 else 0) == needPassword) &&
                    (me == null || (r.memberId !in me.shielded && !s.isBlacked(me.id, r.memberId) && !s.isBlacked(r.memberId, me.id)))
            }.sortedWith(compareBy<Recruit> { if (it.isSuccess) 1 else 0 }.thenByDescending { it.topNum }.thenByDescending { it.refreshTime })
            ok(list.map { recruitBean(s, it) })
        }

        get("mmJuqing/detail/{id}") { c ->
            val r = c.state.recruits[c.pathLong("id")]?.takeIf { !it.removed } ?: fail(Codes.PLOT_NOT_EXIST)
            ok(recruitBean(c.state, r))
        }

        get("mmJuqing/myList") { c ->
            val me = c.requireMe()
            val s = c.state
            ok(s.recruits.values.filter { r -> !r.removed && (r.memberId == me.id || r.slots.any { it.memberId == me.id }) }
                .sortedByDescending { it.createTime }.map { recruitBean(s, it) })
        }

        post("mmJuqing/create") { c ->
            val me = c.requireMe()
            val j = c.json()
            val plot = c.state.plots[j.long("recommentPlotId") ?: 0]?.takeIf { !it.deleted } ?: fail(Codes.PLOT_NOT_EXIST)
            val r = createRecruit(
                c.state, me, plot, j.long("myRoleId") ?: 0, j.longList("rolesIdList"),
                j.int("needImage") ?: 0, j.int("authCondition") ?: 0, j.str("password")?.takeIf { it.isNotEmpty() }, j.str("joinCondition") ?: "",
            )
            ok(r.id.toString(), "发布成功")
        }

        post("mmJuqing/newPeopleCreate/{recommendId}") { c ->
            val me = c.requireMe()
            val plot = c.state.plots[c.pathLong("recommendId")]?.takeIf { !it.deleted } ?: fail(Codes.PLOT_NOT_EXIST)
            val myRole = plot.roles.firstOrNull { it.gender == me.gender } ?: plot.roles.firstOrNull { it.gender == 0 } ?: fail(Codes.NEED_TO_SET_GENDER)
            val r = createRecruit(c.state, me, plot, myRole.id, plot.roles.map { it.id }, 0, 0, null, "")
            ok(r.id.toString(), "发布成功")
        }

        post("mmJuqing/canTop") { c ->
            val me = c.requireMe()
            ok(maxOf(0, FREE_REFRESH_PER_DAY - refreshesToday(c.state, me)).toLong())
        }

        post("mmJuqing/refresh/{id}") { c ->
            val me = c.requireMe()
            val s = c.state
            val r = s.recruits[c.pathLong("id")]?.takeIf { !it.removed } ?: fail(Codes.PLOT_NOT_EXIST)
            if (r.memberId != me.id) fail(Codes.PARAMS_ERROR)
            if (refreshesToday(s, me) >= FREE_REFRESH_PER_DAY) {
                if (me.coinNum < REFRESH_COST) fail(Codes.LACK_COIN)
                me.coinNum -= REFRESH_COST
            }
            refreshLog(s, me).add(ServerState.today())
            r.refreshTime = System.currentTimeMillis()
            ok(null, "刷新成功")
        }

        delete("mmJuqing/remove/{id}") { c ->
            val me = c.requireMe()
            val r = c.state.recruits[c.pathLong("id")]?.takeIf { !it.removed } ?: fail(Codes.PLOT_NOT_EXIST)
            if (r.memberId != me.id) fail(Codes.PARAMS_ERROR)
            r.removed = true
            ok(null, "删除成功")
        }

        post("mmJuqingMember/join") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            val r = s.recruits[j.long("plotId") ?: 0]?.takeIf { !it.removed } ?: fail(Codes.PLOT_NOT_EXIST)
            val slot = r.slots.firstOrNull { it.token == j.str("token") } ?: fail(Codes.PARAMS_ERROR)
            if (me.banned == 1) fail(Codes.USER_BANNED)
            if (s.isBlacked(r.memberId, me.id)) fail(Codes.USER_IS_BLACK)
            if (r.slots.any { it.memberId == me.id }) fail(Codes.ERROR.code, "你已经在该剧组中")
            if (slot.memberId.isNotEmpty()) fail(Codes.ERROR.code, "该角色已有人扮演")
            if (slot.role.gender != 0 && slot.role.gender != me.gender) fail(Codes.ERROR.code, "您的性别与招募的角色性别不同")
            if (r.password != null && r.password != j.str("password")) fail(Codes.USER_ACCOUNT_PASSWORD_ERROR)
            if (r.authCondition == 1 && me.locationAuth != "1") fail(Codes.NEED_LOCATION_AUTH)
            slot.memberId = me.id
            s.groups[r.roomId]?.members?.add(me.id)
            ImBridge.addTeamMember(r.roomId, me.id, null, slot.role.name)
            ok(null, "加入成功")
        }

        post("mmJuqingMember/inviteMember") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.json()
            val r = s.recruits[j.long("plotId") ?: 0]?.takeIf { !it.removed } ?: fail(Codes.PLOT_NOT_EXIST)
            val target = s.member(j.str("targetMemberId")) ?: fail(Codes.MEMBER_NOT_EXIST)
            if (r.memberId != me.id) fail(Codes.PARAMS_ERROR)
            if (r.slots.any { it.memberId == target.id }) fail(Codes.ERROR.code, "对方已经在剧组中")
            val slot = r.slots.firstOrNull { it.memberId.isEmpty() && (it.role.gender == 0 || it.role.gender == target.gender) }
                ?: fail(Codes.ERROR.code, "没有适合对方的空余角色")
            val data = mapOf("headLink" to s.abs(me.photoHeadLink), "nickname" to me.nickname, "plotId" to r.id.toString(), "token" to slot.token)
            ImBridge.sendCustom(SYSTEM_ACCOUNT, target.id, BackendServer.GSON.toJson(mapOf("type" to 2, "data" to data)), "${me.nickname}邀请你加入《${r.plot.title}》")
            ok(null, "邀请已发送")
        }

        // ------------------------------------------------------------ troupes (IM teams)
        post("mask/api/plot/createImGroup") { c ->
            val me = c.requireMe()
            val j = c.encryptedJson()
            val name = j.str("name")?.trim() ?: ""
            if (name.isEmpty() || name.length > 15) fail(Codes.PARAMS_ERROR)
            val g = Group(c.state.nextTeamId(), "plot", name, j.str("introduction") ?: "", me.id)
            g.members.add(me.id)
            c.state.groups[g.roomId] = g
            ImBridge.createTeam(g.roomId, g.title, me.id, "plot", g.introduction, null)
            ok(null, "创建成功")
        }
    }

    private fun createRecruit(
        s: ServerState, me: Member, plot: Plot, myRoleId: Long, roleIds: List<Long>,
        needImage: Int, authCondition: Int, password: String?, joinCondition: String,
    ): Recruit {
        if (plot.isCustom == 1 && plot.state != 1) fail(Codes.PLOT_NOT_EXIST)
        if (plot.type == "VIP" && s.vipLevel(me) < 1) fail(Codes.NEED_VIP)
        if (me.banned == 1) fail(Codes.USER_BANNED)
        val roles = roleIds.distinct().map { id -> plot.roles.firstOrNull { it.id == id } ?: fail(Codes.PARAMS_ERROR) }
        val myRole = roles.firstOrNull { it.id == myRoleId } ?: fail(Codes.PARAMS_ERROR)
        if (roles.size < 2) fail(Codes.PARAMS_ERROR)
        if (myRole.gender != 0 && myRole.gender != me.gender) fail(Codes.ERROR.code, s.tips["roleGenderDiffTip"] as String)
        // A new recruit takes the place of the member's unfinished one
        s.recruits.values.filter { it.memberId == me.id && !it.removed && !it.isSuccess }.forEach { it.removed = true }

        val group = Group(s.nextTeamId(), "plot", plot.title, plot.content, me.id)
        group.headLink = plot.cover ?: ""
        group.members.add(me.id)
        s.groups[group.roomId] = group
        ImBridge.createTeam(group.roomId, group.title, me.id, "plot", group.introduction, s.abs(plot.cover), myRole.name)

        val r = Recruit(s.nextId(), plot, me.id, group.roomId)
        r.needImage = needImage
        r.authCondition = authCondition
        r.password = password
        r.joinCondition = joinCondition
        roles.forEach { role ->
            val slot = RecruitSlot(s.nextId(), role, UUID.randomUUID().toString())
            if (role.id == myRoleId) {
                slot.memberId = me.id
                slot.isPublisher = 1
            }
            r.slots.add(slot)
        }
        s.recruits[r.id] = r
        plot.playNum++
        return r
    }

    private fun hiddenPlayed(s: ServerState, me: Member): MutableSet<Long> = s.extra(me.id, "hiddenPlayed") { HashSet<Long>() }
    private fun refreshLog(s: ServerState, me: Member): MutableList<String> = s.extra(me.id, "refreshLog") { ArrayList<String>() }
    private fun refreshesToday(s: ServerState, me: Member) = refreshLog(s, me).count { it == ServerState.today() }

    /** PlotBean */
    fun plotBean(s: ServerState, p: Plot, viewer: Member?) = mapOf(
        "backgroundImage" to s.abs(p.cover),
        "categoryId" to p.categoryId,
        "content" to p.content,
        "cover" to s.abs(p.cover),
        "id" to p.id,
        "isCollect" to if (viewer != null && viewer.id in p.collectedBy) 1 else 0,
        "memberId" to p.memberId,
        "mmRecommendPlotRoleList" to p.roles.map {
            mapOf("gender" to it.gender, "id" to it.id, "name" to it.name, "recommendPlotId" to p.id, "state" to "NORMAL")
        },
        "roleNum" to p.roles.size,
        "state" to p.state,
        "title" to p.title,
        "type" to p.type,
    )

    /** RecruitBean */
    fun recruitBean(s: ServerState, r: Recruit) = mapOf(
        "authCondition" to r.authCondition,
        "categoryId" to r.plot.categoryId,
        "cover" to s.abs(r.plot.cover),
        "currentNum" to r.slots.count { it.memberId.isNotEmpty() },
        "needNum" to r.slots.size,
        "currentState" to if (r.isSuccess) "PLAYING" else "RECRUITING",
        "id" to r.id,
        "introduction" to r.plot.content,
        "isCustom" to r.plot.isCustom,
        "isSuccess" to if (r.isSuccess) 1 else 0,
        "memberId" to r.memberId,
        "needImage" to r.needImage,
        "needSeeAd" to false,
        "recommendType" to r.plot.type,
        "recommentPlotCategoryId" to r.plot.categoryId,
        "recommentPlotId" to r.plot.id,
        "roomId" to r.roomId,
        "showLevel" to 0,
        "title" to r.plot.title,
        "baseMmMemberInfoVO" to s.baseMember(s.member(r.memberId)),
        "mmPlotMemberList" to r.slots.map {
            mapOf(
                "gender" to it.role.gender,
                "id" to it.id,
                "isPublisher" to it.isPublisher,
                "isSuccess" to if (it.memberId.isNotEmpty()) 1 else 0,
                "memberId" to it.memberId,
                "nickname" to it.role.name,
                "plotId" to r.id,
                "roomId" to r.roomId,
                "token" to it.token,
            )
        },
        "topNum" to r.topNum,
        "needPassword" to if (r.password != null) 1 else 0,
        "joinCondition" to r.joinCondition,
    )
}
