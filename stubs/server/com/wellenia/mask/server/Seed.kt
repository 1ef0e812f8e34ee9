// Stand-in for the app's backend server: the catalogue an operator would have configured (plot
// categories and scripts, goods, head dresses, games, books, recommended apps, the app tips). Images
// are the server's own generated squares under /static/.
package com.wellenia.mask.server

internal object Seed {

    fun fill(s: ServerState) {
        s.tips.putAll(
            mapOf(
                "rechargeHelp" to "充值遇到问题请联系客服",
                "receivedPraiseChat" to "开通VIP可查看头像昵称和聊天",
                "vipPlotTip" to "该剧本开通VIP可用",
                "releaseRecruitTip" to "如果您已创建了剧组，发布新招募将会退出该剧组，确定发布吗",
                "roleGenderDiffTip" to "您的性别和角色性别不符，请重新选择",
                "homeMarqueeTip" to "",
                "chatRuleTip" to "请遵守社区规则，文明聊天。",
                "oneClickLoginTip" to "一键登录遇到问题请联系客服",
                "downloadBottleTitle" to "漂流瓶",
                "downloadBottleDesc" to "捞取自己喜欢的瓶子，即可开聊",
                "joinPlotSetPwdTip" to "设置密码之后，加入群组时需要输入密码才能加入群组",
                "joinPlotVipNoAd" to "别人加入群组时没有广告，可快速进入群组",
                "customizePlotCover" to listOf("static/head3.png", "static/head4.png"),
                "svipNicknameColor" to listOf("#5E53B6", "#FF9BB1", "#4DC6FF", "#FFA32C", "#5AE096", "#FF65EB"),
                "vipFemaleNicknameColor" to listOf("#F92222", "#FF9BB1"),
                "gameNearTenRule" to "数字越接近10排名越靠前，超过10的不做记录",
                "gameDotRule" to "每天点击的数量排名，每天凌晨清零",
                "kinGroupInviteRule" to "复制邀请码发送给好友，好友在搜索页面输入即可加入",
                "kinGroupInviteNote" to "一个邀请码对应一个用户",
                "kinGroupRule" to "普通用户可创建20人家族，会员60人，钻石会员200人；凭邀请码加入家族",
                "levelRuleDescription" to "完成任务获得经验，每100经验升一级",
                "coupleShowOnWallTip" to "上墙后所有人都能在情侣墙看到你们",
                "coupleConvertValueTip" to "消耗10金币兑换10点CP值",
                "anonymityChatTip" to "",
            )
        )

        listOf("古风", "现代", "校园", "悬疑", "奇幻").forEachIndexed { i, name ->
            s.categories.add(Category((i + 1).toLong(), name))
        }

        fun plot(category: Long, title: String, content: String, type: String, newPeople: Boolean, vararg roles: Pair<String, Int>) {
            val p = Plot(s.nextId(), category, title, content, "static/head${(category % 8).toInt()}.png")
            p.type = type
            p.newPeople = newPeople
            roles.forEach { (name, gender) -> p.roles.add(PlotRole(s.nextId(), p.id, name, gender)) }
            s.plots[p.id] = p
        }
        plot(1, "长安夜雨", "长安城中一场夜雨，两人在客栈相遇。", "COMMON", true, "书生" to 1, "侠女" to 2)
        plot(1, "宫墙深深", "深宫之中，几人各怀心事。", "VIP", false, "皇帝" to 1, "贵妃" to 2, "侍卫" to 0)
        plot(2, "都市晚风", "加班后的地铁站，一次意外的重逢。", "COMMON", true, "程序员" to 1, "设计师" to 2)
        plot(3, "毕业那年", "毕业典礼前一晚的天台。", "COMMON", true, "学长" to 1, "学妹" to 2, "班长" to 0)
        plot(4, "雪夜山庄", "暴雪封山，山庄里有人失踪了。", "COMMON", false, "侦探" to 0, "管家" to 1, "女主人" to 2, "访客" to 0)
        plot(5, "星海旅人", "飞船迫降在陌生的星球。", "VIP", false, "舰长" to 1, "领航员" to 2)

        s.goods.add(Goods("coin_60", "JUQING_COIN", "6.00", 60, null, null, null))
        s.goods.add(Goods("coin_300", "JUQING_COIN", "30.00", 300, null, null, "多送10%", bestSeller = 1))
        s.goods.add(Goods("coin_980", "JUQING_COIN", "98.00", 980, null, null, "多送20%"))
        s.goods.add(Goods("vip_common_30", "JUQING_VIP", "30.00", null, 30, 1, "普通会员30天"))
        s.goods.add(Goods("vip_supreme_30", "JUQING_VIP", "68.00", null, 30, 2, "钻石会员30天", needVipLevel = 0))

        s.headDresses.add(HeadDress(1, 1, "星环", "static/head5.png", null))
        s.headDresses.add(HeadDress(2, 2, "花冠", "static/head1.png", "{\"marginLeft\":60, \"marginBottom\":10}"))

        s.games.add(Game("BUBBLE", "戳泡泡", "static/head2.png"))
        s.games.add(Game("TOUCH_POINT", "接近10秒", "static/head3.png"))
        s.games.add(Game("CLICK_CLICK", "点点点", "static/head4.png"))

        val book = Book(s.nextId(), "万象邮件", "来自各地的来信", "static/head6.png", "邮差")
        s.books.add(book)
        listOf("第一封信" to "见字如面。今天的风很大，我想起了你。", "第二封信" to "收到你的回信了，窗外的花开了。").forEach { (t, c) ->
            val st = Story(s.nextId(), book.id, t, c.take(10), c, "万象邮局")
            s.stories[st.id] = st
        }

        s.recommendApps.add(RecommendApp(1, "漂流瓶闲聊", "漂流瓶", "匿名同城交友", "static/head7.png", "com.example.bottle", "static/bottle.apk", ""))

        s.notices.add(Notice(s.nextId(), "欢迎", "欢迎来到面具，请遵守社区规则。", 1, null, 0, System.currentTimeMillis()))
    }
}
