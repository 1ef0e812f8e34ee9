package com.wellenia.mask.bean.request

/**
 * 自定消息体
 */
data class CustomObject(
    val message: String,
    val needAfterSendMessage: Int = 1,              // 是否后续发送消息
    val plotSquareId: Long? = null                  // 开团id
)
