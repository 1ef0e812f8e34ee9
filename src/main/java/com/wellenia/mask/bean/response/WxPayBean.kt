package com.wellenia.mask.bean.response

/**
 * 微信支付参数, 原样交给微信 SDK 的 PayReq
 */
data class WxPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val packages: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
