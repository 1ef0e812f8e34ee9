package com.wellenia.mask.bean.request

/** 悄悄话 */
data class AdoreMessageRequest(
        val receiver: String
)
