// Stand-in for the app's backend server: app config, version check, SMS codes, accounts (register,
// login, fast login, passwords, reborn), the member's own profile, sign-in, tasks and head dresses.
package com.wellenia.mask.server

import com.wellenia.mask.server.ServerState.Companion.today

internal object AccountRoutes {

    private val MOBILE = Regex("^1\\d{10}$")

    fun register(server: BackendServer) = with(server) {

        get("appConfig/get") { c ->
            val s = c.state
            val tips = LinkedHashMap(s.tips)
            @Suppress("UNCHECKED_CAST")
            (tips["customizePlotCover"] as? List<String>)?.let { list -> tips["customizePlotCover"] = list.map { s.abs(it) } }
            ok(
                mapOf(
                    "appShow" to mapOf(
                        "joinPlotNeedImage" to s.joinPlotNeedImage,
                        "joinPlotNeedAuth" to s.joinPlotNeedAuth,
                        "joinPlotNeedPwd" to s.joinPlotNeedPwd,
                        "customPlotShowVipDialog" to s.customPlotShowVipDialog,
                    ),
                    "tips" to tips,
                    "countConfig" to mapOf("bottleListCount" to s.bottleListCount),
                    "game" to mapOf("bubbleDuration" to s.bubbleDuration, "enterGameTips" to s.enterGameTips),
                )
            )
        }

        get("appVersion/checkAppVersion") { c ->
            val latest = c.state.latestVersion
            val bean = mapOf(
                "createTime" to ServerState.time(System.currentTimeMillis()),
                "desc" to latest.desc,
                "downloadUrl" to c.state.abs(latest.downloadUrl),
                "id" to latest.id,
                "platform" to "ANDROID",
                "productName" to "MASK",
                "state" to if (latest.force) 1 else 0,
                "version" to latest.version,
            )
            if (compareVersions(latest.version, c.appVersion()) > 0) {
                ok(if (latest.force) Codes.APP_VERSION_FORCE else Codes.APP_VERSION_FEEBLE, bean)
            } else {
                ok(null, "当前已是最新版本")
            }
        }

        // ------------------------------------------------------------ SMS
        get("sms/{verificationEnums}/{mobile}") { c ->
            val mobile = c.path("mobile")
            val type = c.path("verificationEnums")
            if (!MOBILE.matches(mobile)) fail(Codes.MOBILE_ILLEGALITY)
            val registered = c.state.memberByMobile(mobile) != null
            when (type) {
                "MASK_REGISTER" -> if (registered) fail(Codes.MOBILE_ALREADY_REGISTER)
                "MASK_UPDATE_PASSWORD" -> if (!registered) fail(Codes.MOBILE_NO_REGISTER)
                else -> fail(Codes.PARAMS_ERROR)
            }
            val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
            val sms = SmsCode(mobile, type, code, System.currentTimeMillis())
            c.state.smsCodes[mobile] = sms
            c.state.smsLog.add(sms)
            BackendServer.log("SMS to $mobile ($type): code $code")
            ok(Codes.VERIFICATION_SEND_SUCCESS)
        }

        // ------------------------------------------------------------ accounts
        post("mmMember/register") { c ->
            val j = c.json()
            val mobile = j.str("mobile")?.trim() ?: ""
            val password = j.str("password") ?: ""
            val gender = j.int("gender") ?: 0
            if (!MOBILE.matches(mobile)) fail(Codes.MOBILE_ILLEGALITY)
            if (password.isEmpty()) fail(Codes.PARAMS_ERROR)
            if (c.state.memberByMobile(mobile) != null) fail(Codes.MOBILE_ALREADY_REGISTER)
            checkSms(c.state, mobile, "MASK_REGISTER", j.str("checkCode"))
            val m = c.state.createMember(mobile, password, gender)
            m.lastOnline = System.currentTimeMillis()
            ok(c.state.loginBean(m))
        }

        post("mmMember/login") { c ->
            val j = c.json()
            val mobile = j.str("mobile")?.trim() ?: ""
            val m = c.state.memberByMobile(mobile) ?: fail(Codes.MOBILE_NO_REGISTER)
            if (m.password != j.str("password")) fail(Codes.USER_ACCOUNT_PASSWORD_ERROR)
            if (m.disable == 1) fail(Codes.ACCOUNT_DISABLED)
            m.lastOnline = System.currentTimeMillis()
            ok(c.state.loginBean(m))
        }

        post("mmMember/fastLogin") { c ->
            val uuid = c.json().str("uuid")?.trim() ?: ""
            if (uuid.isEmpty()) fail(Codes.PARAMS_ERROR)
            // The device account bound to this uuid, made on its first login
            val m = c.state.members.values.firstOrNull { it.uuid == uuid && !it.logout }
                ?: c.state.createMember(null, null, 0).also { it.uuid = uuid }
            if (m.disable == 1) fail(Codes.ACCOUNT_DISABLED)
            m.lastOnline = System.currentTimeMillis()
            ok(c.state.loginBean(m))
        }

        post("mmMember/resetPassword") { c ->
            val j = c.json()
            val mobile = j.str("mobile")?.trim() ?: ""
            val password = j.str("password") ?: ""
            val m = c.state.memberByMobile(mobile) ?: fail(Codes.MOBILE_NO_REGISTER)
            if (password.isEmpty()) fail(Codes.PARAMS_ERROR)
            checkSms(c.state, mobile, "MASK_UPDATE_PASSWORD", j.str("code"))
            m.password = password
            ok(Codes.RESET_PASSWORD_SUCCESS)
        }

        post("mmMember/modifyPassword") { c ->
            val me = c.requireMe()
            val j = c.json()
            if (me.password != j.str("oldPassword")) fail(Codes.ERROR_OLD_PASSWORD)
            val newPassword = j.str("newPassword") ?: ""
            if (newPassword.isEmpty()) fail(Codes.PARAMS_ERROR)
            me.password = newPassword
            ok(Codes.MODIFY_PASSWORD_SUCCESS)
        }

        post("mmMember/rebirth") { c ->
            // A new identity (new member id and IM account) for the same login; the old one is retired
            val me = c.requireMe()
            val s = c.state
            val fresh = s.createMember(me.mobile, me.password, me.gender)
            fresh.uuid = me.uuid
            fresh.coinNum = me.coinNum
            fresh.vipLevel = me.vipLevel
            fresh.vipExpireTime = me.vipExpireTime
            me.logout = true
            me.mobile = null
            me.uuid = null
            s.tokens.entries.removeIf { it.value == me.id }
            fresh.lastOnline = System.currentTimeMillis()
            ok(s.loginBean(fresh))
        }

        // ------------------------------------------------------------ own profile
        get("mmMember/memberInfo") { c ->
            ok(c.state.userBean(c.requireMe()))
        }

        post("mmMember/modifyNickname") { c ->
            val me = c.requireMe()
            val nickname = c.json().str("nickname")?.trim() ?: ""
            if (nickname.isEmpty() || nickname.length > 12) fail(Codes.PARAMS_ERROR)
            if (c.state.members.values.any { it.id != me.id && !it.logout && it.nickname == nickname }) fail(Codes.NICKNAME_REPEAT)
            me.nickname = nickname
            ImBridge.updateUser(c.state, me)
            ok(Codes.MEMBER_INFO_UPDATE_SUCCESS)
        }

        post("mmMember/modifyNicknameColor") { c ->
            val me = c.requireMe()
            val color = c.json().str("colorCode")?.trim() ?: ""
            if (c.state.vipLevel(me) < 1) fail(Codes.NEED_VIP)
            if (!Regex("^#[0-9A-Fa-f]{6}$").matches(color)) fail(Codes.PARAMS_ERROR)
            me.nicknameColor = color
            ok(Codes.MEMBER_INFO_UPDATE_SUCCESS)
        }

        post("mmMember/modifyIsShock/{isShock}") { c ->
            val me = c.requireMe()
            val v = c.pathInt("isShock")
            if (v != 0 && v != 1) fail(Codes.PARAMS_ERROR)
            me.isShock = v
            ok(Codes.MEMBER_INFO_UPDATE_SUCCESS)
        }

        post("mmMember/modifyOnline") { c ->
            c.requireMe().lastOnline = System.currentTimeMillis()
            ok()
        }

        get("memberDefaultHeadlink/getRandomList/{gender}/{number}") { c ->
            val gender = c.pathInt("gender")
            val number = c.pathInt("number")
            // head1..head8: odd numbers for men, even for women
            val all = (1..8).map { n -> mapOf("id" to n.toLong(), "gender" to if (n % 2 == 1) 1 else 2, "image" to c.state.abs(c.state.portraitUrl(n))) }
            ok(all.filter { gender == 0 || it["gender"] == gender }.shuffled().take(maxOf(0, number)))
        }

        post("mmMember/modifyHeadLink") { c ->
            val me = c.requireMe()
            val j = c.json()
            val link = j.str("headLink")?.trim() ?: ""
            if (link.isEmpty()) fail(Codes.PARAMS_ERROR)
            me.photoHeadLink = link
            me.isCustomHead = j.int("isCustom") ?: 0
            ImBridge.updateUser(c.state, me)
            ok(Codes.MEMBER_INFO_UPDATE_SUCCESS)
        }

        post("memberFaceAuditRecord/faceAudit") { c ->
            val me = c.requireMe()
            val token = c.json().str("token") ?: ""
            if (token.isBlank()) fail(Codes.FACE_CHECK_ERROR)
            c.state.faceAudits.add(me.id to token)
            me.faceAuth = "1"
            ok(Codes.FACE_AUDIT_SUCCESS)
        }

        post("mmMember/locationAuth") { c ->
            val me = c.requireMe()
            val j = c.json()
            val lng = j.double("longitude") ?: fail(Codes.PARAMS_ERROR)
            val lat = j.double("latitude") ?: fail(Codes.PARAMS_ERROR)
            me.locationAuth = "1"
            me.longitude = lng.toString()
            me.latitude = lat.toString()
            ok(null, "认证成功")
        }

        // ------------------------------------------------------------ sign-in, tasks, head dresses
        post("mmMember/signIn") { c ->
            val me = c.requireMe()
            if (me.lastSignInDay == today()) fail(Codes.ERROR.code, "今天已经签到过了")
            me.lastSignInDay = today()
            me.coinNum += c.state.signInCoins
            me.exp += c.state.signInExp
            ok(null, "签到成功，获得${c.state.signInCoins}金币")
        }

        post("memberTask/mine") { c ->
            val me = c.requireMe()
            val s = c.state
            val level = s.level(me)
            val today = today()
            val recruitedToday = s.recruits.values.any { it.memberId == me.id && ServerState.day(it.createTime) == today }
            val inKin = s.groups.values.any { it.kind == "kin" && !it.dismissed && me.id in it.members }
            val tasks = listOf(
                task("每日签到", "签到可获得金币和经验", me.lastSignInDay != today, "SignInFragment", 1),
                task("发布招募", "今天发布一次招募", !recruitedToday, "PlotMainFragment", 2),
                task("加入家族", "创建或加入一个家族", !inKin, "KinGroupFragment", 3),
                task("逛逛首页", "看看正在招募的剧组", true, "HomeFragment", 4),
            )
            ok(
                mapOf(
                    "myLevel" to "Lv.$level",
                    "myExp" to me.exp.toString(),
                    "upgradeDiffer" to "还差${level * 100 - me.exp}经验升级",
                    "taskList" to tasks.map { it + ("icon" to s.abs(it["icon"] as String)) },
                )
            )
        }

        post("mmMemberHeaddress/allList") { c ->
            c.requireMe()
            ok(c.state.headDresses.map {
                mapOf("id" to it.id, "gender" to it.gender, "title" to it.title, "image" to c.state.abs(it.image), "androidConfig" to it.androidConfig)
            })
        }
    }

    private fun task(title: String, introduce: String, todo: Boolean, target: String, icon: Int) = mapOf(
        "title" to title,
        "introduce" to introduce,
        "status" to if (todo) 1 else 2,
        "target" to target,
        "icon" to "static/head$icon.png",
    )

    private fun checkSms(s: ServerState, mobile: String, type: String, code: String?) {
        val sms = s.smsCodes[mobile]
        if (sms == null || sms.type != type || System.currentTimeMillis() - sms.time > 10 * 60_000L) fail(Codes.VERIFICATION_CODE_INVALID)
        if (sms.code != code?.trim()) fail(Codes.VERIFICATION_SMS_CHECKED_ERROR)
        s.smsCodes.remove(mobile)
    }

    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}
