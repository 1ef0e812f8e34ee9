package com.wellenia.mask.bean.response

/**
 * 官方通知, isRead 为 0 表示未读; type 2 为下载应用 (appUrl, packageName), type 3 为打开页面 appUrl
 */
data class NoticeBean(
    val id: Long,
    val content: String,
    val createTimeStr: String,
    val type: Int,
    val appUrl: String?,
    val packageName: String?,
    var isRead: Int
)
