package com.wellenia.mask.bean.request

/** 情侣墙-投稿 */
data class ContributePlotRequest(
        val title: String,
        val content: String
)
