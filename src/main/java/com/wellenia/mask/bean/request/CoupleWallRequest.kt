package com.wellenia.mask.bean.request

/** 情侣墙 */
data class CoupleWallRequest(
        val type: Int
)
