package com.wellenia.mask.bean.response

/**
 * 各模块的未读数
 */
data class UnreadCountBean(
    val unreadNum: Int?
)
