package com.wellenia.mask.bean.request

/**
 * FileName: LocationAuthRequest
 * Description: 位置 Auth 请求参数
 *
 */
data class LocationAuthRequest(
    val longitude:Double,
    val latitude:Double,
)
