// Stand-in for the app's backend server: contributed plots (mmSquare), whispers and the comments on
// both (topicType 2 squares, 3 whispers), likes, reports and the unread counts of these. The
// whisper and comment calls carry XXTEA-encrypted JSON both ways, as the app sends them.
package com.wellenia.mask.server

internal object SquareRoutes {

    const val TOPIC_SQUARE = 2
    const val TOPIC_WHISPER = 3

    fun register(server: BackendServer) = with(server) {

        // ------------------------------------------------------------ contributed plots
        get("mmSquare/list") { c ->
            val s = c.state
            val me = c.me
            val isMe = c.queryInt("isMe", 0) == 1
            val isOnline = c.queryInt("isOnline", 0) == 1
            val order = c.queryInt("order", 1)
            if (isMe && me == null) fail(Codes.USER_NOT_LOGIN)
            val list = s.squares.values.filter { q ->
                !q.deleted && if (isMe) q.memberId == me!!.id else
                    q.state == 1 && visible(s, me, q.memberId) && (!isOnline || s.member(q.memberId)?.let { s.isOnline(it) } == true)
            }.let { l -> if (order == 2) l.sortedByDescending { it.likes.size } else l.sortedByDescending { it.time } }
            ok(s.page(list, c.queryInt("pageNumber", 1), c.queryInt("pageSize", 10)) { squareBean(s, it, me) })
        }

        get("mmSquare/detail/{id}") { c ->
            val q = c.state.squares[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
            ok(squareBean(c.state, q, c.me))
        }

        get("mmSquare/recommendList") { c ->
            val s = c.state
            ok(s.squares.values.filter { !it.deleted && it.state == 1 && visible(s, c.me, it.memberId) }
                .sortedByDescending { it.likes.size }.take(5).map { squareBean(s, it, c.me) })
        }

        post("mmSquare/publish") { c ->
            val me = c.requireMe()
            val j = c.json()
            val content = j.str("content")?.trim() ?: ""
            if (content.isEmpty()) fail(Codes.PARAMS_ERROR)
            if (me.banned == 1) fail(Codes.USER_BANNED)
            val q = Square(c.state.nextId(), me.id, j.str("title")?.trim(), content)
            q.state = if (c.state.autoApprove) 1 else 0
            c.state.squares[q.id] = q
            ok(null, if (q.state == 1) "发布成功" else "发布成功，等待审核")
        }

        delete("mmSquare/remove/{id}") { c ->
            val me = c.requireMe()
            val q = c.state.squares[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
            if (q.memberId != me.id) fail(Codes.PARAMS_ERROR)
            q.deleted = true
            ok(null, "删除成功")
        }

        post("mmSquareLike/like") { c ->
            val me = c.requireMe()
            val j = c.json()
            val q = c.state.squares[j.long("collectId") ?: 0]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
            like(c.state, me, q.likes, j.int("operate") == 1, q.memberId, q.id, "SQUARE_LIKE", "赞了你的剧情")
            ok(null, if (j.int("operate") == 1) "点赞成功" else "已取消点赞")
        }

        // ------------------------------------------------------------ whispers (encrypted)
        post("mask/api/whisper/list") { c ->
            val s = c.state
            val me = c.me
            val j = c.encryptedJson()
            val isMe = j.int("isMe") == 1
            if (isMe && me == null) fail(Codes.USER_NOT_LOGIN)
            val list = s.whispers.values.filter { w ->
                !w.deleted && if (isMe) w.memberId == me!!.id else w.state == 1 && visible(s, me, w.memberId)
            }.let { l -> if (j.int("order") == 2) l.sortedByDescending { it.likes.size } else l.sortedByDescending { it.time } }
            val page = s.page(list, j.int("pageNum") ?: 1, j.int("pageSize") ?: 20) { whisperBean(s, it, me) }
            ok(BackendServer.encrypt(BackendServer.GSON.toJson(page)))
        }

        post("mask/api/whisper/detail/{id}") { c ->
            val w = c.state.whispers[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
            w.viewNum++
            ok(BackendServer.encrypt(BackendServer.GSON.toJson(whisperBean(c.state, w, c.me))))
        }

        post("mask/api/whisper/publish") { c ->
            val me = c.requireMe()
            val j = c.encryptedJson()
            val content = j.str("content")?.trim() ?: ""
            if (content.isEmpty()) fail(Codes.PARAMS_ERROR)
            if (me.banned == 1) fail(Codes.USER_BANNED)
            val w = Whisper(c.state.nextId(), me.id, content)
            w.title = j.str("title")
            w.state = if (c.state.autoApprove) 1 else 0
            c.state.whispers[w.id] = w
            ok(null, if (w.state == 1) "发布成功" else "发布成功，等待审核")
        }

        post("mask/api/whisper/remove/{id}") { c ->
            val me = c.requireMe()
            val w = c.state.whispers[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
            if (w.memberId != me.id) fail(Codes.PARAMS_ERROR)
            w.deleted = true
            ok(null, "删除成功")
        }

        // ------------------------------------------------------------ comments (encrypted)
        post("mask/api/squareComment/commentList") { c ->
            val s = c.state
            val me = c.me
            val j = c.encryptedJson()
            val collectId = j.long("collectId") ?: 0
            val topicType = j.int("topicType") ?: TOPIC_SQUARE
            val list = if ((j.int("type") ?: 1) == 2) {
                // replies to comment collectId, oldest first
                s.comments.values.filter { !it.deleted && it.parentId == collectId }.sortedBy { it.time }
            } else {
                s.comments.values.filter { !it.deleted && it.parentId == null && it.topicType == topicType && it.collectId == collectId }
                    .sortedByDescending { it.time }
            }
            val page = s.page(list, j.int("pageNum") ?: 1, j.int("pageSize") ?: 20) { commentBean(s, it, me, withReplies = it.parentId == null) }
            ok(BackendServer.encrypt(BackendServer.GSON.toJson(page)))
        }

        post("mask/api/squareComment/like") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.encryptedJson()
            val collectId = j.long("collectId") ?: 0
            val on = j.int("operate") == 1
            val topicType = j.int("topicType") ?: TOPIC_SQUARE
            if ((j.int("type") ?: 1) == 2) {
                val cm = s.comments[collectId]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
                like(s, me, cm.likes, on, cm.memberId, cm.id, kind(topicType, "LIKE"), "赞了你的评论")
            } else if (topicType == TOPIC_WHISPER) {
                val w = s.whispers[collectId]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
                like(s, me, w.likes, on, w.memberId, w.id, "WHISPER_LIKE", "赞了你的悬赏")
            } else {
                val q = s.squares[collectId]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
                like(s, me, q.likes, on, q.memberId, q.id, "SQUARE_LIKE", "赞了你的剧情")
            }
            ok(null, if (on) "点赞成功" else "已取消点赞")
        }

        post("mask/api/squareComment/reportComment") { c ->
            val me = c.requireMe()
            val s = c.state
            val j = c.encryptedJson()
            val collectId = j.long("collectId") ?: 0
            // the app's comment box: type 1 comments on the topic collectId, type 2 replies to comment collectId
            val content = j.str("content")?.trim() ?: ""
            if (content.isEmpty()) fail(Codes.PARAMS_ERROR)
            val topicType = j.int("topicType") ?: TOPIC_SQUARE
            if ((j.int("type") ?: 1) == 2) {
                s.comments[collectId]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
                addComment(s, me, topicType, collectId, collectId, content)
            } else {
                (if (topicType == TOPIC_WHISPER) s.whispers[collectId]?.takeIf { !it.deleted } else s.squares[collectId]?.takeIf { !it.deleted }) ?: fail(Codes.NO_DATA)
                addComment(s, me, topicType, collectId, null, content)
            }
            ok(null, "评论成功")
        }

        post("mask/api/squareComment/delComment/{id}") { c ->
            val me = c.requireMe()
            val s = c.state
            val cm = s.comments[c.pathLong("id")]?.takeIf { !it.deleted } ?: fail(Codes.NO_DATA)
            if (cm.memberId != me.id && topicOwner(s, cm) != me.id) fail(Codes.PARAMS_ERROR)
            cm.deleted = true
            s.comments.values.filter { it.parentId == cm.id }.forEach { it.deleted = true }
            ok(null, "删除成功")
        }

        post("mask/api/membertopicnotice/unRead") { c ->
            val me = c.requireMe()
            val unread = c.state.interactions.filter { it.receiver == me.id && it.isRead == 0 }
            fun n(kind: String) = unread.count { it.kind == kind }
            val bean = mapOf(
                "detectiveCommentNum" to 0,
                "detectiveLikeNum" to 0,
                "plotSquareCommentNum" to n("SQUARE_COMMENT"),
                "plotSquareLikeNum" to n("SQUARE_LIKE"),
                "whisperCommentNum" to n("WHISPER_COMMENT"),
                "whisperLikeNum" to n("WHISPER_LIKE"),
                "applyChatNum" to 0,
                "plotSquareVisitorNum" to c.state.visits.count { it.receiver == me.id && it.isRead == 0 },
            )
            ok(BackendServer.encrypt(BackendServer.GSON.toJson(bean)))
        }
    }

    /** A comment or reply written by [author] (the app's reportComment, other members' comments, and tests). */
    fun addComment(s: ServerState, author: Member, topicType: Int, collectId: Long, parentId: Long?, content: String): Comment {
        val parent = parentId?.let { s.comments[it] }
        // a reply to a reply joins the top comment's replies, addressed to the reply's author
        val top = parent?.parentId?.let { s.comments[it] } ?: parent
        val cm = Comment(s.nextId(), topicType, parent?.collectId ?: collectId, top?.id, author.id, parent?.memberId, content)
        s.comments[cm.id] = cm
        val receiver = parent?.memberId ?: topicOwner(s, cm)
        if (receiver != null && receiver != author.id) {
            s.interactions.add(Interaction(s.nextId(), author.id, receiver, if (parent != null) "回复了你的评论" else "评论了你", cm.collectId, kind(topicType, "COMMENT")))
        }
        return cm
    }

    private fun kind(topicType: Int, what: String) = (if (topicType == TOPIC_WHISPER) "WHISPER_" else "SQUARE_") + what

    private fun topicOwner(s: ServerState, cm: Comment): String? =
        if (cm.topicType == TOPIC_WHISPER) s.whispers[cm.collectId]?.memberId else s.squares[cm.collectId]?.memberId

    private fun visible(s: ServerState, me: Member?, author: String) =
        me == null || (author !in me.shielded && !s.isBlacked(me.id, author) && !s.isBlacked(author, me.id))

    private fun like(s: ServerState, me: Member, likes: MutableSet<String>, on: Boolean, owner: String, targetId: Long, kind: String, remark: String) {
        if (on) {
            if (likes.add(me.id) && owner != me.id) s.interactions.add(Interaction(s.nextId(), me.id, owner, remark, targetId, kind))
        } else {
            likes.remove(me.id)
        }
    }

    /** ContributePlotBean */
    fun squareBean(s: ServerState, q: Square, me: Member?) = mapOf(
        "id" to q.id,
        "title" to q.title,
        "content" to q.content,
        "createTimeStr" to ServerState.time(q.time),
        "memberId" to q.memberId,
        "isLike" to if (me != null && me.id in q.likes) 1 else 0,
        "likeNum" to q.likes.size,
        "state" to q.state,
        "remark" to q.remark,
        "baseMmMemberInfoVO" to s.baseMember(s.member(q.memberId)),
    )

    /** WhisperBean */
    fun whisperBean(s: ServerState, w: Whisper, me: Member?): Map<String, Any?> {
        val comments = s.comments.values.filter { !it.deleted && it.topicType == TOPIC_WHISPER && it.collectId == w.id }
        return mapOf(
            "canDelete" to if (me != null && me.id == w.memberId) 1 else 0,
            "commentNum" to comments.count { it.parentId == null },
            "content" to w.content,
            "createTime" to ServerState.time(w.time),
            "createTimeStr" to ServerState.time(w.time),
            "title" to w.title,
            "id" to w.id,
            "isLike" to if (me != null && me.id in w.likes) 1 else 0,
            "likeNum" to w.likes.size,
            "remark" to w.remark,
            "replyNum" to comments.count { it.parentId != null },
            "viewNum" to w.viewNum,
            "state" to w.state,
            "taskId" to w.taskId,
            "memberBaseInfo" to s.memberBaseInfo(s.member(w.memberId), me),
        )
    }

    /** CommentBean */
    fun commentBean(s: ServerState, cm: Comment, me: Member?, withReplies: Boolean): Map<String, Any?> {
        val replies = s.comments.values.filter { !it.deleted && it.parentId == cm.id }.sortedBy { it.time }
        return mapOf(
            "canDelete" to if (me != null && (me.id == cm.memberId || me.id == topicOwner(s, cm))) 1 else 0,
            "content" to cm.content,
            "createTime" to ServerState.time(cm.time),
            "createTimeStr" to ServerState.time(cm.time),
            "id" to cm.id,
            "isLike" to if (me != null && me.id in cm.likes) 1 else 0,
            "likeNum" to cm.likes.size,
            "replyNum" to replies.size,
            "state" to 1,
            "memberBaseInfo" to s.memberBaseInfo(s.member(cm.memberId), me),
            "toMemberBaseInfo" to cm.toMemberId?.let { s.memberBaseInfo(s.member(it), me) },
            "squareCommentVOList" to if (withReplies) replies.take(3).map { commentBean(s, it, me, false) } else null,
        )
    }
}
