package com.wellenia.mask.bean.request

/**
 * FileName: OrderRequestBean
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class OrderRequestBean(
    val chargeDingCoinId: Long,
    val orderType: Int,
    val payType: Int = 2
)
