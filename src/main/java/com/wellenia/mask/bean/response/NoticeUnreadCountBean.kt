package com.wellenia.mask.bean.response

/**
 * 未读通知数和最新一条通知
 */
data class NoticeUnreadCountBean(
    val unreadNum: Int?,
    val notice: NoticeBean?
)
