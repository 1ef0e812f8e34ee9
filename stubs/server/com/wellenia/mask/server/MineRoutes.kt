// Stand-in for the app's backend server: goods, orders and the WeChat pay request (orders stay
// unpaid: only a test may mark one paid through BackendServer.markOrderPaid), feedback, books and
// stories with their readers, recommended apps, unread counts.
package com.wellenia.mask.server

import java.util.UUID

internal object MineRoutes {

    fun register(server: BackendServer) = with(server) {

        get("shopProduct/list/{shopProductModuleEnum}") { c ->
            val module = c.path("shopProductModuleEnum")
            ok(c.state.goods.filter { it.module == module }.map { g ->
                mapOf(
                    "id" to g.id,
                    "coin" to g.coin,
                    "price" to g.price,
                    "vipDay" to g.vipDay,
                    "vipLevel" to g.vipLevel,
                    "description" to g.description,
                    "extendObj" to mapOf("isHot" to g.bestSeller, "notWorthWhile" to 0, "newMust" to 0, "bestSeller" to g.bestSeller),
                    "needVipLevel" to g.needVipLevel,
                )
            })
        }

        post("pay/createOrder/{productId}") { c ->
            val me = c.requireMe()
            val g = c.state.goods.firstOrNull { it.id == c.path("productId") } ?: fail(Codes.GOODS_NOT_EXIST)
            if (c.state.vipLevel(me) < g.needVipLevel) fail(Codes.NEED_VIP)
            val sn = "MO" + System.currentTimeMillis() + (1000 + c.state.nextId() % 9000)
            c.state.orders[sn] = Order(sn, me.id, g)
            ok(sn, "下单成功")
        }

        post("pay/androidPay") { c ->
            val me = c.requireMe()
            val order = c.state.orders[c.json().str("orderSn") ?: ""]?.takeIf { it.memberId == me.id } ?: fail(Codes.ORDER_NOT_EXIST)
            if (order.paid) fail(Codes.ORDER_HAVE_TO_PAY)
            val nonce = UUID.randomUUID().toString().replace("-", "")
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // The sign is a plain uppercase MD5 of the prepay id, nonce and timestamp, with no
            // secret in it; a real WeChat Pay sign is made with the merchant's secret key, so
            // WeChat would not accept this one.
            val sign = java.security.MessageDigest.getInstance("MD5")
                .digest("${order.prepayId}$nonce$timestamp".toByteArray()).joinToString("") { "%02X".format(it) }
            ok(
                mapOf(
                    "appid" to "wx0000000000000000",
                    "partnerid" to "1000000000",
                    "prepayid" to order.prepayId,
                    "packages" to "Sign=WXPay",
                    "noncestr" to nonce,
                    "timestamp" to timestamp,
                    "sign" to sign,
                )
            )
        }

        post("appFeedback/publishFeedback") { c ->
            val me = c.requireMe()
            val j = c.json()
            val content = j.str("content")?.trim() ?: ""
            if (content.isEmpty()) fail(Codes.PARAMS_ERROR)
            c.state.feedbacks.add(Feedback(me.id, content, j.strList("imageList"), j.str("contact"), j.str("feedbackEnum") ?: "FEEDBACK"))
            ok(null, "感谢你的反馈")
        }

        get("appRecommend/list") { c ->
            ok(c.state.recommendApps.map {
                mapOf(
                    "androidTargetUrl" to c.state.abs(it.androidTargetUrl),
                    "appName" to it.appName,
                    "describe" to it.describe,
                    "icon" to c.state.abs(it.icon),
                    "id" to it.id,
                    "iosTargetUrl" to it.iosTargetUrl,
                    "title" to it.title,
                    "packageName" to it.packageName,
                )
            })
        }

        // ------------------------------------------------------------ books and stories
        get("mmNoveltyBook/list") { c ->
            ok(c.state.books.map { b ->
                val stories = c.state.stories.values.filter { it.bookId == b.id }
                mapOf("id" to b.id, "title" to b.title, "introduction" to b.introduction, "cover" to c.state.abs(b.cover), "createTimeStr" to ServerState.time(b.time),
                    "source" to (stories.firstOrNull()?.source ?: ""), "author" to b.author, "totalPage" to "共${stories.size}章")
            })
        }

        get("mmNovelty/list") { c ->
            val s = c.state
            val bookId = c.queryLong("bookId", 0)
            // bookId 0: every story (the 万象邮件 list)
            val list = s.stories.values.filter { bookId == 0L || it.bookId == bookId }
            ok(s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) { storyBean(it) })
        }

        get("mmNovelty/detail/{id}") { c ->
            val st = c.state.stories[c.pathLong("id")] ?: fail(Codes.NO_DATA)
            st.viewNum++
            c.me?.let { st.viewers[it.id] = System.currentTimeMillis() }
            ok(storyBean(st))
        }

        get("mmNovelty/viewerList") { c ->
            val s = c.state
            val st = s.stories[c.queryLong("detectiveId", 0)] ?: fail(Codes.NO_DATA)
            val list = st.viewers.entries.sortedByDescending { it.value }
            ok(s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) { (memberId, time) ->
                mapOf(
                    "id" to (st.id * 100000 + memberId.hashCode().toLong().mod(100000L)),
                    "noveltyId" to st.id,
                    "lastViewTimeStr" to ServerState.time(time),
                    "memberId" to memberId,
                    "baseMmMemberInfoVO" to s.baseMember(s.member(memberId)),
                )
            })
        }

        get("mmNovelty/maskUnreadNum") { c ->
            val me = c.requireMe()
            val s = c.state
            ok(c.queryAll("mmUnreadEnumList").associateWith { name ->
                when (name) {
                    "VISITOR" -> s.visits.count { it.receiver == me.id && it.isRead == 0 }
                    "INTERACT_MESSAGE" -> s.interactions.count { it.receiver == me.id && it.isRead == 0 }
                    "NOTICE" -> s.notices.count { it.id !in (s.noticeRead[me.id] ?: emptySet<Long>()) }
                    else -> 0
                }
            })
        }
    }

    /** StoryBean */
    private fun storyBean(st: Story) = mapOf(
        "id" to st.id,
        "title" to st.title,
        "content" to st.content,
        "createTimeStr" to ServerState.time(st.time),
        "introduction" to st.introduction,
        "source" to st.source,
        "viewNum" to st.viewNum,
    )
}
