/*
 * Holds one whisper record and derives display strings for its like and comment counts; isLike and
 * likeNum are var, so equals and hashCode change after they are edited.
 */
package com.wellenia.mask.bean.response

data class WhisperBean(
    val canDelete: Int,
    val commentNum: Int,
    val content: String,
    val createTime: String,
    val createTimeStr: String,
    val title: String?,
    val id: Long,
    var isLike: Int,
    var likeNum: Int,
    val remark: String?,
    val replyNum: Int,
    val viewNum: Int,
    val state: Int,
    val taskId: String,
    val memberBaseInfo: MemberBaseInfo
) {
    /**
     * Recomputed on each read: zero or less gives "", above 999 gives "999+", so 1000 shows
     * "999+".
     */
    val likeNumString: String get() {
        return when {
            likeNum <= 0 -> ""
            likeNum > 999 -> "999+"
            else -> likeNum.toString()
        }
    }
    /**
     * Follows the same rule as likeNumString, applied to commentNum.
     */
    val commentNumString: String get() {
        return when {
            commentNum <= 0 -> ""
            commentNum > 999 -> "999+"
            else -> commentNum.toString()
        }
    }
}
