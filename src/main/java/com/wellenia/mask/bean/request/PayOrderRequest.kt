package com.wellenia.mask.bean.request

/**
 * FileName: PayOrderRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class PayOrderRequest(
    val orderSn: String
)
