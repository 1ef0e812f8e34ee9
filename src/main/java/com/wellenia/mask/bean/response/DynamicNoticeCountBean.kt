package com.wellenia.mask.bean.response

/**
 * @Description:    动态通知数量
 */

data class DynamicNoticeCountBean(
    val detectiveCommentNum: Int = 0,
    val detectiveLikeNum: Int = 0,
    val plotSquareCommentNum: Int = 0,
    val plotSquareLikeNum: Int = 0,
    val whisperCommentNum: Int = 0,
    val whisperLikeNum: Int = 0,
    val applyChatNum: Int = 0,
    val plotSquareVisitorNum: Int = 0
)
